/*
 * Robolectric tests that drive the account screens against an in-process ShopServer. They cover
 * phone-code login, passport login, registration, password and name changes, logout on the device
 * and on the server, the options list, local settings, and the background new-content check. setUp
 * clears the static login state before each test. Helpers fake a session on both sides, type into
 * and click views, wait for toasts, build options rows, and count server requests by path.
 */
package cn.zhui.client3613581;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;
import unnamed.DensityUtil;
import unnamed.UrlConfig;

@RunWith(RobolectricTestRunner.class)
public class AccountTest
{
    /**
     * The app's server; tests read its sessions map, its request log and its stored account data
     * to see what the app sent.
     */
    private ShopServer server;
    private Application app;

    @Before
    public void setUp()
    {
        server = Shop.server();
        app = RuntimeEnvironment.getApplication();
        // Login state is static, so it is cleared before every test; otherwise a session left by
        // one test would log in the next.
        UrlConfig.loginString = "";
        MyApplication.loginUser = null;
        MyApplication.setFlag(null, false);
    }

    /** Logs the user in on the server and on the device, as a login would. */
    private void session(String id, String name)
    {
        // One key on both sides: session("1001", ...) maps "s-1001" to "1001" on the server and
        // stores the same string as the device's loginString and as the saved loginstr, so
        // requests carry a session the server knows.
        server.sessions.put("s-" + id, id);
        UrlConfig.loginString = "s-" + id;
        app.getSharedPreferences("login", 0).edit().putString("loginstr", "s-" + id).putString("username", name).commit();
    }

    private static void type(Activity activity, int id, String text)
    {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id)
    {
        activity.findViewById(id).performClick();
    }

    private static void clickDialog(int button)
    {
        // Clicks a button of the most recently shown dialog; the always-true condition ends the
        // wait at its first check.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        Shop.waitUntil(() -> true);
    }

    private static void waitForToast(String text)
    {
        // Compares with text.equals, so when no toast exists yet its null text simply keeps the
        // wait going.
        Shop.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static View row(OptionListActivity activity, int position)
    {
        ListView list = activity.listView;
        // Asks the adapter for a new row view instead of a laid-out child, so a click works only
        // through listeners the adapter sets on the row itself.
        return list.getAdapter().getView(position, null, list);
    }

    private static int requests(ShopServer server, String path)
    {
        int n = 0;
        // Matches by prefix, so a path also counts requests that carry a query after it.
        for (String request : server.requests)
            if (request.startsWith(path))
                n++;
        return n;
    }

    @Test
    public void buyNowAsksForPhoneLoginThatNeedsTheSentCodeIsShownAndKeptAfterARestart()
    {
        Activity from = Shop.start(main.class, new Intent());
        // Called twice while logged out: both calls fail, and once Shop.next has taken the login
        // screen, no second screen is pending.
        assertFalse(DensityUtil.checkLogin(from));
        assertFalse(DensityUtil.checkLogin(from));
        BaseActivity login = (BaseActivity) Shop.next(from);
        assertNull(shadowOf(from).getNextStartedActivity());
        click(login, R.id.account_login_send_code);
        // With no phone number, the send button only shows the empty-phone toast.
        assertEquals(login.getString(R.string.login_phone_empty), ShadowToast.getTextOfLatestToast());
        type(login, R.id.account_login_phone, "13900000002");
        click(login, R.id.account_login_send_code);
        TextView send = (TextView) login.findViewById(R.id.account_login_send_code);
        // Waits until the server holds a code for the number and the button shows a countdown that
        // contains 60; the button stays disabled meanwhile.
        Shop.waitUntil(() -> server.area("account").getAsJsonObject("codes").has("13900000002") && send.getText().toString().contains("60"));
        assertFalse(send.isEnabled());
        type(login, R.id.account_login_code, "000000x");
        click(login, R.id.account_login_submit);
        // A wrong code gets the server's message and leaves the screen open.
        waitForToast("The code is wrong.");
        assertFalse(login.isFinishing());
        // The right code is read from the server's own account store.
        type(login, R.id.account_login_code, server.area("account").getAsJsonObject("codes").get("13900000002").getAsString());
        click(login, R.id.account_login_submit);
        waitForToast("Welcome, bob.");
        assertTrue(login.isFinishing());
        assertEquals("bob", MyApplication.loginUser);
        // Options row 4 shows who is logged in.
        row(Shop.start(OptionListActivity.class, new Intent()), 4).performClick();
        assertEquals("Logged in as bob", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // the app starts again
        UrlConfig.loginString = "";
        ((MyApplication) app).onCreate();
        // After onCreate, the login string is restored from saved data and still names user 1002
        // on the server.
        assertEquals("1002", server.sessions.get(UrlConfig.loginString));
        assertTrue(DensityUtil.checkLogin(from));
        assertTrue(ModulesTest.shows(Shop.start(UserInfoActivity.class, new Intent()), "Logged in as bob"));
    }

    @Test
    public void loginLinksOpenTheirPageOrSayItIsNotSetUp() throws Exception
    {
        Intent intent = new Intent(app, BaseActivity.class).putExtra("WeShopLogin", true);
        BaseActivity login = Shop.start(BaseActivity.class, intent);
        // the settings name two pages that the server has
        click(login, R.id.account_login_first_link);
        // Each link starts an activity whose SourceID names a page the server holds.
        String first = shadowOf(login).getNextStartedActivity().getStringExtra("SourceID");
        assertTrue(Shop.page(first).contains("User agreement"));
        click(login, R.id.account_login_second_link);
        String second = shadowOf(login).getNextStartedActivity().getStringExtra("SourceID");
        assertTrue(Shop.page(second).contains("Help"));
        // Once the second link's source id is cleared, clicking it starts nothing and shows a
        // notice instead.
        MyApplication.secondLinkSourceId = "";
        click(login, R.id.account_login_second_link);
        assertEquals(login.getString(R.string.pull_to_refresh_notice), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void passportLoginSavesTheLogin()
    {
        LoginActivity login = Shop.start(LoginActivity.class, new Intent());
        type(login, R.id.editTextLNum, "alice");
        // This click has no password yet; the request count of one below shows that only the
        // wrong-password click reached the server.
        click(login, R.id.login_button);
        type(login, R.id.n_7f0a010f, "wrong");
        click(login, R.id.login_button);
        waitForToast("Wrong user name or password.");
        assertEquals(1, requests(server, "/passport/UserLogin"));
        type(login, R.id.n_7f0a010f, "alice123");
        click(login, R.id.login_button);
        Shop.waitUntil(login::isFinishing);
        // A successful login finishes with RESULT_OK and saves the name and the current login
        // string.
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        SharedPreferences prefs = app.getSharedPreferences("login", 0);
        assertEquals("alice", prefs.getString("username", ""));
        assertEquals(UrlConfig.loginString, prefs.getString("loginstr", ""));
        assertEquals("1001", server.sessions.get(UrlConfig.loginString));
    }

    @Test
    public void registrationNeedsNameAndPasswordAndAFreeName()
    {
        RegActivity reg = Shop.start(RegActivity.class, new Intent());
        type(reg, R.id.pwd, "secret");
        type(reg, R.id.pwdAgain, "secret");
        // The first click has no name and sends nothing, so the taken-name attempt is the only
        // request counted.
        click(reg, R.id.reg_btn);
        type(reg, R.id.name, "alice");
        click(reg, R.id.reg_btn);
        waitForToast("The name alice is taken.");
        assertEquals(1, requests(server, "/passport/UserReg"));
        type(reg, R.id.name, "carol");
        click(reg, R.id.reg_btn);
        waitForToast("Registered as carol.");
        assertTrue(reg.isFinishing());
        // Registration logs the new user in at once: the current session maps to the new id.
        assertEquals("1005", server.sessions.get(UrlConfig.loginString));
        assertEquals("carol", app.getSharedPreferences("login", 0).getString("username", ""));
        // the new user has a home page of her own
        Activity center = ContentTest.open(ContentTest.action(200009, 0, 0));
        // A type 200009 action shows the new user's name, so the server gave the user a home page.
        Shop.waitUntil(() -> ModulesTest.shows(center, "carol"));
    }

    @Test
    public void changePasswordNeedsTheOldOne()
    {
        session("1001", "alice");
        ManageAccountActivity manage = Shop.start(ManageAccountActivity.class, new Intent());
        // Position 1 of the account list opens the password change.
        manage.listView.performItemClick(null, 1, 1);
        ChangePasswordActivity change = (ChangePasswordActivity) Shop.next(manage);
        type(change, R.id.n_7f0a0058, "alice000");
        type(change, R.id.n_7f0a0059, "new-pass");
        click(change, R.id.change_password_button);
        waitForToast("The old password is wrong.");
        assertFalse(change.isFinishing());
        type(change, R.id.n_7f0a0058, "alice123");
        click(change, R.id.change_password_button);
        waitForToast("The password is changed.");
        Shop.waitUntil(change::isFinishing);
        // The server's stored record for user 1001 holds the new password.
        assertEquals("new-pass", ShopServer.where(server.area("account").getAsJsonArray("users"), "Id", "1001").get(0).get("PassWord").getAsString());
    }

    @Test
    public void changeUsernameNeedsThePasswordAndGivesANewSession()
    {
        session("1002", "bob");
        ManageAccountActivity manage = Shop.start(ManageAccountActivity.class, new Intent());
        // Position 0 opens the name change.
        manage.listView.performItemClick(null, 0, 0);
        ChangeUsernameActivity change = (ChangeUsernameActivity) Shop.next(manage);
        type(change, R.id.n_7f0a0048, "alice123");
        type(change, R.id.n_7f0a0049, "robert");
        click(change, R.id.change_username_button);
        waitForToast("The password is wrong.");
        type(change, R.id.n_7f0a0048, "bob456");
        click(change, R.id.change_username_button);
        waitForToast("Your name is now robert.");
        Shop.waitUntil(change::isFinishing);
        // The old session is gone and the new login string maps to the same user id, so the name
        // change issues a new session.
        assertNull(server.sessions.get("s-1002"));
        assertEquals("1002", server.sessions.get(UrlConfig.loginString));
        assertEquals("robert", app.getSharedPreferences("login", 0).getString("username", ""));
    }

    @Test
    public void userInfoLogsOutOnTheDeviceOrOffersLogin()
    {
        UserInfoActivity out = Shop.start(UserInfoActivity.class, new Intent());
        // Logged out, the logout button offers login, and confirming starts LoginActivity.
        clickLogout(out);
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());
        session("1001", "alice");
        UserInfoActivity in = Shop.start(UserInfoActivity.class, new Intent());
        clickLogout(in);
        assertEquals(in.getString(R.string.userinfo_logout_confirm), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(in.isFinishing());
        // Logged in, confirming finishes the screen with result 1 and empties the session.
        assertEquals(1, shadowOf(in).getResultCode());
        assertEquals("", UrlConfig.loginString);
        // The default "x" shows that loginstr was saved as empty rather than removed.
        assertEquals("", app.getSharedPreferences("login", 0).getString("loginstr", "x"));
    }

    private static void clickLogout(Activity activity)
    {
        ArrayList<View> found = new ArrayList<View>();
        // The logout button has no id, so it is found by its text.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.account_logout), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void optionsLogOutOnTheServer()
    {
        OptionListActivity options = Shop.start(OptionListActivity.class, new Intent());
        row(options, 6).performClick();
        // Row 6 logs out on the server; with no session, the logout fails and the screen stays
        // open.
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitForToast(options.getString(R.string.logout_failure));
        assertFalse(options.isFinishing());
        session("1001", "alice");
        row(options, 6).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        waitForToast(options.getString(R.string.logout_successful));
        assertTrue(options.isFinishing());
        // A successful server logout finishes with result 10099, drops every server session and
        // clears the saved login.
        assertEquals(10099, shadowOf(options).getResultCode());
        assertTrue(server.sessions.isEmpty());
        assertEquals("", app.getSharedPreferences("login", 0).getString("loginstr", "x"));
        assertFalse(DensityUtil.checkLogin(options));
    }

    @Test
    public void aLogoutThatGetsNoAnswerSaysItFailed()
    {
        session("1001", "alice");
        // Replaces the logout route with one that returns null for every request; the old route is
        // kept so it can be restored.
        ShopServer.Route logout = server.route("/weshop/login/WsUserLogout", request -> null);
        try
        {
            OptionListActivity options = Shop.start(OptionListActivity.class, new Intent());
            row(options, 6).performClick();
            clickDialog(DialogInterface.BUTTON_POSITIVE);
            waitForToast(options.getString(R.string.logout_failure));
            // When no answer comes, the progress dialog is still closed.
            assertFalse(OptionListActivity.progressDialog(options).isShowing());
        }
        finally
        {
            // Restores the original route whether or not the assertions passed.
            server.route("/weshop/login/WsUserLogout", logout);
        }
    }

    @Test
    public void optionsCheckForUpdateAndOpenAccountAndSettings()
    {
        OptionListActivity options = Shop.start(OptionListActivity.class, new Intent());
        // Row 6 shows an icon.
        assertTrue(((ImageView) row(options, 6).findViewById(R.id.ivwOptionIcon)).getDrawable() != null);
        row(options, 2).performClick();
        Shop.alert();
        String message = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
        // Row 2 checks for updates; the dialog message carries the new version and size from the
        // server.
        assertTrue(message, message.contains("2.0") && message.contains("3.2 MB"));
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Download starts an intent whose data is the server's file address.
        assertEquals("http://127.0.0.1:18613/files/weshop-2.0.apk", shadowOf(options).getNextStartedActivity().getDataString());
        row(options, 4).performClick();
        clickDialog(DialogInterface.BUTTON_POSITIVE);
        // Confirming the row 4 dialog opens account management.
        assertEquals(ManageAccountActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        row(options, 1).performClick();
        assertEquals(LocalSettingsActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void localSettingsAreSavedAndStartTheCheck()
    {
        LocalSettingsActivity settings = Shop.start(LocalSettingsActivity.class, new Intent());
        PreferenceScreen screen = settings.getPreferenceScreen();
        // Clicking the first two preferences turns on background notification and vibration, and
        // CheckNewService starts.
        screen.onItemClick(null, null, 0, 0);
        screen.onItemClick(null, null, 1, 0);
        SharedPreferences prefs = app.getSharedPreferences("cn.zhui.client3613581_preferences", 0);
        assertTrue(prefs.getBoolean("bgnotification", false) && prefs.getBoolean("vibrate", false));
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        Preference interval = screen.getPreference(2);
        // The change listener is called directly: choosing 60 saves it, updates the summary and
        // stops the service.
        interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "60");
        assertEquals("60", prefs.getString("interval", ""));
        assertEquals(settings.getString(R.string.account_interval_60), interval.getSummary().toString());
        assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void backgroundCheckNotifiesNewContentOnce()
    {
        app.getSharedPreferences("cn.zhui.client3613581_preferences", 0).edit().putString("interval", "15").commit();
        Robolectric.buildService(CheckNewService.class).create().startCommand(0, 1);
        AlarmManager alarms = (AlarmManager) app.getSystemService(AlarmManager.class);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // An interval of "15" becomes a repeating alarm every 15 × 60000 = 900000 ms.
        assertEquals(15 * 60000L, alarm.getIntervalMs());
        Intent wake = shadowOf(alarm.operation).getSavedIntent();
        CheckAlarmReceiver.unreadCount = 0;
        // The alarm's saved intent is delivered by hand after the unread count is reset.
        new CheckAlarmReceiver().onReceive(app, wake);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        Shop.waitUntil(() -> shadowOf(notifications).size() == 1);
        // The first check posts exactly one notification and sets the unread count to 2.
        assertEquals(2, CheckAlarmReceiver.unreadCount);
        Notification notification = shadowOf(notifications).getNotification(1);
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(3, open.getIntExtra("SCID", 0));
        AlarmAlert alert = Shop.start(AlarmAlert.class, open);
        assertTrue(shadowOf(alert).getContentView() != null);
        // Opening the notification's AlarmAlert sets the unread count back to 0.
        assertEquals(0, CheckAlarmReceiver.unreadCount);
        new CheckAlarmReceiver().onReceive(app, wake);
        // The second wake shows up as exactly one NewCheck request with these ZID and LastID
        // values.
        Shop.waitUntil(() -> requests(server, "/content/NewCheck.json?ZID=0&LastID=5") == 1);
    }
}
