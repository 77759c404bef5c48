/*
 * Shared helpers for the Robolectric tests. They hand out the ShopServer reset to its starting
 * data, optionally with a signed-in session. They read pages from the server over HTTP, and start
 * activities from recorded intents the way the host would. waitUntil is the common loop: it drains
 * the main looper, checks, then sleeps briefly, so results posted back from background threads run
 * before each check.
 */
package cn.zhui.client3613581;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;
import unnamed.UrlConfig;

/**
 * What the tests share: the server stand-in, started once and set back to its starting data, and
 * ways to drive the app's screens as the host would.
 */
final class Shop
{
    /**
     * No instances; every member is static.
     */
    private Shop()
    {
    }

    /** The server stand-in with its starting data. */
    static ShopServer server()
    {
        // reset runs on every call, so each caller starts from the starting data whatever earlier
        // tests changed.
        ShopServer server = ShopServer.start();
        try
        {
            server.reset();
        }
        catch (java.io.IOException e)
        {
            // The method declares no checked exception, so a failed reset fails the test at once
            // as an AssertionError.
            throw new AssertionError(e);
        }
        return server;
    }

    /** What the server answers for a page's address, as a web view would load it. */
    static String page(String url) throws java.io.IOException
    {
        // Reads the whole body and decodes it as UTF-8; an IOException from the connection passes
        // to the caller.
        return new String(new java.net.URL(url).openStream().readAllBytes(), "UTF-8");
    }

    /** The server stand-in with its starting data, and the app signed in as its user 1001. */
    static ShopServer signedIn()
    {
        ShopServer server = server();
        // The session key must equal UrlConfig.loginString set next; the server sees the app as
        // user 1001 only with both in place.
        server.sessions.put("s1", "1001");
        UrlConfig.loginString = "s1";
        return server;
    }

    static <T extends Activity> T start(Class<T> type, Intent intent)
    {
        // setup takes the activity through create, start, post-create, resume and visible before
        // returning it.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Starts the activity that the given one started last, as the host would. */
    static Activity next(Activity from)
    {
        // getNextStartedActivity consumes the intent, so a second call sees the following one or
        // null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null)
            throw new AssertionError("no activity was started");
        try
        {
            // The class comes from the intent's component, so the intent must be explicit; passing
            // the same intent carries its extras over.
            return start(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        }
        catch (ClassNotFoundException e)
        {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread's work and waits for background work, until the condition holds. */
    static void waitUntil(BooleanSupplier condition)
    {
        // Ten-second deadline; the check follows each idle, so a condition that already holds
        // returns without sleeping.
        long end = System.currentTimeMillis() + 10000;
        while (true)
        {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting");
            try
            {
                // The pause gives background threads time to answer before the looper is drained
                // again.
                Thread.sleep(20);
            }
            catch (InterruptedException e)
            {
                throw new AssertionError(e);
            }
        }
    }

    /** Whether an alert other than a "loading" one is the latest dialog. */
    static boolean isAlert()
    {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // ProgressDialog extends AlertDialog, so it has to be excluded explicitly.
        return dialog != null && !(dialog instanceof ProgressDialog);
    }

    /** Waits for an alert other than a "loading" one. */
    static void alert()
    {
        waitUntil(Shop::isAlert);
    }
}
