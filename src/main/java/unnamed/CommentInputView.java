/*
 * Holds the widgets of a comment input row, all inflated from one layout resource: an icon, a
 * button, an edit field and a counter. A character-count watcher reads the edit field and updates
 * the counter.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.view.ActionView;

public final class CommentInputView extends LinearLayout {
	public Button button;
	public TextView counter;
	public EditText input;
	public ImageView icon;

	public CommentInputView(ActionView view, Context context) {
		super(context);
		inflate(context, 2130903042, this);
		icon = (ImageView) findViewById(2131361803);
		button = (Button) findViewById(2131361804);
		input = (EditText) findViewById(2131361805);
		counter = (TextView) findViewById(2131361806);
	}
}
