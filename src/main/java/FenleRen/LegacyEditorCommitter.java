/*
 * Commits preference edits synchronously with commit(); EditorCommitUtil uses it below API 9.
 */
package FenleRen;

import android.content.SharedPreferences;

final class LegacyEditorCommitter
  implements EditorCommitter
{
  @Override
  public final void commitEditor(SharedPreferences.Editor paramEditor)
  {
    paramEditor.commit();
  }
}
