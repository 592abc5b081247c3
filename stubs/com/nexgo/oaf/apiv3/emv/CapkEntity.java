// Stand-in for the NexGo SmartPOS SDK's CapkEntity (vendor AAR): an EMV CA public key entry.
package com.nexgo.oaf.apiv3.emv;

public class CapkEntity {
    private String rid;
    private int capkIdx;
    private String exponent;
    private String modulus;

    public void setRid(String rid) {
        this.rid = rid;
    }

    public void setCapkIdx(int capkIdx) {
        this.capkIdx = capkIdx;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }
}
