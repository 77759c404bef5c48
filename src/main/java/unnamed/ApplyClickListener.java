/*
 * On a tap, starts one of two worker threads according to the detail view's state.loaded flag:
 * ShopApplyRunnable when it is set, FetchStatusRunnable when it is not.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3613581.view.WeShopDetailPageView;

/**
 * The application to the shop: applies while none is waiting, else asks how it stands.
 */
public final class ApplyClickListener implements View.OnClickListener
{
    private final WeShopDetailPageView view;

    public ApplyClickListener(WeShopDetailPageView view)
    {
        this.view = view;
    }

    public void onClick(View clicked)
    {
        // ApplyRefusedRunnable sets loaded to true, so after a refusal the next tap starts
        // ShopApplyRunnable.
        if (WeShopDetailPageView.getDataHolder(view).state.loaded)
            new Thread(new ShopApplyRunnable(view)).start();
        else
            new Thread(new FetchStatusRunnable(view)).start();
    }
}
