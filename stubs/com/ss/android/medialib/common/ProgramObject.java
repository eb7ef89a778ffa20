// Stand-in for the native engine's GL program class (com.ss.android.medialib.common); callers use
// only the class itself.
package com.ss.android.medialib.common;

public class ProgramObject {
}
