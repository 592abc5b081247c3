// Stand-in for the PinEditTextField library's PinField (com.poovam:pin-edittext-field, not served here): an EditText
// for a code of fixed length, android:maxLength (4 when unset). When the last character is typed it hands the code to
// the OnTextCompleteListener; a listener that returns true closes the soft keyboard.
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.widget.AppCompatEditText;

public class PinField extends AppCompatEditText {
    private OnTextCompleteListener onTextCompleteListener;

    public PinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnTextCompleteListener getOnTextCompleteListener() {
        return onTextCompleteListener;
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        onTextCompleteListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onTextCompleteListener != null && lengthAfter > 0 && text.length() == getNumberOfFields()
                && onTextCompleteListener.onTextComplete(text.toString())) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);
        }
    }

    private int getNumberOfFields() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) return ((InputFilter.LengthFilter) filter).getMax();
        }
        return 4;
    }

    public interface OnTextCompleteListener {
        /** Returns true to close the soft keyboard. */
        boolean onTextComplete(String enteredText);
    }
}
