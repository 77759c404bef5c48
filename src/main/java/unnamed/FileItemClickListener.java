/*
 * Click handler for one row of the file list. Row 0 moves up to the parent of the path stored at
 * index 0. A directory row opens that directory. A file row asks for confirmation, and its
 * positive button hands the path to FileConfirmListener while the negative button goes to
 * FileCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3613581.FileListActivity;

import java.io.File;

final class FileItemClickListener
    implements android.view.View.OnClickListener
{

    FileItemClickListener(FileListAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    public final void onClick(View view)
    {
        // Positions past the end of the activity's current path list are ignored.
        if (FileListActivity.getFilePaths(adapter.activity).size() > position)
        {
            if (position == 0)
            {
                File folder = new File(FileListActivity.getFilePaths(adapter.activity).get(position));
                // At "/" the parent is null, so tapping row 0 does nothing.
                if (folder.getParent() != null)
                    FileListActivity.showDirectory(adapter.activity, folder.getParent(), folder.getParentFile().listFiles());
                return;
            }
            File file = new File(FileListActivity.getFilePaths(adapter.activity).get(position));
            if (file.isDirectory())
            {
                FileListActivity.showDirectory(adapter.activity, file.getAbsolutePath(), file.listFiles());
                return;
            }
            String path = FileListActivity.getFilePaths(adapter.activity).get(position);
            (new AlertDialog.Builder(view.getContext())).setIcon(2130837672).setTitle(2131165224).setMessage(2131165374).setPositiveButton(2131165221, new FileConfirmListener(this, path)).setNegativeButton(2131165222, new FileCancelListener(this)).show();
        }
    }

    final FileListAdapter adapter;
    private int position;
}
