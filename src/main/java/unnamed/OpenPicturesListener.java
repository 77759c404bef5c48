/*
 * Opens the shop detail's pictures in a new BaseActivity. The intent carries the picture list
 * under "Pictures" and an action item of type 200002 under "ActionItem".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.view.WeShopDetailPageView;

public final class OpenPicturesListener implements View.OnClickListener {
    private WeShopDetailPageView view;

    public OpenPicturesListener(WeShopDetailPageView view) {
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(WeShopDetailPageView.getActivity(this.view), BaseActivity.class);
        intent.putExtra("Pictures", WeShopDetailPageView.getDetailInfo(this.view).pictures);
        // Only the type is set on this action item; it has no parameter.
        ActionItem item = new ActionItem();
        item.type = 200002;
        intent.putExtra("ActionItem", item);
        WeShopDetailPageView.getActivity(this.view).startActivity(intent);
    }
}
