/*
 * Holds one entry of a picture grid and lets it pass between Android components as a Parcel. The
 * type and path are written first and read back through the constructor; progress and deletable
 * follow.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked picture (type 1, a file) or the add-picture tile (type 3), with its upload progress.
 */
public class AlbumPhoto implements Parcelable
{
    public int type;
    /**
     * The constructor sets this to the same value as path; it is not written to the parcel, so
     * after unparceling it equals path again.
     */
    public String source;
    public String path;
    public int progress;
    /** 1 while the picture may be removed. */
    public int deletable = 1;

    public AlbumPhoto(int type, String path)
    {
        this.type = type;
        this.source = path;
        this.path = path;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel out, int flags)
    {
        out.writeInt(type);
        out.writeString(path);
        out.writeInt(progress);
        out.writeInt(deletable);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (type, path, progress,
     * deletable); changing only one side misreads every field after the change.
     */
    public static final Creator<AlbumPhoto> CREATOR = new Creator<AlbumPhoto>()
    {
        public AlbumPhoto createFromParcel(Parcel in)
        {
            AlbumPhoto photo = new AlbumPhoto(in.readInt(), in.readString());
            photo.progress = in.readInt();
            photo.deletable = in.readInt();
            return photo;
        }

        public AlbumPhoto[] newArray(int size)
        {
            return new AlbumPhoto[size];
        }
    };
}
