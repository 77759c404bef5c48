/*
 * Tests a server-driven form, the Photos form reached from the Specials page, using the tap, shows
 * and opened helpers of ModulesTest. One test opens the form's picture in ImageViewDialogActivity,
 * then picks, clears and re-picks an attachment through FileListActivity and uploads it, checking
 * the server's Submissions. The other taps the list footer to load a page whose action 13 the
 * server lacks, then uses the error dialog's first item to retry once the action exists, and its
 * second to close the form.
 */
package cn.zhui.client3613581;

import static cn.zhui.client3613581.ModulesTest.all;
import static cn.zhui.client3613581.ModulesTest.home;
import static cn.zhui.client3613581.ModulesTest.opened;
import static cn.zhui.client3613581.ModulesTest.shows;
import static cn.zhui.client3613581.ModulesTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import shopserver.ShopServer;
import unnamed.TopicItemView;

/** The rows of a server-driven form that show a picture, take an attachment and page on. */
@RunWith(RobolectricTestRunner.class)
public class FormsTest
{
    /** The Photos form, opened from the frame text of the Specials page. */
    static BaseActivity photos(ShopServer server)
    {
        main home = home();
        tap(home, "Specials");
        Activity specials = opened(home);
        // Specials shows the link text only after its content has loaded.
        Shop.waitUntil(() -> shows(specials, "Photos of your tea"));
        tap(specials, "Photos of your tea");
        BaseActivity form = (BaseActivity) opened(specials);
        // The form counts as ready once its attachment row shows.
        Shop.waitUntil(() -> shows(form, "Choose a file"));
        return form;
    }

    @Test
    public void aFormsPictureOpensLargerAndItsAttachmentIsPickedClearedAndSent() throws Exception
    {
        ShopServer server = Shop.server();
        BaseActivity form = photos(server);
        // The picture row is the first TopicItemView in the window.
        ImageView thumb = all(form.getWindow().getDecorView(), TopicItemView.class).get(0).thumb;
        thumb.performClick();
        Intent picture = shadowOf(form).getNextStartedActivity();
        assertEquals(ImageViewDialogActivity.class.getName(), picture.getComponent().getClassName());
        // The picture's path travels in the SourceID extra.
        assertEquals("/images/forms/garden.png", picture.getStringExtra("SourceID"));

        File file = new File(form.getFilesDir(), "tea.txt");
        Files.write(file.toPath(), "green".getBytes());
        // The file is picked twice. After the first pick, tapping its name removes the attachment,
        // so the second pass shows that a cleared attachment can be picked again.
        for (int i = 0; i < 2; i++)
        {
            tap(form, "Choose a file");
            ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
            assertEquals(FileListActivity.class.getName(), pick.intent.getComponent().getClassName());
            // Request code 3 is how the form tells the attachment result apart.
            assertEquals(3, pick.requestCode);
            shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putExtra("FilePath", file.getPath()));
            assertTrue(shows(form, "tea.txt"));
            if (i == 0)
            {
                tap(form, "tea.txt");
                assertFalse(shows(form, "tea.txt"));
            }
        }
        tap(form, "Upload");
        Shop.waitUntil(() -> server.area("modules").getAsJsonArray("Submissions").size() == 1);
        JsonObject saved = server.area("modules").getAsJsonArray("Submissions").get(0).getAsJsonObject();
        assertEquals("Photos", saved.get("Form").getAsString());
        // The stored byte count must exceed the five bytes written to tea.txt.
        assertTrue(saved.get("PhotoBytes").getAsInt() > 5);
    }

    @Test
    public void theNextPageLoadsInTheFormAndAFailedLoadOffersRetryAndClose()
    {
        ShopServer server = Shop.server();
        BaseActivity form = photos(server);
        tap(form, form.getString(R.string.xlistview_footer_hint_normal));
        // The server has no action 13, so loading the next page fails with this dialog title, and
        // the form records the action path it asked for in shownAction.
        Shop.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "No action 13.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        assertEquals("/action/Action.json?ZID=1&ActionID=13", form.shownAction);
        AlertDialog error = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        JsonObject next = new JsonObject();
        next.addProperty("ZID", 1);
        next.addProperty("ActionID", 13);
        next.addProperty("Title", "More photos");
        server.area("modules").getAsJsonArray("Forms").add(next);
        // With action 13 now on the server, the dialog's first item retries, and the new page
        // replaces the form's rows.
        shadowOf(error).clickOnItem(0);
        Shop.waitUntil(() -> shows(form, "More photos") && !shows(form, "Choose a file"));

        // Taking the action away again lets a second form fail the same way.
        server.area("modules").getAsJsonArray("Forms").remove(next);
        BaseActivity other = photos(server);
        tap(other, other.getString(R.string.xlistview_footer_hint_normal));
        // The dialog must be a new one, not the error left over from the first form.
        Shop.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != error && ShadowAlertDialog.getLatestAlertDialog() != null && "No action 13.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        // The second item closes the form.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertTrue(other.isFinishing());
    }
}
