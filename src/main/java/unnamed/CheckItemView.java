/*
 * Inflates a layout resource into itself and exposes its check box as a public field for callers
 * to read or set.
 */
package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import cn.zhui.client3613581.view.ActionView;

public final class CheckItemView extends LinearLayout {
	public CheckBox checkBox;

	public CheckItemView(ActionView view, Context context) {
		super(context);
		inflate(context, 2130903041, this);
		checkBox = (CheckBox) findViewById(2131361801);
	}
}
