/*
 * Builds a coupon draw answer from a parsed response: the status always comes from its StatusInfo
 * object, and the coupon is read only when a Coupon object is present.
 */
package unnamed;

/**
 * The server's answer to a coupon code: the coupon drawn, waiting to be accepted or rejected.
 */
public class DrawCouponResponse
{
    public StatusResult status;
    /** Null when nothing was drawn. */
    public CouponItem coupon;

    public DrawCouponResponse(Element element)
    {
        status = new StatusResult(element.getChild("StatusInfo"));
        if (element.getChild("Coupon") != null)
            coupon = CouponListResponse.readCoupon(element.getChild("Coupon"));
    }
}
