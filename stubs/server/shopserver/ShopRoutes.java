/* Part of the shop server stand-in (see ShopServer): the requests of shop home, goods detail, comments and nearby shops. */
package shopserver;

final class ShopRoutes
{
    private ShopRoutes()
    {
    }

    static void register(ShopServer server)
    {
    }
}
