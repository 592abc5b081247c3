package com.jalroren.go.view.payment.digitalpayment;

/**
 * Placeholder type: the code only creates and holds instances; no member is read.
 */
public class ECRResponseModel {
}
