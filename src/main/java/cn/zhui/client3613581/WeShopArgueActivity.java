/*
 * Builds a vertical form in code: the order action's title, a text box, a submit button and a
 * close button whose listeners are given this activity. Those listeners read the order, the typed
 * text and the progress dialog through the static getters. The dialog is made here with the
 * loading message, but this class never shows it.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.ArgueCloseListener;
import unnamed.ArgueSubmitListener;

/**
 * A dispute about an order (action types 244 and 245): the buyer's text, sent with the action's
 * order params.
 */
public class WeShopArgueActivity extends Activity
{
    private ActionItem orderInfo;
    private EditText messageInput;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // The "ActionItem" extra must be present: its title is read a few steps below, so a
        // missing extra ends onCreate with a NullPointerException.
        orderInfo = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(orderInfo.title);
        layout.addView(title);
        messageInput = new EditText(this);
        // With a fixed id, the EditText's typed text is saved and restored when the activity is
        // recreated.
        messageInput.setId(R.id.argue_text);
        messageInput.setHint(R.string.argue_hint);
        layout.addView(messageInput);
        Button submit = new Button(this);
        submit.setId(R.id.argue_submit);
        submit.setText(R.string.argue_submit);
        submit.setOnClickListener(new ArgueSubmitListener(this));
        layout.addView(submit);
        Button close = new Button(this);
        close.setId(R.id.argue_close);
        close.setText(R.string.cancel);
        close.setOnClickListener(new ArgueCloseListener(this));
        layout.addView(close);
        setContentView(layout);
    }

    public static ActionItem getOrderInfo(WeShopArgueActivity activity)
    {
        return activity.orderInfo;
    }

    public static EditText getMessageInput(WeShopArgueActivity activity)
    {
        return activity.messageInput;
    }

    public static ProgressDialog getProgressDialog(WeShopArgueActivity activity)
    {
        return activity.progressDialog;
    }
}
