// Stand-in for the sliding-drawer library's builder (not served by any reachable registry): j() puts the menu
// layout behind the activity's content; the drawer it returns slides and scales the content to uncover the menu.
// A tap on the content closes the menu unless k(true) keeps the content clickable.
package g.p.a;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

public class e_2 {
    private final Activity activity;
    private int dragDistanceDp;
    private float contentScale = 1f;
    private int elevationDp;
    private Toolbar toolbar;
    private boolean startOpened;
    private boolean contentClickableWhenOpened = true;
    private int menuLayoutId;

    public e_2(Activity activity) {
        this.activity = activity;
    }

    /** How far the content slides, in dp. */
    public e_2 m(int dp) {
        dragDistanceDp = dp;
        return this;
    }

    /** The content's scale while the menu is open. */
    public e_2 v(float scale) {
        contentScale = scale;
        return this;
    }

    /** The content's elevation above the menu, in dp. */
    public e_2 t(int dp) {
        elevationDp = dp;
        return this;
    }

    /** Its navigation button toggles the menu. */
    public e_2 z(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public e_2 r(boolean startOpened) {
        this.startOpened = startOpened;
        return this;
    }

    public e_2 k(boolean contentClickableWhenOpened) {
        this.contentClickableWhenOpened = contentClickableWhenOpened;
        return this;
    }

    /** Nothing of the drawer is saved, so there is nothing to restore. */
    public e_2 y(Bundle savedState) {
        return this;
    }

    public e_2 p(int menuLayoutId) {
        this.menuLayoutId = menuLayoutId;
        return this;
    }

    public d_2 j() {
        ViewGroup contentParent = activity.findViewById(android.R.id.content);
        View content = contentParent.getChildAt(0);
        contentParent.removeView(content);
        FrameLayout root = new FrameLayout(activity);
        LayoutInflater.from(activity).inflate(menuLayoutId, root, true);
        root.addView(content);
        contentParent.addView(root);
        float density = activity.getResources().getDisplayMetrics().density;
        content.setElevation(elevationDp * density);
        // Unless the content stays clickable, a clear cover over it takes the taps while the menu is open.
        View cover = null;
        if (!contentClickableWhenOpened) {
            cover = new View(activity);
            cover.setElevation(elevationDp * density);
            cover.setVisibility(View.GONE);
            root.addView(cover, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        }
        final d_2 drawer = new d_2(content, cover, dragDistanceDp * density, contentScale);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (drawer.e()) {
                        drawer.d();
                    } else {
                        drawer.g();
                    }
                }
            });
        }
        if (startOpened) {
            drawer.g();
        }
        return drawer;
    }
}
