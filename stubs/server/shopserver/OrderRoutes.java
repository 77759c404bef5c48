/* Part of the shop server stand-in (see ShopServer): the requests of cart, placing orders and delivery addresses. */
package shopserver;

final class OrderRoutes
{
    private OrderRoutes()
    {
    }

    static void register(ShopServer server)
    {
    }
}
