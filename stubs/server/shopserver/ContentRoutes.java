/* Part of the shop server stand-in (see ShopServer): the requests of content, web and media pages. */
package shopserver;

final class ContentRoutes
{
    private ContentRoutes()
    {
    }

    static void register(ShopServer server)
    {
    }
}
