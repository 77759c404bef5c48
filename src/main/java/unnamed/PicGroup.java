/*
 * Parses the upload answer text and turns each "Pics" entry into a PicInfo.
 */
package unnamed;

import java.util.ArrayList;

/** The server's answer to a picture upload: the pictures it stored. */
public class PicGroup
{
    public StatusResult status;
    /**
     * Raw list holding PicInfo objects, in the server's order.
     */
    public ArrayList items = new ArrayList();

    public PicGroup(String response)
    {
        Element element = Element.parse(response);
        status = new StatusResult(element.getChild("StatusInfo"));
        // A failed status throws with the server's message, so a caller never gets a PicGroup for
        // a rejected upload.
        if (!status.success)
            throw new IllegalStateException(status.message);
        for (Element pic : element.getList("Pics"))
            items.add(new PicInfo(pic));
    }
}
