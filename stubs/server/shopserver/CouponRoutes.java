/* Part of the shop server stand-in (see ShopServer): the requests of coupons. */
package shopserver;

final class CouponRoutes
{
    private CouponRoutes()
    {
    }

    static void register(ShopServer server)
    {
    }
}
