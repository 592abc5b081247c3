// Stand-in for the NexGo SmartPOS SDK's CapkEntity (vendor AAR): an EMV CA public key entry.
package com.nexgo.oaf.apiv3.emv;

public class CapkEntity {
    private String rid;
    private int capkIdx;
    private String exponent;
    private String modulus;

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public int getCapkIdx() {
        return capkIdx;
    }

    public void setCapkIdx(int capkIdx) {
        this.capkIdx = capkIdx;
    }

    public String getExponent() {
        return exponent;
    }

    public void setExponent(String exponent) {
        this.exponent = exponent;
    }

    public String getModulus() {
        return modulus;
    }

    public void setModulus(String modulus) {
        this.modulus = modulus;
    }
}
