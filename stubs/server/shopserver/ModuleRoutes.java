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

    private static JsonObject row(String title, String value)
    {
        JsonObject row = new JsonObject();
        row.addProperty("Title", title);
        row.addProperty("Value", value);
        return row;
    }

    /** The rows of the page (from 1) and where it stands; the list's size caps the asked one. */
    private static JsonObject page(JsonArray rows, int page, int asked, int size)
    {
        size = asked > 0 ? Math.min(asked, size) : size;
        List<JsonElement> all = new java.util.ArrayList<JsonElement>();
        rows.forEach(all::add);
        JsonObject answer = new JsonObject();
        answer.add("Rows", ShopServer.page(all, page, size));
        JsonObject where = new JsonObject();
        where.addProperty("PageNo", Math.max(page, 1));
        where.addProperty("PageCount", (all.size() + size - 1) / size);
        where.addProperty("Total", all.size());
        answer.add("Page", where);
        answer.addProperty("PageCount", (all.size() + size - 1) / size);
        return answer;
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

        // An action's form by ZID and ActionID. A form that saves records the request's values
        // of the fields it needs, after checking that they are filled in, and answers what it saved.
        server.route("/action/Action", request -> {
            JsonObject modules = server.area("modules");
            JsonObject form = null;
            for (JsonObject candidate : ShopServer.where(modules.getAsJsonArray("Forms"), "ActionID", request.get("ActionID")))
                if (candidate.get("ZID").getAsString().equals(request.get("ZID")))
                    form = candidate;
            if (form == null)
                return ShopServer.fail("No action " + request.get("ActionID") + ".");
            if (!form.has("Saves"))
                return form.deepCopy();
            for (JsonElement required : form.getAsJsonArray("Required"))
                if (request.get(required.getAsString()).trim().isEmpty())
                    return ShopServer.fail("Please fill in " + required.getAsString() + ".");
            JsonArray submissions = modules.getAsJsonArray("Submissions");
            int id = 1;
            for (JsonElement earlier : submissions)
                id = Math.max(id, earlier.getAsJsonObject().get("ID").getAsInt() + 1);
            JsonObject saved = new JsonObject();
            saved.addProperty("ID", id);
            saved.addProperty("Form", form.get("Saves").getAsString());
            if (request.user != null)
                saved.addProperty("User", request.user);
            for (String key : request.params.keySet())
                if (!key.equals("ZID") && !key.equals("ActionID") && !key.equals("LoginString"))
                    saved.addProperty(key, request.get(key));
            if (request.body.length > 0)
                saved.addProperty("PhotoBytes", request.body.length);
            submissions.add(saved);
            JsonObject answer = form.deepCopy();
            JsonArray rows = new JsonArray();
            answer.add("Items", rows);
            rows.add(row("Thank you, " + request.get("Name") + ".", "Your message is number " + submissions.size() + "."));
            for (String key : saved.keySet())
                rows.add(row(key, saved.get(key).getAsString()));
            return answer;
        });

        // The options of a catalog that belong to the parent's chosen value.
        server.route("/action/Catalog", request -> {
            JsonArray items = new JsonArray();
            for (JsonObject option : ShopServer.where(server.area("modules").getAsJsonArray("Catalogs"), "CatalogID", request.get("CataLogID")))
                if (option.get("Parent").getAsString().equals(request.get("CataValue")))
                    items.add(option.deepCopy());
            if (items.size() == 0)
                return ShopServer.fail("Nothing to choose for " + request.get("CataValue") + ".");
            JsonObject answer = new JsonObject();
            answer.add("Items", items);
            return answer;
        });

        // A page of a news or topic list; the list's own page size caps the asked one.
        server.route("/list/List", request -> {
            List<JsonObject> lists = ShopServer.where(server.area("modules").getAsJsonArray("Lists"), "SourceID", request.get("SourceID"));
            if (lists.isEmpty())
                return ShopServer.fail("No list " + request.get("SourceID") + ".");
            JsonObject list = lists.get(0);
            if (list.has("Closed"))
            {
                JsonObject answer = ShopServer.fail(list.get("Closed").getAsString());
                answer.getAsJsonObject("StatusInfo").add("Actions", list.get("Actions").deepCopy());
                return answer;
            }
            String field = list.has("News") ? "News" : "Topics";
            JsonObject answer = page(list.getAsJsonArray(field), request.getInt("CurrentPage"), request.getInt("PageSize"), list.get("PageSize").getAsInt());
            answer.add(field, answer.remove("Rows"));
            answer.addProperty("Title", list.get("Title").getAsString());
            if (list.has("Tabs"))
                answer.add("Tabs", list.get("Tabs").deepCopy());
            return answer;
        });

        // The logged-in user's own entries: the forms they sent, newest first.
        server.route("/list/Mine", request -> {
            if (request.user == null)
                return ShopServer.fail("Please log in to see your entries.");
            JsonArray news = new JsonArray();
            for (JsonObject saved : ShopServer.where(server.area("modules").getAsJsonArray("Submissions"), "User", request.user))
            {
                JsonObject entry = new JsonObject();
                entry.addProperty("Title", saved.get("Form").getAsString() + " " + saved.get("ID").getAsString());
                entry.addProperty("Summary", saved.has("Message") ? saved.get("Message").getAsString() : "");
                JsonObject action = new JsonObject();
                action.addProperty("Title", saved.get("Form").getAsString());
                action.addProperty("Type", 3);
                action.addProperty("ZID", 1);
                action.addProperty("ActionID", 10);
                action.addProperty("SourceID", saved.get("ID").getAsString());
                entry.add("Action", action);
                news.add(entry);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("Title", "My entries");
            answer.add("News", news);
            return answer;
        });

        // Deletes one of the logged-in user's entries.
        server.route("/list/MineDelete", request -> {
            JsonArray submissions = server.area("modules").getAsJsonArray("Submissions");
            for (int i = 0; i < submissions.size(); i++)
            {
                JsonObject saved = submissions.get(i).getAsJsonObject();
                if (saved.get("ID").getAsString().equals(request.get("ID")) && saved.has("User") && saved.get("User").getAsString().equals(request.user))
                {
                    submissions.remove(i);
                    return ShopServer.ok();
                }
            }
            return ShopServer.fail("No such entry of yours.");
        });

        // A page of a goods list, named by ListID.
        server.route("/list/Items", request -> {
            List<JsonObject> lists = ShopServer.where(server.area("modules").getAsJsonArray("GoodsLists"), "ListID", request.get("ListID"));
            if (lists.isEmpty())
                return ShopServer.fail("No goods list " + request.get("ListID") + ".");
            JsonObject answer = page(lists.get(0).getAsJsonArray("Items"), request.getInt("CurrentPage"), request.getInt("PageSize"), lists.get(0).get("PageSize").getAsInt());
            answer.add("Items", answer.remove("Rows"));
            answer.getAsJsonObject("Page").addProperty("ListID", request.get("ListID"));
            return answer;
        });

        // An action group: its actions, offered with the status.
        server.route("/action/Group", request -> {
            List<JsonObject> groups = ShopServer.where(server.area("modules").getAsJsonArray("Groups"), "GroupID", request.get("GroupID"));
            if (groups.isEmpty())
                return ShopServer.fail("No action group " + request.get("GroupID") + ".");
            JsonObject answer = ShopServer.ok();
            answer.getAsJsonObject("StatusInfo").add("Actions", groups.get(0).get("Actions").deepCopy());
            return answer;
        });
    }
}
