/*
 * Reads Type, which is 0 when missing, and always builds goods. Without a Goods field it reads an
 * empty object, so every goods string is "".
 */
package unnamed;

import java.io.Serializable;

/**
 * What a gallery entry stands for: type 1 a goods (shown as a goods cell), 0 a plain entry.
 */
public class EntryDetail implements Serializable
{
    public int type;
    public EntryGoods goods;

    public EntryDetail(Element element)
    {
        type = element.getInt("Type");
        goods = new EntryGoods(element.has("Goods") ? element.getChild("Goods") : Element.parse("{}"));
    }
}
