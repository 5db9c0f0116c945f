/*
 * Runs the home screen. onCreate builds the drawer through e_2 and fills its list with six rows,
 * and clicks on those rows come back through onItemSelected by adapter position. The login button
 * opens LoginDialog: its submitted host and carrier id go to MainApp.updateConfig, and its
 * completion opens the server screen. The Menu row and the login path share REQUEST_SERVER, so
 * onActivityResult shows the chosen server's country for either one.
 */
package com.lannotra.browser.activities;

import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lannotra.browser.MainApp;
import com.lannotra.browser.R;
import com.lannotra.browser.dialog.LoginDialog;

import g.app.common.IconTitleItem;
import g.app.common.ServerListItem;
import g.app.common.SpacerItem;
import app.servers.ServerAdapter;
import app.servers.model.ServerItem;
import g.p.a.d_2;
import g.p.a.e_2;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Home screen: the drawer shared with the other screens, the login dialog, and the server chosen
 * on a server screen.
 */
public class MainActivity extends AppCompatActivity implements ServerAdapter.SelectionListener, LoginDialog.LoginCallback {
    /**
     * Each value is both a row's adapter position and the index into the icon and title arrays.
     * Position 4 is the spacer row, so Exit is 5 and both resource arrays need at least six
     * entries.
     */
    private static final int ITEM_HOME = 0;
    private static final int ITEM_MENU = 1;
    private static final int ITEM_BROWSER = 2;
    private static final int ITEM_FAQ = 3;
    private static final int ITEM_EXIT = 5;
    /**
     * Used for both MenuActivity and ServerActivity, so one branch in onActivityResult handles
     * either result.
     */
    private static final int REQUEST_SERVER = 1;
    public d_2 drawer;
    public TextView serverText;
    private Drawable[] icons;
    private String[] titles;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        serverText = findViewById(R.id.selected_server);
        findViewById(R.id.login_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginDialog.newInstance().show(getSupportFragmentManager(), "login");
            }
        });

        drawer = new e_2(this)
                .m(180)
                .v(0.75f)
                .t(25)
                .r(false)
                .k(false)
                .y(savedInstanceState)
                .p(R.layout.drawer_menu)
                .j();

        icons = loadIcons();
        titles = loadTitles();

        // Home starts checked, so its row is drawn in the selected colours before any click.
        // Arrays.asList gives a fixed-size list, so rows cannot be added or removed through it.
        final List<ServerListItem> items = Arrays.asList(
                createDrawerItem(ITEM_HOME).setChecked(true),
                createDrawerItem(ITEM_MENU),
                createDrawerItem(ITEM_BROWSER),
                createDrawerItem(ITEM_FAQ),
                new SpacerItem(48),
                createDrawerItem(ITEM_EXIT)
        );

        final ServerAdapter adapter = new ServerAdapter(items);
        adapter.setListener(this);

        RecyclerView drawerList = findViewById(R.id.drawer_list);
        drawerList.setNestedScrollingEnabled(false);
        drawerList.setLayoutManager(new LinearLayoutManager(this));
        drawerList.setAdapter(adapter);
        adapter.selectItem(ITEM_HOME);
    }

    @ColorInt
    private int getColorValue(@ColorRes int color) {
        return ContextCompat.getColor(this, color);
    }

    private ServerListItem createDrawerItem(int position) {
        // Normal and selected colours are resolved from resources here, so each row holds fixed
        // colour ints. Icons and titles are indexed by the row constant; for example, ITEM_FAQ
        // reads icons[3] and titles[3].
        return new IconTitleItem(icons[position], titles[position])
                .withIconColor(getColorValue(R.color.vpn_dark_color))
                .withTextColor(getColorValue(R.color.vpn_dark_color))
                .withSelectedIconColor(getColorValue(R.color.dot_dark_screen3))
                .withSelectedTextColor(getColorValue(R.color.dot_dark_screen3));
    }

    private Drawable[] loadIcons() {
        // Read as a TypedArray because the array holds drawable references rather than plain
        // values. It must be recycled once read, which happens after the loop.
        final TypedArray ta = getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        final Drawable[] icons = new Drawable[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            int id = ta.getResourceId(i, 0);
            // Id 0 is the fallback for an entry that is not a resource reference. That slot stays
            // null, and the row is given a null icon.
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
        // Home and Menu first run drawer.d(); Browser and Faq start their screens without it.
        if (position == ITEM_HOME) {
            drawer.d(); // Close the drawer
        } else if (position == ITEM_MENU) {
            drawer.d();
            // Started for a result so that the server picked on the menu pages comes back here.
            startActivityForResult(new Intent(this, MenuActivity.class), REQUEST_SERVER);
        } else if (position == ITEM_BROWSER) {
            startActivity(new Intent(this, BrowserActivity.class));
        } else if (position == ITEM_FAQ) {
            startActivity(new Intent(this, Faq.class));
        } else if (position == ITEM_EXIT) {
            // Finishes this activity and the ones below it in the same task.
            finishAffinity();
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes to the drawer in both branches and super is never called, so Back never
        // finishes this activity by itself.
        if (drawer.e()) {
            drawer.d();
        } else {
            drawer.g();
        }
    }

    /**
     * Passes both values on unchanged; AppStartTest shows that an empty or null value restores the
     * default.
     */
    @Override
    public void onCredentialsSubmitted(String host, String carrierId) {
        ((MainApp) getApplication()).updateConfig(host, carrierId);
    }

    @Override
    public void onLoginCompleted() {
        startActivityForResult(new Intent(this, ServerActivity.class), REQUEST_SERVER);
    }

    /**
     * The server screens put the chosen server as JSON under "Country_data" in the "Bundle" extra.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SERVER && resultCode == RESULT_OK && data != null) {
            Bundle bundle = data.getBundleExtra("Bundle");
            // The extra is JSON, so Gson rebuilds the ServerItem from it.
            ServerItem server = new Gson().fromJson(bundle.getString("Country_data"), ServerItem.class);
            // Whatever string getServer().a() returns is taken as a region with no language, and
            // the label shows that region's name in the device locale. For example, a region of
            // "DE" shows as "Germany" under an English locale.
            serverText.setText(new Locale("", server.getServer().a()).getDisplayCountry());
        }
    }
}
