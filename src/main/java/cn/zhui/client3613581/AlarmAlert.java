/*
 * Shows the text of the intent's "NewContent" extra in a padded text view inside TitledActivity's
 * form area.
 */
package cn.zhui.client3613581;

import android.os.Bundle;
import android.widget.TextView;

/**
 * Opened from the new-content notification: shows the new content.
 */
public class AlarmAlert extends TitledActivity
{
    @Override
    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        // Opening this screen counts everything notified so far as read, so the next notification
        // counts from zero.
        CheckAlarmReceiver.unreadCount = 0;
        setTitleText(getString(R.string.s_7f07020d), null);
        TextView content = new TextView(this);
        content.setPadding(20, 20, 20, 20);
        content.setText(getIntent().getStringExtra("NewContent"));
        showForm(content);
    }
}
