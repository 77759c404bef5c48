/*
 * Builds one framed text cell. Its frame style and text color depend on whether it is the selected
 * item, and its width, single-line mode and gravity come from the module config.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.FrameTextView;
import cn.zhui.client3613581.component.ModulePageLayout;

public final class TextItemLayout extends LinearLayout {

	public FrameTextView textView;

	public TextItemLayout(ModulePageLayout pageLayout, Context context, ModuleConfig config, boolean isSelect) {
		super(context);
		inflate(context, R.layout.textlayout, this);

		textView = (FrameTextView) findViewById(R.id.textView);		
		// Width is fixed only for a positive columnCount with format above 1: the content width
		// minus 20 px of margins, split by columns, minus 3. For example, 720 with 4 columns gives
		// (720 - 20) / 4 - 3 = 172.
		if (config.columnCount > 0 && config.format > 1) {
			textView.getLayoutParams().width = (ModulePageLayout.getContentWidth(pageLayout) - 10 * 2) / config.columnCount
					- 3;
			if (config.format == 3) {
				textView.setSingleLine(true);
			}
		}
		// A selected cell gets frame style 1 and the secondary text color; other cells get style 2
		// and the primary color.
		textView.setFrameStyle(config, isSelect ? 1 : 2, ModulePageLayout.getSkin(pageLayout));

		if (isSelect) {
			textView.setTextColor(config.secondaryTextColor);
		} else {
			textView.setTextColor(config.primaryTextColor);
		}
		textView.setTextSize(15);
		textView.setPadding(10, 10, 10, 10);

		// 对齐
		switch (config.alignment) {
			// alignment 1 centers the text, 2 aligns it left and 3 aligns it right, both
			// vertically centered; any other value keeps the layout's gravity.
			case 1:
				textView.setGravity(Gravity.CENTER);
				break;
			case 2:
				textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
				break;
			case 3:
				textView.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
				break;
		}
	}

}
