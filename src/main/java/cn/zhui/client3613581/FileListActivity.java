/*
 * Keeps two parallel lists for the shown folder, display names and absolute paths, which
 * showDirectory fills and getFilePaths exposes. setupViews then puts a FileListAdapter over the
 * names onto listView. listView is not assigned in this class, so it must be set before setupViews
 * runs.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ListView;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

/**
 * Browses the device's folders from "/" and hands back the file that the user confirms (its path
 * in the "FilePath" extra and as the result's data).
 */
public class FileListActivity extends Activity
{
    public ListView listView;
    /**
     * Index i of names and paths always describes the same row, because both lists are cleared and
     * appended together.
     */
    private final ArrayList<String> names = new ArrayList<String>();
    private final ArrayList<String> paths = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(new FileListView(this, this));
    }

    /** Sets the list's adapter over the shown names, with the folder as the title when given. */
    public void setupViews(String folder, File[] files)
    {
        if (folder != null)
            setTitle(folder);
        // Each call makes a new adapter over the same names list.
        listView.setAdapter(new FileListAdapter(this, this, names));
    }

    /** Shows a folder: row 0 leads up from it, then its files and folders. */
    public static void showDirectory(FileListActivity activity, String folder, File[] files)
    {
        activity.names.clear();
        activity.paths.clear();
        // Row 0 holds the folder itself in both lists, so the file at row 3 is files[2].
        activity.names.add(folder);
        activity.paths.add(folder);
        // A null array, such as File.listFiles gives for a folder it cannot read, shows only row
        // 0.
        for (int i = 0; files != null && i < files.length; i++)
        {
            activity.names.add(files[i].getName());
            activity.paths.add(files[i].getAbsolutePath());
        }
        activity.setupViews(folder, files);
    }

    public static ArrayList<String> getFilePaths(FileListActivity activity)
    {
        return activity.paths;
    }
}
