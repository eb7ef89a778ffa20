/*
 * Keeps the description's counter hint in step with the text, showing current length over the
 * maximum; 12 characters with a maximum of 100 show "12/100". The before and after callbacks do
 * nothing.
 */
package FenleRen;

import android.text.Editable;
import android.text.TextWatcher;

import com.ss.android.mediaedit.VideoPublishEditActivity;

public final class TextCounterWatcher implements TextWatcher {
   private VideoPublishEditActivity activity;

   public TextCounterWatcher(VideoPublishEditActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
   }

   @Override
   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      // length counts UTF-16 chars, so a character outside the Basic Multilingual Plane, such as
      // most emoji, counts as 2.
      VideoPublishEditActivity.getTextCountHint(this.activity).setText(text.length() + "/" + VideoPublishEditActivity.getMaxDescLength(this.activity));
   }
}
