// Stand-in for the BadgeView library (not served by any registry): only the members this app calls.
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A red disc with the number in white, drawn over the top right corner of its target. */
public class QBadgeView extends TextView implements Badge {

    public QBadgeView(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int size = Math.round(18 * density);
        GradientDrawable disc = new GradientDrawable();
        disc.setShape(GradientDrawable.OVAL);
        disc.setColor(Color.RED);
        setBackground(disc);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        setMinWidth(size);
        setMinHeight(size);
        setPadding(Math.round(4 * density), 0, Math.round(4 * density), 0);
        setVisibility(GONE);
    }

    /**
     * Puts the target and this badge in a FrameLayout that takes the target's place in its parent,
     * so the badge lies over the target.
     */
    public Badge bindTarget(View target) {
        if (target.getParent() instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) target.getParent();
            int index = parent.indexOfChild(target);
            ViewGroup.LayoutParams params = target.getLayoutParams();
            parent.removeView(target);
            FrameLayout frame = new FrameLayout(getContext());
            frame.setClipChildren(false);
            frame.addView(target, new FrameLayout.LayoutParams(params.width, params.height));
            frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.RIGHT));
            parent.addView(frame, index, params);
        }
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNum) {
        setText(String.valueOf(badgeNum));
        setVisibility(badgeNum == 0 ? GONE : VISIBLE);
        return this;
    }

    @Override
    public void hide(boolean animate) {
        setVisibility(GONE);
    }

    @Override
    public Badge setShowShadow(boolean showShadow) {
        if (showShadow) {
            setShadowLayer(2, 0, 1, 0x80000000);
        } else {
            setShadowLayer(0, 0, 0, 0);
        }
        return this;
    }
}
