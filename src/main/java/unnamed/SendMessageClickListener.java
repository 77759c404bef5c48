/*
 * Send button handler: when a send listener is set, it calls onSend and then hides the soft
 * keyboard from the input view's window. With no listener set, the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.component.MySendMessage;

public final class SendMessageClickListener implements View.OnClickListener {
    
    private MySendMessage message;
    
    public SendMessageClickListener(MySendMessage message) {
        super();
        this.message = message;
    }

    @Override
    public final void onClick(View v) {
        if(MySendMessage.getSendListener(message) != null) {
			MySendMessage.getSendListener(message).onSend();
			MySendMessage.getInputManager(message).hideSoftInputFromWindow(MySendMessage.getInputView(message).getWindowToken(), 0);
		}
    }

}
