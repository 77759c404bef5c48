/*
 * Keeps a MyRange text field within five digits and the range's max, and keeps the cursor at the
 * end. After every edit it reports each parseable value to the value-changed listener.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3613581.component.MyRange;

public final class RangeTextWatcher implements TextWatcher {
    
    private MyRange range;
    
    public RangeTextWatcher(MyRange range) {
        super();
        this.range = range;
    }

    @Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
        if(s.length() > 5) { //限制最多只能输入5位数字
			// Calling setText here fires this watcher again with the shortened text, which then
			// passes the length check and does the rest.
			MyRange.getEditText(range).setText(s.subSequence(0, 5));
			return;
		}
        // For example, with max 50, typing 75 replaces the text with "50". Empty text is left
        // alone.
        if(s.length() != 0 && Integer.parseInt(s.toString()) > MyRange.getMax(range)) {
        	MyRange.getEditText(range).setText(MyRange.getMax(range) + ""); 
        }
		MyRange.getEditText(range).setSelection(MyRange.getEditText(range).getText().length());
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        
	}

	@Override
	public final void afterTextChanged(Editable s) {
        try {
        	if(MyRange.getOnValueChangedListener(range) != null) {
				int value = Integer.parseInt(MyRange.getEditText(range).getText().toString());
				MyRange.getOnValueChangedListener(range).onRangeChanged(value);
			}
		} catch (NumberFormatException nufe) {
		}
	}
	
}
