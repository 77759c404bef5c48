/*
 * Parses one answer that lists the user's coupons: StatusInfo goes into status, each Items and
 * ExtraItems element becomes a CouponItem through readCoupon, and Pagination, when present, gives
 * the page counts. Both lists are created before parsing, so they are not null after construction
 * and keep the server's order.
 */
package unnamed;

import java.util.ArrayList;

/**
 * The server's answer with one page of the user's coupons.
 */
public class CouponListResponse
{
    public StatusResult status;
    public ArrayList<CouponItem> items = new ArrayList<CouponItem>();
    /** Rows shown after the page's rows. */
    public ArrayList<CouponItem> extraItems = new ArrayList<CouponItem>();
    /** Null when the answer has no page counts. */
    public Pagination pagination;

    public static class Pagination
    {
        public int totalPages;
        public int totalCount;
    }

    public CouponListResponse(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        // Items and ExtraItems go through the same readCoupon, so both kinds of row carry the same
        // fields.
        for (Element row : element.getList("Items"))
            items.add(readCoupon(row));
        for (Element row : element.getList("ExtraItems"))
            extraItems.add(readCoupon(row));
        Element page = element.getChild("Pagination");
        if (page != null)
        {
            pagination = new Pagination();
            pagination.totalPages = page.getInt("TotalPages");
            pagination.totalCount = page.getInt("TotalCount");
        }
    }

    /** A coupon row as the server writes it. */
    static CouponItem readCoupon(Element row)
    {
        // Built with the no-argument constructor, so the cart fields id, price and checked keep
        // their defaults.
        CouponItem item = new CouponItem();
        item.type = row.getInt("Type");
        item.couponId = row.getLong("CouponId");
        item.logId = row.getInt("LogId");
        item.title = row.getString("Title");
        // Amount, Expiry and Action are optional children, and a missing one leaves its field null
        // rather than an empty object.
        if (row.getChild("Amount") != null)
            item.amount = new ValueText(row.getChild("Amount"));
        if (row.getChild("Expiry") != null)
            item.expiry = new ValueText(row.getChild("Expiry"));
        item.hasDateRange = row.getBoolean("HasDateRange");
        item.startDate = row.getString("StartDate");
        item.endDate = row.getString("EndDate");
        item.quantity = row.getInt("Quantity");
        item.totalAmount = row.getString("TotalAmount");
        item.note = row.getString("Note");
        if (row.getChild("Action") != null)
            item.action = new ActionItem(row.getChild("Action"));
        return item;
    }
}
