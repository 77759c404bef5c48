/*
 * Opens FileListActivity with isExtends set to true. It is started from the view's activity with
 * request code 3, so the reply returns to that activity under that code.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3613581.FileListActivity;
import cn.zhui.client3613581.view.ActionView;

public final class OpenFileListClickListener implements View.OnClickListener {
    
    private ActionView view;
    
    public OpenFileListClickListener(ActionView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(view.getContext(), FileListActivity.class);
        intent.putExtra("isExtends", true);
        ActionView.getActivity(this.view).startActivityForResult(intent, 3);
    }

}
