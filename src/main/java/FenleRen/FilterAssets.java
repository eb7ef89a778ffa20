/*
 * Names six filters, filter_01 to filter_06, and unpacks the filter.zip asset into
 * AutoUgcFiles.filterDir. It also maps a one-based index to a path in that directory.
 * getFilterPath only builds strings, so the files exist only after copyFiltersFromAssets has run.
 */
package FenleRen;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public final class FilterAssets
{
  private static FilterAssets instance;
  public static List<String> filterNames;
  
  static
  {
    filterNames = new ArrayList();
    int i = 1;
    while (i <= 6)
    {
      // Pads single digits: i = 3 gives filter_03, while a value of 12 would give filter_12.
      if (i < 10) {
        filterNames.add("filter_0" + i);
      } else {
        filterNames.add("filter_" + i);
      }
      i += 1;
    }
  }
  
  private FilterAssets() {}
  
  public static synchronized FilterAssets getInstance()
  {
    if (instance == null) {
      instance = new FilterAssets();
    }
    return instance;
  }
  
  public static void copyFiltersFromAssets(Context paramContext)
    throws IOException
  {
    String str = AutoUgcFiles.filterDir;
    InputStream localInputStream = paramContext.getAssets().open("filter.zip");
    File localFile = new File(str);
    // Any existing directory is removed first, so files from an earlier unzip do not remain beside
    // the new ones.
    if (localFile.exists()) {
      AppContext.deleteFile(localFile);
    }
    localFile.mkdirs();
    AppContext.unzip(localInputStream, str);
  }
  
  public static String getFilterPath(int paramInt)
  {
    // The index is one-based: 1 gives filterDir followed by filter_01, and 0 or 7 returns an empty
    // string.
    if ((paramInt - 1 >= 0) && (paramInt - 1 < filterNames.size())) {
      return AutoUgcFiles.filterDir + (String)filterNames.get(paramInt - 1);
    }
    return "";
  }
}
