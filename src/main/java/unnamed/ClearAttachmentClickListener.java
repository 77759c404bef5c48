/*
 * Clears the view's attachment by dropping the stored uri and emptying the preview image. It then
 * hides the attachment container so it takes no layout space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.ActionView;

public final class ClearAttachmentClickListener implements View.OnClickListener {
    
    private ActionView view;
    
    public ClearAttachmentClickListener(ActionView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ActionView.setAttachmentUri(this.view, null);
        ActionView.getAttachmentViews(this.view).attachmentImage.setImageBitmap(null);
        ActionView.getAttachmentViews(this.view).attachmentContainer.setVisibility(View.GONE);
    }

}
