/*
 * Models a region tree: the element constructor builds children recursively from each Children
 * list, so one call reads a whole subtree. The class is both Parcelable and Serializable, and the
 * two keep different amounts of it.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A province, city or district, with the places below it.
 */
public final class CityItem implements Parcelable, Serializable
{
    public int id;
    public String name = "";
    public ArrayList<CityItem> children = new ArrayList<CityItem>();

    public CityItem(Element element)
    {
        id = element.getInt("ID");
        name = element.getString("Name");
        for (Element child : element.getList("Children"))
            children.add(new CityItem(child));
    }

    /**
     * A parcelled item comes back with an empty children list; only serialization keeps the
     * subtree.
     */
    private CityItem(Parcel in)
    {
        // Reads in the order writeToParcel writes: the int first, then the string.
        id = in.readInt();
        name = in.readString();
    }

    public int describeContents()
    {
        return 0;
    }

    /** Only the id and the name travel in a parcel. */
    public void writeToParcel(Parcel out, int flags)
    {
        out.writeInt(id);
        out.writeString(name);
    }

    /**
     * The Parcelable creator; newArray only allocates an array of nulls for the caller to fill.
     */
    public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>()
    {
        public CityItem createFromParcel(Parcel in)
        {
            return new CityItem(in);
        }

        public CityItem[] newArray(int size)
        {
            return new CityItem[size];
        }
    };
}
