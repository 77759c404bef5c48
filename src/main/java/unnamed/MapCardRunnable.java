/*
 * Fills the map card views from the activity's card. It loads the thumbnail at the activity's
 * image size and sets the title, summary, address and phone text. It also makes the phone row open
 * the dialer and uses the card title as the screen title.
 */
package unnamed;

import cn.zhui.client3613581.MapCardActivity;

public final class MapCardRunnable implements Runnable {
	final MapCardActivity activity;

	public MapCardRunnable(MapCardActivity mapCardActivity) {
		activity = mapCardActivity;
	}

	@Override
	public final void run() {
		// The same width and height are used both to build the image URL and to size the loaded
		// image.
		activity.imageLoader.loadImage(activity, ApiClient.getImageUrl(activity,
				MapCardActivity.getCard(activity).imageUrl,
				MapCardActivity.getImageWidth(activity),
				MapCardActivity.getImageHeight(activity)),
				MapCardActivity.getThumbnailView(activity), activity.imageCache,
				MapCardActivity.getImageWidth(activity),
				MapCardActivity.getImageHeight(activity), null, 0);
		MapCardActivity.getTitleView(activity).setText(
				MapCardActivity.getCard(activity).title);
		MapCardActivity.getSummaryView(activity).setText(
				MapCardActivity.getCard(activity).summary);
		MapCardActivity.getAddressView(activity).setText(
				MapCardActivity.getCard(activity).address);
		MapCardActivity.getTelView(activity).setText(
				MapCardActivity.getCard(activity).tel);
		// The dial listener reads the card's number only when it is tapped.
		MapCardActivity.getTelLayout(activity).setOnClickListener(new DialClickListener(this));
		activity.setTitleText(MapCardActivity.getCard(activity).title, null);
	}
}
