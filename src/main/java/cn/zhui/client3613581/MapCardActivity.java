/*
 * Shows one MapCardInfo, taken from the intent's "Card" extra, through a MapCardView built in
 * onCreate. Its views are handed back to the activity through the static setters. startLoading
 * posts a MapCardRunnable to the decor view, and it runs on the UI thread. The runnable and the
 * view reach the card, the sizes and the stored views through the static getters, since the fields
 * are private.
 */
package cn.zhui.client3613581;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardInfo;
import unnamed.MapCardRunnable;
import unnamed.MapCardView;

/**
 * A shop's card from the map ("Card" extra): its picture, name, summary and address, and its phone
 * number, which calls the shop when tapped.
 */
public class MapCardActivity extends BaseActivity
{
    /** Shown until the card's picture has arrived. */
    public Bitmap imageCache;
    /**
     * Set once in onCreate from the intent and never changed after that.
     */
    private MapCardInfo card;
    private ImageView thumbnailView;
    private TextView titleView;
    private TextView summaryView;
    private TextView addressView;
    private TextView telView;
    private RelativeLayout telLayout;

    @Override
    protected void onCreate(Bundle bundle)
    {
        // Read before super.onCreate, so the card is already set while the base class runs its own
        // onCreate.
        card = (MapCardInfo) getIntent().getSerializableExtra("Card");
        super.onCreate(bundle);
        // Copied after super.onCreate returns, so it takes defaultImage as it stands at that
        // point.
        imageCache = defaultImage;
        // The view is built with this activity and fills the view fields through the setters
        // below.
        setContentView(new MapCardView(this, this));
    }

    /**
     * Only the title text is applied. The right-hand view argument is ignored.
     */
    public void setTitleText(String title, View right)
    {
        setTitle(title);
    }

    /** Fills the card on the UI thread. */
    public static void startLoading(MapCardActivity activity)
    {
        // Posting to the decor view defers the work to a later pass of the UI thread's message
        // loop instead of running it within the caller.
        activity.getWindow().getDecorView().post(new MapCardRunnable(activity));
    }

    public static MapCardInfo getCard(MapCardActivity activity)
    {
        return activity.card;
    }

    /**
     * The image spans the screen width.
     */
    public static int getImageWidth(MapCardActivity activity)
    {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getImageHeight(MapCardActivity activity)
    {
        // Half the width keeps the image at 2:1. For example, a 1080-pixel-wide screen gives 1080
        // × 540.
        return activity.getResources().getDisplayMetrics().widthPixels / 2;
    }

    public static ImageView getThumbnailView(MapCardActivity activity)
    {
        // Each of these view fields stays null until MapCardView stores a view through its
        // matching setter.
        return activity.thumbnailView;
    }

    public static void setThumbnailView(MapCardActivity activity, ImageView view)
    {
        activity.thumbnailView = view;
    }

    public static TextView getTitleView(MapCardActivity activity)
    {
        return activity.titleView;
    }

    public static void setTitleView(MapCardActivity activity, TextView view)
    {
        activity.titleView = view;
    }

    public static TextView getSummaryView(MapCardActivity activity)
    {
        return activity.summaryView;
    }

    public static void setSummaryView(MapCardActivity activity, TextView view)
    {
        activity.summaryView = view;
    }

    public static TextView getAddressView(MapCardActivity activity)
    {
        return activity.addressView;
    }

    public static void setAddressView(MapCardActivity activity, TextView view)
    {
        activity.addressView = view;
    }

    public static TextView getTelView(MapCardActivity activity)
    {
        return activity.telView;
    }

    public static void setTelView(MapCardActivity activity, TextView view)
    {
        activity.telView = view;
    }

    public static RelativeLayout getTelLayout(MapCardActivity activity)
    {
        return activity.telLayout;
    }

    public static void setTelLayout(MapCardActivity activity, RelativeLayout view)
    {
        activity.telLayout = view;
    }
}
