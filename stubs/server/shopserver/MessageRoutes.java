/* Part of the shop server stand-in (see ShopServer): the requests of messages, the friends' feed and personal centers. */
package shopserver;

final class MessageRoutes
{
    private MessageRoutes()
    {
    }

    static void register(ShopServer server)
    {
    }
}
