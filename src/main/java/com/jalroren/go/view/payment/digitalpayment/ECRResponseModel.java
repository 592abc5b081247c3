package com.jalroren.go.view.payment.digitalpayment;

/**
 * DigitalPay's answer to a sale (sent as JSON): the mada response code (EcrResponseCode reads it,
 * "000" approved), the card scheme code (OrderUtil.getCardType) and the retrieval reference number.
 */
public class ECRResponseModel {
    private String responseCode;
    private String cardScheme;
    private String rrn;

    public String getResponseCode() {
        return responseCode;
    }

    public String getCardScheme() {
        return cardScheme;
    }

    public String getRrn() {
        return rrn;
    }
}
