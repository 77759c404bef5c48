/*
 * Editor action listener that consumes no editor action. The ActionView passed in is not stored,
 * and the field keeps its standard response to the keyboard's action key.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.TextView;

import cn.zhui.client3613581.view.ActionView;

public final class EditorActionIgnorer implements TextView.OnEditorActionListener {
    
    public EditorActionIgnorer(ActionView view) {
        super();
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // returning false uses the default behavior
        return false;
    }

}
