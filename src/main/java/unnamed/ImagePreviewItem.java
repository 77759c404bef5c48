/*
 * Builds a picture entry from a response element's ID, Url, Name and Description keys. The
 * description text is wrapped in a Description object, fixed at construction and read through
 * getText.
 */
package unnamed;

/**
 * A picture sent in a conversation, with its name and description, for the preview panel.
 */
public class ImagePreviewItem
{
    public int id;
    public String imageUrl;
    public String name;
    public Description description;

    /** The description's text, as the preview reads it. */
    public static class Description
    {
        private final String text;

        /**
         * Package-private, so only code in this package creates one.
         */
        Description(String text)
        {
            this.text = text;
        }

        public String getText()
        {
            return text;
        }
    }

    public ImagePreviewItem(Element element)
    {
        id = element.getInt("ID");
        imageUrl = element.getString("Url");
        name = element.getString("Name");
        description = new Description(element.getString("Description"));
    }
}
