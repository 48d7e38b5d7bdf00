package j0;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Stand-in for androidx.emoji2's EmojiTextWatcher (shrunk name j0.i_2). Emoji rendering is not
 * rebuilt, so text is left as typed.
 */
public class i_2 implements TextWatcher {
    public final EditText a;

    public i_2(EditText editText) {
        this.a = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
    }
}
