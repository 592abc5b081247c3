/*
 * Draws the target view into a bitmap, cuts it to a centred circle, and adds that circle as an
 * ImageView on the activity's decor view, right over the target. Two animator sets then run one
 * after the other: a shrink to half size in place, then a move onto the destination's centre while
 * shrinking to a tenth, after which the copy is removed. The setters only store values and
 * startAnimation reads all of them, so every setter call must come before startAnimation.
 */
package com.jalroren.go.utils.add_to_cart_anim;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * "Fly to cart": a round snapshot of the target view shrinks in place, then flies onto the
 * destination view over the move duration, drawn on top of the activity window. The listener gets
 * the animation's start and end.
 */
public class CircleAnimationUtil {
    /**
     * Length in milliseconds of the first phase; the whole animation lasts this plus
     * mMoveDuration, 1200 ms with the default 800.
     */
    private static final int SHRINK_DURATION = 400;

    private Activity mActivity;
    private View mTargetView;
    private View mDestView;
    private int mMoveDuration = 800;
    private Animator.AnimatorListener mAnimationListener;

    public CircleAnimationUtil attachActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public CircleAnimationUtil setTargetView(View view) {
        mTargetView = view;
        return this;
    }

    public CircleAnimationUtil setMoveDuration(int duration) {
        mMoveDuration = duration;
        return this;
    }

    public CircleAnimationUtil setDestView(View view) {
        mDestView = view;
        return this;
    }

    public CircleAnimationUtil setAnimationListener(Animator.AnimatorListener listener) {
        mAnimationListener = listener;
        return this;
    }

    public void startAnimation() {
        // With the activity or either view missing, or a target not laid out yet (zero width or
        // height), nothing is drawn and the listener is never called.
        if (mActivity == null || mTargetView == null || mDestView == null) {
            return;
        }
        int width = mTargetView.getWidth();
        int height = mTargetView.getHeight();
        // The circle's diameter is the shorter side, e.g. 100 for a 200 x 100 target.
        int size = Math.min(width, height);
        if (size <= 0) {
            return;
        }
        // Snapshot of the target, cut to a circle around its centre.
        Bitmap snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        mTargetView.draw(new Canvas(snapshot));
        Bitmap circle = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(circle);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The opaque circle is drawn first so that SRC_IN then keeps snapshot pixels only where
        // the circle already covers.
        canvas.drawCircle(size / 2f, size / 2f, size / 2f, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // The offset centres the snapshot on the circle: a 200 x 100 snapshot is drawn at (-50,
        // 0), so its middle 100 x 100 square is what remains.
        canvas.drawBitmap(snapshot, (size - width) / 2f, (size - height) / 2f, paint);
        snapshot.recycle();

        final ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
        final ImageView imageView = new ImageView(mActivity);
        imageView.setImageBitmap(circle);
        decorView.addView(imageView, new FrameLayout.LayoutParams(size, size));

        // The decor view fills the window, so window coordinates place the copy.
        int[] from = new int[2];
        int[] to = new int[2];
        mTargetView.getLocationInWindow(from);
        mDestView.getLocationInWindow(to);
        // Same example: the copy sits at from[0] + 50, from[1], exactly over the middle of the
        // target.
        imageView.setX(from[0] + (width - size) / 2f);
        imageView.setY(from[1] + (height - size) / 2f);
        // The end point centres the unscaled copy on the destination; scaling pivots on the view's
        // centre by default, so the shrunken copy lands in the destination's middle.
        float endX = to[0] + (mDestView.getWidth() - size) / 2f;
        float endY = to[1] + (mDestView.getHeight() - size) / 2f;

        AnimatorSet shrink = new AnimatorSet();
        shrink.playTogether(ObjectAnimator.ofFloat(imageView, View.SCALE_X, 1f, 0.5f),
                ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 1f, 0.5f));
        shrink.setDuration(SHRINK_DURATION);

        AnimatorSet move = new AnimatorSet();
        // The X and Y animators give only an end value, so they start from wherever the copy is
        // when the move phase begins.
        move.playTogether(ObjectAnimator.ofFloat(imageView, View.X, endX),
                ObjectAnimator.ofFloat(imageView, View.Y, endY),
                ObjectAnimator.ofFloat(imageView, View.SCALE_X, 0.5f, 0.1f),
                ObjectAnimator.ofFloat(imageView, View.SCALE_Y, 0.5f, 0.1f));
        move.setDuration(mMoveDuration);

        AnimatorSet all = new AnimatorSet();
        all.playSequentially(shrink, move);
        // The removal listener is registered before the caller's and runs on end as well as after
        // a cancel, so the copy does not stay on the window.
        all.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                decorView.removeView(imageView);
            }
        });
        if (mAnimationListener != null) {
            all.addListener(mAnimationListener);
        }
        all.start();
    }
}
