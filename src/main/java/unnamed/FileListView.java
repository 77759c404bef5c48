/*
 * Inflates its layout into itself and hands the list view to the activity. The activity's listView
 * is set before setupViews and showDirectory run, and the view then opens at the filesystem root
 * "/".
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.FileListActivity;

import java.io.File;

public final class FileListView extends RelativeLayout
{

    public FileListView(FileListActivity activity, Context context)
    {
        super(context);
        inflate(context, 2130903053, this);
        activity.listView = (ListView)findViewById(2131361857);
        activity.setupViews(null, null);
        FileListActivity.showDirectory(activity, "/", (new File("/")).listFiles());
    }
}
