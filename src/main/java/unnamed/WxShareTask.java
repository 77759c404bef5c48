/*
 * Builds a WeChat web page message in the background and sends it with MyApplication.wxApi. The
 * task returns the result of sendReq, or false when no API is set. The chat or timeline scene
 * follows the timeline flag given at construction.
 */
package unnamed;

import android.os.AsyncTask;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import cn.zhui.client3613581.MyApplication;

/**
 * Shares a web page through WeChat: to a chat, or to the timeline (action type 105), with its
 * picture as the thumbnail when one is given.
 */
public final class WxShareTask extends AsyncTask<Object, Object, Boolean>
{
    private final String shareTitle;
    private final String url;
    private final String shareDesc;
    private final String title;
    private final boolean timeline;
    private final String picture;

    public WxShareTask(String shareTitle, String url, String shareDesc, String title, boolean timeline, String picture)
    {
        this.picture = picture;
        this.shareTitle = shareTitle;
        this.url = url;
        this.shareDesc = shareDesc;
        this.title = title;
        this.timeline = timeline;
    }

    @Override
    protected Boolean doInBackground(Object... objects)
    {
        if (MyApplication.wxApi == null)
            return false;
        WXWebpageObject page = new WXWebpageObject();
        page.webpageUrl = url;
        WXMediaMessage message = new WXMediaMessage(page);
        // An empty shareTitle falls back to the page title.
        message.title = shareTitle.equals("") ? title : shareTitle;
        message.description = shareDesc;
        try
        {
            // An empty picture fetches no thumbnail. A RuntimeException while fetching is logged,
            // and the message is still sent without a thumbnail.
            if (!picture.equals(""))
                message.setThumbImage(HttpClient.downloadBitmap(MyApplication.instance, ApiClient.getImageUrl(MyApplication.instance, picture, 100, 100)));
        }
        catch (RuntimeException e)
        {
            ApiClient.logError("WxShareTask", picture, e);
        }
        SendMessageToWX.Req request = new SendMessageToWX.Req();
        // The current time makes each request's transaction string distinct.
        request.transaction = "webpage" + System.currentTimeMillis();
        request.message = message;
        // true posts to the timeline; false sends to a chat.
        request.scene = timeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        return MyApplication.wxApi.sendReq(request);
    }
}
