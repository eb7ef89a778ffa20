/*
 * Enum of the value kinds a shared preference can hold, plus ALL.
 */
package com.ss.android.auto.ugc.video.utils;

enum SharedPrefHelper$Type {
    STRING, INTEGER, BOOLEAN, FLOAT, LONG, STRING_SET, ALL
}
