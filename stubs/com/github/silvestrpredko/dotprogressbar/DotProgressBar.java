// Stand-in for the DotProgressBar library's view (com.github.silvestrpredko:dot-progress-bar, not served here): callers
// only inflate it and show or hide it, so it is a plain View.
package com.github.silvestrpredko.dotprogressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class DotProgressBar extends View {
    public DotProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
