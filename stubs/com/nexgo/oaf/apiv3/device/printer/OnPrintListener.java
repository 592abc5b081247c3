// Stand-in for the NexGo SmartPOS SDK's printer callback (vendor AAR).
package com.nexgo.oaf.apiv3.device.printer;

public interface OnPrintListener {
    void onPrintResult(int retCode);
}
