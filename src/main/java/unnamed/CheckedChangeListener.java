/*
 * Keeps a comma-joined list of checked values for one checkbox group in the view's selected-value
 * pairs, where each pair's label is the group key. The box that changed supplies its CataItem
 * through its tag.
 */
package unnamed;

import android.widget.CompoundButton;

import cn.zhui.client3613581.view.ActionView;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    
    private ActionView view;
    private SourceItem item;
    
    public CheckedChangeListener(ActionView view, SourceItem item) {
        super();
        this.view = view;
        this.item = item;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton btn,boolean isChecked) {
        CataItem item = (CataItem) btn.getTag();
        if (isChecked) {
            if (ActionView.getSelectedValues(this.view) != null
                    && ActionView.getSelectedValues(this.view).size() > 0) {
                for (int i = 0; i < ActionView.getSelectedValues(this.view).size(); i++) {
                    if (ActionView.getSelectedValues(this.view).get(i).label.equals(this.item.key)) {
                        // Values are stored with a trailing comma, like "a,b,". Adding a leading
                        // comma lets only whole values match, so checking "b" against "a,b," finds
                        // ",b," and appends nothing.
                        if (("," + ActionView.getSelectedValues(this.view).get(i).value).indexOf("," + item.value + ",") < 0) {
                            LabelPair pair = ActionView.getSelectedValues(this.view).get(i);
                            pair.value = pair.value + item.value + ",";
                        }
                    }
                }
            } else {
                // A new pair is created only when the list is empty; otherwise the loop above
                // extends only pairs already present for this key.
                LabelPair pair = new LabelPair(this.view, this.item.key, item.value + ",");
                ActionView.getSelectedValues(this.view).add(pair);
            }
        } else {
            for (int i = 0; i < ActionView.getSelectedValues(this.view).size(); i++) {
                if (ActionView.getSelectedValues(this.view).get(i).label.equals(this.item.key)) {
                    if (ActionView.getSelectedValues(this.view).get(i).value.indexOf(item.value) >= 0) {
                        LabelPair pair = ActionView.getSelectedValues(this.view).get(i);
                        // Removal example: the value "a,b," with "a" unchecked becomes ",a,b,",
                        // then ",b," after the replace, and "b," after the leading comma is cut.
                        pair.value = ("," + pair.value).replace("," + item.value + ",",
                                ",").substring(1);
                    }
                }
            }
        }
    }
    
}
