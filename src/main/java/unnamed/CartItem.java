package unnamed;

import java.io.Serializable;

/**
 * One row of a list: a coupon of the user (CouponListAdapter), or an option of a cart item's
 * spec. Each kind reads its own fields; type is shared.
 */
public class CartItem implements Serializable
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
}
