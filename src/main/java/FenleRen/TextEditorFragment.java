/*
 * Builds the editor from the fragment arguments in onCreateView and answers the activity from
 * onClick. onClick reads the EditText field that onCreateView assigns, so the view must be created
 * first. The activity gets its answer only through the save button; leaving another way sets no
 * result here.
 */
package FenleRen;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ss.android.mediabasic.R;
import com.ss.android.mediabasic.illustrator.stickers.TextEditorActivity;

/**
 * Edits one sticker text. The arguments carry the TextEditorActivity extras; "done" hands the
 * edited text and its index back to the activity as its result and closes it.
 */
public class TextEditorFragment extends Fragment implements View.OnClickListener {
    private EditText editText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.stickers_fragment_edit_text, container, false);
        Bundle args = getArguments();
        editText = (EditText) view.findViewById(R.id.essay_stickers_edit_text);
        // A missing multi-line flag reads as false, so the field is single-line unless the caller
        // asks otherwise.
        editText.setSingleLine(!args.getBoolean(TextEditorActivity.INTENT_MULTI_LINE));
        // -1 means the caller gave no style, so the layout's own stays.
        int color = args.getInt("text_editor_constants_extra_text_color", -1);
        if (color != -1) {
            editText.setTextColor(color);
        }
        int size = args.getInt("text_editor_constants_extra_text_size", -1);
        if (size != -1) {
            // TextView.setTextSize with a plain number takes scaled pixels (sp), so 16 means 16sp.
            editText.setTextSize(size);
        }
        int typeface = args.getInt("text_editor_constants_extra_text_typeface", -1);
        if (typeface != -1) {
            // Takes a Typeface style constant, e.g. Typeface.BOLD (1) gives the default bold face.
            editText.setTypeface(Typeface.defaultFromStyle(typeface));
        }
        String text = args.getString(TextEditorActivity.INTENT_EXTRA_TEXT);
        if (text != null) {
            editText.setText(text);
            // Puts the cursor after the preloaded text, so typing continues at its end.
            editText.setSelection(text.length());
        }
        view.findViewById(R.id.btn_save).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        Activity activity = getActivity();
        Intent result = new Intent();
        result.putExtra(TextEditorActivity.INTENT_EXTRA_TEXT, editText.getText().toString());
        // Sends back the index it was given so the caller knows which sticker to update; a missing
        // index reads as 0.
        result.putExtra(TextEditorActivity.INTENT_EXTRA_INDEX,
                getArguments().getInt(TextEditorActivity.INTENT_EXTRA_INDEX));
        activity.setResult(Activity.RESULT_OK, result);
        // The result is set before finish so the caller receives it.
        activity.finish();
    }
}
