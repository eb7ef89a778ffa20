/*
 * Extends StatEvent with chainable setters for named fields and a separate map of free-form
 * extras. The named setters write straight into the event's JSON params, while putExtra collects
 * pairs that send serializes into one JSON string under extra_params just before the base send.
 */
package FenleRen;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class ExtraStatEvent extends StatEvent {
    private Map<String, String> extraParams = new HashMap<String, String>();

    public ExtraStatEvent(String eventName) {
        super(eventName);
    }

    @SuppressWarnings("unused")
    public final ExtraStatEvent setObjId(String objId) {
        if (!TextUtils.isEmpty(objId)) {
            putParam("obj_id", objId);
        }
        return this;
    }

    @SuppressWarnings("unused")
    public final ExtraStatEvent setPageId(String pageId){
        // An empty or null id is skipped, which leaves page_id unset so StatEvent.send can fill it
        // from the current page.
        if (!TextUtils.isEmpty(pageId)) {
            putParam("page_id", pageId);
        }
        return this;
    }

    @SuppressWarnings("unused")
    public final ExtraStatEvent setObjText(String objText){
        if (!TextUtils.isEmpty(objText)) {
            putParam("obj_text", objText);
        }
        return this;
    }

    @SuppressWarnings("unused")
    public final ExtraStatEvent setDemandId(String demandId){
        if (!TextUtils.isEmpty(demandId)) {
            putParam("__demandId__", demandId);
        }
        return this;
    }

    public final ExtraStatEvent putExtra(String key, String value){
        // Both key and value must be non-empty; a repeated key replaces the earlier value.
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
            extraParams.put(key, value);
        }
        return this;
    }

    @Override
    public final void send(){
        if (extraParams != null) {
            if (!extraParams.isEmpty()) {
                try {
                    // e.g. putExtra("a","1") followed by send stores extra_params as the string
                    // {"a":"1"}; this must run before super.send, which passes params to the host.
                    putParam("extra_params", new JSONObject(extraParams).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        super.send();
    }
}
