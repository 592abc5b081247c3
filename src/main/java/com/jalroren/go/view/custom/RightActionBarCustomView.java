/*
 * Action-bar item that pairs a text label with an icon. All three constructors call initView,
 * which inflates the layout and binds its views with ButterKnife. drawCustomViewItems fills both
 * the label and the icon. setRightImageVisibility toggles the icon and stretches the label.
 */
package com.jalroren.go.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalroren.go.R;

public class RightActionBarCustomView extends LinearLayout {

    @BindView(R.id.text) TextView textView;
    @BindView(R.id.icon) ImageView imageView;
    @BindView(R.id.right_actionbar_view) LinearLayout layoutView;

    Context context;

    public RightActionBarCustomView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public RightActionBarCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public RightActionBarCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void initView() {
        layoutView = (LinearLayout) inflate(context, getResourceLayout(), this);
        ButterKnife.bind(this, layoutView);
    }


    public void drawCustomViewItems(String text, int resourceId) {

        // Each view is written only if its field is non-null.
        if(textView != null) {
            textView.setText(text);
        }

        if(imageView != null) {
            // resourceId is passed unchanged to setImageResource as the icon's drawable.
            imageView.setImageResource(resourceId);
        }
    }

    public void setRightImageVisibility(int visibility) {
        if(imageView != null) {
            imageView.setVisibility(visibility);
        }

        if(textView != null) {
            // The label's layout params are replaced with MATCH_PARENT in both directions, so it
            // fills the bar. This happens for any visibility value, including when the icon is
            // shown again, and any previous weights or margins are discarded.
            textView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
    }

    private int getResourceLayout() {
        return R.layout.custom_right_actionbar_view;
    }
}
