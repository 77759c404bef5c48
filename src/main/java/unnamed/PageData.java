/*
 * Builds a detail page's parts from an Element, plus html that the caller passes in separately.
 * Four named children each become a DetailPart, and each Gallery child becomes an ImageItem, in
 * order.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The parts of a detail page: the goods, its shop, a second button, an attachment and a gallery.
 */
public final class PageData implements Serializable
{
    public String html;
    public DetailPart info;
    public DetailPart shop;
    public DetailPart secondary;
    public DetailPart attachment;
    public ArrayList<ImageItem> gallery = new ArrayList<ImageItem>();

    public PageData(Element element, String html)
    {
        this.html = html;
        info = new DetailPart(element.getChild("Info"));
        shop = new DetailPart(element.getChild("Shop"));
        secondary = new DetailPart(element.getChild("Secondary"));
        attachment = new DetailPart(element.getChild("Attachment"));
        for (Element item : element.getList("Gallery"))
            gallery.add(new ImageItem(item));
    }
}
