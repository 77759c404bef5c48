/*
 * Lets the user check pictures from one folder, add a camera shot and return the picked list to
 * the calling activity. The "SelectedPics" list from the intent is edited in place: every add goes
 * in before its last element, the add-picture tile, and lookups skip that element. After each tap,
 * the check states in Selection are recomputed from that list, and updateCount refreshes the
 * counter and both grids. The view registers itself as the activity's result listener to take the
 * camera's picture back.
 */
package cn.zhui.client3613581.view;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.ActivityResultListener;
import unnamed.AlbumImageAdapter;
import unnamed.AlbumPhoto;
import unnamed.AlbumCameraCell;
import unnamed.CoverInfo;

/**
 * Picking pictures (action type 200007): the pictures of a folder ("CoverInfo") to check, a camera
 * cell, and the picked ones below ("n/9", a tap removes one). Done hands the picked ones back as
 * "SelectedPics" with result 50000; the list ends with the add-picture tile.
 */
public class WeShopAlbumView extends LinearLayout implements ActivityResultListener
{
    /** The folder's pictures and which of them are checked. */
    public static final class Selection
    {
        /**
         * These are parallel lists: checked.get(i) tells whether paths.get(i) is in the picked
         * list.
         */
        public final ArrayList<String> paths = new ArrayList<String>();
        public final ArrayList<Boolean> checked = new ArrayList<Boolean>();
    }

    private final BaseActivity activity;
    private final Selection selection = new Selection();
    /**
     * The raw list from the intent must end with the add-picture tile; counting that tile, a size
     * of 10 means nine pictures, which is the limit.
     */
    private final ArrayList photos;
    private final TextView countView;
    private final TextView limitView;
    /**
     * Shakes the limit text sideways from -10 to 10 pixels over 300 ms when another picture is
     * refused.
     */
    private final Animation limitAnimation = new TranslateAnimation(-10, 10, 0, 0);
    private final BaseAdapter galleryAdapter;
    private final AlbumImageAdapter photoAdapter;
    private String cameraPath;
    private int photoCount;

    public WeShopAlbumView(BaseActivity activity, Intent intent)
    {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        CoverInfo cover = (CoverInfo) intent.getSerializableExtra("CoverInfo");
        photos = intent.getParcelableArrayListExtra("SelectedPics");
        for (String path : cover.paths)
        {
            selection.paths.add(path);
            // A folder picture starts checked only when it is already among the picked ones.
            selection.checked.add(Boolean.valueOf(indexOf(path) >= 0));
        }
        limitAnimation.setDuration(300);
        limitView = new TextView(activity);
        limitView.setId(R.id.album_limit);
        limitView.setText(R.string.album_limit);
        addView(limitView);
        GridView gallery = new GridView(activity);
        gallery.setId(R.id.album_gallery);
        gallery.setNumColumns(4);
        galleryAdapter = new GalleryAdapter();
        gallery.setAdapter(galleryAdapter);
        // Weight 1 with zero height lets the folder grid take whatever space the other rows leave.
        addView(gallery, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        countView = new TextView(activity);
        countView.setId(R.id.album_count);
        addView(countView);
        GridView picked = new GridView(activity);
        picked.setId(R.id.album_picked);
        picked.setNumColumns(5);
        photoAdapter = new AlbumImageAdapter(this);
        picked.setAdapter(photoAdapter);
        addView(picked, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        Button done = new Button(activity);
        done.setId(R.id.album_done);
        done.setText(R.string.album_done);
        done.setOnClickListener(new OnClickListener()
        {
            public void onClick(View view)
            {
                Intent data = new Intent();
                data.putParcelableArrayListExtra("SelectedPics", photos);
                WeShopAlbumView.this.activity.setResult(50000, data);
                WeShopAlbumView.this.activity.finish();
            }
        });
        addView(done);
        // Stores this view as the activity's resultListener; onActivityResult below handles
        // request 50001.
        activity.resultListener = this;
        updateCount();
    }

    /** The camera's picture (request 50001) joins the picked ones. */
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The shot is kept only if the camera succeeded, the file at cameraPath has data
        // (File.length gives 0 for a missing file) and fewer than nine pictures come before the
        // tile.
        if (requestCode == 50001 && resultCode == BaseActivity.RESULT_OK && new File(cameraPath).length() > 0 && photos.size() < 10)
            add(cameraPath);
    }

    private int indexOf(String path)
    {
        // Stops before the last index so the tile is never matched; with [a, b, tile], only a and
        // b are compared.
        for (int i = 0; i < photos.size() - 1; i++)
            if (path.equals(((AlbumPhoto) photos.get(i)).path))
                return i;
        return -1;
    }

    private void add(String path)
    {
        // Inserts ahead of the tile, so [a, b, tile] becomes [a, b, new, tile].
        photos.add(photos.size() - 1, new AlbumPhoto(1, path));
        updateCount();
    }

    private void updateCount()
    {
        // The label shows the picked adapter's count over nine.
        photoCount = photoAdapter.getCount();
        countView.setText(photoCount + "/9");
        photoAdapter.notifyDataSetChanged();
        // The gallery is refreshed too, so its check boxes are rebuilt from Selection.
        galleryAdapter.notifyDataSetChanged();
    }

    /** The camera cell, then a cell per picture of the folder with its check box. */
    private final class GalleryAdapter extends BaseAdapter
    {
        public int getCount()
        {
            // One extra cell holds the camera at position 0, so position p shows paths.get(p - 1).
            return selection.paths.size() + 1;
        }

        public Object getItem(int position)
        {
            return position == 0 ? null : selection.paths.get(position - 1);
        }

        public long getItemId(int position)
        {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent)
        {
            if (position == 0)
            {
                TextView camera = new TextView(activity);
                camera.setText(R.string.album_camera);
                camera.setBackgroundColor(Color.DKGRAY);
                camera.setTextColor(Color.WHITE);
                new AlbumCameraCell(WeShopAlbumView.this).bind(camera);
                return camera;
            }
            // Views are built anew on every call, and convertView is not reused.
            final CheckBox box = new CheckBox(activity);
            box.setText(new File(selection.paths.get(position - 1)).getName());
            box.setChecked(selection.checked.get(position - 1));
            box.setOnClickListener(new OnClickListener()
            {
                public void onClick(View view)
                {
                    String path = selection.paths.get(position - 1);
                    // Toggles membership: a picked path is removed, and an unpicked one is added
                    // before the tile if there is room; otherwise the limit text shakes.
                    if (indexOf(path) >= 0)
                        photos.remove(indexOf(path));
                    else if (photos.size() < 10)
                        photos.add(photos.size() - 1, new AlbumPhoto(1, path));
                    else
                        limitView.startAnimation(limitAnimation);
                    // The stored state comes from the list, not from the click, so a refused check
                    // is rebuilt unchecked when updateCount refreshes the grid.
                    selection.checked.set(position - 1, Boolean.valueOf(indexOf(path) >= 0));
                    updateCount();
                }
            });
            return box;
        }
    }

    public static BaseActivity getActivity(WeShopAlbumView view)
    {
        return view.activity;
    }

    public static ArrayList getPhotos(WeShopAlbumView view)
    {
        return view.photos;
    }

    public static Selection getSelection(WeShopAlbumView view)
    {
        return view.selection;
    }

    public static BaseAdapter getGalleryAdapter(WeShopAlbumView view)
    {
        return view.galleryAdapter;
    }

    public static AlbumImageAdapter getPhotoAdapter(WeShopAlbumView view)
    {
        return view.photoAdapter;
    }

    public static void setPhotoCount(WeShopAlbumView view, int count)
    {
        view.photoCount = count;
    }

    public static TextView getCountView(WeShopAlbumView view)
    {
        return view.countView;
    }

    public static View getLimitView(WeShopAlbumView view)
    {
        return view.limitView;
    }

    public static Animation getLimitAnimation(WeShopAlbumView view)
    {
        return view.limitAnimation;
    }

    public static void setCameraPath(WeShopAlbumView view, String path)
    {
        view.cameraPath = path;
    }

    public static String getCameraPath(WeShopAlbumView view)
    {
        return view.cameraPath;
    }
}
