// Stand-in for the maker's string utility (com.bytedance.common.utility).
package com.bytedance.common.utility;

public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
