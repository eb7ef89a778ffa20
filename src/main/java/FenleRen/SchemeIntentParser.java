package FenleRen;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.bytedance.common.utility.StringUtils;

import java.util.HashMap;

public final class SchemeIntentParser
{
  private static String KEY_BUNDLE_MAP = "bundle_map";
  private static String KEY_PRE_SUB_TAB = "pre_sub_tab";
  
  /**
   * Returns null for an empty string, a different scheme or host, or a link with no usable url
   * parameter.
   */
  public static Intent parseSchemeIntent(String paramString)
  {
    if (!StringUtils.isEmpty(paramString))
    {
      Uri localUri = Uri.parse(paramString);
      String str = localUri.getScheme();
      int i;
      // i records whether the scheme matches, and an empty scheme counts as no match.
      if ((!StringUtils.isEmpty(str)) && ("sslocal".equals(str))) {
        i = 1;
      } else {
        i = 0;
      }
      String host = localUri.getHost();
      if ((i != 0) && ("webview".equals(host)))
      {
        Intent localIntent = buildWebViewIntent(localUri);
        if (localIntent == null) {
          return null;
        }
        // The whole link text is searched, so profile.html anywhere, even inside the encoded url
        // parameter, selects the profile activity; all other links use the browser activity.
        if ((!TextUtils.isEmpty(paramString)) && (paramString.contains("profile.html"))) {
          localIntent.setComponent(new ComponentName("com.ss.android.auto", "com.ss.android.account.ProfileActivity"));
        } else {
          localIntent.setComponent(new ComponentName("com.ss.android.auto", "com.ss.android.newmedia.activity.browser.BrowserActivity"));
        }
        // Keeps the swipe_mode that buildWebViewIntent chose and writes 2 only when no int extra
        // of that name is present.
        if (localIntent.getIntExtra("swipe_mode", -1) == -1) {
          localIntent.putExtra("swipe_mode", 2);
        }
        return localIntent;
      }
    }
    return null;
  }
  
  /**
   * Builds an intent without a component. The url parameter, after optional is_new and
   * common-parameter additions, becomes the data, and each other query parameter that is present
   * becomes an extra.
   */
  private static Intent buildWebViewIntent(Uri paramUri)
  {
    if (paramUri == null) {
      return null;
    }
    try
    {
      Intent localIntent = new Intent();
      String str = paramUri.getQueryParameter("data_page_from");
      // Only these two source pages carry car context. Their four values go in as one HashMap
      // under bundle_map, with null for any parameter that is absent.
      if (("concern_car_info".equals(str)) || ("concern_car_banner".equals(str)))
      {
        HashMap<String, String> localHashMap = new HashMap<>();
        localHashMap.put(KEY_PRE_SUB_TAB, paramUri.getQueryParameter(KEY_PRE_SUB_TAB));
        localHashMap.put("brand_name", paramUri.getQueryParameter("brand_name"));
        localHashMap.put("car_series_name", paramUri.getQueryParameter("car_series_name"));
        localHashMap.put("car_series_id", paramUri.getQueryParameter("car_series_id"));
        localIntent.putExtra("data_page_from", str);
        localIntent.putExtra(KEY_BUNDLE_MAP, localHashMap);
      }
      String url = paramUri.getQueryParameter("url");
      // A link with no target page is rejected outright, before any of its other extras are
      // written.
      if (StringUtils.isEmpty(url)) {
        return null;
      }
      str = paramUri.getQueryParameter("act_is_new");
      // Example: act_is_new=1 adds is_new=1 to the target url before AppLogHelper appends its
      // common parameters.
      if (!TextUtils.isEmpty(str))
      {
        UrlBuilder localUrlBuilder = new UrlBuilder(url);
        localUrlBuilder.addParam("is_new", str);
        url = localUrlBuilder.build();
      }
      url = AppLogHelper.getInstance().addCommonParams(url);
      // Each flag is true only for the exact text 1, so rotate=true leaves it off.
      boolean bool1 = isFlagEnabled(paramUri.getQueryParameter("rotate"));
      boolean bool2 = isFlagEnabled(paramUri.getQueryParameter("no_hw"));
      boolean bool3 = isFlagEnabled(paramUri.getQueryParameter("hide_more"));
      str = paramUri.getQueryParameter("ad_id");
      if (!StringUtils.isEmpty(str)) {
        try
        {
          // Stored as a long. A value such as 12ab throws, so no ad_id extra is written, while the
          // rest of the intent is still built.
          localIntent.putExtra("ad_id", Long.parseLong(str));
        }
        catch (Exception localException)
        {
          // a malformed ad id is skipped
        }
      }
      localIntent.setData(Uri.parse(url));
      // These are defaults that later parameters may overwrite: swipe_mode from the swipe_mode
      // parameter, and title from title.
      localIntent.putExtra("swipe_mode", 2);
      localIntent.putExtra("show_toolbar", true);
      if (bool1) {
        localIntent.putExtra("orientation", 0);
      }
      if (bool2) {
        localIntent.putExtra("bundle_no_hw_acceleration", true);
      }
      if (bool3) {
        localIntent.putExtra("hide_more", true);
      }
      str = paramUri.getQueryParameter("title");
      if (!StringUtils.isEmpty(str)) {
        localIntent.putExtra("title", str);
      }
      str = paramUri.getQueryParameter("gd_label");
      if (!StringUtils.isEmpty(str)) {
        localIntent.putExtra("gd_label", str);
      }
      str = paramUri.getQueryParameter("gd_ext_json");
      if (!StringUtils.isEmpty(str)) {
        localIntent.putExtra("gd_ext_json", str);
      }
      str = paramUri.getQueryParameter("webview_track_key");
      if (!StringUtils.isEmpty(str)) {
        localIntent.putExtra("webview_track_key", str);
      }
      str = paramUri.getQueryParameter("wap_headers");
      if (!StringUtils.isEmpty(str)) {
        localIntent.putExtra("wap_headers", str);
      }
      if (paramUri != null)
      {
        String backButtonColor = paramUri.getQueryParameter("back_button_color");
        String backButtonIcon = paramUri.getQueryParameter("back_button_icon");
        String backButtonPosition = paramUri.getQueryParameter("back_button_position");
        String disableHistory = paramUri.getQueryParameter("disableHistory");
        String hideBar = paramUri.getQueryParameter("hide_bar");
        String hideNavBar = paramUri.getQueryParameter("hide_nav_bar");
        String title = paramUri.getQueryParameter("title");
        String useSwipe = paramUri.getQueryParameter("use_swipe");
        String swipeMode = paramUri.getQueryParameter("swipe_mode");
        String rotate = paramUri.getQueryParameter("rotate");
        if (!StringUtils.isEmpty(title)) {
          localIntent.putExtra("title", title);
        }
        String statusBarColor = paramUri.getQueryParameter("status_bar_color");
        String statusBarBackground = paramUri.getQueryParameter("status_bar_background");
        String hideStatusBar = paramUri.getQueryParameter("hide_status_bar");
        if (!StringUtils.isEmpty(backButtonColor)) {
          localIntent.putExtra("back_button_color", backButtonColor);
        }
        if (!StringUtils.isEmpty(backButtonIcon)) {
          localIntent.putExtra("back_button_icon", backButtonIcon);
        }
        if (!StringUtils.isEmpty(backButtonPosition)) {
          localIntent.putExtra("back_button_position", backButtonPosition);
        }
        if (!StringUtils.isEmpty(statusBarColor)) {
          localIntent.putExtra("status_bar_color", statusBarColor);
        }
        if (!StringUtils.isEmpty(statusBarBackground)) {
          localIntent.putExtra("status_bar_background", statusBarBackground);
        }
        if (isFlagEnabled(rotate)) {
          localIntent.putExtra("orientation", 0);
        }
        // Positive numbers are kept as given, while 0, negatives and unparsable text such as abc
        // all become 0.
        if (!StringUtils.isEmpty(swipeMode))
        {
          int j = 0;
          try
          {
            j = Integer.parseInt(swipeMode);
          }
          catch (NumberFormatException localNumberFormatException)
          {
            localNumberFormatException.printStackTrace();
          }
          if (j > 0) {
            localIntent.putExtra("swipe_mode", j);
          } else {
            localIntent.putExtra("swipe_mode", 0);
          }
        }
        // Converted to a boolean: use_swipe=2 gives true, while use_swipe=0 or use_swipe=x gives
        // false.
        if (!StringUtils.isEmpty(useSwipe))
        {
          int j = 0;
          try
          {
            j = Integer.parseInt(useSwipe);
          }
          catch (NumberFormatException localNumberFormatException)
          {
            localNumberFormatException.printStackTrace();
          }
          if (j > 0) {
            localIntent.putExtra("use_swipe", true);
          } else {
            localIntent.putExtra("use_swipe", false);
          }
        }
        // Only a positive value writes this extra; otherwise hide_status_bar is left unset rather
        // than stored as false.
        if (!StringUtils.isEmpty(hideStatusBar))
        {
          int j = 0;
          try
          {
            j = Integer.parseInt(hideStatusBar);
          }
          catch (NumberFormatException localNumberFormatException)
          {
            localNumberFormatException.printStackTrace();
          }
          if (j > 0) {
            localIntent.putExtra("hide_status_bar", true);
          }
        }
        // Once the parameter is present, a boolean is always written here, false for 0 or for
        // unparsable text.
        if (!StringUtils.isEmpty(disableHistory))
        {
          int m;
          try
          {
            m = Integer.parseInt(disableHistory);
          }
          catch (NumberFormatException localNumberFormatException)
          {
            localNumberFormatException.printStackTrace();
            m = 0;
          }
          localIntent.putExtra("back_button_disable_history", m > 0);
        }
        // hide_bar is stored as the boolean extra key_hide_bar, true only for a positive number.
        if (!StringUtils.isEmpty(hideBar))
        {
          int m;
          try
          {
            m = Integer.parseInt(hideBar);
          }
          catch (NumberFormatException localNumberFormatException)
          {
            localNumberFormatException.printStackTrace();
            m = 0;
          }
          localIntent.putExtra("key_hide_bar", m > 0);
        }
        if (!StringUtils.isEmpty(hideNavBar))
        {
          int m;
          try
          {
            m = Integer.parseInt(hideNavBar);
          }
          catch (NumberFormatException localNumberFormatException)
          {
            localNumberFormatException.printStackTrace();
            m = 0;
          }
          localIntent.putExtra("key_hide_bar", m > 0);
        }
        // A down_arrow or close icon at top_left, at top_right, or with no position sets
        // activity_trans_type to 3. Example: back_button_icon=close alone qualifies, but close
        // with position bottom does not.
        if ((("down_arrow".equals(backButtonIcon)) || ("close".equals(backButtonIcon))) && (("top_left".equals(backButtonPosition)) || ("top_right".equals(backButtonPosition)) || (StringUtils.isEmpty(backButtonPosition)))) {
          localIntent.putExtra("activity_trans_type", 3);
        }
      }
      return localIntent;
    }
    catch (Exception localException)
    {
      return null;
    }
  }
  
  /**
   * Requires an exact match on 1, so null, empty text, 0 or true all give false.
   */
  private static boolean isFlagEnabled(String paramString)
  {
    return (!StringUtils.isEmpty(paramString)) && ("1".equals(paramString));
  }
}
