/* Part of the shop server stand-in (see ShopServer): the requests of module pages, lists and forms. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class ModuleRoutes
{
    private ModuleRoutes()
    {
    }

    static void register(ShopServer server)
    {
        // A module page by id, 0 for the home page; a closed page answers its notice as a failure.
        server.route("/module/Page", request -> {
            JsonObject modules = server.area("modules");
            int id = request.getInt("ModuleID") == 0 ? modules.get("HomeModule").getAsInt() : request.getInt("ModuleID");
            List<JsonObject> pages = ShopServer.where(modules.getAsJsonArray("Pages"), "ModuleID", String.valueOf(id));
            if (pages.isEmpty())
                return ShopServer.fail("No module page " + id + ".");
            if (pages.get(0).has("Closed"))
                return ShopServer.fail(pages.get(0).get("Closed").getAsString());
            return pages.get(0).deepCopy();
        });
    }
}
