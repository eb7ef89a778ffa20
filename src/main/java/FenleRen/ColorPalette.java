/*
 * Maps the digit strings "0" to "9" to color resource values, and exposes two values that are
 * computed once when the class loads.
 */
package FenleRen;

import com.ss.android.mediaedit.R;

import java.util.HashMap;

public final class ColorPalette {
   /**
    * These static fields read AppContext.context during class initialization, so that context must
    * be set before ColorPalette is first touched.
    */
   public static final int white = AppContext.context.getResources().getColor(R.color.white);
    /**
     * Screen width less the int result of UiUtil.dpToPx for 100.
     */
    public static final int screenWidthOffset = UiUtil.getScreenWidth(AppContext.context) - (int) UiUtil.dpToPx(AppContext.context, 100.0F);
    private HashMap<String, Integer> colorMap;

    public ColorPalette() {
        this.colorMap = new HashMap<>();
        this.colorMap.put("6", AppContext.context.getResources().getColor(R.color.e3));
        this.colorMap.put("7", AppContext.context.getResources().getColor(R.color.e4));
        this.colorMap.put("8", AppContext.context.getResources().getColor(R.color.e5));
        this.colorMap.put("9", AppContext.context.getResources().getColor(R.color.e6));
        this.colorMap.put("4", AppContext.context.getResources().getColor(R.color.e1));
        this.colorMap.put("5", AppContext.context.getResources().getColor(R.color.e2));
        this.colorMap.put("1", AppContext.context.getResources().getColor(R.color.t1));
        this.colorMap.put("2", AppContext.context.getResources().getColor(R.color.t2));
        this.colorMap.put("3", AppContext.context.getResources().getColor(R.color.t3));
        this.colorMap.put("0", AppContext.context.getResources().getColor(R.color.white));
    }

    public final int getColor2(String key) {
        // Only the keys "0" to "9" are present. Any other key makes get return null, and unboxing
        // that null to int throws NullPointerException.
        return this.colorMap != null ? this.colorMap.get(key) : 0;
    }
}
