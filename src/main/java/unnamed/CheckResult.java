/*
 * Parses a check response in one constructor: StatusInfo becomes the status, CouponCount and
 * Discount fill the coupon part and Freight fills the freight part. Both parts are created
 * together with the object, so neither is ever null.
 */
package unnamed;

/**
 * The discount and the freight of a single-item order, checked again for a count and a receiver.
 */
public final class CheckResult
{
    public StatusResult status;
    public CouponCheck couponResult = new CouponCheck();
    public FreightCheck freightResult = new FreightCheck();

    public static final class CouponCheck
    {
        /** How many discounts apply. */
        public int count;
        public Money discount;
    }

    public static final class FreightCheck
    {
        public Money freight;
    }

    public CheckResult(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        couponResult.count = element.getInt("CouponCount");
        couponResult.discount = new Money(element.getString("Discount"));
        freightResult.freight = new Money(element.getString("Freight"));
    }
}
