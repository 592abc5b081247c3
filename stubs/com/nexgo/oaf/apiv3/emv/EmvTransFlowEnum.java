// Stand-in for the NexGo SmartPOS SDK's EMV flow types (vendor AAR): contactless quick flow and full contact flow.
package com.nexgo.oaf.apiv3.emv;

public enum EmvTransFlowEnum {
    QPASS, FULL
}
