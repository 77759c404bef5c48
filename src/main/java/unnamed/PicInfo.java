/*
 * Built from one "Pics" entry of PicGroup, reading "ID" and "Url".
 */
package unnamed;

/** A picture that the server stored: its id and address. */
public class PicInfo
{
    public long id;
    public String url;

    PicInfo(Element element)
    {
        id = element.getLong("ID");
        url = element.getString("Url");
    }
}
