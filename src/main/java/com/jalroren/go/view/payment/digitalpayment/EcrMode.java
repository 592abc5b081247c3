/*
 * Lists the three ECR modes; ECR_CONSTANTS starts in ECR_INAPP and tests for ECR_BT.
 */
package com.jalroren.go.view.payment.digitalpayment;

public enum EcrMode {
    ECR_INAPP, ECR_BT, ECR_USB
}
