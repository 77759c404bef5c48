/*
 * name comes from the constructor, and paths starts as an empty list that callers fill.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/** A folder of pictures on the device: its name and its pictures' paths. */
public class CoverInfo implements Serializable
{
    public String name;
    public ArrayList<String> paths = new ArrayList<String>();

    public CoverInfo(String name)
    {
        this.name = name;
    }
}
