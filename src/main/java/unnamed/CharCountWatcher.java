/*
 * Keeps a comment input to at most 140 characters and shows a live count. Each change writes the
 * current length plus a resource suffix into the holder's counter.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3613581.view.ActionView;

public final class CharCountWatcher implements TextWatcher {
	private ActionView view;
	private CommentInputView holder;

	public CharCountWatcher(ActionView view, CommentInputView holder) {
		this.view = view;
		this.holder = holder;
	}

	public final void onTextChanged(CharSequence text, int start, int before,
			int count) {
		holder.counter.setText((new StringBuilder()).append(
				holder.input.getText().length()).append(
				view.getResources().getString(2131165214)).toString());
		// Text longer than 140 is cut back to its first 140 characters, so pasting 150 leaves 140
		// and turns the counter red. Shorter text restores the normal counter color.
		if (holder.input.getText().length() > 140) {
			holder.input.setText(holder.input.getText().subSequence(0, 140));
			holder.counter
					.setTextColor(Color.RED);
		} else {
			holder.counter.setTextColor(view.getResources().getColor(2131230817));
		}
	}

	public final void beforeTextChanged(CharSequence text, int start, int count,
			int after) {
	}

	public final void afterTextChanged(Editable editable) {
		if (holder.input.getText().length() > 140) {
			holder.input.getText().subSequence(0, 140);
		}
	}
}
