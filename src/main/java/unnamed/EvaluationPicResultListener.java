/*
 * Handles the picture picker's activity result for a review view. It stores the chosen pictures on
 * the view through static accessors, then switches between the single picture view and the grid.
 * With more than one picture it rebuilds the grid adapter and moves the bottom layout under the
 * grid. It then starts one upload task for each picture whose progress is not yet 100.
 */
package unnamed;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.RelativeLayout;

import cn.zhui.client3613581.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class EvaluationPicResultListener implements ActivityResultListener {
	private WeShopEvaluationView evalView;

	public EvaluationPicResultListener(WeShopEvaluationView view) {
		evalView = view;
	}

	@Override
	public final void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Only the picker result, request 60234 with result code 50000, is handled; a null list
		// keeps the previous selection.
		if ((requestCode == 60234) && (resultCode == 50000)) {
			ArrayList selectedPics = data
					.getParcelableArrayListExtra("SelectedPics");
			if (selectedPics != null) {
				WeShopEvaluationView.setSelectedPics(evalView, selectedPics);
			}
			// More than one picture hides the single view (GONE), shows the grid, and places the
			// bottom layout below it.
			if ((WeShopEvaluationView.getSelectedPics(evalView).size() > 1)) {
				WeShopEvaluationView.getSinglePicView(evalView).setVisibility(View.GONE);
				WeShopEvaluationView.getPicGrid(evalView).setVisibility(View.VISIBLE);
				// Each result makes a new adapter from the whole stored list, replacing the one
				// before.
				WeShopEvaluationView.setPicAdapter(evalView,
						new EvaluationPicAdapter(
								evalView,
								WeShopEvaluationView.getSelectedPics(evalView)));
				WeShopEvaluationView.getPicGrid(evalView).setAdapter(
						WeShopEvaluationView.getPicAdapter(evalView));
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) WeShopEvaluationView
						.getBottomLayout(evalView).getLayoutParams();
				// The view is named by its numeric id as it stands. The params are set again so
				// that the changed rule takes effect.
				params.addRule(RelativeLayout.BELOW, 2131362402);
				WeShopEvaluationView.getBottomLayout(evalView).setLayoutParams(params);
				// upload every picture that is not finished yet
				for (int i = 0; i < WeShopEvaluationView.getPicAdapter(evalView)
						.getCount() - 1; i++) {
					if (WeShopEvaluationView.getPicAdapter(evalView)
							.getEntry(i).progress != 100) {
						PicUploadTask uploadTask = new PicUploadTask(
								evalView, i);
						// executeOnExecutor exists only from Honeycomb on, where plain execute
						// runs tasks one after another. The thread pool lets these uploads run
						// side by side.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
							uploadTask
									.executeOnExecutor(
											AsyncTask.THREAD_POOL_EXECUTOR,
											new Void[0]);
						} else {
							uploadTask.execute(new Void[0]);
						}
					}
				}
			} else {
				// One picture or none shows the single picture view and hides the grid.
				WeShopEvaluationView.getSinglePicView(evalView).setVisibility(View.VISIBLE);
				WeShopEvaluationView.getPicGrid(evalView).setVisibility(View.GONE);
			}
		}
	}
}
