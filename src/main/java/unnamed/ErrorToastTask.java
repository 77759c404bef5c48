/*
 * Shows a WebView load error as a long toast on the UI thread. AroundDetailWebViewClient posts it.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopAroundDetailView;

final class ErrorToastTask implements Runnable {
    private AroundDetailWebViewClient owner;
    private String message = null;

    ErrorToastTask(AroundDetailWebViewClient aroundDetailWebViewClient, String str) {
        this.owner = aroundDetailWebViewClient;
        this.message = str;
    }

    @Override // java.lang.Runnable
    @TargetApi(8)
    public final void run() {
        // The text is the localized error label, then a colon, then the description passed in. A
        // null description shows as "null".
        Toast.makeText(WeShopAroundDetailView.getActivity(this.owner.detailView), WeShopAroundDetailView.getActivity(this.owner.detailView).getString(R.string.error) + ": " + this.message, Toast.LENGTH_LONG).show();
    }
}
