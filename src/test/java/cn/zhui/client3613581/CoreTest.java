/*
 * Checks the networking layer against the test shop server. An image URL built for 12 by 8 must
 * decode to a bitmap of exactly 12 by 8, and a request to a path the server does not know must
 * throw IllegalStateException.
 */
package cn.zhui.client3613581;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.ApiClient;
import unnamed.HttpClient;

@RunWith(RobolectricTestRunner.class)
public class CoreTest
{
    @Test
    public void imagesComeAtTheAskedSizeAndUnknownRequestsFail()
    {
        Shop.server();
        Application app = RuntimeEnvironment.getApplication();
        Bitmap bitmap = HttpClient.downloadBitmap(app, ApiClient.getImageUrl(app, "/images/goods/1.png", 12, 8));
        assertEquals(12, bitmap.getWidth());
        assertEquals(8, bitmap.getHeight());
        try
        {
            HttpClient.request(app, app.getString(R.string.server_url) + "/no/such.json", 0, true, false);
            // Reached only when request returns normally, which fails the test; the expected
            // exception skips it.
            throw new AssertionError("an unknown request must fail");
        }
        catch (IllegalStateException expected)
        {
        }
    }
}
