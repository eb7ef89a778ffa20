/*
 * Fetches the settings response for this device's model, brand and version code through
 * NetworkHelperHolder. It keeps the raw text in config.json and parses two flags from it. Any
 * failure is printed and swallowed, so the flags keep their earlier values.
 */
package FenleRen;

import android.os.Build;

import com.bytedance.common.utility.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class HardCodeConfigFetcher implements Runnable {
    private HardCodeConfig config;
    private String versionCode;

    public HardCodeConfigFetcher(HardCodeConfig config, String verison) {
        this.config = config;
        this.versionCode = verison;
    }

    @Override
    public final void run() {
        try {
            UrlBuilder request = new UrlBuilder("https://api.example/app/v1/settings/");
            request.addParam("device_platform", "android");
            request.addParam("device_type", Build.MODEL);
            request.addParam("device_brand", Build.BRAND);
            request.addParam("version_code", versionCode);
            String response = request.build();
            config.json = NetworkHelperHolder.getInstance().getWithOptions(-1, response, false, false);
            HardCodeConfig config = this.config;
            String json = this.config.json;
            try {
                JSONObject object = new JSONObject(json);
                // optInt gives 0 for a missing or non-numeric field, so a flag is true only when
                // its field is exactly 1.
                config.useHardCode = object.optInt("use_hardcode") == 1;
                config.useSyntheticHardCode = object.optInt("use_synthetic_hardcode") == 1;
                Logger.e("UseHardCodeManager", "expect useHardCode: " + config.useHardCode + ",useSyntheticHardCode: " + config.useSyntheticHardCode);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }
}
