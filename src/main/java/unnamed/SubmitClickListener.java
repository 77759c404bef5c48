/*
 * Handles the evaluation submit button by first hiding the soft keyboard. If the view reports it
 * cannot submit, it shows a short toast. Otherwise it joins the uploaded picture ids and starts an
 * evaluation submit task on a new thread.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3613581.view.WeShopEvaluationView;

public final class SubmitClickListener implements View.OnClickListener {
	final WeShopEvaluationView evalView;
	final ActionItem info;

	public SubmitClickListener(WeShopEvaluationView view, ActionItem info) {
		evalView = view;
		this.info = info;
	}

	@Override
	public final void onClick(View view) {
		WeShopEvaluationView
				.getInputManager(evalView)
				.hideSoftInputFromWindow(
						WeShopEvaluationView.getInputEdit(evalView)
								.getWindowToken(), 0);
		if (!WeShopEvaluationView.canSubmit(evalView)) {
			Toast.makeText(WeShopEvaluationView.getActivity(evalView), 2131165604, Toast.LENGTH_SHORT).show();
		} else {
			String picIds = "";
			for (int position = 0; position < WeShopEvaluationView.getUploadedPics(
					evalView).size(); position++) {
				// Takes the first item of each uploaded group and adds a trailing comma, so groups
				// with ids 7 and 9 give "7,9,", and no groups give an empty string.
				picIds = (picIds + ((PicInfo) ((PicGroup) WeShopEvaluationView
						.getUploadedPics(evalView).get(position)).items
						.get(0)).id) + ',';
			}
			new Thread(new EvaluationSubmitTask(this, picIds)).start();
		}
	}
}
