package cn.zhui.client3613581;

import android.webkit.WebChromeClient;

/**
 * The app's page chrome client; the wrapped one is the client it was made to stand beside.
 */
public class MyWebChromeClient extends WebChromeClient
{
    protected final WebChromeClient wrapped;

    public MyWebChromeClient(WebChromeClient wrapped)
    {
        this.wrapped = wrapped;
    }
}
