/*
 * Runs on the address detail view's handler after the make-default request fails, and shows the
 * failure text carried by the status on that screen.
 */
package unnamed;

import cn.zhui.client3613581.view.WeShopReceiverAddressDetailView;

/**
 * Shows why setting the default address failed.
 */
final class AddressDetailErrorRunnable implements Runnable
{
    private final AddressMakeDefaultTask task;
    private final StatusResult status;

    AddressDetailErrorRunnable(AddressMakeDefaultTask task, StatusResult status)
    {
        this.task = task;
        this.status = status;
    }

    public void run()
    {
        // Reaches the view through the task's click listener; status.message is either the
        // server's message or the network-error string built in AddressMakeDefaultTask's catch
        // block.
        WeShopReceiverAddressDetailView.showMessage(task.parent.view, WeShopReceiverAddressDetailView.getActivity(task.parent.view), status.message);
    }
}
