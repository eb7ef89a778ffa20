/*
 * Builds and reports one analytics event. The constructor seeds a JSON params object with the
 * host's common plugin parameters, A/B type and random number from BaseAppDataManager, and
 * subclasses add fields through putParam. send fills in missing page context from StatManager,
 * then hands the name and params to the host app log through AppLogHelper. Host context only fills
 * gaps, so fields the caller set take precedence.
 */
package FenleRen;

import android.text.TextUtils;

import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class StatEvent {

    private String eventName;

    public JSONObject params;

    /**
     * Leaves eventName and params null; putParam needs the params object that the other
     * constructor creates.
     */
    public StatEvent() {

    }

    public StatEvent(String eventName) {
        this.eventName = eventName;
        params = new JSONObject();

        // 添加通用字段、 ab 测试信息
        Map<String, String> paramsMap = BaseAppDataManager.getInstance().getPluginsParams();
        // ab_type and random_number are only added inside this block, so neither is attached when
        // the plugin map is null.
        if (paramsMap != null) {
            try {
                Set<Map.Entry<String, String>> entries = paramsMap.entrySet();
                for (Map.Entry<String, String> entry : entries) {
                    params.put(entry.getKey(), entry.getValue());
                }
                String abType = BaseAppDataManager.getInstance().getAbType();
                if (!TextUtils.isEmpty(abType)) {
                    params.put("ab_type", abType);
                }
                int random = BaseAppDataManager.getInstance().getRandomNumber();
                // -1 is BaseAppDataManager's fallback for no value, so it is not reported.
                if (random != -1) {
                    params.put("random_number", random);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    protected final void putParam(String key, Object value) {
        try {
            params.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public void send() {
        try {
            if (this.params != null) {
                // Each context field is copied only when the event lacks it and StatManager has a
                // non-empty value; e.g. after setPageId("detail") page_id stays detail, while an
                // unset page_id takes the current page id.
                if (TextUtils.isEmpty(this.params.optString("page_id")) && !TextUtils.isEmpty(StatManager.getInstance().getCurPageId())) {
                    this.params.put("page_id", StatManager.getInstance().getCurPageId());
                }
                if (TextUtils.isEmpty(this.params.optString("sub_tab")) && !TextUtils.isEmpty(StatManager.getInstance().getCurSubTab())) {
                    this.params.put("sub_tab", StatManager.getInstance().getCurSubTab());
                }
                if (TextUtils.isEmpty(this.params.optString("pre_page_id")) && !TextUtils.isEmpty(StatManager.getInstance().getPrePageId())) {
                    this.params.put("pre_page_id", StatManager.getInstance().getPrePageId());
                }
                if (TextUtils.isEmpty(this.params.optString("pre_sub_tab")) && !TextUtils.isEmpty(StatManager.getInstance().getPreSubTab())) {
                    this.params.put("pre_sub_tab", StatManager.getInstance().getPreSubTab());
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        AppLogHelper appLogHelper = AppLogHelper.getInstance();
        // Without a host app log the event is dropped without any output.
        if (appLogHelper.appLog != null) {
            try {
                appLogHelper.appLog.onEventV3(eventName, params);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }
}
