/*
 * Loads the picture named by the "SourceID" extra into the dialog's image view, as wide as the
 * screen and three quarters of that high. It wires the open row to an OpenImageViewerListener over
 * this activity, which can read the id back through getSourceId.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;

import unnamed.ApiClient;
import unnamed.ImageLoader;
import unnamed.OpenImageViewerListener;

/**
 * A picture ("SourceID") shown small, with a row that opens it in the picture viewer.
 */
public class ImageViewDialogActivity extends Activity
{
    private final ImageLoader imageLoader = new ImageLoader();
    private String sourceId;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.content_imagedialog);
        sourceId = getIntent().getStringExtra("SourceID");
        int width = getResources().getDisplayMetrics().widthPixels;
        // On a 1080 px wide screen the picture is requested and decoded at 1080 by 810.
        imageLoader.loadImage(this, ApiClient.getImageUrl(this, sourceId, width, width * 3 / 4), (ImageView) findViewById(R.id.image_dialog_picture), width, width * 3 / 4, null, 0);
        findViewById(R.id.image_dialog_open).setOnClickListener(new OpenImageViewerListener(this));
    }

    public static String getSourceId(ImageViewDialogActivity activity)
    {
        return activity.sourceId;
    }
}
