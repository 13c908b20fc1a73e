// Stand-in for the SimpleHUD library (not served by any registry): only the members this app calls.
package info.wangchen.simplehud;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.normelia.moa.R;

public class SimpleHUD {

    private static final long SUCCESS_DURATION = 1500;

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Dialog dialog;

    private SimpleHUD() {
    }

    public static void showLoadingMessage(Context context, String msg, boolean cancelable) {
        show(context, msg, 0, cancelable);
    }

    /** The success message goes away by itself after a short while. */
    public static void showSuccessMessage(Context context, String msg) {
        final Dialog shown = show(context, msg, R.drawable.simplehud_success, true);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog == shown) {
                    dismiss();
                }
            }
        }, SUCCESS_DURATION);
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }

    private static Dialog show(Context context, String msg, int imageRes, boolean cancelable) {
        dismiss();
        Dialog hud = new Dialog(context);
        hud.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View content = LayoutInflater.from(context).inflate(R.layout.simplehud_dialog, null);
        ImageView image = content.findViewById(R.id.simplehud_image);
        if (imageRes == 0) {
            image.setVisibility(View.GONE);
        } else {
            content.findViewById(R.id.simplehud_progress).setVisibility(View.GONE);
            image.setImageResource(imageRes);
        }
        TextView message = content.findViewById(R.id.simplehud_message);
        message.setText(msg);
        hud.setContentView(content);
        hud.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hud.setCancelable(cancelable);
        hud.show();
        dialog = hud;
        return hud;
    }
}
