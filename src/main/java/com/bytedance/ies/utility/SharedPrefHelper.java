/*
 * Defines a package-private enum listing six value kinds plus ALL.
 */
package com.bytedance.ies.utility;

public class SharedPrefHelper {
    enum Type {
        STRING, INTEGER, BOOLEAN, FLOAT, LONG, STRING_SET, ALL
    }
}
