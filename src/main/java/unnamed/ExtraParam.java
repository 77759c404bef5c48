/*
 * Data holder for one file part of a request. The constructor stores the byte array by reference,
 * so later changes to the array show in the part.
 */
package unnamed;

/**
 * A file sent with a request: its name, its bytes, where it came from and its content type.
 */
public class ExtraParam
{
    public String fileName;
    public byte[] data;
    public String source;
    public String contentType;

    public ExtraParam(String fileName, byte[] data, String source, String contentType)
    {
        this.fileName = fileName;
        this.data = data;
        this.source = source;
        this.contentType = contentType;
    }
}
