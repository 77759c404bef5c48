/*
 * Displays one picture of the "piclist" array at a time, with an "n / total" caption. Each tap on
 * the picture moves the index on and reloads it through the activity's own ImageLoader, wrapping
 * round after the last picture.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.ApiClient;
import unnamed.ImageLoader;

/**
 * Shows the pictures of the "piclist" extra one at a time; a tap shows the next. With
 * "isExtends" the addresses are the server's and are fetched at the screen's size.
 */
public class AlbumActivity extends Activity implements View.OnClickListener
{
    private final ImageLoader imageLoader = new ImageLoader();
    private String[] pictures;
    private int index;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.content_album);
        pictures = getIntent().getStringArrayExtra("piclist");
        findViewById(R.id.album_image).setOnClickListener(this);
        show();
    }

    public void onClick(View v)
    {
        // With 5 pictures, a tap on the fifth (index 4) gives (4 + 1) % 5 = 0 and shows the first
        // again.
        index = (index + 1) % pictures.length;
        show();
    }

    private void show()
    {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        String url = pictures[index];
        // With "isExtends" the stored value is turned into a server image address sized to the
        // screen; otherwise it is loaded as given.
        if (getIntent().getBooleanExtra("isExtends", false))
            url = ApiClient.getImageUrl(this, url, width, height);
        ((TextView) findViewById(R.id.album_index)).setText((index + 1) + " / " + pictures.length);
        // Both the address and the loader get the full screen size, so each picture is asked for
        // and decoded at display size.
        imageLoader.loadImage(this, url, (ImageView) findViewById(R.id.album_image), width, height, null, 0);
    }
}
