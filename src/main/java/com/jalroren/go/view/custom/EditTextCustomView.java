/*
 * Compound input field built from a layout: an EditText with an optional image on its right,
 * configured from XML attributes for the image, hint and input type. The attribute-taking
 * constructors call initView, which inflates and binds the child views before any setter can use
 * them. By default, losing focus hides the soft keyboard through KeyboardUtil. Taps on the right
 * image are forwarded to the listener registered with setOnRightImageClickListener.
 */
package com.jalroren.go.view.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalroren.go.R;
import com.jalroren.go.utils.KeyboardUtil;

public class EditTextCustomView extends RelativeLayout {

    /**
     * Receives clicks forwarded from the right image; the click handler set up in initView calls
     * it directly.
     */
    OnRightImageClickListener onRightImageClickListener;
    Context context;

    @BindView(R.id.editText_relative_layout) RelativeLayout layoutView;
    @BindView(R.id.editText) EditText editText;
    @BindView(R.id.right_image) ImageView rightImageView;


    public EditTextCustomView(Context context) {
        super(context);
        this.context = context;
    }

    public EditTextCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView(attrs);
    }

    public EditTextCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(attrs);
    }

    public void setOnRightImageClickListener(OnRightImageClickListener listener) {
        onRightImageClickListener = listener;
    }

    public void initView(AttributeSet attrs) {
        // Because this view is passed as the root, inflate attaches the layout's children to it
        // and returns this view itself, so the cast holds and binding searches the whole inflated
        // tree.
        layoutView = (RelativeLayout) inflate(context, getResourceLayout(), this);
        ButterKnife.bind(this, layoutView);
        // The image starts disabled and ignores clicks until setRightImageEnable(true) is called.
        rightImageView.setEnabled(false);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View viewWithEditTextFocused, boolean hasFocus) {
                // The keyboard is hidden only when focus leaves the field, not when it arrives.
                if (!hasFocus) {
                    KeyboardUtil.hideKeyboard(viewWithEditTextFocused, context);
                }
            }
        });
        rightImageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightImageClickListener.onRightImageClicked(v);
            }
        });

        // With zero for both default style arguments, values come only from the XML attributes and
        // the theme.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.EditTextCustomView, 0, 0);

        // Styleable indices: 6 = right image, 3 = hint, 5 = input type
        int rightImage = array.getResourceId(6, 0);
        // A resource id of 0 means no image was given; in that case the image keeps whatever
        // visibility the layout sets.
        if (rightImage != 0) {
            rightImageView.setVisibility(VISIBLE);
            rightImageView.setImageDrawable(ContextCompat.getDrawable(context, rightImage));
        }
        String hint = array.getString(3);
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
        }
        // The value is matched against the TYPE_ string constants; any other value leaves the
        // layout's input type unchanged.
        String inputType = array.getString(5);
        // The hint and input type strings have already been read out, so the array can be recycled
        // before they are used.
        array.recycle();
        if (!TextUtils.isEmpty(inputType)) {
            if (inputType.equals(TYPE_NONE)) {
                // TYPE_NULL makes the field accept no keyboard input.
                editText.setInputType(InputType.TYPE_NULL);
            } else if (inputType.equals(TYPE_NUMBER)) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (inputType.equals(TYPE_TEXT)) {
                editText.setInputType(InputType.TYPE_CLASS_TEXT);
            }

        }
    }

    public void setEditTextContent(String text) {
        editText.setText(text);
    }

    public void setRightImageEnable(boolean enable) {
        rightImageView.setEnabled(enable);
    }

    /**
     * This replaces the focus listener installed by initView, so the keyboard is no longer hidden
     * on blur. When the field gains focus, clearing focus on this container takes it away from the
     * inner EditText, and then the listener runs, so a tap behaves like a click.
     */
    public void setOnEditClickListener(Runnable listener) {
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    clearFocus();
                    listener.run();
                }
            }
        });
    }

    public EditText getEditText() {
        return editText;
    }

    private int getResourceLayout() {
        return R.layout.custom_edit_text_view;
    }

    public interface OnRightImageClickListener {
        void onRightImageClicked(View view);
    }

    /**
     * These are the string values that the XML inputType attribute is compared against in
     * initView.
     */
    public static final String TYPE_NONE = "-1";
    public static final String TYPE_NUMBER = "0";
    public static final String TYPE_TEXT = "1";
}
