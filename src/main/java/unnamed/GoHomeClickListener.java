/*
 * Returns to the main activity when clicked on the finish screen, starting it from the finish
 * view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.main;
import cn.zhui.client3613581.view.WeShopFinishView;

public final class GoHomeClickListener implements View.OnClickListener {
    private WeShopFinishView view;

    public GoHomeClickListener(WeShopFinishView view) {
        this.view = view;
    }

    public final void onClick(View clicked) {
        // CLEAR_TOP with SINGLE_TOP: activities above main are cleared and a running main is reused
        Intent intent = new Intent(WeShopFinishView.getActivity(this.view), main.class);
        // setFlags replaces any existing flags and addFlags then adds to them, so both end up set;
        // swapping these two calls would drop SINGLE_TOP.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        WeShopFinishView.getActivity(this.view).startActivity(intent);
    }
}
