/*
 * Carries the details a terminal sends to authenticate itself, as a Gson-mapped body of five
 * nullable strings: OS and app versions, the terminal code, a vendor identifier and the device
 * model. Gson reads and writes the fields directly, so each JSON key comes from its
 * @SerializedName value and not from the getter names such as getoSVersion.
 */
package com.jalroren.go.data.source.model.authenticated_terminal;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AuthenticateTerminalRequestModel implements Serializable {

    @SerializedName("OSVersion")
    private String oSVersion;

    @SerializedName("AppVersion")
    private String appVersion;

    /**
     * The JSON key is "Code" even though the field and its accessors say terminalCode, so renaming
     * the field leaves the wire format unchanged.
     */
    @SerializedName("Code")
    private String terminalCode;

    @SerializedName("IdentifierForVendor")
    private String identifierForVendor;

    @SerializedName("Model")
    private String model;


    public String getoSVersion() {
        return oSVersion;
    }

    public void setoSVersion(String oSVersion) {
        this.oSVersion = oSVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getTerminalCode() {
        return terminalCode;
    }

    public void setTerminalCode(String terminalCode) {
        this.terminalCode = terminalCode;
    }

    public String getIdentifierForVendor() {
        return identifierForVendor;
    }

    public void setIdentifierForVendor(String identifierForVendor) {
        this.identifierForVendor = identifierForVendor;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
