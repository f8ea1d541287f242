// Stand-in for AndroidX SearchView: a single-line text entry; each change is reported as a query
// change, the enter key / IME action as a submit.
package androidx.appcompat.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

public class SearchView extends EditText {
    public interface OnQueryTextListener {
        boolean onQueryTextChange(String newText);

        boolean onQueryTextSubmit(String query);
    }

    private OnQueryTextListener listener;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The enter key reports both its down and its up here: submit once, on the down (an IME
        // action comes without a key event).
        setOnEditorActionListener((view, actionId, event) -> {
            if (listener != null && (event == null || event.getAction() == KeyEvent.ACTION_DOWN)) {
                // Blank text submits too, unlike AndroidX, which skips queries that trim to empty.
                listener.onQueryTextSubmit(getText().toString());
            }
            return true;
        });
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        this.listener = listener;
    }
}
