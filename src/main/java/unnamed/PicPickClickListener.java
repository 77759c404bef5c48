/*
 * When the evaluation view has at least one cover, starts the base activity for a result with
 * request code 60234. It passes the first cover, a new action item of type 200007 and the selected
 * pictures. With no covers, it posts a message runnable to the view's UI handler instead.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.WeShopEvaluationView;

import java.io.Serializable;

public final class PicPickClickListener implements View.OnClickListener {
	final WeShopEvaluationView evalView;

	public PicPickClickListener(WeShopEvaluationView view) {
		evalView = view;
	}

	@Override
	public final void onClick(View view) {
		if (WeShopEvaluationView.getCoverList(evalView).size() > 0) {
			Intent intent = new Intent(WeShopEvaluationView.getActivity(evalView),
					BaseActivity.class);
			ActionItem item = new ActionItem();
			item.type = 200007;
			intent.putExtra("CoverInfo",
					(Serializable) WeShopEvaluationView.getCoverList(evalView).get(0));
			intent.putExtra("ActionItem", item);
			intent.putParcelableArrayListExtra("SelectedPics",
					WeShopEvaluationView.getSelectedPics(evalView));
			WeShopEvaluationView.getActivity(evalView)
					.startActivityForResult(intent, 60234);
		} else {
			WeShopEvaluationView.getUiHandler(evalView).post(
					new NoCoverMessageRunnable(this));
		}
	}
}
