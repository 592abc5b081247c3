// Stand-in for the NexGo SmartPOS SDK's EMV card channels (vendor AAR): contact chip or contactless.
package com.nexgo.oaf.apiv3.emv;

public enum EmvChannelTypeEnum {
    FROM_ICC, FROM_PICC
}
