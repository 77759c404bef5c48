/*
 * Parses the update check answer: a status, plus the version, size and download URL, all kept as
 * strings.
 */
package unnamed;

/**
 * The answer to the update check: the latest version, its size and where to download it.
 */
public final class UpdateResult
{
    public StatusResult status;
    public String version;
    public String size;
    public String downloadUrl;

    public UpdateResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        version = element.getString("Version");
        size = element.getString("Size");
        downloadUrl = element.getString("DownloadUrl");
    }
}
