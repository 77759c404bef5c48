/*
 * After each edit, shows how many characters remain of a 140-character allowance. The count
 * replaces each '#' in a string resource, and the result is written to the evaluation view's
 * counter.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3613581.view.WeShopEvaluationView;

public final class CharCounterWatcher implements TextWatcher {
	private WeShopEvaluationView evalView;

	public CharCounterWatcher(WeShopEvaluationView view) {
		evalView = view;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// This goes negative once the text passes 140 characters; for example, 150 characters
		// shows -10.
		int charNum = 140 - s.length();
		WeShopEvaluationView.getCountView(evalView).setText(
				WeShopEvaluationView.getActivity(evalView)
						.getString(2131165614)
						.replace("#", String.valueOf(charNum)));
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
