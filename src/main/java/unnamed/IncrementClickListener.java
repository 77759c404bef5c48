/*
 * Plus button for a MyRange counter that raises the number in its text field by one, up to the
 * range's max and never past 99999. It then reports the value to the increase listener.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.component.MyRange;

public final class IncrementClickListener implements View.OnClickListener {
    
    private MyRange range;
    
    public IncrementClickListener(MyRange range) {
        super();
        this.range = range;
    }
   
    @Override
    public final void onClick(View view) {
    	try {
				// At the cap the text is left unchanged, but the cursor is still moved to the end
				// and the listener is still called with the current value.
				if(Integer.parseInt(MyRange.getEditText(range).getText().toString()) < 99999 && Integer.parseInt(MyRange.getEditText(range).getText().toString()) < MyRange.getMax(range)) {
					MyRange.getEditText(range).setText(Integer.parseInt(MyRange.getEditText(range).getText().toString()) + 1 + "");
				}
			MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
			if(MyRange.getOnIncreaseListener(range) != null) {
				int value = Integer.parseInt(MyRange.getEditText(range).getText().toString());
				MyRange.getOnIncreaseListener(range).onRangeChanged(value);
			}
		} catch (NumberFormatException e) {
			MyRange.getEditText(range).setText("1");
			MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
		}
    }
    
}
