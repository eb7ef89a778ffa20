/*
 * Builds a "custom_event" statistics event whose free-form key/value pairs are gathered separately
 * and sent as one JSON string under "extra_params". setObjId and setPageId write straight into the
 * inherited event parameters, while putParam(String, String) only fills the local map. send merges
 * the map in before delegating to StatEvent.send.
 */
package FenleRen;

import android.text.TextUtils;

import com.bytedance.common.utility.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class CustomEventBuilder extends StatEvent {
   private Map<String, String> params3;

   public CustomEventBuilder() {
      super("custom_event");
      this.params3 = new HashMap();
   }

   public final CustomEventBuilder setObjId(String objId) {
      if (!TextUtils.isEmpty(objId)) {
         // The Object cast picks the inherited putParam overload instead of this class's String
         // one, so obj_id goes into the event directly, not into extra_params.
         this.putParam("obj_id", (Object)objId);
      }

      return this;
   }

   public final CustomEventBuilder setPageId(String pageId) {
      if (!TextUtils.isEmpty(pageId)) {
         this.putParam("page_id", (Object)pageId);
      }

      return this;
   }

   public final CustomEventBuilder putParam(String key, String value) {
      // Pairs with an empty key or value are dropped silently.
      if (!StringUtils.isEmpty(key) && !StringUtils.isEmpty(value)) {
         this.params3.put(key, value);
      }

      return this;
   }

   @Override
   public final void send() {
      if (this.params3 != null && !this.params3.isEmpty()) {
         try {
            // Example: after putParam("a", "1"), extra_params is {"a":"1"}.
            this.putParam("extra_params", (Object)(new JSONObject(this.params3)).toString());
         } catch (Exception e) {
            e.printStackTrace();
         }
      }

      super.send();
   }
}
