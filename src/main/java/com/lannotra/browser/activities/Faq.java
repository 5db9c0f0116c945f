/*
 * Screen that lays out activity_faq with a banner, shows an interstitial ad, and offers a side
 * drawer whose entries open the app's other screens. The drawer is built as in BrowserActivity,
 * except that this screen's entry is the one checked and selected. The back key never leaves the
 * screen and acts only on the drawer.
 */
package com.lannotra.browser.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.safedk.android.utils.Logger;
import com.lannotra.browser.R;

import g.app.common.IconTitleItem;
import g.app.common.ServerListItem;
import g.app.common.SpacerItem;
import app.servers.ServerAdapter;
import app.ads.AdManager;
import g.p.a.d_2;
import g.p.a.e_2;

import java.util.Arrays;
import java.util.List;

public class Faq extends AppCompatActivity implements ServerAdapter.SelectionListener {
    /**
     * As in BrowserActivity, each value is both an index into the resource arrays and a list
     * position, with 4 taken by the spacer.
     */
    private static final int ITEM_HOME = 0;
    private static final int ITEM_MENU = 1;
    private static final int ITEM_BROWSER = 2;
    private static final int ITEM_FAQ = 3;
    private static final int ITEM_EXIT = 5;
    public d_2 drawer;
    private Drawable[] icons;
    private String[] titles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_faq);

        ButterKnife.bind(this);

        AdManager.showInterstitial(new AdManager.OnAdFinishedListener() {
            @Override
            public void onFinished() {
                AdManager.showInterstitialDirect(Faq.this);
            }
        }, this);
        AdManager.showBanner(findViewById(R.id.banner_container), this);

        // Sliding drawer setup
        drawer = new e_2(this)
                .m(180)
                .v(0.75f)
                .t(25)
                .r(false)
                .k(false)
                .y(savedInstanceState)
                .p(R.layout.drawer_menu)
                .j();

        // These must be loaded before createDrawerItem reads them by index.
        icons = loadIcons();
        titles = loadTitles();

        // Same order as in BrowserActivity, so a position means the same screen in both; only the
        // checked entry differs.
        final List<ServerListItem> items = Arrays.asList(
                createDrawerItem(ITEM_HOME),
                createDrawerItem(ITEM_MENU),
                createDrawerItem(ITEM_BROWSER),
                createDrawerItem(ITEM_FAQ).setChecked(true),
                new SpacerItem(48),
                createDrawerItem(ITEM_EXIT)
        );

        final ServerAdapter adapter = new ServerAdapter(items);
        adapter.setListener(this);

        RecyclerView drawerList = findViewById(R.id.drawer_list);
        drawerList.setNestedScrollingEnabled(false);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerList.setAdapter(adapter);
        adapter.selectItem(ITEM_FAQ);
    }

    @ColorInt
    private int getColorValue(@ColorRes int color) {
        return ContextCompat.getColor(this, color);
    }

    private ServerListItem createDrawerItem(int position) {
        return new IconTitleItem(icons[position], titles[position])
                .withIconColor(getColorValue(R.color.vpn_dark_color))
                .withTextColor(getColorValue(R.color.vpn_dark_color))
                .withSelectedIconColor(getColorValue(R.color.dot_dark_screen3))
                .withSelectedTextColor(getColorValue(R.color.dot_dark_screen3));
    }

    /**
     * A zero resource id leaves a null icon at that index, and the TypedArray is recycled after
     * the loop.
     */
    private Drawable[] loadIcons() {
        final TypedArray ta = getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        final Drawable[] icons = new Drawable[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            int id = ta.getResourceId(i, 0);
            if (id != 0) {
                icons[i] = ContextCompat.getDrawable(this, id);
            }
        }
        ta.recycle();
        return icons;
    }

    private String[] loadTitles() {
        return getResources().getStringArray(R.array.ld_activityScreenTitles);
    }

    @Override
    public void onItemSelected(int position) {
        // Unlike BrowserActivity, only this screen's own entry calls drawer.d(); the other entries
        // start their screen directly.
        if (position == ITEM_BROWSER) {
            Intent webIntent = new Intent(this, BrowserActivity.class);
            // If a BrowserActivity is already in this task, every activity above it, this one
            // included, is finished. Otherwise a new one starts.
            webIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivitySafe(this, webIntent);
        } else if (position == ITEM_MENU) {
            Intent menuIntent = new Intent(this, MenuActivity.class);
            startActivitySafe(this, menuIntent);
        } else if (position == ITEM_FAQ) {
            drawer.d(); // Close the drawer
        } else if (position == ITEM_HOME) {
            Intent homeIntent = new Intent(this, MainActivity.class);
            startActivitySafe(this, homeIntent);
        } else if (position == ITEM_EXIT) {
            finishAffinity(); // Finish all activities of this task
        }
    }

    /**
     * super.onBackPressed is never called, so the back key cannot finish this activity. It calls
     * drawer.d() when drawer.e() is true and drawer.g() otherwise.
     */
    @Override
    public void onBackPressed() {
        if (drawer.e()) {
            drawer.d();
        } else {
            drawer.g();
        }
    }

    /**
     * Ignores a null intent, and any failure from startActivity reaches the caller.
     */
    public static void startActivitySafe(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        activity.startActivity(intent);
    }
}
