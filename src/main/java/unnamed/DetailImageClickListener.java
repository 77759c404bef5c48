/*
 * Click handler for the main image. It opens AlbumActivity from the detail view's host activity,
 * passing the full picture array stored on the view as "piclist" and an "isExtends" flag set to
 * true.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.AlbumActivity;
import cn.zhui.client3613581.view.CommodityDetailPageView;

final class DetailImageClickListener implements View.OnClickListener {
    private DetailBindTask task;

    DetailImageClickListener(DetailBindTask task) {
        this.task = task;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(CommodityDetailPageView.getHostActivity(this.task.view), AlbumActivity.class);
        intent.putExtra("isExtends", true);
        intent.putExtra("piclist", CommodityDetailPageView.getPictures(this.task.view));
        CommodityDetailPageView.getHostActivity(this.task.view).startActivity(intent);
    }
}
