package com.baidu.utils;

/**
 * The music SDK's text checks.
 */
public final class TextUtil {

    private TextUtil() {
    }

    /**
     * True for null and "".
     */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
