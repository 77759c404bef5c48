/*
 * Builds a vertical page from a ModulePage: for each block, an optional heading and then a view
 * chosen by the block's kind, with taps on entries going to listeners that open the entry.
 * Galleries are kept in a list and flipped every four seconds by this view's own run(), which is
 * posted on the view and removed when the view leaves the window. The per-gallery touch and
 * auto-flip flags live in two lists that run() reads by gallery index, and other classes reach
 * them through static accessors. The other accessors give child views the skin, the image loader,
 * the default picture and the page width, and all of these need build to have run first.
 */
package cn.zhui.client3613581.component;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3613581.BaseActivity;
import unnamed.*;

/**
 * The native layout of a module page: builds a view for each block the server sends (article
 * lists, picture grids, text and picture lists, text frames, pictures, galleries, rollers and
 * named layouts); a tap on an entry runs its action.
 */
public class ModulePageLayout extends LinearLayout implements Runnable
{
    /**
     * Backgrounds indexed by skin number; the entry at 0 is never used, because applyContentSkin
     * only colours skins 1 and up.
     */
    private static final int[] SKIN_BACKGROUNDS = {0, 0xfff7f7f7, 0xffeef3f8, 0xfffdf5e6, 0xffe8f5e9, 0xff37474f, 0xff263238, 0xff4e342e};

    private BaseActivity activity;
    private final ModuleSkin skin = new ModuleSkin();
    /**
     * The screen width in pixels, read again on every build; the image and gallery heights are
     * derived from it.
     */
    private int contentWidth;
    /** Per gallery: being touched now, and flipping by itself. */
    private final ArrayList<Boolean> touchStates = new ArrayList<Boolean>();
    private final ArrayList<Boolean> autoScrollStates = new ArrayList<Boolean>();
    /**
     * Galleries in the order they were built. Index i here must match index i in touchStates and
     * autoScrollStates, since run() reads all three by the same index.
     */
    private final List<GalleryLayout> galleries = new ArrayList<GalleryLayout>();

    public ModulePageLayout(Context context)
    {
        super(context);
        setOrientation(VERTICAL);
    }

    /** Shows the page's blocks, one under the other. */
    public void build(ModulePage page, BaseActivity activity)
    {
        // Everything from a previous build is cleared, and the flip callback is removed, so at
        // most one flip loop is pending after the new post.
        this.activity = activity;
        removeAllViews();
        removeCallbacks(this);
        touchStates.clear();
        autoScrollStates.clear();
        galleries.clear();
        contentWidth = getResources().getDisplayMetrics().widthPixels;
        for (ModuleBlock block : page.blocks)
        {
            // No heading for an empty title, nor for edit blocks, whose own view shows the title.
            if (!block.title.equals("") && !block.kind.equals("edit"))
            {
                TextView heading = new TextView(activity);
                heading.setText(Html.fromHtml(block.title));
                heading.setTextSize(16);
                heading.setPadding(10, 12, 10, 6);
                addView(heading);
            }
            addView(blockView(block));
        }
        // The flip loop starts only when the page has at least one gallery.
        if (!galleries.isEmpty())
            postDelayed(this, 4000);
    }

    private View blockView(ModuleBlock block)
    {
        ModuleConfig config = block.config;
        PageItemClickListener clickListener = new PageItemClickListener(activity);
        if (block.kind.equals("article"))
        {
            ListItemView view = new ListItemView(this, activity);
            view.listView.setAdapter(new ArticleAdapter(this, activity, block.items, config));
            return view;
        }
        if (block.kind.equals("textimage"))
        {
            ListItemView view = new ListItemView(this, activity);
            view.listView.setAdapter(new TextImageAdapter(this, activity, block.items, config));
            view.listView.setOnItemClickListener(clickListener);
            return view;
        }
        if (block.kind.equals("grid"))
        {
            GridView grid = new FullGridView(activity);
            ImageGridAdapter adapter = new ImageGridAdapter(this, activity, block.items, 0, config);
            // At least one column, so a config count of 0 or less still gives a working grid.
            grid.setNumColumns(Math.max(config.columnCount, 1));
            grid.setColumnWidth(adapter.getCellWidth());
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(clickListener);
            return grid;
        }
        if (block.kind.equals("text"))
        {
            LinearLayout row = new LinearLayout(activity);
            for (int i = 0; i < block.items.size(); i++)
            {
                // Only the item whose index equals config.selected is marked; if none matches, no
                // item is.
                TextItemLayout item = new TextItemLayout(this, activity, config, i == config.selected);
                item.textView.setText(Html.fromHtml(block.items.get(i).title));
                item.setOnClickListener(new PageItemOpenListener(activity, block.items.get(i)));
                row.addView(item);
            }
            return row;
        }
        if (block.kind.equals("image"))
        {
            FrameImageItemView view = new FrameImageItemView(this, activity);
            // Only the first item is used, so an image block with no items throws here.
            PageItem item = block.items.get(0);
            // The picture is a third of the width tall: on a 1080-pixel-wide screen that is 360
            // pixels, and the same size is passed to getImageUrl and the loader.
            view.frameImage.getLayoutParams().height = contentWidth / 3;
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, item.imageUrl, contentWidth, contentWidth / 3), view.frameImage, activity.defaultImage, contentWidth, contentWidth / 3, null, 0);
            view.setOnClickListener(new PageItemOpenListener(activity, item));
            return view;
        }
        if (block.kind.equals("frametext"))
        {
            FrameTextItemView view = new FrameTextItemView(this, activity);
            view.textView.setText(Html.fromHtml(block.items.get(0).title));
            // Always style 2, so a frame-text block is never drawn as the chosen entry.
            view.textView.setFrameStyle(config, 2, skin);
            view.setOnClickListener(new PageItemOpenListener(activity, block.items.get(0)));
            return view;
        }
        if (block.kind.equals("gallery"))
        {
            GalleryLayout view = new GalleryLayout(this, activity);
            // Five eighths of the width: 1080 pixels wide gives 675 pixels tall, used both for the
            // view and for the pictures requested.
            view.gallery.getLayoutParams().height = contentWidth * 5 / 8;
            view.gallery.setAdapter(new PictureAdapter(block.items, contentWidth, contentWidth * 5 / 8));
            view.gallery.setOnItemClickListener(clickListener);
            view.gallery.setOnItemSelectedListener(new GalleryPageListener(view));
            view.pointView.setPageCount(block.items.size());
            // Added in build order, so the touch and auto-flip flags for this gallery must exist
            // at the same index before run() fires.
            galleries.add(view);
            return view;
        }
        if (block.kind.equals("roller"))
        {
            RollerItemView view = new RollerItemView(this, activity);
            view.roller.setItems(block.items);
            return view;
        }
        if (block.kind.equals("edit"))
        {
            EditTextItemView view = new EditTextItemView(this, activity);
            view.textView.setText(block.title);
            return view;
        }
        // Any kind not matched above, including an unknown one, is built from the block's named
        // layout.
        return new InflatedViewLayout(this, activity, block.layout);
    }

    /** Flips every gallery that is not being touched, every 4 seconds. */
    public void run()
    {
        for (int i = 0; i < galleries.size(); i++)
            if (!touchStates.get(i) && autoScrollStates.get(i))
                galleries.get(i).gallery.showNext();
        // Reposted every time, so the loop keeps going until onDetachedFromWindow or the next
        // build removes it.
        postDelayed(this, 4000);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Removing the callback here stops the loop from keeping the view and its activity alive
        // after the page is gone; the loop starts again only on the next build.
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    /** Gives the view the skin's background, and returns the text colour that goes on it. */
    public static int applyContentSkin(ModulePageLayout layout, View view, int skin)
    {
        // Skins outside 1 to 7 leave the view's background unchanged.
        if (skin > 0 && skin < SKIN_BACKGROUNDS.length)
            view.setBackgroundColor(SKIN_BACKGROUNDS[skin]);
        // Skins 5 to 7 get white text; any other value, including 0 or one out of range, gets the
        // other fixed colour.
        return skin >= 5 && skin <= 7 ? Color.WHITE : 0xff333333;
    }

    public static ModuleSkin getSkin(ModulePageLayout layout)
    {
        return layout.skin;
    }

    public static ImageLoader getImageWorker(ModulePageLayout layout)
    {
        // Reads the activity set by build, so this throws NullPointerException if called before
        // build.
        return layout.activity.imageLoader;
    }

    public static Bitmap getDefaultImage(ModulePageLayout layout)
    {
        return layout.activity.defaultImage;
    }

    public static int getContentWidth(ModulePageLayout layout)
    {
        return layout.contentWidth;
    }

    public static ArrayList<Boolean> getTouchStates(ModulePageLayout layout)
    {
        return layout.touchStates;
    }

    public static ArrayList<Boolean> getAutoScrollStates(ModulePageLayout layout)
    {
        return layout.autoScrollStates;
    }

    /** A grid as tall as all its rows, since the page scrolls as a whole. */
    private static final class FullGridView extends GridView
    {
        FullGridView(Context context)
        {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
        {
            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top
            // two bits carry the mode. With AT_MOST, the grid reports the height of all its rows
            // instead of scrolling inside the page.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }

    /** The pictures of a gallery block. */
    private final class PictureAdapter extends BaseAdapter
    {
        private final List<PageItem> items;
        private final int width;
        private final int height;

        PictureAdapter(List<PageItem> items, int width, int height)
        {
            this.items = items;
            this.width = width;
            this.height = height;
        }

        public int getCount()
        {
            return items.size();
        }

        public Object getItem(int position)
        {
            return items.get(position);
        }

        public long getItemId(int position)
        {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            // A recycled ImageView is reused; its size and picture are set again for the new
            // position.
            ImageView view = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(activity);
            view.setScaleType(ImageView.ScaleType.FIT_XY);
            view.setLayoutParams(new android.widget.Gallery.LayoutParams(width, height));
            activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity, items.get(position).imageUrl, width, height), view, activity.defaultImage, width, height, null, 0);
            return view;
        }
    }

    /** Moves a gallery's dots with the picture shown. */
    private static final class GalleryPageListener implements AdapterView.OnItemSelectedListener
    {
        private final GalleryLayout gallery;

        GalleryPageListener(GalleryLayout gallery)
        {
            this.gallery = gallery;
        }

        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // position is the index of the picture now selected.
            gallery.setPageIndex(position);
        }

        /**
         * Nothing to do here: the dots stay where they were.
         */
        public void onNothingSelected(AdapterView<?> parent)
        {
        }
    }
}
