// Stand-in for the maker's permission library (com.ss.android.permission): the state of one
// requested permission.
package com.ss.android.permission;

public enum Permissions {
    GRANTED, DENIED, NOT_FOUND
}
