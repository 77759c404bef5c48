/* Part of the shop server stand-in (see ShopServer): the requests of messages, the friends' feed and personal centers. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class MessageRoutes
{
    private MessageRoutes()
    {
    }

    static void register(ShopServer server)
    {
        // The user's conversations, the latest first: one row for each user written with.
        server.route("/weshop/message/WsLastMessage", request -> {
            if (request.user == null)
                return ShopServer.fail("Please log in first.");
            JsonObject area = server.area("messages");
            Map<String, List<JsonObject>> talks = new LinkedHashMap<String, List<JsonObject>>();
            for (JsonObject message : newestFirst(area.getAsJsonArray("messages"), request.user, null))
            {
                String other = message.get("From").getAsString().equals(request.user) ? message.get("To").getAsString() : message.get("From").getAsString();
                talks.computeIfAbsent(other, k -> new ArrayList<JsonObject>()).add(message);
            }
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (Map.Entry<String, List<JsonObject>> talk : talks.entrySet())
            {
                JsonObject last = talk.getValue().get(0);
                JsonObject row = person(area, talk.getKey());
                row.add("ID", last.get("ID"));
                row.add("Content", last.get("Content"));
                row.add("Time", last.get("Time"));
                int unread = 0;
                for (JsonObject message : talk.getValue())
                    unread += message.get("To").getAsString().equals(request.user) && !message.get("Read").getAsBoolean() ? 1 : 0;
                row.addProperty("UnreadCount", unread);
                rows.add(row);
            }
            JsonObject answer = ShopServer.ok();
            answer.add("Messages", ShopServer.page(rows, request.getInt("CurrentPage"), request.getInt("PageSize")));
            answer.addProperty("PageCount", pageCount(rows.size(), request.getInt("PageSize")));
            return answer;
        });
        // A page of the conversation with ToUID, newest first; the other's messages become read.
        server.route("/weshop/message/WsMessageHistory", request -> {
            if (request.user == null)
                return ShopServer.fail("Please log in first.");
            JsonObject area = server.area("messages");
            List<JsonObject> talk = newestFirst(area.getAsJsonArray("messages"), request.user, request.get("ToUID"));
            JsonArray page = ShopServer.page(talk, request.getInt("CurrentPage"), request.getInt("PageSize"));
            JsonArray messages = new JsonArray();
            JsonArray images = new JsonArray();
            for (JsonElement element : page)
            {
                JsonObject message = element.getAsJsonObject();
                if (message.get("To").getAsString().equals(request.user))
                    message.addProperty("Read", true);
                String from = message.get("From").getAsString();
                JsonObject row = new JsonObject();
                row.add("ID", message.get("ID"));
                row.addProperty("UID", from);
                row.addProperty("IsSelf", from.equals(request.user));
                row.add("Content", message.get("Content"));
                row.add("Time", message.get("Time"));
                row.add("AvatarUrl", person(area, from).get("AvatarUrl"));
                row.add("ImageID", message.get("ImageID"));
                messages.add(row);
                for (JsonObject image : ShopServer.where(area.getAsJsonArray("images"), "ID", message.get("ImageID").getAsString()))
                    images.add(image);
            }
            JsonObject answer = ShopServer.ok();
            answer.add("Messages", messages);
            answer.add("Images", images);
            answer.addProperty("PageCount", pageCount(talk.size(), request.getInt("PageSize")));
            answer.addProperty("RecordCount", talk.size());
            return answer;
        });
        server.route("/weshop/message/WsSendMessage", request -> {
            if (request.user == null)
                return ShopServer.fail("Please log in first.");
            JsonObject area = server.area("messages");
            if (request.get("Content").trim().isEmpty())
                return ShopServer.fail("Please write a message first.");
            if (!area.getAsJsonObject("users").has(request.get("ToUID")))
                return ShopServer.fail("No such user.");
            JsonArray all = area.getAsJsonArray("messages");
            int id = 0;
            for (JsonElement message : all)
                id = Math.max(id, message.getAsJsonObject().get("ID").getAsInt());
            JsonObject message = new JsonObject();
            message.addProperty("ID", id + 1);
            message.addProperty("From", request.user);
            message.addProperty("To", request.get("ToUID"));
            message.addProperty("Content", request.get("Content"));
            message.addProperty("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            message.addProperty("Read", false);
            message.addProperty("ImageID", 0);
            all.add(message);
            return ShopServer.ok();
        });
        // The posts of the user's friends, the newest first.
        server.route("/weshop/user/WsFriendDynamic", request -> {
            if (request.user == null)
                return ShopServer.fail("Please log in first.");
            JsonObject area = server.area("messages");
            JsonArray friends = person(area, request.user).getAsJsonArray("Friends");
            List<JsonObject> posts = new ArrayList<JsonObject>();
            for (JsonElement element : area.getAsJsonArray("dynamics"))
            {
                JsonObject post = element.getAsJsonObject().deepCopy();
                if (!friends.contains(post.get("UID")))
                    continue;
                JsonObject poster = person(area, post.get("UID").getAsString());
                post.add("Name", poster.get("Name"));
                post.add("AvatarUrl", poster.get("AvatarUrl"));
                posts.add(post);
            }
            posts.sort(Comparator.comparing((JsonObject post) -> post.get("Time").getAsString()).reversed());
            JsonObject answer = ShopServer.ok();
            answer.add("Dynamics", ShopServer.page(posts, request.getInt("CurrentPage"), request.getInt("PageSize")));
            return answer;
        });
        // A user's home page (hpUid, the user's own without): the user, then the links (for the
        // own page with the count of unread messages; for another's a link that writes to them),
        // then the user's friends.
        server.route("/weshop/user/WsHomePage", request -> {
            if (request.user == null)
                return ShopServer.fail("Please log in first.");
            JsonObject area = server.area("messages");
            String uid = request.get("hpUid").isEmpty() ? request.user : request.get("hpUid");
            if (!area.getAsJsonObject("users").has(uid))
                return ShopServer.fail("No such user.");
            JsonObject answer = person(area, uid);
            answer.add("StatusInfo", ShopServer.ok().get("StatusInfo"));
            List<JsonObject> items = new ArrayList<JsonObject>();
            if (uid.equals(request.user))
            {
                int unread = 0;
                for (JsonObject message : ShopServer.where(area.getAsJsonArray("messages"), "To", uid))
                    unread += message.get("Read").getAsBoolean() ? 0 : 1;
                for (JsonElement link : area.getAsJsonArray("links"))
                {
                    JsonObject item = link.getAsJsonObject().deepCopy();
                    if (item.getAsJsonObject("Action").get("Type").getAsInt() == 241)
                        item.addProperty("Value", String.valueOf(unread));
                    items.add(item);
                }
            }
            else
                items.add(link("Write to " + answer.get("Name").getAsString(), 240, "&toUID=" + uid));
            for (JsonElement friend : answer.getAsJsonArray("Friends"))
            {
                JsonObject other = person(area, friend.getAsString());
                JsonObject item = link("", 200009, "&hpUid=" + friend.getAsString());
                item.add("AvatarUrl", other.get("AvatarUrl"));
                item.add("Subtitle", other.get("Name"));
                item.add("Extra", other.get("Level"));
                items.add(item);
            }
            answer.add("Items", ShopServer.page(items, request.getInt("CurrentPage"), request.getInt("PageSize")));
            return answer;
        });
    }

    /** The user with this id and the id as UID; an unknown one has the id as name. */
    static JsonObject person(JsonObject area, String uid)
    {
        JsonObject users = area.getAsJsonObject("users");
        JsonObject person = users.has(uid) ? users.getAsJsonObject(uid).deepCopy() : new JsonObject();
        if (!person.has("Name"))
            person.addProperty("Name", uid);
        if (!person.has("Friends"))
            person.add("Friends", new JsonArray());
        person.addProperty("UID", uid);
        return person;
    }

    /** The messages of the user (with other only, when given), the newest first. */
    private static List<JsonObject> newestFirst(JsonArray messages, String user, String other)
    {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement element : messages)
        {
            JsonObject message = element.getAsJsonObject();
            String from = message.get("From").getAsString();
            String to = message.get("To").getAsString();
            if ((from.equals(user) && (other == null || to.equals(other))) || (to.equals(user) && (other == null || from.equals(other))))
                list.add(message);
        }
        list.sort(Comparator.comparing((JsonObject message) -> message.get("Time").getAsString()).thenComparing(message -> message.get("ID").getAsInt()).reversed());
        return list;
    }

    private static JsonObject link(String title, int type, String param)
    {
        JsonObject action = new JsonObject();
        action.addProperty("Type", type);
        action.addProperty("Title", title);
        action.addProperty("ActionParam", param);
        action.addProperty("KeepHistory", true);
        JsonObject item = new JsonObject();
        item.addProperty("Title", title);
        item.add("Action", action);
        return item;
    }

    private static int pageCount(int records, int size)
    {
        size = size > 0 ? size : 20;
        return (records + size - 1) / size;
    }
}
