/*
 * Minus button for a MyRange counter that lowers the number in its text field by one, never below
 * 1, and then reports the value to the decrease listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.component.MyRange;

public final class DecrementClickListener implements View.OnClickListener {
    
    private MyRange range;
    
    public DecrementClickListener(MyRange range) {
        super();
        this.range = range;
    }
    
    @Override
    public final void onClick(View view) {
    	try {
				// At 1 the text stays as it is, yet the listener is still called with 1.
				if(Integer.parseInt(MyRange.getEditText(range).getText().toString()) > 1) {
					MyRange.getEditText(range).setText(Integer.parseInt(MyRange.getEditText(range).getText().toString()) - 1 + "");
					MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
				}
			if(MyRange.getOnDecreaseListener(range) != null) {
				int value = Integer.parseInt(MyRange.getEditText(range).getText().toString());
				MyRange.getOnDecreaseListener(range).onRangeChanged(value);
			}
		} catch (NumberFormatException e) {
			MyRange.getEditText(range).setText("1");
			MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
		}
    }

}
