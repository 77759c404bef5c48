/*
 * Uploads one picture of the evaluation grid, named by its adapter position, on a background
 * thread and parses the reply into a PicGroup. The constructor marks the entry not deletable with
 * progress 0 and calls notifyDataSetChanged, so it belongs on the UI thread. HttpClient.upload
 * gets the handler, adapter and entry along with the bytes. On success, onPostExecute adds the
 * PicGroup to the view's list and sets progress to 100; on failure, UploadResetRunnable restores
 * the entry.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.zhui.client3613581.BaseActivity;
import cn.zhui.client3613581.R;
import cn.zhui.client3613581.view.WeShopEvaluationView;

public final class PicUploadTask extends AsyncTask {
    final WeShopEvaluationView view;
    /**
     * Every step reads the entry at this position, so the list order must not change while the
     * upload runs.
     */
    int position;
    /**
     * Stays null when the upload throws, and onPostExecute treats null as failure.
     */
    private PicGroup result;

    public PicUploadTask(WeShopEvaluationView view, int position) {
        this.view = view;
        this.position = position;
        WeShopEvaluationView.getAdapter(this.view).getEntry(this.position).deletable = 0;
        WeShopEvaluationView.getAdapter(this.view).getEntry(this.position).progress = 0;
        WeShopEvaluationView.getAdapter(this.view).notifyDataSetChanged();
    }

    protected final Object doInBackground(Object[] params) {
        return this.upload();
    }

    protected final void onPostExecute(Object uploadResult) {
        PicGroup uploaded = (PicGroup) uploadResult;
        // a failed upload has already been reset for another try
        if (uploaded != null) {
            WeShopEvaluationView.getPicGroups(this.view).add(uploaded);
            WeShopEvaluationView.getAdapter(this.view).getEntry(this.position).progress = 100;
            WeShopEvaluationView.getAdapter(this.view).notifyDataSetChanged();
        }

    }

    private PicGroup upload() {
        byte[] data = null;

        try {
            if(WeShopEvaluationView.getAdapter(this.view).getEntry(this.position).type == 1) {
                // Only type 1 entries are decoded from the resolved file path and compressed; for
                // other types, data is still null when the ExtraParam is built.
                data = DensityUtil.compress(BitmapFactory.decodeFile(WeShopEvaluationView.resolvePath(this.view, WeShopEvaluationView.getAdapter(this.view).getEntry(this.position).source)), false);
            }

            ExtraParam picParam = new ExtraParam("Camera.jpg", data, "" + WeShopEvaluationView.getAdapter(this.view).getEntry(this.position).source, "image/jpeg");
            BaseActivity activity = WeShopEvaluationView.getActivity(this.view);
            ExtraParam[] params = new ExtraParam[]{picParam};
            Handler handler = WeShopEvaluationView.getHandler(this.view);
            EvaluationPicAdapter adapter = WeShopEvaluationView.getAdapter(this.view);
            AlbumPhoto photo = WeShopEvaluationView.getAdapter(this.view).getEntry(this.position);
            String url = activity.getString(R.string.pic_upload_host) + "/api/PicUpload." + UrlConfig.extension;
            String query = "itemId=0&picType=2" + UrlConfig.getCommonParams(activity);
            String response = HttpClient.upload(activity, url, query, params, handler, adapter, photo);
            this.result = new PicGroup(response);
        } catch (Exception e) {
            e.printStackTrace();
            // The reset is posted to the handler because this runs on a worker thread; the result
            // stays null, so onPostExecute does nothing.
            WeShopEvaluationView.getHandler(this.view).post(new UploadResetRunnable(this));
        }

        return this.result;
    }
}
