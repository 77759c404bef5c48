/*
 * Inflates the title bar layout and exposes its divider and text view as public fields so callers
 * can change them.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;

public final class TitleBarView extends LinearLayout {
	public View divider;
	public TextView textView;

	public TitleBarView(BaseActivity activity,
			Context context) {
		super(context);
		inflate(context, R.layout.title_bar, this);
		divider = findViewById(R.id.title_bar_divider);
		textView = findViewById(2131362537);
	}
}
