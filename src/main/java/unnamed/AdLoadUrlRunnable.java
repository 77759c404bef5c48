package unnamed;

import cn.zhui.client3613581.PhoneGap;

final class AdLoadUrlRunnable implements Runnable {
	private AdRunnable parent;

	AdLoadUrlRunnable(AdRunnable parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		String url = parent.phoneGap.getIntent().getStringExtra("url");
		PhoneGap.openUrl(parent.phoneGap, url);
	}
}
