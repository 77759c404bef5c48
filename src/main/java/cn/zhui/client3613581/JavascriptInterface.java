/*
 * Bridge object whose annotated methods a page loaded in HtmlModeActivity can call from
 * JavaScript. It stores the page's text on the activity or finishes the activity.
 */
package cn.zhui.client3613581;

/**
 * What the HTML shell's pages may call as "zhuievent".
 */
public class JavascriptInterface
{
    private final HtmlModeActivity activity;

    public JavascriptInterface(HtmlModeActivity activity)
    {
        this.activity = activity;
    }

    /** The page tells its text. */
    @android.webkit.JavascriptInterface
    public void setPageText(String text)
    {
        // Only stores the value on the activity's pageText field. Nothing else happens until the
        // activity reads it.
        activity.pageText = text;
    }

    /** The page closes the shell. */
    @android.webkit.JavascriptInterface
    public void close()
    {
        activity.finish();
    }
}
