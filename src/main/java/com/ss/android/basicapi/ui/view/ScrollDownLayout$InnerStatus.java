/*
 * Five package-private states: initial, opened, closed, moving and scrolling.
 */
package com.ss.android.basicapi.ui.view;

enum ScrollDownLayout$InnerStatus {
   INITIAL,
   OPENED,
   CLOSED,
   MOVING,
   SCROLLING
}
