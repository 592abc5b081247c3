// Stand-in for the NexGo SmartPOS SDK's print alignment (vendor AAR).
package com.nexgo.oaf.apiv3.device.printer;

public enum AlignEnum {
    LEFT, CENTER
}
