// Stand-in for the NexGo SmartPOS SDK's APIProxy (vendor AAR, not served by any registry): hands out the terminal's device engine.
package com.nexgo.oaf.apiv3;

public class APIProxy {
    private static DeviceEngine deviceEngine;

    public static synchronized DeviceEngine getDeviceEngine() {
        if (deviceEngine == null) deviceEngine = new DeviceEngine();
        return deviceEngine;
    }
}
