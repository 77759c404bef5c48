package cn.zhui.client3613581;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import unnamed.ApiClient;

/**
 * An album: the pictures of "piclist", one under another at the screen's width.
 */
public class AlbumActivity extends BaseActivity
{
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        LinearLayout pictures = new LinearLayout(this);
        pictures.setOrientation(LinearLayout.VERTICAL);
        int width = getResources().getDisplayMetrics().widthPixels;
        for (String url : getIntent().getStringArrayExtra("piclist"))
        {
            ImageView picture = new ImageView(this);
            pictures.addView(picture, new LinearLayout.LayoutParams(width, width * 3 / 4));
            imageLoader.loadImage(this, ApiClient.getImageUrl(this, url, width, width * 3 / 4), picture, defaultImage, width, width * 3 / 4, null, 0);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(pictures);
        setContentView(scroll);
    }
}
