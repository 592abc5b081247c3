/*
 * Holds process-wide ECR state in mutable static fields (mode, current request, response, activity
 * and printer model) alongside fixed request codes and intent and logo key strings. Any class can
 * read or overwrite the state, and isBtEcrModel reports whether the mode is ECR_BT.
 */
package com.jalroren.go.view.payment.digitalpayment;

import android.app.Activity;

public class ECR_CONSTANTS {
    public static boolean ECR_REQUEST = false;
    public static ECRResponseModel ecrResponseModel;
    public static BaseRequest ecrBaseRequest;
    /**
     * Starts as ECR_INAPP, so isBtEcrModel returns false until another class sets ECR_BT.
     */
    public static EcrMode ecrMode = EcrMode.ECR_INAPP;
    public static Activity activity = null;
    public static boolean ECR_SERVICE_INIT = true;

//C - Service

    public static final String REQ_SALE = "C200";
    public static final String REQ_PREAUTH = "C201";
    public static final String REQ_PREAUTH_CAPTURE = "C202";
    public static final String REQ_REFUND = "C203";
    public static final String REQ_CASHADVANCE = "C204";
    public static final String REQ_NAQD = "C205";
    public static final String REQ_PREAUTH_VOID = "C206";
    public static final String REQ_PREAUTH_EXTEN = "C207";
    public static final String REQ_RECONCIALTION = "C500";

    /**
     * Reversal has its own C4xx code, apart from the C2xx transaction group and the C500
     * reconciliation code.
     */
    public static final String REQ_REVERSAL = "C400";

    //Service
    public static final String REQ_ECHO_TEST = "C902";


    public static final String ECR_KEY_REQUEST = "Request";
    public static final String ECR_INTENT_ACTION = "ACTION_ECR_PERFORM";


    //Logo Apis
    public static final String ECR_LOGO_BYTES = "ECR_LOGO_BYTES";
    public static final String ECR_LOGO_STATUS = "ECR_LOGO_STATUS";
    public static final String ECR_LOGO_REQUEST = "ECR_LOGO_REQUEST";
    public static final String ECR_LOGO_ENQUIRY_RESPONSE = "ECR_LOGO_ENQUIRY_RESPONSE";
    public static final String ECR_LOGO_ENQUIRY_REQUEST = "ECR_LOGO_ENQUIRY_REQUEST";

    /**
     * Only ECR_BT gives true; ECR_INAPP and ECR_USB both give false.
     */
    public static boolean isBtEcrModel() {
        return ecrMode == EcrMode.ECR_BT;
    }
    public static PrinterModel ecrPrinterModel;
}
