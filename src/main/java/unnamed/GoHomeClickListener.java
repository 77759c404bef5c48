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
        // 67108864 is FLAG_ACTIVITY_CLEAR_TOP and 536870912 is FLAG_ACTIVITY_SINGLE_TOP, so
        // activities above main are cleared and a running main is reused
        Intent intent;
        (intent = new Intent(WeShopFinishView.getActivity(this.view), main.class)).setFlags(67108864);
        intent.addFlags(536870912);
        WeShopFinishView.getActivity(this.view).startActivity(intent);
    }
}
