// Stand-in for the KProgressHUD library (not served by any registry): only the members this app calls.
package com.kaopiz.kprogresshud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.normelia.moa.R;

public class KProgressHUD {

    public enum Style {
        SPIN_INDETERMINATE, ANNULAR_DETERMINATE, BAR_DETERMINATE
    }

    private final Context mContext;
    private final Dialog mDialog;
    private final View mBackground;
    private final FrameLayout mContainer;
    private final TextView mLabel;
    private final TextView mDetailsLabel;
    private ProgressBar mProgressBar;
    private ImageView mSpinner;
    private int mAnimationSpeed = 1;
    private int mMaxProgress = 100;
    private int mProgress;

    private KProgressHUD(Context context) {
        mContext = context;
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = LayoutInflater.from(context).inflate(R.layout.kprogresshud_dialog, null);
        mDialog.setContentView(content);
        mDialog.setCanceledOnTouchOutside(false);
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        mBackground = content.findViewById(R.id.kprogresshud_background);
        mContainer = content.findViewById(R.id.kprogresshud_container);
        mLabel = content.findViewById(R.id.kprogresshud_label);
        mDetailsLabel = content.findViewById(R.id.kprogresshud_details_label);
        setStyle(Style.SPIN_INDETERMINATE);
    }

    public static KProgressHUD create(Context context) {
        return new KProgressHUD(context);
    }

    public KProgressHUD setStyle(Style style) {
        switch (style) {
            case ANNULAR_DETERMINATE:
                ProgressBar ring = new ProgressBar(mContext, null, 0);
                ring.setProgressDrawable(ContextCompat.getDrawable(mContext, R.drawable.kprogresshud_annular));
                setIndicator(ring, dp(48), dp(48));
                mProgressBar = ring;
                break;
            case BAR_DETERMINATE:
                ProgressBar bar = new ProgressBar(mContext, null, android.R.attr.progressBarStyleHorizontal);
                setIndicator(bar, dp(160), ViewGroup.LayoutParams.WRAP_CONTENT);
                mProgressBar = bar;
                break;
            default:
                ImageView spinner = new ImageView(mContext);
                spinner.setImageResource(R.drawable.kprogresshud_spinner);
                setIndicator(spinner, dp(48), dp(48));
                mSpinner = spinner;
                break;
        }
        if (mProgressBar != null) {
            mProgressBar.setMax(mMaxProgress);
            mProgressBar.setProgress(mProgress);
        }
        if (isShowing()) {
            startSpinner();
        }
        return this;
    }

    public KProgressHUD setCustomView(View view) {
        setIndicator(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return this;
    }

    private void setIndicator(View view, int width, int height) {
        stopSpinner();
        mSpinner = null;
        mProgressBar = null;
        mContainer.removeAllViews();
        mContainer.addView(view, new FrameLayout.LayoutParams(width, height));
    }

    public KProgressHUD setSize(int width, int height) {
        ViewGroup.LayoutParams params = mBackground.getLayoutParams();
        params.width = dp(width);
        params.height = dp(height);
        mBackground.setLayoutParams(params);
        return this;
    }

    public KProgressHUD setLabel(String label) {
        setText(mLabel, label);
        return this;
    }

    public KProgressHUD setDetailsLabel(String detailsLabel) {
        setText(mDetailsLabel, detailsLabel);
        return this;
    }

    private void setText(TextView view, String text) {
        view.setText(text);
        view.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public KProgressHUD setCancellable(boolean cancellable) {
        mDialog.setCancelable(cancellable);
        return this;
    }

    /** scale 2 turns the spinner twice as fast as the default. */
    public KProgressHUD setAnimationSpeed(int scale) {
        mAnimationSpeed = scale;
        return this;
    }

    public KProgressHUD setDimAmount(float dimAmount) {
        Window window = mDialog.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setDimAmount(dimAmount);
        return this;
    }

    public KProgressHUD setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        if (mProgressBar != null) {
            mProgressBar.setMax(maxProgress);
        }
        return this;
    }

    public void setProgress(int progress) {
        mProgress = progress;
        if (mProgressBar != null) {
            mProgressBar.setProgress(progress);
        }
    }

    public void show() {
        if (!mDialog.isShowing()) {
            mDialog.show();
            startSpinner();
        }
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog.isShowing()) {
            stopSpinner();
            mDialog.dismiss();
        }
    }

    private void startSpinner() {
        if (mSpinner != null) {
            RotateAnimation rotate = new RotateAnimation(0, 360,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            rotate.setDuration(1000 / Math.max(1, mAnimationSpeed));
            rotate.setRepeatCount(Animation.INFINITE);
            rotate.setInterpolator(new LinearInterpolator());
            mSpinner.startAnimation(rotate);
        }
    }

    private void stopSpinner() {
        if (mSpinner != null) {
            mSpinner.clearAnimation();
        }
    }

    private int dp(int value) {
        return Math.round(value * mContext.getResources().getDisplayMetrics().density);
    }
}
