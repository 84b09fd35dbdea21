/*
 * Shows a label and its value in a TextView, joined with no separator, so any colon or spacing has
 * to be part of the label.
 */
package com.dranonex.ejl.utils;

import android.text.TextUtils;
import android.widget.TextView;

/**
 * 带标签的文字，如 "手机号码：138..."
 */
public class LabeledTextUtils {

    /**
     * Shows label followed by value; an empty value shows the label alone.
     */
    public static void setLabeledText(TextView textView, String value, String label) {
        // A null value counts as empty too, so "null" is never appended.
        textView.setText(TextUtils.isEmpty(value) ? label : label + value);
    }

    public static void setText(TextView textView, String value, String label) {
        setLabeledText(textView, value, label);
    }
}
