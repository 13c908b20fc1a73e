/*
 * Static UI helpers that work from the activity BaseApplication reports as current, falling back
 * to the application context when there is none. They cover short messages, starting screens,
 * RecyclerView setup, dp conversion, measuring, hiding the keyboard and checking for blank input.
 */
package com.normelia.leelib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.normelia.leelib.base.BaseApplication;

public class UiUtils {

    /**
     * 在当前显示的界面提示信息
     */
    public static void SnackbarText(String text) {
        Activity activity = BaseApplication.getCurrentActivity();
        if (activity != null) {
            // Attaches to the current activity's content root; with no activity, a Toast on the
            // application context is used instead.
            Snackbar.make(activity.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(BaseApplication.getContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static void configRecycleView(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that adapter changes do not alter its own size, so it can skip
        // relaying itself out.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    public static int dip2px(int dip) {
        float scale = BaseApplication.getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: 3 dip at density 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dip * scale + 0.5f);
    }

    public static int getViewHeight(View view) {
        // Measures with no size limit, giving the height the view wants rather than its laid-out
        // height, and overwrites its measured size until the next layout.
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return view.getMeasuredHeight();
    }

    public static void hindKeyBoard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static boolean isEtEmpty(EditText editText) {
        // Whitespace-only text counts as empty.
        return TextUtils.isEmpty(editText.getText().toString().trim());
    }

    public static void startActivity(Class<?> cls) {
        Activity activity = BaseApplication.getCurrentActivity();
        Context context = activity != null ? activity : BaseApplication.getContext();
        startActivity(new Intent(context, cls));
    }

    public static void startActivity(Intent intent) {
        Activity activity = BaseApplication.getCurrentActivity();
        if (activity != null) {
            activity.startActivity(intent);
        } else {
            // Starting an activity from a non-Activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            BaseApplication.getContext().startActivity(intent);
        }
    }
}
