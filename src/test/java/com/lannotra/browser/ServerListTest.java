/*
 * Runs the server list screen and the two-tab menu against a local HTTP backend, started before
 * each test and stopped after it, with the app config pointed at its port. Loads finish off the
 * main thread, so the tests poll with idleUntil until the lists are filled and laid out. They
 * check four things: a tapped row returns its country in the result bundle and finishes the
 * screen; a failed load leaves an empty, visible list; the menu splits the countries into ten free
 * and the rest pro; and for a pro row, cancelling its ad dialog returns nothing while watching the
 * ad returns the tapped server.
 */
package com.lannotra.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lannotra.browser.activities.MenuActivity;
import com.lannotra.browser.activities.ServerActivity;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.lannotra.browser.fragments.ServerFreeFragment;
import com.lannotra.browser.fragments.ServerPaidFragment;

import java.util.List;

import app.servers.PaidServerAdapter;
import g.d.i.d.f.f_2;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    private HttpServer backend;

    @Before
    public void startBackend() throws Exception {
        // The config is set after the server starts, since hostOf needs the port the server
        // picked.
        backend = TestSupport.startBackend();
        ((MainApp) RuntimeEnvironment.getApplication()).updateConfig(TestSupport.hostOf(backend), "your_carrier_id");
    }

    @After
    public void stopBackend() {
        // stop(0) closes the server at once, without waiting for open exchanges.
        backend.stop(0);
    }

    private static String row(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.region_title)).getText().toString();
    }

    /**
     * Asserts RESULT_OK first, then reads the country JSON stored as a string under "Country_data"
     * in the "Bundle" extra.
     */
    private static String chosenCountry(Activity activity) {
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return result.getBundleExtra("Bundle").getString("Country_data");
    }

    @Test
    public void serverListShowsTheFirstTenCountriesAndReturnsTheTappedOne() throws Exception {
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class).setup().get();
        final RecyclerView list = activity.regionsRecyclerView;
        // Both checks are needed, because the count can rise before layout creates the holders
        // that row() reads.
        TestSupport.idleUntil(() -> list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0);
        // Only ten rows show here, while the same carrier gives ten free plus four pro rows in the
        // menu test.
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals(View.GONE, activity.regionsProgressBar.getVisibility());
        assertEquals("United States", row(list, 0));
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pro).getVisibility());
        ImageView flag = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.country_flag);
        // The flag is checked by the resource id its drawable was created from.
        assertEquals(2131230945, shadowOf(flag.getDrawable()).getCreatedFromResId());
        RecyclerView.Adapter adapter = list.getAdapter();
        // A holder created and bound by hand, outside layout, must show the same title as a
        // laid-out row.
        RecyclerView.ViewHolder fresh = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(fresh, 2);
        assertEquals("United Kingdom", ((TextView) fresh.itemView.findViewById(R.id.region_title)).getText().toString());

        // A tap right after the list changed, before the next layout, still returns the tapped row.
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // After notifyDataSetChanged, RecyclerView reports no adapter position for existing
        // holders until the next layout, yet the click must still resolve to row 1, whose country
        // is DE.
        adapter.notifyDataSetChanged();
        second.performClick();
        assertTrue(chosenCountry(activity).contains("\"country\":\"DE\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedLoadLeavesTheListAsItWas() throws Exception {
        ((MainApp) RuntimeEnvironment.getApplication()).updateConfig(TestSupport.hostOf(backend), "unknown_carrier");
        final ServerActivity activity = Robolectric.buildActivity(ServerActivity.class).setup().get();
        // Waits on the progress bar, which is hidden whether or not the load succeeds, because the
        // list never fills here.
        TestSupport.idleUntil(() -> activity.regionsProgressBar.getVisibility() == View.GONE);
        assertEquals(0, activity.regionsRecyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.regionsRecyclerView.getVisibility());
    }

    @Test
    public void serverDrawerTogglesOnBackAndItsExitRowFinishes() {
        ServerActivity activity = Robolectric.buildActivity(ServerActivity.class).setup().get();
        activity.onBackPressed();
        assertTrue(activity.drawer.e());
        activity.onBackPressed();
        assertTrue(activity.drawer.f());
        ((RecyclerView) activity.findViewById(R.id.drawer_list)).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(MenuActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((RecyclerView) activity.findViewById(R.id.drawer_list)).findViewHolderForAdapterPosition(4).itemView.performClick();
        assertTrue(activity.isFinishing());
    }

    /**
     * ViewPager2 adds page fragments as their pages are reached, so the fragment search runs
     * inside the poll. The one-element array carries the match out of the lambda, which can only
     * capture effectively final locals.
     */
    private static <T extends Fragment> T page(MenuActivity menu, int position, Class<T> type) throws Exception {
        ((ViewPager2) menu.findViewById(R.id.pager)).setCurrentItem(position, false);
        final Fragment[] found = new Fragment[1];
        TestSupport.idleUntil(() -> {
            for (Fragment fragment : menu.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment) && fragment.getView() != null) {
                    RecyclerView list = fragment.getView().findViewById(R.id.recycler);
                    if (list.getAdapter().getItemCount() > 0 && list.getChildCount() > 0) {
                        found[0] = fragment;
                        return true;
                    }
                }
            }
            return false;
        });
        // idleUntil throws when time runs out, so found[0] is always set once this line is
        // reached.
        return type.cast(found[0]);
    }

    @Test
    public void menuPagesSplitTheListAtTen() throws Exception {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        TabLayout tabs = menu.findViewById(R.id.tabs);
        assertEquals("Free", tabs.getTabAt(0).getText().toString());
        assertEquals("Pro", tabs.getTabAt(1).getText().toString());
        assertEquals(10, page(menu, 0, ServerFreeFragment.class).regionsRecyclerView.getAdapter().getItemCount());
        RecyclerView pro = page(menu, 1, ServerPaidFragment.class).regionsRecyclerView;
        // Four pro rows, starting with Switzerland, and the first one shows the pro badge.
        assertEquals(4, pro.getAdapter().getItemCount());
        assertEquals("Switzerland", row(pro, 0));
        assertEquals(View.VISIBLE, pro.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.pro).getVisibility());
    }

    @Test
    public void proServerIsReturnedWhenTheRewardedAdCloses() throws Exception {
        // The splash preloads the ads, so it runs first to provide the rewarded ad behind the pro
        // rows.
        TestSupport.startSplash();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView pro = page(menu, 1, ServerPaidFragment.class).regionsRecyclerView;

        pro.findViewHolderForAdapterPosition(1).itemView.performClick();
        Dialog watch = ShadowDialog.getLatestDialog();
        // Cancelling the dialog must neither finish the menu nor set a result.
        watch.cancel();
        assertFalse(menu.isFinishing());
        assertNull(shadowOf(menu).getResultIntent());

        pro.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_watch).performClick();
        // The list is reloaded in another order while the ad shows: the tapped server still goes back.
        List<f_2> reloaded = new Gson().fromJson("[{},{},{},{},{},{},{},{},{},{},{\"country\":\"IN\"},{\"country\":\"CH\"}]",
                new TypeToken<List<f_2>>() { }.getType());
        ((PaidServerAdapter) pro.getAdapter()).setServers(reloaded);
        // The result is set only when the ad closes, which happens later on the main looper, hence
        // the poll.
        TestSupport.idleUntil(menu::isFinishing);
        assertTrue(chosenCountry(menu).contains("\"country\":\"IN\""));
    }
}
