/*
 * Inflates a layout looked up by resource name and sizes it to the page content width, with a
 * height of 5/8 of that width; for example, 720 px wide gives 450 px high.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import cn.zhui.client3613581.component.ModulePageLayout;

public final class InflatedViewLayout extends LinearLayout {
	public View view;

	public InflatedViewLayout(ModulePageLayout pageLayout, Context context,
			String layout) {
		super(context);

		// Inflating into a root returns the root, so view is this layout itself and the parameters
		// below size this layout.
		view = View.inflate(context,
				DensityUtil.getLayoutId(context, layout), this);
		LayoutParams lp = new LinearLayout.LayoutParams(ModulePageLayout.getContentWidth(pageLayout),
				ModulePageLayout.getContentWidth(pageLayout) * 5 / 8);
		view.setLayoutParams(lp);
	}
}
