/*
 * Plain holder of one history entry: the address, whether it came from server-made HTML, and
 * canGo, all set once by the constructor.
 */
package unnamed;

/**
 * One visited page of a web view's own history.
 */
public final class HistoryItem
{
    public String url;
    /** The page was loaded from HTML that the server made, not from its address. */
    public boolean isData;
    public boolean canGo;

    public HistoryItem(String url, boolean isData, boolean canGo)
    {
        this.url = url;
        this.isData = isData;
        this.canGo = canGo;
    }
}
