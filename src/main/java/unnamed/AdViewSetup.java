/*
 * Builds the full-screen ad overlay on the UI thread. It resets the content view to the root view,
 * then creates a centred vertical layout with the configured background colour and, if
 * closeOnTouch is set, a touch listener. For ad types 0 and 1 it adds an image view to the
 * container and starts loading the configured image together with the configured actions.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3613581.PhoneGap;

final class AdViewSetup implements Runnable {
	final AdRunnable parent;

	AdViewSetup(AdRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		parent.phoneGap.setContentView(PhoneGap.getRootView(parent.phoneGap));
		parent.phoneGap.adLayout = new LinearLayout(parent.phoneGap);
		parent.phoneGap.adLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		parent.phoneGap.adLayout.setGravity(Gravity.CENTER);
		parent.phoneGap.adLayout.setOrientation(LinearLayout.VERTICAL);
		parent.phoneGap.adLayout.setBackgroundColor(parent.phoneGap.adConfig.backgroundColor);
		if (parent.phoneGap.adConfig.closeOnTouch) {
			parent.phoneGap.adLayout.setOnTouchListener(new PhoneGapAdTouchListener(this));
		}
		switch (parent.phoneGap.adConfig.adType) {
		case 0:
		case 1:
			parent.phoneGap.adImage = new ImageView(parent.phoneGap);
			parent.phoneGap.adImage.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			parent.phoneGap.adLayout.addView(parent.phoneGap.adImage);
			PhoneGap.getContainer(parent.phoneGap).addView(parent.phoneGap.adLayout);
			new PhoneGapIconLoadTask(parent.phoneGap, parent.phoneGap, parent.phoneGap.adImage,
					parent.phoneGap.adConfig.actions).execute(parent.phoneGap.adConfig.imageUrl);
			break;
		// Other ad types show nothing, so the show latch is released here; without this,
		// AdRunnable would wait on it forever.
		default:
			PhoneGap.getShowLatch().countDown();
			break;
		}
	}
}
