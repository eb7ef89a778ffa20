/*
 * Commits a SharedPreferences.Editor with apply() on API 9 and later and with commit() below that,
 * choosing the strategy once when the class loads.
 */
package FenleRen;

import android.content.SharedPreferences;
import android.os.Build;

public final class EditorCommitUtil
{
  private static EditorCommitter mCommitter;

  static
  {
    if (Build.VERSION.SDK_INT >= 9)
    {
      mCommitter = new ApplyEditorCommitter();
    }
    else
    {
      mCommitter = new LegacyEditorCommitter();
    }
  }

  public static void commit(SharedPreferences.Editor paramEditor)
  {
    // A null editor is ignored.
    if (paramEditor != null)
      mCommitter.commitEditor(paramEditor);
  }
}
