// Stand-in for the sliding-drawer library's drawer (not served by any reachable registry): g() opens, d() closes,
// e() tells open, f() tells closed.
package g.p.a;

import android.view.View;

public class d_2 {
    private final View content;
    private final View cover;
    private final float distancePx;
    private final float scale;
    private boolean opened;

    d_2(View content, View cover, float distancePx, float scale) {
        this.content = content;
        this.cover = cover;
        this.distancePx = distancePx;
        this.scale = scale;
        if (cover != null) {
            cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    d();
                }
            });
        }
    }

    private void place(View view, float translation, float viewScale) {
        view.setTranslationX(translation);
        view.setScaleX(viewScale);
        view.setScaleY(viewScale);
    }

    public void g() {
        opened = true;
        place(content, distancePx, scale);
        if (cover != null) {
            place(cover, distancePx, scale);
            cover.setVisibility(View.VISIBLE);
        }
    }

    public void d() {
        opened = false;
        place(content, 0, 1);
        if (cover != null) {
            cover.setVisibility(View.GONE);
        }
    }

    public boolean e() {
        return opened;
    }

    public boolean f() {
        return !opened;
    }
}
