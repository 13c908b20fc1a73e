// Stand-in for the BadgeView library (not served by any registry): only the members this app calls.
package q.rorbin.badgeview;

public interface Badge {

    /** Shows number on the target; 0 hides the badge. */
    Badge setBadgeNumber(int badgeNum);

    void hide(boolean animate);

    Badge setShowShadow(boolean showShadow);
}
