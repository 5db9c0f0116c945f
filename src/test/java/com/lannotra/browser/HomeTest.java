/*
 * Drives the home screen under Robolectric. The login dialog writes host and carrier into the
 * client configuration and the preferences, then starts the server list for a result, and home
 * shows the returned country by name. The drawer test clicks rows by adapter position and checks
 * which activity each row starts or whether home finishes. Each test builds its own MainActivity,
 * and the looper is idled after the clicks that show or submit the dialog, so posted work has run
 * before the assertions.
 */
package com.lannotra.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.lannotra.browser.activities.BrowserActivity;
import com.lannotra.browser.activities.Faq;
import com.lannotra.browser.activities.MainActivity;
import com.lannotra.browser.activities.MenuActivity;
import com.lannotra.browser.activities.ServerActivity;
import com.lannotra.browser.dialog.LoginDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import g.d.m.m9;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * setup() runs create, start, resume and visible, so the views, the drawer and its list are
     * laid out before a test clicks.
     */
    private static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * The dialog fragment is added by a commit that runs later on the main looper, so without the
     * idle findFragmentByTag would give null.
     */
    private static LoginDialog openLogin(MainActivity home) {
        home.findViewById(R.id.login_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (LoginDialog) home.getSupportFragmentManager().findFragmentByTag("login");
    }

    /**
     * The row must already be laid out, since findViewHolderForAdapterPosition gives null for a
     * position without a bound holder.
     */
    private static void clickDrawerRow(Activity activity, int row) {
        RecyclerView list = activity.findViewById(R.id.drawer_list);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
    }

    /** ButterKnife's click guard is enabled again on the main looper, so run it before the next test. */
    private static void submit(LoginDialog login) {
        login.getDialog().findViewById(R.id.auth_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void loginStoresTheBackendAndOpensTheServerList() {
        MainActivity home = home();
        LoginDialog login = openLogin(home);
        login.hostUrlEditText.setText("http://127.0.0.1:8089");
        login.carrierIdEditText.setText("europe_carrier");
        submit(login);

        assertEquals("http://127.0.0.1:8089", m9.g().clientInfo.host);
        assertEquals("europe_carrier", ((MainApp) home.getApplication()).getPreferences()
                .getString("com.northghost.afvclient.CARRIER_ID_KEY", null));
        // By the time home starts the server list for a result, the dialog must already be
        // dismissed, so isAdded is false.
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ServerActivity.class.getName(), started.intent.getComponent().getClassName());
        assertFalse(login.isAdded());
    }

    @Test
    public void loginIsPrefilledAndEmptyFieldsFallBackToTheDefaults() {
        MainActivity home = home();
        ((MainApp) home.getApplication()).updateConfig("http://127.0.0.1:8090", "stored_carrier");
        LoginDialog login = openLogin(home);
        assertEquals("http://127.0.0.1:8090", login.hostUrlEditText.getText().toString());
        assertEquals("stored_carrier", login.carrierIdEditText.getText().toString());

        // Cleared fields must fall back to the defaults checked below instead of storing empty
        // strings.
        login.hostUrlEditText.setText("");
        login.carrierIdEditText.setText("");
        submit(login);
        assertEquals("https://d2isj403unfbyl.cloudfront.net", m9.g().clientInfo.host);
        assertEquals("your_carrier_id", m9.g().clientInfo.carrierId);
    }

    @Test
    public void chosenServerIsShownOnHome() {
        MainActivity home = home();
        // Calls the login callback directly, skipping the dialog, to get the server list request
        // that the test then answers.
        home.onLoginCompleted();
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        Bundle bundle = new Bundle();
        // The result has the shape the server list returns: country JSON as a string in
        // "Country_data", inside a "Bundle" extra; the code DE should appear as Germany.
        bundle.putString("Country_data", "{\"server\":{\"country\":\"DE\"},\"selected\":true}");
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("Bundle", bundle));
        assertEquals("Germany", home.serverText.getText().toString());
    }

    @Test
    public void drawerRowsOpenTheirScreensAndBackTogglesTheDrawer() {
        MainActivity home = home();
        assertTrue(home.drawer.f());
        home.onBackPressed();
        assertTrue(home.drawer.e());

        // Row 1 starts the menu for a result and leaves the drawer as it was at the start, rows 2
        // and 3 start browser and FAQ without a result, and row 5 finishes home.
        clickDrawerRow(home, 1);
        assertEquals(MenuActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
        assertTrue(home.drawer.f());
        clickDrawerRow(home, 2);
        assertEquals(BrowserActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        clickDrawerRow(home, 3);
        assertEquals(Faq.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        clickDrawerRow(home, 5);
        assertTrue(home.isFinishing());
    }
}
