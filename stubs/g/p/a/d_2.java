// Stand-in for the sliding-drawer library's drawer (not served by any reachable registry): g() opens, d() closes,
// e() tells open, f() tells closed.
package g.p.a;

import android.view.View;

public class d_2 {
    private final View content;
    private final float distancePx;
    private final float scale;
    private boolean opened;

    d_2(View content, float distancePx, float scale) {
        this.content = content;
        this.distancePx = distancePx;
        this.scale = scale;
    }

    public void g() {
        opened = true;
        content.setTranslationX(distancePx);
        content.setScaleX(scale);
        content.setScaleY(scale);
    }

    public void d() {
        opened = false;
        content.setTranslationX(0);
        content.setScaleX(1);
        content.setScaleY(1);
    }

    public boolean e() {
        return opened;
    }

    public boolean f() {
        return !opened;
    }
}
