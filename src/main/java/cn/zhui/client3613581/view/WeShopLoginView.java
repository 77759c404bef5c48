/*
 * Inflates the login layout into itself and wires four clicks: sending the code, submitting the
 * login and opening two links, with each listener getting this view. The listeners reach the
 * activity, the main-thread handler, both inputs, the send-code button and the keyboard service
 * only through the static getters. showMessage gives the dialog's OK listener this view too.
 */
package cn.zhui.client3613581.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import unnamed.*;

/**
 * Login with a phone number and a code that the server sends to it, with links to two pages.
 */
public class WeShopLoginView extends LinearLayout
{
    private final BaseActivity activity;
    /**
     * Tied to the main looper, so a runnable posted from a background thread runs where views may
     * be changed.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final EditText phoneInput;
    private final EditText codeInput;
    private final TextView sendCodeButton;

    public WeShopLoginView(BaseActivity activity)
    {
        super(activity);
        this.activity = activity;
        // Attaches the layout's views as children of this view; the findViewById calls below
        // depend on it and would return null before it.
        inflate(activity, R.layout.account_weshop_login, this);
        phoneInput = (EditText) findViewById(R.id.account_login_phone);
        codeInput = (EditText) findViewById(R.id.account_login_code);
        sendCodeButton = (TextView) findViewById(R.id.account_login_send_code);
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));
        findViewById(R.id.account_login_submit).setOnClickListener(new PhoneLoginClickListener(this));
        findViewById(R.id.account_login_first_link).setOnClickListener(new OpenFirstLinkListener(this));
        findViewById(R.id.account_login_second_link).setOnClickListener(new OpenSecondLinkListener(this));
    }

    public static BaseActivity getActivity(WeShopLoginView view)
    {
        return view.activity;
    }

    public static Handler getUiHandler(WeShopLoginView view)
    {
        return view.uiHandler;
    }

    public static EditText getPhoneInput(WeShopLoginView view)
    {
        return view.phoneInput;
    }

    public static EditText getCodeInput(WeShopLoginView view)
    {
        return view.codeInput;
    }

    public static TextView getSendCodeButton(WeShopLoginView view)
    {
        return view.sendCodeButton;
    }

    public static InputMethodManager getInputMethodManager(WeShopLoginView view)
    {
        // Looked up from the activity on each call rather than kept.
        return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /** Shows the message in a dialog that the user closes. */
    public static void showMessage(WeShopLoginView view, BaseActivity activity, String message)
    {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.common_ok, new LoginMessageOkListener(view)).show();
    }
}
