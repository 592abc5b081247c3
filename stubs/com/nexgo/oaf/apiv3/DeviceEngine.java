// Stand-in for the NexGo SmartPOS SDK's DeviceEngine (vendor AAR): the terminal's printer, card reader and EMV kernel.
package com.nexgo.oaf.apiv3;

import com.nexgo.oaf.apiv3.device.printer.Printer;
import com.nexgo.oaf.apiv3.device.reader.CardReader;
import com.nexgo.oaf.apiv3.emv.EmvHandler;

import java.util.HashMap;
import java.util.Map;

public class DeviceEngine {
    private final Printer printer = new Printer();
    private final CardReader cardReader = new CardReader();
    private final Map<String, EmvHandler> emvHandlers = new HashMap<>();

    public Printer getPrinter() {
        return printer;
    }

    public CardReader getCardReader() {
        return cardReader;
    }

    /** One EMV kernel per application name; it works on the card the reader last read. */
    public synchronized EmvHandler getEmvHandler(String appName) {
        EmvHandler handler = emvHandlers.get(appName);
        if (handler == null) {
            handler = new EmvHandler(cardReader);
            emvHandlers.put(appName, handler);
        }
        return handler;
    }
}
