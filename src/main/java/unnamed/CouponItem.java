/*
 * Holds either a coupon row of the user or a cart coupon choice. The no-argument constructor
 * leaves the fields for CouponListResponse.readCoupon to fill, while the Element constructor reads
 * only Type, ID, Title and Amount, the cart fields.
 */
package unnamed;

import java.io.Serializable;

/**
 * One row of a list: a coupon of the user (CouponListAdapter), or one choice of a shop's coupon in
 * the cart (type 0 is "none", any other type a coupon with its id and the sum it takes off). Each
 * kind reads its own fields; type is shared.
 */
public class CouponItem implements Serializable
{
    public int type;

    // Coupon rows: type 1 voucher, 2 privilege, 3 group voucher
    /** The coupon that use and share act on; 0 for a coupon shown as a summary only. */
    public long couponId;
    /** The drawn coupon's entry, that accepting or rejecting names. */
    public int logId;
    public String title = "";
    /** Null when the coupon has no amount or no expiry. */
    public ValueText amount;
    public ValueText expiry;
    public boolean hasDateRange;
    public String startDate = "";
    public String endDate = "";
    /** How many of the coupon the user holds, and what they come to. */
    public int quantity;
    public String totalAmount = "";
    public String note = "";
    /** What a tap on the row opens, null for none. */
    public ActionItem action;

    // Cart coupon choices
    public int id;
    /**
     * Built from the Amount string, whereas readCoupon reads Amount as a child element into
     * amount.
     */
    public Money price;
    /**
     * Nothing here sets it, so it starts false under both constructors.
     */
    public boolean checked;

    public CouponItem()
    {
    }

    public CouponItem(Element element)
    {
        type = element.getInt("Type");
        id = element.getInt("ID");
        title = element.getString("Title");
        price = new Money(element.getString("Amount"));
    }
}
