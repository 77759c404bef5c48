/*
 * A mutable result filled in by the link resolver; it starts as type URL with empty strings and
 * both flags false.
 */
package unnamed;

/**
 * What a link in a page resolves to (see ApiClient.resolveUrl).
 */
public final class UrlActionResult
{
    public UrlActionType type = UrlActionType.URL;
    /** The index or id that the link names. */
    public String value = "";
    public boolean loadInWebView;
    /** "zhui://reload/?URL=..&NavID=..": fetch the content page again for this address and navigation id. */
    public boolean reload;
    public String url = "";
    public String navId = "";
}
