package com.jalroren.go.view.payment.digitalpayment;

/**
 * Placeholder type: the code only holds references of this type; no member is read.
 */
public class BaseRequest {
}
