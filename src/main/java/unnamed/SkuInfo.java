/*
 * The SKU parsed for a purchase: its ids, postage id, title, price as Money, and its counts.
 */
package unnamed;

/**
 * The SKU being bought: its price, how many may be bought and how many are.
 */
public final class SkuInfo
{
    public long itemId;
    public long skuId;
    public int postageId;
    public String title = "";
    public Money price;
    public int maxCount;
    public int buyCount;

    public SkuInfo(Element element)
    {
        itemId = element.getLong("ItemID");
        skuId = element.getLong("SkuID");
        postageId = element.getInt("PostageID");
        title = element.getString("Title");
        price = new Money(element.getString("Price"));
        // maxCount is read from Stock and buyCount from BuyCount.
        maxCount = element.getInt("Stock");
        buyCount = element.getInt("BuyCount");
    }
}
