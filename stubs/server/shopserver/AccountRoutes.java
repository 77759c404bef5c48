/* Part of the shop server stand-in (see ShopServer): the requests of login, registration, account and settings. */
package shopserver;

final class AccountRoutes
{
    private AccountRoutes()
    {
    }

    static void register(ShopServer server)
    {
    }
}
