// Stand-in for the NexGo SmartPOS SDK's AidEntity (vendor AAR): an EMV application (AID) parameter entry.
package com.nexgo.oaf.apiv3.emv;

public class AidEntity {
    private String aid;

    public void setAid(String aid) {
        this.aid = aid;
    }
}
