/* Part of the shop server stand-in (see ShopServer): the requests of module pages, lists and forms. */
package shopserver;

final class ModuleRoutes
{
    private ModuleRoutes()
    {
    }

    static void register(ShopServer server)
    {
    }
}
