/*
 * Commits preference edits through Editor.apply(), which writes to disk asynchronously;
 * EditorCommitUtil uses it on API 9 and later.
 */
package FenleRen;

import android.annotation.TargetApi;
import android.content.SharedPreferences;

final class ApplyEditorCommitter
  implements EditorCommitter
{
  @Override
  @TargetApi(9)
  public final void commitEditor(SharedPreferences.Editor paramEditor)
  {
    paramEditor.apply();
  }
}
