/* Part of the shop server stand-in (see ShopServer): the requests of content, web and media pages. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

final class ContentRoutes
{
    private ContentRoutes()
    {
    }

    static void register(final ShopServer server)
    {
        // One page of a content page (or a detail page: "Detail" holds its parts), by ActionID.
        ShopServer.Route show = request -> {
            JsonObject pages = server.area("content").getAsJsonObject("pages");
            JsonObject page = pages.getAsJsonObject(request.get("ActionID"));
            if (page == null)
                return ShopServer.fail("The page " + request.get("ActionID") + " does not exist.");
            JsonArray texts = page.getAsJsonArray("Pages");
            int number = Math.max(request.getInt("Page"), 1);
            if (number > texts.size())
                return ShopServer.fail("There is no page " + number + ".");
            page.addProperty("Reads", page.has("Reads") ? page.get("Reads").getAsInt() + 1 : 1);
            JsonObject answer = page.deepCopy();
            answer.remove("Pages");
            String html = texts.get(number - 1).getAsString();
            // Optimized pages fit their pictures to the width the app asks for.
            if (request.getInt("NoOptimize") == 0 && request.getInt("Width") > 0)
                html = html.replace("<img ", "<img width=\"" + request.getInt("Width") + "\" ");
            answer.addProperty("Html", html);
            answer.addProperty("CurrentPage", number);
            answer.addProperty("PageCount", texts.size());
            return answer;
        };
        server.route("/content/Show", show);
        server.route("/content/Detail", show);
        // The shop's web pages under /news/ ("web", by their name; none for another name), and the
        // sound that one links.
        server.route("/news/*", request -> {
            JsonElement page = server.area("content").getAsJsonObject("web").get(request.path.substring(6));
            return page == null ? null : page.getAsString().getBytes(StandardCharsets.UTF_8);
        });
        server.route("/media/spring", request -> Files.readAllBytes(Paths.get("stubs/server/media/spring.wav")));
        // The HTML shell's settings and its pop-up ad, the ad counted each time it is handed out.
        server.route("/content/AdConfig", request -> {
            JsonObject content = server.area("content");
            JsonObject answer = content.getAsJsonObject("shell").deepCopy();
            if (content.has("ad"))
            {
                JsonObject ad = content.getAsJsonObject("ad");
                ad.addProperty("Served", ad.has("Served") ? ad.get("Served").getAsInt() + 1 : 1);
                answer.add("Ad", ad.deepCopy());
            }
            return answer;
        });
    }
}
