/*
 * Empty marker interface, annotated @Keep so shrinking tools retain it.
 */
package com.ss.android.medialib.player;

import android.support.annotation.Keep;

@Keep
public interface Message {
}
