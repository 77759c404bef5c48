package cn.zhui.client3613581;

import android.app.Activity;

/**
 * Shows pictures.
 */
public class ImageViewerActivity extends Activity
{
}
