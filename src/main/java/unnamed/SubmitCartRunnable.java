package unnamed;

/**
 * Sends the cart's order off the UI thread.
 */
final class SubmitCartRunnable implements Runnable
{
    final SubmitOrderClickListener clickListener;

    SubmitCartRunnable(SubmitOrderClickListener clickListener)
    {
        this.clickListener = clickListener;
    }

    public void run()
    {
        new Thread(new SubmitOrderRunnable(this)).start();
    }
}
