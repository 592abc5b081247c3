// Stand-in for the NexGo SmartPOS SDK's card slots (vendor AAR): chip (ICC1) and contactless (RF).
package com.nexgo.oaf.apiv3.device.reader;

public enum CardSlotTypeEnum {
    ICC1, RF
}
