/*
 * Parses a content-page answer from a response element into public fields. The Actions list is
 * appended, in order, to the actions list inherited from ActionHolder.
 */
package unnamed;

import java.io.Serializable;

/**
 * The server's answer with a content page: one page of its HTML, its page count, the actions its
 * links name ("zhui://action/N"), and for a detail page its parts.
 */
public class HtmlPageInfo extends ActionHolder implements Serializable
{
    public StatusResult status;
    public String title;
    public String html;
    public int currentPage;
    public int pageCount;
    /** The page's own address, when it is a web page; empty for HTML that the server made. */
    public String orgUrl;
    /** Where the page can be opened in a browser. */
    public String webUrl;
    public ShareInfo share;
    /** The parts of a detail page, null for a plain content page. */
    public PageData detail;

    public HtmlPageInfo(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        title = element.getString("Title");
        html = element.getString("Html");
        currentPage = element.getInt("CurrentPage");
        pageCount = element.getInt("PageCount");
        orgUrl = element.getString("OrgURL");
        // WebURL is optional: when it is missing, webUrl is null rather than an empty string.
        webUrl = element.has("WebURL") ? element.getString("WebURL") : null;
        // The title is passed to ShareInfo, so title must already be read by this point.
        share = new ShareInfo(element.getChild("Share"), title);
        for (Element action : element.getList("Actions"))
            actions.add(new ActionItem(action));
        // Detail is built from the html string read above, so html must be set before this step.
        if (element.has("Detail"))
            detail = new PageData(element.getChild("Detail"), html);
    }
}
