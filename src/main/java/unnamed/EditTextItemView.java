/*
 * Inflates the edittextlayout resource into this LinearLayout and exposes its input field and its
 * title label (id poptitle) as public fields for the caller to fill and read.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.component.ModulePageLayout;

public final class EditTextItemView extends LinearLayout {
	public EditText editText;
	public TextView textView;

	public EditTextItemView(ModulePageLayout pageLayout, Context context) {
		super(context);
		inflate(context, R.layout.edittextlayout, this);
		editText = (EditText) findViewById(R.id.edittext);
		textView = (TextView) findViewById(R.id.poptitle);
	}
}
