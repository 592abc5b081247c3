/*
 * Mutable key and value pair with an en_ar flag that stays false unless the three-argument
 * constructor or setEn_ar sets it. The no-argument constructor leaves key and value null, and the
 * two-argument one leaves the flag false.
 */
package com.jalroren.go.view.payment.digitalpayment;

public class StoreInfo {

    private String key;
    private String value;
    private boolean en_ar = false;

    public StoreInfo() {
    }

    public StoreInfo(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public StoreInfo(String key, String value, boolean en_ar) {
        this.key = key;
        this.value = value;
        this.en_ar = en_ar;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEn_ar() {
        return en_ar;
    }

    public void setEn_ar(boolean en_ar) {
        this.en_ar = en_ar;
    }
}
