/*
 * Opens ShareActivity with the page's action item, the commodity title, the page result's web URL
 * and the first picture as the image URL.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.ShareActivity;
import cn.zhui.client3613581.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener {
    private DetailBindTask task;

    ShareClickListener(DetailBindTask task) {
        this.task = task;
    }

    public final void onClick(View v) {
        Intent intent = new Intent(CommodityDetailPageView.getHostActivity(this.task.view), ShareActivity.class);
        intent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(this.task.view));
        intent.putExtra("Title", this.task.data.info.title);
        intent.putExtra("URL", CommodityDetailPageView.getPageResult(this.task.view).webUrl);
        // An empty picture array sends an empty string, so the ImageURL extra is always present.
        intent.putExtra("ImageURL", this.task.data.info.pictures.length > 0 ? this.task.data.info.pictures[0] : "");
        CommodityDetailPageView.getHostActivity(this.task.view).startActivity(intent);
    }
}
