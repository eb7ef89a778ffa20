/*
 * Builds a statistics event named clk_event by default. Optional object and page ids and the
 * free-form params2 map become event parameters when it is sent.
 */
package FenleRen;

import com.bytedance.common.utility.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class ClickEvent extends StatEvent {
    public Map<String, String> params2 = new HashMap();

    public ClickEvent() {
        super("clk_event");
    }

    public ClickEvent(String event) {
        super(event);
    }

    public final ClickEvent withObjId(String value) {
        // An empty id is skipped, so no blank obj_id parameter is ever added.
        if (!StringUtils.isEmpty(value)) {
            putParam("obj_id", value);
        }
        return this;
    }

    public final ClickEvent withPageId(String value) {
        if (!StringUtils.isEmpty(value)) {
            putParam("page_id", value);
        }
        return this;
    }

    @Override
    public final void send() {
        // params2 is flattened into one JSON string under extra_params just before sending.
        // Entries added after send() are not reported, and an empty map adds nothing.
        if (!(this.params2 == null || this.params2.isEmpty())) {
            putParam("extra_params", new JSONObject(this.params2).toString());
        }
        super.send();
    }
}
