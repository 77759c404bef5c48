/*
 * Wraps the textlayout resource in a LinearLayout and exposes its FrameTextView as a public field,
 * which the caller fills after construction.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.FrameTextView;
import cn.zhui.client3613581.component.ModulePageLayout;

public final class FrameTextItemHolder extends LinearLayout {

	public FrameTextView textView;

	public FrameTextItemHolder(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.textlayout, this);

		textView = findViewById(R.id.textView);

	}
}
