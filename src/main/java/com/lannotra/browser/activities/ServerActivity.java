/*
 * Shows a list of free servers fetched when the screen opens and returns the tapped one to the
 * caller as a JSON activity result, then closes itself. The free-server adapter forwards a tap to
 * countryListener, which builds that result. The screen also carries a side drawer whose menu
 * items start other activities or finish this one. onCreate must load the icon and title arrays
 * before building drawer items, and must create the region adapter before loadRegions, whose
 * callback fills it.
 */
package com.lannotra.browser.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.safedk.android.utils.Logger;
import com.lannotra.browser.R;

import g.d.m.m9;
import g.d.q.t.r;
import com.google.gson.Gson;
import g.app.common.IconTitleItem;
import g.app.common.ServerListItem;
import g.app.common.SpacerItem;
import app.servers.FreeServerAdapter;
import app.servers.ServerAdapter;
import app.servers.model.ServerItem;
import g.p.a.d_2;
import g.p.a.e_2;

import java.util.Arrays;

public class ServerActivity extends AppCompatActivity implements ServerAdapter.SelectionListener {

    /**
     * Set by ButterKnife.bind in onCreate, and null before that call.
     */
    @BindView(R.id.regions_progress)
    public ProgressBar regionsProgressBar;

    @BindView(R.id.regions_recycler_view)
    public RecyclerView regionsRecyclerView;

    /**
     * Created in onCreate before loadRegions runs, because the load callback writes into it.
     */
    private FreeServerAdapter regionsAdapter;
    /**
     * Turns a chosen server into this activity's result; the free-server adapter's listener only
     * forwards to it.
     */
    private CountrySelectListener countryListener;
    public d_2 drawer;
    public TextView titleView;
    public ImageView iconView;
    private Drawable[] icons;
    private String[] titles;
    /**
     * These values equal each entry's index in the drawer list built in onCreate, where index 3
     * holds the spacer, so ITEM_EXIT is 4 and createDrawerItem also reads icons[4] and titles[4].
     */
    private static final int ITEM_HOME = 0;
    private static final int ITEM_MENU = 1;
    private static final int ITEM_THIRD = 2;
    private static final int ITEM_EXIT = 4;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server);
        // Must follow setContentView, since binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        countryListener = new CountrySelectListener() {
            @Override
            public void onCountrySelected(ServerItem country) {
                Intent intent = new Intent();
                Bundle res = new Bundle();
                // A reader takes the Bundle extra named "Bundle" and parses the JSON string under
                // "Country_data" back into a ServerItem.
                res.putString("Country_data", new Gson().toJson(country));
                intent.putExtra("Bundle", res);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        };

        regionsRecyclerView.setHasFixedSize(true);
        // vertical RecyclerView
        regionsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        regionsAdapter = new FreeServerAdapter(new FreeServerAdapter.FreeSelectionListener() {
            @Override
            public void onServerSelected(ServerItem country) {
                countryListener.onCountrySelected(country);
            }
        }, this);
        regionsRecyclerView.setAdapter(regionsAdapter);
        loadRegions();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        drawer = new e_2(this).m(180).v(0.75f).t(25).z(toolbar).r(false).k(false).y(savedInstanceState).p(R.layout.drawer_menu).j();
        // Icons and titles must be loaded before any createDrawerItem call, because that method
        // indexes both arrays.
        icons = loadIcons();
        titles = loadTitles();
        ServerAdapter adapter = new ServerAdapter(
                Arrays.asList(
                        createDrawerItem(ITEM_HOME),
                        createDrawerItem(ITEM_MENU),
                        createDrawerItem(ITEM_THIRD).setSelectable(true),
                        new SpacerItem(48),
                        createDrawerItem(ITEM_EXIT)
                )
        );
        adapter.setListener(this);

        final RecyclerView list = findViewById(R.id.drawer_list);
        list.setNestedScrollingEnabled(false);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);

        // Preselects ITEM_THIRD, the only entry marked selectable above, once the listener is
        // attached.
        adapter.selectItem(ITEM_THIRD);
    }

    /**
     * Takes the icon and title at the same index and gives them one colour for the normal state
     * and another for the selected state; an index past either array's end throws.
     */
    private ServerListItem createDrawerItem(int position) {
        return new IconTitleItem(this.icons[position], this.titles[position])
                .withIconColor(this.resolveColor(R.color.vpn_dark_color))
                .withTextColor(this.resolveColor(R.color.vpn_dark_color))
                .withSelectedIconColor(this.resolveColor(R.color.dot_dark_screen3))
                .withSelectedTextColor(this.resolveColor(R.color.dot_dark_screen3));
    }

    @ColorInt
    private int resolveColor(@ColorRes int id) {
        return ContextCompat.getColor(this, id);
    }

    /**
     * Reads each entry as a resource id; an entry with no resource gives 0 and leaves that slot
     * null, so a five-entry array whose fourth item is no reference yields null at index 3.
     */
    private Drawable[] loadIcons() {
        final TypedArray items = this.getResources().obtainTypedArray(R.array.ld_activityScreenIcons);
        final Drawable[] icons = new Drawable[items.length()];

        for (int i = 0; i < items.length(); i++) {
            int id = items.getResourceId(i, 0);
            if (id != 0) {
                icons[i] = ContextCompat.getDrawable(this, id);
            }
        }
        // A TypedArray must be recycled once read and cannot be used afterwards.
        items.recycle();
        return icons;
    }

    private String[] loadTitles() {
        // Needs the same length and order as the icon array, since both are indexed by one
        // position.
        return this.getResources().getStringArray(R.array.ld_activityScreenTitles);
    }

    @Override
    public void onItemSelected(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

        if (position == ITEM_MENU) {
            startActivityChecked(ServerActivity.this, new Intent(ServerActivity.this, MenuActivity.class));
        } else if (position == ITEM_HOME) {
            startActivityChecked(ServerActivity.this, new Intent(ServerActivity.this, MainActivity.class));
        } else if (position == ITEM_EXIT) {
            finish();
        }

        drawer.d();
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (drawer.e()) {
            drawer.d();
        } else if (drawer.f()) {
            drawer.g();
        }
    }

    /**
     * Receives the chosen server; onCreate's implementation sets it as the result and closes the
     * activity.
     */
    public interface CountrySelectListener {
        void onCountrySelected(ServerItem country);
    }

    /**
     * Shows the spinner, then makes the request; both callbacks hide the spinner, b also passing
     * response.a() to the adapter, while a leaves the list as it was.
     */
    private void loadRegions() {
        showLoading();
        m9.g().c().j(new g.d.q.q.b<g.d.i.d.i.a>() {
            @Override
            public void b(@NonNull g.d.i.d.i.a response) {
                showRegions();
                regionsAdapter.setServers(response.a());
            }

            @Override
            public void a(@NonNull r apiError) {
                showRegions();
            }
        });
    }

    private void showLoading() {
        regionsProgressBar.setVisibility(View.VISIBLE);
        // INVISIBLE rather than GONE keeps the list's layout space while the spinner shows.
        regionsRecyclerView.setVisibility(View.INVISIBLE);
    }

    /**
     * Replaces whatever drawer_container holds and commits without a back-stack entry.
     */
    private void showFragment(Fragment fragment) {
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.drawer_container, fragment)
                .commit();
    }

    /**
     * Logs a fixed line first, then starts the activity unless the intent is null, in which case
     * it returns quietly.
     */
    public static void startActivityChecked(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }

        activity.startActivity(intent);
    }

    private void showRegions() {
        // GONE takes the spinner out of layout once loading has ended, whether it succeeded or
        // failed.
        regionsProgressBar.setVisibility(View.GONE);
        regionsRecyclerView.setVisibility(View.VISIBLE);
    }
}
