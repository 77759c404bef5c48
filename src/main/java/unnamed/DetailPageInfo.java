/*
 * Parses an item's detail page from a server Element into Serializable parts, so the object can
 * travel as an Intent extra, as DetailDataTask reads it back. The status is read first, and
 * parsing stops if there is no Item child. Otherwise the product is built and its pictures copied
 * into images and pictures. The shop and its item list are read next. Last, the apply state is
 * derived from the shop's key and the ApplyState text. The nested classes give each part default
 * values, so their fields are set even when Item is missing.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The server's answer with an item's detail page: the item with its SKUs, its shop, the shop's
 * other items, and the page's state (comments shown, the application to the shop).
 */
public class DetailPageInfo implements Serializable
{
    /**
     * Set on every parse, with or without an Item.
     */
    public StatusResult status;
    /**
     * The constructor leaves this at its default, so loadImages stays true.
     */
    public Options options = new Options();
    public Product product = new Product();
    /** The item's pictures, for the main picture. */
    public ArrayList<String> images = new ArrayList<String>();
    /** The same pictures, handed to the album. */
    public ArrayList<String> pictures = new ArrayList<String>();
    public ShopInfo shop = new ShopInfo();
    /**
     * One ShopItem per ShopItems row, in the order the server sends them.
     */
    public ArrayList<ShopItem> items = new ArrayList<ShopItem>();
    /** The latest comments, shown below the item. */
    public CommentBlock commentBlock = new CommentBlock();
    /** Opens all of the item's comments. */
    public ActionItem actionItem;
    public ApplyState state = new ApplyState();
    /** The users who commented on the item, as the comments show them. */
    public ArrayList<PicItem> buyers = new ArrayList<PicItem>();

    public DetailPageInfo(Element element)
    {
        // Read before the Item check, so a caller can inspect the status of any answer.
        status = new StatusResult(element.getChild("StatusInfo"));
        Element item = element.getChild("Item");
        // Without an Item, product, shop, items and state keep their defaults and actionItem stays
        // null.
        if (item == null)
            return;
        product = new Product(item);
        // images and pictures are two separate lists with the same content, so changing one leaves
        // the other as it was.
        images.addAll(product.pictures);
        pictures.addAll(product.pictures);
        shop = new ShopInfo(element.getChild("Shop"));
        for (Element row : element.getList("ShopItems"))
            items.add(new ShopItem(row));
        actionItem = new ActionItem(element.getChild("CommentAction"));
        state.actionItem = new ActionItem();
        // Example: a shop key "k1" gives the param "ApplyKey=k1"; an empty key gives "ApplyKey=".
        state.actionItem.actionParam = "ApplyKey=" + shop.related.key;
        // the server's ApplyState: "" none, "waiting", "rejected" (until asked about), else approved;
        // an approved one's shop comes without its ApplyKey, so the page shows no apply row
        String applyState = element.getString("ApplyState");
        // "waiting" or "rejected" give false; "" and any other text give true.
        state.loaded = !applyState.equals("waiting") && !applyState.equals("rejected");
    }

    public static class Options implements Serializable
    {
        public boolean loadImages = true;
    }

    /** The item: its price, and the SKUs by spec (rows) and colour (columns). */
    public static class Product implements Serializable
    {
        public long id;
        public String name = "";
        public String description = "";
        public ArrayList<String> pictures = new ArrayList<String>();
        public PriceInfo priceInfo = new PriceInfo();
        public ArrayList<String> specs = new ArrayList<String>();
        public ArrayList<String> colors = new ArrayList<String>();
        /** Whether the SKUs have a colour as well as a spec. */
        public boolean hasSpecs;
        /** skus[spec * columns + colour], null where there is none; columns is 1 without colours. */
        public SkuInfo[] skus = new SkuInfo[0];

        Product()
        {
        }

        Product(Element item)
        {
            id = item.getLong("ID");
            name = item.getString("Name");
            description = item.getString("Description");
            pictures.addAll(item.getStrings("Pictures"));
            // Only priceText is read; symbol keeps its default.
            priceInfo.priceText = item.getString("Price");
            specs.addAll(item.getStrings("Specs"));
            colors.addAll(item.getStrings("Colors"));
            hasSpecs = colors.size() > 0;
            // Example: 2 specs and 3 colours give 6 slots, and the SKU with Spec 1 and Color 2
            // goes to 1*3+2 = 5. Without colours each spec has one slot and Color is not read.
            int columns = hasSpecs ? colors.size() : 1;
            // Slots no SKU names stay null, and an index past the array end throws
            // ArrayIndexOutOfBoundsException.
            skus = new SkuInfo[specs.size() * columns];
            for (Element sku : item.getList("Skus"))
                skus[sku.getInt("Spec") * columns + (hasSpecs ? sku.getInt("Color") : 0)] = new SkuInfo(sku);
        }
    }

    public static class PriceInfo implements Serializable
    {
        public String symbol = "\u00a5";
        public String priceText = "0";
    }

    public static class SkuInfo implements Serializable
    {
        public int skuId;
        public int stock;
        public String price;

        SkuInfo(Element sku)
        {
            skuId = sku.getInt("SkuID");
            stock = sku.getInt("Stock");
            price = sku.getString("Price");
        }
    }

    public static class ShopInfo implements Serializable
    {
        public int id;
        public String name = "";
        public String logoUrl = "";
        public ActionItem action;
        public long homepageUid;
        /** The home page of the shop's keeper when the shop names one apart from its own. */
        public long altHomepageUid;
        public Related related = new Related();

        ShopInfo()
        {
        }

        ShopInfo(Element shop)
        {
            id = shop.getInt("ID");
            name = shop.getString("Name");
            logoUrl = shop.getString("Logo");
            action = new ActionItem(shop.getChild("Action"));
            homepageUid = shop.getLong("HomepageUid");
            // Without KeeperUid, altHomepageUid equals homepageUid.
            altHomepageUid = shop.has("KeeperUid") ? shop.getLong("KeeperUid") : homepageUid;
            related.key = shop.getString("ApplyKey");
        }
    }

    /** What the user can apply for at the shop. */
    public static class Related implements Serializable
    {
        public String key = "";
    }

    public static class CommentBlock implements Serializable
    {
        /**
         * Untyped list: the comment adapter casts its entries to Comment, and the comment
         * runnables add and remove entries in place.
         */
        public ArrayList comments = new ArrayList();
    }

    /** The application: loaded is true while none is waiting; actionItem's params query it. */
    public static class ApplyState implements Serializable
    {
        public boolean loaded;
        public ActionItem actionItem;
        /**
         * Not set by this parser.
         */
        public ActionItem fallbackItem;
    }
}
