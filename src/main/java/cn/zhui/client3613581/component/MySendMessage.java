/*
 * Builds, in code, a horizontal bar holding an EditText and a Button. The button's
 * SendMessageClickListener holds the bar and reaches its field, input method manager and
 * OnSendListener through the static accessors, so the send listener itself takes no arguments.
 */
package cn.zhui.client3613581.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client3613581.R;
import unnamed.SendMessageClickListener;

/**
 * The bar under a conversation: a text field and a send button that hands the text to the send
 * listener.
 */
public class MySendMessage extends LinearLayout
{
    /** Sends what the field holds. */
    public interface OnSendListener
    {
        void onSend();
    }

    private final EditText input;
    private final InputMethodManager inputManager;
    /**
     * Null until setOnSendListener is called.
     */
    private OnSendListener sendListener;

    public MySendMessage(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        input = new EditText(context);
        input.setHint(R.string.messages_hint);
        // Width 0 with weight 1 gives the field all the width that the button leaves.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText(R.string.messages_send);
        send.setOnClickListener(new SendMessageClickListener(this));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Fetched once here and handed out by getInputManager.
        inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void setOnSendListener(OnSendListener listener)
    {
        sendListener = listener;
    }

    public static OnSendListener getSendListener(MySendMessage message)
    {
        return message.sendListener;
    }

    public static InputMethodManager getInputManager(MySendMessage message)
    {
        return message.inputManager;
    }

    public static EditText getInputView(MySendMessage message)
    {
        return message.input;
    }
}
