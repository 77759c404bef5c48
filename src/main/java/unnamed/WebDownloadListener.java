package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3613581.MyApplication;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopAroundDetailView;

public final class WebDownloadListener implements DownloadListener {
    public WebDownloadListener(WeShopAroundDetailView weShopAroundDetailView) {
    }

    @Override // android.webkit.DownloadListener
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
        // Every download asks for confirmation first. Only the URL goes to the confirm listener.
        // The dialog is built on the activity in front.
        new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.weshop_around_first_pgs_exclamation).setTitle(R.string.weshop_around_main_tip).setMessage(R.string.weshop_around_detail_comfirm_download).setPositiveButton(R.string.weshop_option_ok, new DownloadLinkOpenListener(this, url)).setNegativeButton(R.string.weshop_option_cancel, new DownloadCancelListener(this)).show();
    }
}
