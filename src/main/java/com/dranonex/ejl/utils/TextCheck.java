/*
 * Accepts a name character only when it is a CJK ideograph from U+4E00 to U+9FA5, an ASCII letter,
 * or the middle dot U+00B7.
 */
package com.dranonex.ejl.utils;

/**
 * 输入字符校验
 */
public class TextCheck {

    /**
     * 姓名字符：汉字、英文字母或间隔号"·"
     */
    public static boolean isValidNameChar(char c) {
        return (c >= '\u4e00' && c <= '\u9fa5')
                || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                || c == '\u00b7';
    }
}
