/*
 * Clears the view's chosen image by dropping its uri, then shows the placeholder again and hides
 * the preview so it takes no layout space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.ActionView;

public final class ClearImageClickListener implements View.OnClickListener {
    
    private ActionView view;
    
    public ClearImageClickListener(ActionView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        ActionView.setImageUri(this.view, null);
        ActionView.getImagePlaceholder(this.view).setVisibility(View.VISIBLE);
        ActionView.getImagePreview(this.view).setVisibility(View.GONE);
    }

}
