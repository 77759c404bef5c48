/*
 * Runnable that shows a long toast from a string resource, using the activity reached through the
 * owner of its PayCheckTask.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3613581.R;

/**
 * The order is not paid (yet): says so; the check dialog stays for another try.
 */
final class PayCheckFailTask implements Runnable
{
    private final PayCheckTask owner;

    PayCheckFailTask(PayCheckTask owner)
    {
        this.owner = owner;
    }

    public void run()
    {
        Toast.makeText(owner.owner.activity, R.string.pay_not_paid, Toast.LENGTH_LONG).show();
    }
}
