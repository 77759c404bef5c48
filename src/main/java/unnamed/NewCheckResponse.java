/*
 * Reads the reply to the new-content check out of a parsed Element in one constructor pass,
 * copying each named child into a public field that callers then read directly.
 */
package unnamed;

/**
 * The answer to the new-content check: how many items are newer than the last one seen, the
 * newest one's id and text, and what it links to.
 */
public final class NewCheckResponse
{
    public StatusResult status;
    public String lastId;
    public int newCount;
    public String content;
    public int zhuiType;
    public int zhuiId;
    public int scId;
    public int softId;

    public NewCheckResponse(Element element)
    {
        // The other fields are read whether or not this status reports success.
        status = new StatusResult(element.getChild("StatusInfo"));
        lastId = element.getString("LastID");
        newCount = element.getInt("NewCount");
        content = element.getString("Content");
        zhuiType = element.getInt("ZhuiType");
        zhuiId = element.getInt("ZhuiID");
        scId = element.getInt("SCID");
        softId = element.getInt("SoftID");
    }
}
