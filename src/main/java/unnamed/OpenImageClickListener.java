/*
 * Opens ImageViewDialogActivity for one source item, passing that item's sourceId as the SourceID
 * extra. It is a plain start, so no result comes back to the view's activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.ImageViewDialogActivity;
import cn.zhui.client3613581.view.ActionView;

public final class OpenImageClickListener implements View.OnClickListener {
    
    private ActionView view;
    private SourceItem item;
    
    public OpenImageClickListener(ActionView view, SourceItem item) {
        super();
        this.view = view;
        this.item = item;
    }
    
    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(ActionView.getActivity(this.view),ImageViewDialogActivity.class);
        intent.putExtra("SourceID", this.item.sourceId);
        ActionView.getActivity(this.view).startActivity(intent);
    }
    
}
