// Stand-in for the PinEditTextField library's LinePinField (com.poovam:pin-edittext-field, not served here): a PinField
// (the real one draws a line under each character; this one looks like a plain EditText).
package com.poovam.pinedittextfield;

import android.content.Context;
import android.util.AttributeSet;

public class LinePinField extends PinField {
    public LinePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
