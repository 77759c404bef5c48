/*
 * Robolectric check of how the app starts. launch() asks the package manager for the
 * launcher-category activities of the app's own package and builds only the one whose class name
 * matches. If the manifest does not list that class as a launcher entry, the test fails with an
 * AssertionError. The test then expects the application singleton and current activity to be set,
 * the title to show the app name, and the server's home page text to appear.
 */
package cn.zhui.client3613581;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest
{
    /** Starts the app's launcher entry "main", as the host does when its icon is tapped. */
    static Activity launch()
    {
        return launch(main.class);
    }

    /** Starts the launcher entry of this activity, as the host does. */
    static <T extends Activity> T launch(Class<T> type)
    {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        for (android.content.pm.ResolveInfo entry : app.getPackageManager().queryIntentActivities(intent, 0))
            if (entry.activityInfo.name.equals(type.getName()))
                return Robolectric.buildActivity(type, intent.setClassName(app, type.getName())).setup().get();
        throw new AssertionError("no launcher entry for " + type.getName());
    }

    @Test
    public void launcherShowsTheServersHomePage()
    {
        Shop.server();
        Activity activity = launch();
        assertTrue(MyApplication.instance != null && MyApplication.currentActivity == activity);
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        Shop.waitUntil(() -> ModulesTest.shows(activity, "Spring tea has arrived"));
    }
}
