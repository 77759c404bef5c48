/*
 * Chrome client for the HTML-mode web view. It answers HTML file inputs by opening a system
 * chooser and shows page alerts as native dialogs. Each openFileChooser variant stores the page's
 * ValueCallback in the activity and starts the chooser with request code 1, so the activity's
 * result handling has to hand the picked file to that stored callback. The one-argument variant
 * accepts any type and does nothing while a callback is still pending. The other two ask for
 * images and replace any stored callback.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3613581.HtmlModeActivity;
import cn.zhui.client3613581.MyWebChromeClient;
import cn.zhui.client3613581.R;

final class FileChooserChromeClient extends MyWebChromeClient {

    /**
     * Init task whose popup task holds the activity that every callback here works on.
     */
    private HtmlModeInitTask owner;

    FileChooserChromeClient(HtmlModeInitTask owner, WebChromeClient client) {
        super(client);
        this.owner = owner;
    }

    /**
     * 支持Html5页面的input控件选择上传图片
     */
    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture) {
        HtmlModeActivity.setUploadMessage(owner.popupTask.activity, uploadMsg);

        final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        owner.popupTask.activity.startActivityForResult(Intent.createChooser(i, owner.popupTask.activity.getString(R.string.pick_img)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg, String acceptType) {
        HtmlModeActivity.setUploadMessage(owner.popupTask.activity, uploadMsg);

        final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        owner.popupTask.activity.startActivityForResult(Intent.createChooser(i, owner.popupTask.activity.getString(R.string.pick_img)), 1);
    }

    @Override
    public final void openFileChooser(ValueCallback uploadMsg) {
        if (HtmlModeActivity.getUploadMessage(owner.popupTask.activity) != null) {
            return;
        }
        HtmlModeActivity.setUploadMessage(owner.popupTask.activity, uploadMsg);

        final Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("*/*");
        owner.popupTask.activity.startActivityForResult(Intent.createChooser(i, owner.popupTask.activity.getString(R.string.img_choose)), 1);
    }

    @Override
    public final boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(owner.popupTask.activity).setTitle(R.string.exit).setMessage(message).setNegativeButton(2131165225, new JsAlertDismissListener(this));
        builder.setCancelable(false);
        builder.create();
        builder.show();
        // The JS result is cancelled straight away, not when the dialog closes, so the script goes
        // on without waiting for the user.
        result.cancel();
        return true;
    }
}
