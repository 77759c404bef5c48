/* Part of the shop server stand-in (see ShopServer): the requests of paying, my orders, logistics, disputes and reviews. */
package shopserver;

final class PayRoutes
{
    private PayRoutes()
    {
    }

    static void register(ShopServer server)
    {
    }
}
