/*
 * Maps each m-prefixed field to a lowercase JSON key through SerializedName, so Gson writes type,
 * name, number, cvc, month and year. The number is a String, while cvc, month and year are ints,
 * written as JSON numbers and 0 until set.
 */
package com.jalroren.go.data.source.model.payment;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The card sent under "source" in a payment request.
 */
public class RequestSourceModel implements Serializable {

    @SerializedName("type")
    private String mType;
    @SerializedName("name")
    private String mName;
    /**
     * Kept as text, so it is sent exactly as it was set.
     */
    @SerializedName("number")
    private String mNumber;
    /**
     * An int, so a cvc that was never set is sent as 0 rather than left out.
     */
    @SerializedName("cvc")
    private int mCvc;
    @SerializedName("month")
    private int mMonth;
    @SerializedName("year")
    private int mYear;

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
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

    public int getCvc() {
        return mCvc;
    }

    public void setCvc(int cvc) {
        this.mCvc = cvc;
    }

    public int getMonth() {
        return mMonth;
    }

    public void setMonth(int month) {
        this.mMonth = month;
    }

    public int getYear() {
        return mYear;
    }

    public void setYear(int year) {
        this.mYear = year;
    }
}
