package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.FileListActivity;

import java.io.File;

public final class FileListView extends RelativeLayout
{

    public FileListView(FileListActivity filelistactivity, Context context)
    {
        super(context);
        inflate(context, 2130903053, this);
        // listView is assigned before setupViews and the first showDirectory run. Browsing starts
        // at the filesystem root.
        filelistactivity.listView = (ListView)findViewById(2131361857);
        filelistactivity.setupViews(null, null);
        FileListActivity.showDirectory(filelistactivity, "/", (new File("/")).listFiles());
    }
}
