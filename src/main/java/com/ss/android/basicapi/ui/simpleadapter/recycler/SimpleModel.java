/*
 * Serializable base for list entries: it carries a server id and type, a hot-time string, a save
 * time, a sort cursor and header, native, duplicate and blank-type flags, all through plain field
 * access. Each subclass builds its own ListItem through createItem.
 */
package com.ss.android.basicapi.ui.simpleadapter.recycler;

import FenleRen.ListItem;

import java.io.Serializable;

public abstract class SimpleModel implements Serializable {
   protected int blank_type;
   protected String behot_time;
   protected boolean duplicate;
   protected boolean isHeader;
   protected boolean isNative;
   protected String mServerId;
   protected String mServerType;
   protected long mSaveTime;
   protected String mSortCursor;

   public String getServerId() {
      return this.mServerId;
   }

   public String getServerType() {
      return this.mServerType;
   }

   public void setServerType(String serverType) {
      this.mServerType = serverType;
   }

   public void setServerId(String serverId) {
      this.mServerId = serverId;
   }

   public String getHotTime() {
      return this.behot_time;
   }

   public void setHotTime(String hotTime) {
      this.behot_time = hotTime;
   }

   public long getSaveTime() {
      return this.mSaveTime;
   }

   public void setSaveTime(long saveTime) {
      this.mSaveTime = saveTime;
   }

   /**
    * The key is the server id itself, so it is null until setServerId is called, and two models
    * with the same id share a key.
    */
   public String getKey() {
      return this.mServerId;
   }

   public boolean isDuplicate() {
      return this.duplicate;
   }

   public void setDuplicate(boolean duplicate) {
      this.duplicate = duplicate;
   }

   public boolean isHeader() {
      return this.isHeader;
   }

   public void setHeader(boolean isHeader) {
      this.isHeader = isHeader;
   }

   public int getBlankType() {
      return this.blank_type;
   }

   public void setBlankType(int blankType) {
      this.blank_type = blankType;
   }

   public boolean isNative() {
      return this.isNative;
   }

   public void setNative(boolean isNative) {
      this.isNative = isNative;
   }

   public void setSortCursor(String sortCursor) {
      this.mSortCursor = sortCursor;
   }

   public String getSortCursor() {
      return this.mSortCursor;
   }

   /**
    * Each subclass builds the list row that shows this model; FooterModel, for one, wraps itself
    * in a FooterItem with the same flag.
    */
   public abstract ListItem createItem(boolean flag);
}
