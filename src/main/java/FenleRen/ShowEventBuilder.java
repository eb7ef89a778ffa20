/*
 * Builds a "show_event" statistics event; obj_id and page_id are added to the inherited parameters
 * only when non-empty, and send simply delegates to StatEvent.
 */
package FenleRen;

import android.text.TextUtils;

public final class ShowEventBuilder extends StatEvent {
   public ShowEventBuilder() {
      super("show_event");
   }

   public final ShowEventBuilder setObjId(String objId) {
      if (!TextUtils.isEmpty(objId)) {
         this.putParam("obj_id", objId);
      }

      return this;
   }

   public final ShowEventBuilder setPageId(String pageId) {
      if (!TextUtils.isEmpty(pageId)) {
         this.putParam("page_id", pageId);
      }

      return this;
   }

   @Override
   public final void send() {
      super.send();
   }
}
