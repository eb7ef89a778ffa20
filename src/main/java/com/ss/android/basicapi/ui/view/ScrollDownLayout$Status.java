/*
 * Two public states for the layout: opened or closed.
 */
package com.ss.android.basicapi.ui.view;

public enum ScrollDownLayout$Status {
   OPENED,
   CLOSED
}
