/*
 * Describes the object nested under the source key of a payment response: company, name, number,
 * type, a transaction URL and a message. Fields are bound by SerializedName and exposed through
 * plain accessors with no defaults, so a key that was never filled reads back as null.
 */
package com.jalroren.go.data.source.model.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseSourceModel implements Serializable{

    @SerializedName("company")
    private String mCompany;
    /**
     * This is typed Object rather than String, so its runtime type depends on what the parser
     * produced for message. Cast it only after checking that type.
     */
    @SerializedName("message")
    private Object mMessage;
    @SerializedName("name")
    private String mName;
    @SerializedName("number")
    private String mNumber;
    @SerializedName("transaction_url")
    private String mTransactionUrl;
    @SerializedName("type")
    private String mType;

    public String getCompany() {
        return mCompany;
    }

    public void setCompany(String company) {
        this.mCompany = company;
    }

    public Object getMessage() {
        return mMessage;
    }

    public void setMessage(Object message) {
        this.mMessage = message;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getNumber() {
        return mNumber;
    }

    public void setNumber(String number) {
        this.mNumber = number;
    }

    public String getTransactionUrl() {
        return mTransactionUrl;
    }

    public void setTransactionUrl(String transactionUrl) {
        this.mTransactionUrl = transactionUrl;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

}
