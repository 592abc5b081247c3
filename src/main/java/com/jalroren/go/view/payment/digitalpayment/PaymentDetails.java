/*
 * Mutable holder for a left and a right text buffer with Arabic and bold flags, both false until
 * set; it has no behavior beyond its getters and setters.
 */
package com.jalroren.go.view.payment.digitalpayment;

public class PaymentDetails{
    /**
     * Both buffers are null until their setters run.
     */
    private String lBuffer;
    private String rBuffer;
    private boolean isArabic = false;
    private boolean isBold = false;


    public PaymentDetails() {
    }

    public String getlBuffer() {
        return lBuffer;
    }

    public void setlBuffer(String lBuffer) {
        this.lBuffer = lBuffer;
    }

    public String getrBuffer() {
        return rBuffer;
    }

    public void setrBuffer(String rBuffer) {
        this.rBuffer = rBuffer;
    }

    public boolean isArabic() {
        return isArabic;
    }

    public void setArabic(boolean arabic) {
        isArabic = arabic;
    }

    public boolean isBold() {
        return isBold;
    }

    public void setBold(boolean bold) {
        isBold = bold;
    }
}
