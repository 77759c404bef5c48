/*
 * Every click calls toggle on the stored activity, with the index fixed at construction and true
 * as the second argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.BaseActivity;

/**
 * Activity toggle 点击监听器
 */
public final class ContentSlideClickListener implements
		View.OnClickListener {
	private BaseActivity activity;
	private int index;

	public ContentSlideClickListener(final BaseActivity baseActivity,
			int index) {
		activity = baseActivity;
		this.index = index;
	}

	@Override
	public final void onClick(View v) {
		activity.toggle(index, true);
	}
}
