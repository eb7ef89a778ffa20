/*
 * Strategy for committing a preference editor, chosen once by EditorCommitUtil.
 */
package FenleRen;

import android.content.SharedPreferences;

abstract interface EditorCommitter
{
  public abstract void commitEditor(SharedPreferences.Editor paramEditor);
}
