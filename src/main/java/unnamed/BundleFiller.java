/*
 * Saves the current input of an ActionView's form fields into a Bundle, keyed by each field's item
 * key.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import cn.zhui.client3613581.view.ActionView;

public final class BundleFiller implements BundleSaver {
    
    private ActionView view;
    
    public BundleFiller(ActionView view) {
        super();
        this.view = view;
    }

    @Override
    public final void save(Bundle bundle) {
        for (FormField save : ActionView.getFormFields(view)) {
            View v = save.view;
            // Text fields store their text as a string and spinners their selected position as an
            // int. Other view types are skipped, and when two fields share a key the later field's
            // value wins.
            if (v instanceof EditText) {
                String text = ((EditText) v).getText()
                        .toString();
                bundle.putString(save.item.key, text);
            } else if (v instanceof Spinner) {
                int selectedItemPosition = ((Spinner) v)
                        .getSelectedItemPosition();
                bundle.putInt(save.item.key, selectedItemPosition);
            }
        }
    }
    
}
