/*
 * Opens a preview panel when the image attached to a chat message is tapped. It finds the matching
 * entry in the list view's image collection by image id, then sizes and loads the picture and
 * fills in the title and text. It then slides the panel down from above the screen. During the
 * slide, PreviewAnimationListener turns the arrow, and HidePreviewClickListener, wired to the
 * close button here, slides the panel away.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client3613581.view.WeShopMessageHistroyListView;

import java.util.Iterator;

/**
 * 聊天内容有图片时图片的单击行为处理
 * @see PreviewAnimationListener
 * @see HidePreviewClickListener
 *
 */
final class ImagePreviewClickListener implements
		android.view.View.OnClickListener {
	/**
	 * Package-visible so the animation and close listeners can reach the list view and activity
	 * through it.
	 */
	final MessageHistoryAdapter adapter;
	private MessageHistoryItem message;

	ImagePreviewClickListener(MessageHistoryAdapter adapter, MessageHistoryItem item) {
		this.adapter = adapter;
		message = item;
	}

	public final void onClick(View view) {
		// If there is no image collection, or no entry's id matches the message's imageId, the
		// click does nothing.
		if (WeShopMessageHistroyListView.getImages(adapter.listView) != null) {
			Iterator iterator = WeShopMessageHistroyListView.getImages(
					adapter.listView).iterator();
			ImagePreviewItem image;
			do {
				if (!iterator.hasNext())
					return;
				image = (ImagePreviewItem) iterator
						.next();
			} while (image.id != message.imageId);
			// The preview is a square three fifths of the screen width; a 1080 px wide screen
			// gives 1080*3/5 = 648 px for both sides.
			int size = adapter.activity.screenWidth * 3 / 5;
			WeShopMessageHistroyListView.getPreviewImage(adapter.listView).getLayoutParams().width = size;
			WeShopMessageHistroyListView.getPreviewImage(adapter.listView).getLayoutParams().height = size;
			WeShopMessageHistroyListView.getPreviewImage(adapter.listView)
					.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
			adapter.activity.imageLoader.loadImage(adapter.activity, ApiClient
					.getImageUrl(adapter.activity,
					image.imageUrl, size, size), WeShopMessageHistroyListView
					.getPreviewImage(adapter.listView),
					adapter.activity.defaultImage, size, size, null, 0);
			WeShopMessageHistroyListView.getPreviewTitle(adapter.listView).setText(
					image.name);
			WeShopMessageHistroyListView.getPreviewText(adapter.listView).setText(
					image.description.getText());
			WeShopMessageHistroyListView.getPreviewLayout(adapter.listView).setVisibility(View.VISIBLE);
			// The panel starts one screen height above its place and ends at its laid-out
			// position, taking 500 ms.
			TranslateAnimation animation = new TranslateAnimation(
					0f, 0f, adapter.activity.screenHeight * -1,
					0f);
			animation
					.setAnimationListener(new PreviewAnimationListener(
							this));
			animation.setDuration(500);
			WeShopMessageHistroyListView.getPreviewLayout(adapter.listView)
					.startAnimation(animation);
			// The close listener is replaced each time the preview opens, so it always refers to
			// the listener that opened it.
			WeShopMessageHistroyListView.getPreviewCloseButton(adapter.listView).setOnClickListener(
					new HidePreviewClickListener(this));
		}
	}

}
