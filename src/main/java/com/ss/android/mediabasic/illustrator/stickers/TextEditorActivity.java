/*
 * Opens a full-screen text editor for a sticker caption and passes its inputs on to a
 * TextEditorFragment. The static startActivityForResult overloads pack the text, index, multi-line
 * flag, typeface id, colour and size into Intent extras. onCreate reads them back through initData
 * and copies them into the fragment's argument Bundle under the same keys. It then places the
 * fragment in R.id.fragment_container. The index is the only required value: without it the
 * activity finishes at once.
 */
package com.ss.android.mediabasic.illustrator.stickers;

import FenleRen.BaseEditActivity;
import FenleRen.TextEditorFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Window;
import android.view.WindowManager;

import com.bytedance.common.utility.Logger;
import com.ss.android.mediabasic.R;

public class TextEditorActivity extends BaseEditActivity {

  public static final String TAG = TextEditorActivity.class.getName();

  public static final String INTENT_EXTRA_TEXT = "text_editor_constants_extra_text";
  public static final String INTENT_MULTI_LINE = "text_editor_constants_extra_multi_line";
  public static final String INTENT_EXTRA_INDEX = "text_editor_constants_extra_index";

  /**
   * Default for the index extra, which initData treats as "no index", so a caller that passes -923
   * as a real index gets the screen closed immediately.
   */
  public static final int INVALID_INDEX = -923;
  private int mIndex;
  private String mText;
  private boolean mIsMultiLine;
  private int mTextColor;
  private int mTextSize;
  private int mTextTypefaceId;

  /**
   * Launches from the activity itself as a single-line editor, with typeface, colour and size all
   * sent as -1.
   */
  public static void startActivityForResult(Activity context, int requestCode, String text, int index) {
    startActivityForResult(context, null, requestCode, text, false, index);
  }

  public static void startActivityForResult(Activity context, Fragment fragment, int requestCode, String text, int index) {
    startActivityForResult(context, fragment, requestCode, text, false, index);
  }

  public static void startActivityForResult(Activity context, Fragment fragment, int requestCode, String text, boolean isMultiline, int index) {
    // The -1 values match the defaults initData uses for absent extras, so the editor cannot tell
    // an omitted style from one passed as -1.
    startActivityForResult(context, fragment, requestCode, text, isMultiline, -1, -1, -1, index);
  }

  /**
   * Does nothing when context is null; the colour, size and typeface keys are literals repeated in
   * onCreate and initData and must stay identical in all three places.
   */
  public static void startActivityForResult(Activity context, Fragment fragment, int requestCode, String text, boolean isMultiline, int typefaceId, int textColor, int textSize, int index) {
    if (context != null) {
      Intent intent = new Intent(context, TextEditorActivity.class);
      intent.putExtra(INTENT_EXTRA_TEXT, text);
      intent.putExtra(INTENT_EXTRA_INDEX, index);
      intent.putExtra(INTENT_MULTI_LINE, isMultiline);
      intent.putExtra("text_editor_constants_extra_text_color", textColor);
      intent.putExtra("text_editor_constants_extra_text_size", textSize);
      intent.putExtra("text_editor_constants_extra_text_typeface", typefaceId);
      // Starting through the fragment sends the result to that fragment's onActivityResult rather
      // than to the host activity's.
      if (fragment != null) {
        fragment.startActivityForResult(intent, requestCode);

      } else {
        context.startActivityForResult(intent, requestCode);
      }
      // Zero enter and exit animations make the editor appear without a transition.
      context.overridePendingTransition(0, 0);
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Logger.d(TAG, "onCreate");
    Window window = getWindow();
    // Shows the keyboard on entry and resizes the window so the editor stays above it.
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    setContentView(R.layout.stickers_activity_edit_text);

    // Must run before the Bundle is built, because every argument comes from the fields it fills.
    if (!initData()) {
      finish();
      return;
    }

    TextEditorFragment fragment = new TextEditorFragment();
    Bundle bundle = new Bundle();
    bundle.putInt(INTENT_EXTRA_INDEX, mIndex);
    bundle.putString(INTENT_EXTRA_TEXT, mText);
    bundle.putBoolean(INTENT_MULTI_LINE, mIsMultiLine);
    bundle.putInt("text_editor_constants_extra_text_color", mTextColor);
    bundle.putInt("text_editor_constants_extra_text_size", mTextSize);
    bundle.putInt("text_editor_constants_extra_text_typeface", mTextTypefaceId);
    fragment.setArguments(bundle);

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    // replace rather than add, so when onCreate runs again after recreation the container ends up
    // with a single editor fragment.
    fragmentTransaction.replace(R.id.fragment_container, fragment);
    fragmentTransaction.commit();
  }

  /**
   * Returns true only when an intent exists and its index differs from INVALID_INDEX; the other
   * fields are read only in that case, and mText can still be null if no text was sent.
   */
  private boolean initData() {
    boolean isSucceed = false;
    Intent intent = getIntent();
    if (intent != null) {
      mIndex = intent.getIntExtra(INTENT_EXTRA_INDEX, INVALID_INDEX);
      isSucceed = mIndex != INVALID_INDEX;

      if (isSucceed) {
        mText = intent.getStringExtra(INTENT_EXTRA_TEXT);
        mIsMultiLine = intent.getBooleanExtra(INTENT_MULTI_LINE, false);

        mTextColor = intent.getIntExtra("text_editor_constants_extra_text_color", -1);
        mTextSize = intent.getIntExtra("text_editor_constants_extra_text_size", -1);
        mTextTypefaceId = intent.getIntExtra("text_editor_constants_extra_text_typeface", -1);
      }
    }
    return isSucceed;
  }
}
