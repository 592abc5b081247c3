package com.jalroren.go.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * Content of the Saudi (ZATCA) simplified e-invoice QR code: the fields as TLV records (tag byte,
 * length byte, UTF-8 value) with tags 1 seller name, 2 VAT number, 3 invoice time stamp, 4 invoice
 * total with VAT, 5 VAT total, Base64-encoded. A null value is written as an empty one.
 */
public class ZatcaQRCodeGeneration {

    public static class Builder {
        private String sellerName;
        private String taxNumber;
        private String invoiceDate;
        private String totalAmount;
        private String taxAmount;

        public Builder sellerName(String value) {
            sellerName = value;
            return this;
        }

        public Builder taxNumber(String value) {
            taxNumber = value;
            return this;
        }

        public Builder invoiceDate(String value) {
            invoiceDate = value;
            return this;
        }

        public Builder totalAmount(String value) {
            totalAmount = value;
            return this;
        }

        public Builder taxAmount(String value) {
            taxAmount = value;
            return this;
        }

        public String getBase64() {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            String[] values = {sellerName, taxNumber, invoiceDate, totalAmount, taxAmount};
            for (int i = 0; i < values.length; i++) {
                byte[] bytes = (values[i] == null ? "" : values[i]).getBytes(StandardCharsets.UTF_8);
                out.write(i + 1);
                out.write(bytes.length);
                out.write(bytes, 0, bytes.length);
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        }
    }
}
