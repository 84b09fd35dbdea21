/*
 * Holds a raw payment answer and pulls its resultStatus value out of it. parseResult must run
 * before getResultStatus, which stays null until then and also when the field is absent or
 * malformed.
 */
package com.dranonex.ejl.utils;

import android.text.TextUtils;

/**
 * 支付宝支付结果，如 "resultStatus={9000};memo={...};result={...}"
 */
public class PayResult {
    private String rawResult;
    private String resultStatus;

    public PayResult(String rawResult) {
        this.rawResult = rawResult;
    }

    /**
     * Reads resultStatus from the raw answer.
     */
    public void parseResult() {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        // Splitting on semicolons means the last part that starts with resultStatus wins, and a
        // part that only starts with that word but lacks "={" sets null.
        for (String part : rawResult.split(";")) {
            if (part.startsWith("resultStatus")) {
                resultStatus = getValue(part, "resultStatus");
            }
        }
    }

    private String getValue(String content, String key) {
        String prefix = key + "={";
        // For "resultStatus={9000}" the prefix is 14 characters and the last brace sits at index
        // 18, so substring(14, 18) gives "9000". A part with no closing brace gives -1 here and
        // returns null, and "resultStatus={}" gives an empty string.
        int end = content.lastIndexOf("}");
        if (!content.startsWith(prefix) || end < prefix.length()) {
            return null;
        }
        return content.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
