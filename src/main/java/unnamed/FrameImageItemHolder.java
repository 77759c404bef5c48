/*
 * Wraps the frameimagelayout resource in a LinearLayout and exposes its FrameImageView as a public
 * field, which the caller sets up after construction.
 */
package unnamed;

import android.content.Context;
import android.widget.LinearLayout;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.FrameImageView;
import cn.zhui.client3613581.component.ModulePageLayout;

public final class FrameImageItemHolder extends LinearLayout {

	public FrameImageView frameImage;

	public FrameImageItemHolder(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.frameimagelayout, this);
		frameImage = findViewById(R.id.frameimage);

	}
}
