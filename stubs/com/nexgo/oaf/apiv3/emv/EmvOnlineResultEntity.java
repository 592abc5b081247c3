// Stand-in for the NexGo SmartPOS SDK's online authorisation result (vendor AAR).
package com.nexgo.oaf.apiv3.emv;

public class EmvOnlineResultEntity {
    private String authCode;
    private String rejCode;

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }

    public void setRejCode(String rejCode) {
        this.rejCode = rejCode;
    }
}
