/*
 * Builds a serializable home-page answer from a parsed response element: the status block, the
 * user's text fields read by key, and one PersonalCenterItem per element of the Items list.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's answer with a user's home page: the user, and the page's entries.
 */
public class HomePageResult implements Serializable
{
    public StatusResult status;
    public String uid;
    public String name;
    public String avatarUrl;
    public String bannerUrl;
    public String address;
    public String phone;
    public String level;
    /**
     * Created at declaration, so the list is empty, not null, when Items has no elements.
     */
    public ArrayList<PersonalCenterItem> items = new ArrayList<PersonalCenterItem>();

    public HomePageResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        uid = element.getString("UID");
        name = element.getString("Name");
        avatarUrl = element.getString("AvatarUrl");
        bannerUrl = element.getString("BannerUrl");
        address = element.getString("Address");
        phone = element.getString("Phone");
        level = element.getString("Level");
        // Entries are appended in the order the list returns them.
        for (Element item : element.getList("Items"))
            items.add(new PersonalCenterItem(item));
    }
}
