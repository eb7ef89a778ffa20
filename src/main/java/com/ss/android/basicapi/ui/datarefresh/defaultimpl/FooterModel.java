/*
 * Holds the texts and state for a list footer row: one message each for loading, empty and retry,
 * a refreshStatus that should be one of the three STATUS constants, and a retry listener.
 * createItem hands this same model to a new FooterItem.
 */
package com.ss.android.basicapi.ui.datarefresh.defaultimpl;

import FenleRen.DividerInsets;
import FenleRen.FooterItem;
import FenleRen.ListItem;

import com.ss.android.basicapi.ui.simpleadapter.recycler.SimpleModel;

public class FooterModel extends SimpleModel {
   public static final int STATUS_SHOW_EMPTY_LAYOUT = 2;
   public static final int STATUS_SHOW_LOADING_LAYOUT = 1;
   public static final int STATUS_SHOW_RETRY_LAYOUT = 3;
   /**
    * Package-private, so classes in this package can read the listener directly.
    */
   DividerInsets listener;
   public String loadingMsg;
   public int refreshStatus;
   public String emptyMsg;
   public String retryMsg;

   public FooterModel(String loadingMsg, String emptyMsg, String retryMsg) {
      // Starts in the loading state, status 1 (STATUS_SHOW_LOADING_LAYOUT).
      this(loadingMsg, emptyMsg, retryMsg, 1);
   }

   public FooterModel(String loadingMsg, String emptyMsg, String retryMsg, int refreshStatus) {
      this.refreshStatus = 1;
      this.loadingMsg = loadingMsg;
      this.emptyMsg = emptyMsg;
      this.retryMsg = retryMsg;
      this.refreshStatus = refreshStatus;
   }

   public ListItem createItem(boolean flag) {
      return new FooterItem(this, flag);
   }

   public void setRetryListener(DividerInsets listener) {
      this.listener = listener;
   }
}
