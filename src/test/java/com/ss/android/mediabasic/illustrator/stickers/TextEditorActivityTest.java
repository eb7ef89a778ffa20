/*
 * Checks TextEditorActivity's result contract. open starts the editor through its own
 * startActivityForResult from a plain host activity and builds it from the recorded intent, so the
 * extras are exactly what the starter packs. Saving returns RESULT_OK with the edited text and the
 * index that was passed in. An invalid index makes the screen close at once.
 */
package com.ss.android.mediabasic.illustrator.stickers;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ss.android.mediabasic.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TextEditorActivityTest {

    private TextEditorActivity open(String text, int index) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        TextEditorActivity.startActivityForResult(host, 7, text, index);
        // The editor is built from the intent the host recorded, so it reads the extras exactly as
        // the starter wrote them.
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(TextEditorActivity.class, intent).setup().get();
    }

    @Test
    public void theEditedTextGoesBackWithItsIndex() {
        TextEditorActivity editor = open("原来的字", 3);
        EditText edit = (EditText) editor.findViewById(R.id.essay_stickers_edit_text);
        assertEquals("原来的字", edit.getText().toString());

        edit.setText("新的字");
        // Save must finish with the edited text, not the original, and must echo index 3 back.
        editor.findViewById(R.id.btn_save).performClick();
        ShadowActivity shadow = shadowOf(editor);
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("新的字", shadow.getResultIntent().getStringExtra(TextEditorActivity.INTENT_EXTRA_TEXT));
        // The -1 default would appear if the index extra were missing from the result.
        assertEquals(3, shadow.getResultIntent().getIntExtra(TextEditorActivity.INTENT_EXTRA_INDEX, -1));
    }

    @Test
    public void withoutAnIndexItCloses() {
        // With INVALID_INDEX, the activity is already finishing by the end of setup, before any
        // edit.
        assertTrue(open("字", TextEditorActivity.INVALID_INDEX).isFinishing());
    }
}
