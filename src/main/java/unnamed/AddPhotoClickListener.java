/*
 * Starts BaseActivity for a result, under request code 60234, when the add tile of the evaluation
 * picture grid is tapped. It passes three extras: the first cover info, an action item of type
 * 200007, and the pictures currently selected. The result comes back to the evaluation view's
 * activity, which makes the call.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.WeShopEvaluationView;

import java.io.Serializable;

final class AddPhotoClickListener implements View.OnClickListener {
    private EvaluationPicAdapter adapter;

    AddPhotoClickListener(EvaluationPicAdapter adapter) {
        this.adapter = adapter;
    }

    public final void onClick(View clicked) {
        Intent intent = new Intent(WeShopEvaluationView.getActivity(this.adapter.evaluationView), BaseActivity.class);
        intent.putExtra("CoverInfo", (Serializable)WeShopEvaluationView.getCoverInfos(this.adapter.evaluationView).get(0));
        ActionItem action = new ActionItem();
        action.type = 200007;
        intent.putExtra("ActionItem", action);
        intent.putParcelableArrayListExtra("SelectedPics", WeShopEvaluationView.getSelectedPics(this.adapter.evaluationView));
        WeShopEvaluationView.getActivity(this.adapter.evaluationView).startActivityForResult(intent, 60234);
    }
}
