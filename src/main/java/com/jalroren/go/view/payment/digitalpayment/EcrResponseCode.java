/*
 * Maps ECR response codes to display text through two static tables filled once at class load.
 * rMap holds three-letter error codes, and rTerminalMap holds three-digit codes whose texts first
 * pass through getResponseText. parseEcrResponse and parseMessage read rMap and return null for an
 * unknown code, while parseEcrTerminalMessage reads rTerminalMap and falls back to "DECLINED".
 * Instances are plain code and message pairs that parseEcrResponse fills.
 */
package com.jalroren.go.view.payment.digitalpayment;

import java.util.HashMap;
import java.util.Map;

public class EcrResponseCode {

    /**
     * Both stay null on a bare instance until a setter or parseEcrResponse fills them.
     */
    private String respCode;
    private String respMessage;

    private static Map<String, String> rMap = new HashMap<>();  // General error
    static {
        // Codes are exact, case-sensitive keys, so "epe" or " EPE" finds nothing.
        rMap.put("EPE", "REDO TRANSACTION");
        rMap.put("EIC", "INVALID CARD");
        rMap.put("EEC", "CARD IS EXPIRED");
        rMap.put("ECE", "CONNECTION ERROR");
        rMap.put("ERE", "RECORD NOT FOUND");
        rMap.put("EHE", "WRONG HOST NUMBER PROVIDED");
        rMap.put("ELE", "LINE ERROR");
        rMap.put("EVB", "TRANSACTION ALREADY VOIDED");
        rMap.put("EFE", "FILE EMPTY / NO TRANSACTION TO VOID");
        rMap.put("EWC", "CARD NUMBER DOES NOT MATCH");
        rMap.put("ETA", "TRANSACTION ABORTED BY USER");
        rMap.put("EAE", "AMOUNT DID NOT MATCH");
        rMap.put("EXX", "TERMINAL NOT PROPERLY SETUP");
        rMap.put("EDL", "LOGON NOT DONE");
        rMap.put("EBT", "BAD TLV COMMAND FORMAT");
        rMap.put("EIS", "TRANSACTION NOT FOUND, INQUIRY SUCCESSFUL");
        rMap.put("ECD", "CARD DECLINED TRANSACTION");
        rMap.put("ELH", "LOYALTY HOST IS TEMPORARY OFFLINE");
        rMap.put("EEP", "ANDROID EXCEPTION");

        // Several codes share a text; EIN and EIC both give "INVALID CARD", so the message alone
        // does not identify the code.
        rMap.put("EIN", "INVALID CARD");
        rMap.put("ECO", "CARD NOT READ PROPERLY");
        rMap.put("ETL", "TOP UP LIMIT EXCEEDED");
        rMap.put("EPL", "PAYMENT LIMIT EXCEEDED");
    }

    /**
     * Static members initialize in textual order, so this field must stay above the block that
     * fills it, which relies on it already holding a map.
     */
    private static Map<String, String> rTerminalMap = new HashMap<>();

    // Terminal response codes mapped to readable text
    static {
        // Keys are zero-padded three-character strings, so a code passed as "0" or "00" finds
        // nothing, and parseEcrTerminalMessage returns "DECLINED".
        rTerminalMap.put("000", getResponseText("APPROVED"));
        rTerminalMap.put("001", getResponseText("APPROVED"));
        rTerminalMap.put("002", getResponseText("APPROVED"));
        rTerminalMap.put("003", getResponseText("APPROVED"));
        rTerminalMap.put("007", getResponseText("APPROVED"));
        rTerminalMap.put("060", getResponseText("APPROVED"));
        rTerminalMap.put("061", getResponseText("APPROVED"));
        rTerminalMap.put("087", getResponseText("APPROVED"));
        rTerminalMap.put("089", getResponseText("APPROVED"));
        // Gaps in the numbering matter: "113" and "124" are absent, so they read as "DECLINED"
        // through the fallback rather than from the table.
        rTerminalMap.put("100", getResponseText("DECLINED BY ISSUING BANK"));
        rTerminalMap.put("101", getResponseText("Expired Card"));
        rTerminalMap.put("102", getResponseText("DECLINED BY ISSUING BANK"));
        rTerminalMap.put("103", getResponseText("DECLINED"));
        rTerminalMap.put("104", getResponseText("DECLINED"));
        rTerminalMap.put("105", getResponseText("DECLINED BY MERCHANT'S BANK"));
        rTerminalMap.put("106", getResponseText("DECLINED"));
        rTerminalMap.put("107", getResponseText("DECLINED BY ISSUING BANK"));
        rTerminalMap.put("108", getResponseText("DECLINED BY ISSUING BANK"));
        rTerminalMap.put("109", getResponseText("DECLINED"));
        rTerminalMap.put("110", getResponseText("DECLINED DUE TO INVALID AMOUNT"));
        rTerminalMap.put("111", getResponseText("DECLINED BY ISSUING BANK"));
        rTerminalMap.put("112", getResponseText("DECLINED"));
        rTerminalMap.put("114", getResponseText("DECLINED"));
        rTerminalMap.put("115", getResponseText("DECLINED"));
        rTerminalMap.put("116", getResponseText("DECLINED DUE TO INSUFFICIENT FUND"));
        rTerminalMap.put("117", getResponseText("INCORRECT PIN"));
        rTerminalMap.put("118", getResponseText("DECLINED BY ISSUING BANK"));
        rTerminalMap.put("119", getResponseText("DECLINED BY ISSUING BANK"));
        rTerminalMap.put("120", getResponseText("DECLINED BY MERCHANT'S BANK"));
        rTerminalMap.put("121", getResponseText("DECLINED"));
        rTerminalMap.put("122", getResponseText("DECLINED"));
        rTerminalMap.put("123", getResponseText("DECLINED"));
        rTerminalMap.put("125", getResponseText("DECLINED"));
        rTerminalMap.put("126", getResponseText("DECLINED"));
        rTerminalMap.put("127", getResponseText("INCORRECT PIN"));
        rTerminalMap.put("128", getResponseText("DECLINED"));
        rTerminalMap.put("129", getResponseText("DECLINED BY ISSUING BANK"));
        rTerminalMap.put("164", getResponseText("TRANSACTION TYPE IS NOT ALLOWED"));
        rTerminalMap.put("165", getResponseText("DECLINED, TRANSACTIONS IS NOT ALLOWED"));
        rTerminalMap.put("166", getResponseText("DECLINED, TRANSACTIONS IS NOT ALLOWED"));
        rTerminalMap.put("167", getResponseText("ISSUING DOES SUPPORT SERVICE BANK NOT THIS"));
        rTerminalMap.put("182", getResponseText("DECLINED"));
        rTerminalMap.put("183", getResponseText("DECLINED"));
        rTerminalMap.put("184", getResponseText("DECLINED"));
        rTerminalMap.put("185", getResponseText("DECLINED"));
        rTerminalMap.put("187", getResponseText("DECLINED, TRANSACTIONS IS NOT ALLOWED"));
        rTerminalMap.put("188", getResponseText("DECLINED"));
        rTerminalMap.put("190", getResponseText("DECLINED"));
        rTerminalMap.put("195", getResponseText("Please insert PIN"));
        rTerminalMap.put("196", getResponseText("Please insert PIN"));
        rTerminalMap.put("197", getResponseText("TRANSACTION TYPE IS NOT ALLOWED"));
        rTerminalMap.put("198", getResponseText("TRANSACTION TYPE IS NOT ALLOWED"));
        rTerminalMap.put("199", getResponseText("TRANSACTION TYPE IS NOT ALLOWED"));
        rTerminalMap.put("200", getResponseText("DECLINED BY ISSUING BANK"));
        rTerminalMap.put("201", getResponseText("DECLINED DUE TO CARD EXPIRY"));
        rTerminalMap.put("202", getResponseText("DECLINED BY ISSUING BANK"));
        rTerminalMap.put("203", getResponseText("DECLINED"));
        rTerminalMap.put("204", getResponseText("DECLINED"));
        rTerminalMap.put("205", getResponseText("DECLINED BY MERCHANT'S BANK"));
        rTerminalMap.put("206", getResponseText("DECLINED"));
        rTerminalMap.put("207", getResponseText("DECLINED"));
        rTerminalMap.put("208", getResponseText("DECLINED BY ISSUING BANK"));
        rTerminalMap.put("209", getResponseText("DECLINED BY ISSUING BANK"));
        rTerminalMap.put("210", getResponseText("DECLINED BY ISSUING BANK"));
        // Texts keep the mixed casing they are stored with; no casing is applied on lookup.
        rTerminalMap.put("300", getResponseText("Successful"));
        rTerminalMap.put("301", getResponseText("Failed"));
        rTerminalMap.put("302", getResponseText("Failed"));
        rTerminalMap.put("306", getResponseText("Failed"));
        rTerminalMap.put("307", getResponseText("Failed"));
        rTerminalMap.put("400", getResponseText("ACCEPTED"));
        rTerminalMap.put("480", getResponseText("Un successful"));
        rTerminalMap.put("481", getResponseText("Un successful"));
        rTerminalMap.put("500", getResponseText("RECONCILIATION COMPLETED"));
        rTerminalMap.put("501", getResponseText("RECONCILIATION UNSUCCESSFUL"));
        // "690" maps to an empty string, so parseEcrTerminalMessage returns "" for it rather than
        // the "DECLINED" fallback.
        rTerminalMap.put("690", getResponseText(""));
        rTerminalMap.put("800", getResponseText("Accepted"));
        rTerminalMap.put("888", getResponseText("ERROR"));
        rTerminalMap.put("893", getResponseText("ERROR"));
        rTerminalMap.put("902", getResponseText("ERROR"));
        rTerminalMap.put("903", getResponseText("ERROR"));
        rTerminalMap.put("904", getResponseText("ERROR"));
        rTerminalMap.put("905", getResponseText("ERROR"));
        rTerminalMap.put("906", getResponseText("ERROR"));
        rTerminalMap.put("907", getResponseText("ERROR"));
        rTerminalMap.put("908", getResponseText("ERROR"));
        rTerminalMap.put("909", getResponseText("ERROR"));
        rTerminalMap.put("910", getResponseText("DECLINED BY ISSUING BANK"));
        rTerminalMap.put("911", getResponseText("DECLINED BY ISSUING BANK"));
        rTerminalMap.put("912", getResponseText("DECLINED BY ISSUING BANK"));
    }
    

    public String getRespCode() {
        return respCode;
    }

    public void setRespCode(String respCode) {
        this.respCode = respCode;
    }

    public String getRespMessage() {
        return respMessage;
    }

    public void setRespMessage(String respMessage) {
        this.respMessage = respMessage;
    }

    /**
     * Returns a new instance only for a code present in rMap; an unknown code or null yields null,
     * since the map holds no null key.
     */
    public static EcrResponseCode parseEcrResponse(String code) {
        EcrResponseCode responseCode = new EcrResponseCode();

        if (rMap != null && rMap.containsKey(code)) {
            responseCode.setRespCode(code);
            responseCode.setRespMessage(rMap.get(code));
            return responseCode;
        }

        return null;
    }

    /**
     * Same lookup as parseEcrResponse but returns only the message; e.g. "ETA" gives "TRANSACTION
     * ABORTED BY USER", and an unknown code gives null.
     */
    public static String parseMessage(String code) {

        if (rMap != null && rMap.containsKey(code)) {
            return rMap.get(code);
        }
        return null;
    }
    /**
     * Unlike the rMap lookups, this never returns null for a missing key: "101" gives "Expired
     * Card", while an unlisted code such as "113", or null, gives "DECLINED".
     */
    public static String parseEcrTerminalMessage(String code) {

        if (rTerminalMap != null && rTerminalMap.containsKey(code)) {
            return rTerminalMap.get(code);
        }
        return "DECLINED";
    }

    /**
     * Returns its argument unchanged; rTerminalMap stores whatever it returns at class load, so
     * changing it changes every terminal text, while rMap texts do not pass through it.
     */
    public static String getResponseText(String engText) {
        return engText;
    }
}
