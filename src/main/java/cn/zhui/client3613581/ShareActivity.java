/*
 * Shows the title and three share buttons. The text-message button opens the messaging app with
 * the title and address. Either of the other two buttons builds a share action from the passed
 * action and the extras, and sends it through the app's action dispatcher.
 */
package cn.zhui.client3613581;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.ActionDispatcher;
import unnamed.ActionItem;

/**
 * Shares a page's web address (extras "ActionItem", "Title", "URL", and "ImageURL" for its
 * picture): to WeChat friends or moments (action types 104 and 105) or by text message.
 */
public class ShareActivity extends Activity implements View.OnClickListener
{
    private ActionItem action;
    private String title;

    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.content_share);
        action = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        title = getIntent().getStringExtra("Title");
        ((TextView) findViewById(R.id.share_title)).setText(title);
        findViewById(R.id.share_wx).setOnClickListener(this);
        findViewById(R.id.share_timeline).setOnClickListener(this);
        findViewById(R.id.share_sms).setOnClickListener(this);
    }

    public void onClick(View v)
    {
        if (v.getId() == R.id.share_sms)
        {
            // An smsto: address with no number lets the user pick the recipient; the body is the
            // title, a space and the URL extra.
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
            intent.putExtra("sms_body", title + " " + getIntent().getStringExtra("URL"));
            startActivity(intent);
            return;
        }
        // The text-message branch returns before this point, so only the two other buttons get
        // here; any id but share_wx picks the second type.
        ActionItem share = action.copy();
        share.type = v.getId() == R.id.share_wx ? 104 : 105;
        share.shareTitle = title;
        share.sourceId = getIntent().getStringExtra("URL");
        // An empty string, not null, when no picture was passed.
        share.iconUrl = getIntent().hasExtra("ImageURL") ? getIntent().getStringExtra("ImageURL") : "";
        ActionDispatcher.startAction(this, share, null);
    }
}
