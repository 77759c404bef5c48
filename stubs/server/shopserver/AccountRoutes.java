/* Part of the shop server stand-in (see ShopServer): the requests of login, registration, account and settings. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.UUID;

final class AccountRoutes
{
    private AccountRoutes()
    {
    }

    static void register(ShopServer server)
    {
        // A code for the phone: kept in "codes" until a login uses it.
        server.route("/weshop/login/WsUserLoginSendPhoneCode", request -> {
            if (!request.get("phone").matches("\\d{11}"))
                return ShopServer.fail("Not a phone number.");
            String code = String.format("%06d", (int) (Math.random() * 1000000));
            server.area("account").getAsJsonObject("codes").addProperty(request.get("phone"), code);
            return ShopServer.ok();
        });
        server.route("/weshop/login/WsUserLoginByPhone", request -> {
            JsonObject codes = server.area("account").getAsJsonObject("codes");
            String phone = request.get("phone");
            if (!codes.has(phone) || !codes.get(phone).getAsString().equals(request.get("code")))
                return ShopServer.fail("The code is wrong.");
            List<JsonObject> users = ShopServer.where(users(server), "Phone", phone);
            if (users.isEmpty())
                return ShopServer.fail("No user has this phone number.");
            codes.remove(phone);
            return login(server, users.get(0), "Welcome, " + users.get(0).get("Name").getAsString() + ".");
        });
        server.route("/passport/UserLogin", request -> {
            JsonObject user = named(server, request.get("u"));
            if (user == null || !user.get("PassWord").getAsString().equals(request.get("p")))
                return ShopServer.fail("Wrong user name or password.");
            return login(server, user, "Welcome, " + request.get("u") + ".");
        });
        server.route("/weshop/login/WsUserLogout", request -> {
            if (request.user == null)
                return ShopServer.fail("Not logged in.");
            server.sessions.remove(request.get("LoginString"));
            return ShopServer.ok();
        });
        server.route("/passport/UserReg", request -> {
            String name = request.get("UserName");
            if (name.isEmpty() || request.get("PassWord").isEmpty())
                return ShopServer.fail("Name and password are needed.");
            if (named(server, name) != null)
                return ShopServer.fail("The name " + name + " is taken.");
            if (!request.get("PassWord").equals(request.get("PassWord2")))
                return ShopServer.fail("The passwords differ.");
            // the next id past every user's, with a home page of the user's own
            JsonObject profiles = server.area("messages").getAsJsonObject("users");
            long id = 1000;
            for (JsonElement other : users(server))
                id = Math.max(id, other.getAsJsonObject().get("Id").getAsLong());
            for (String other : profiles.keySet())
                id = Math.max(id, Long.parseLong(other));
            JsonObject user = new JsonObject();
            user.addProperty("Id", id + 1);
            user.addProperty("Name", name);
            user.addProperty("PassWord", request.get("PassWord"));
            user.addProperty("Phone", request.get("Phone"));
            users(server).add(user);
            JsonObject profile = new JsonObject();
            profile.addProperty("Name", name);
            profile.addProperty("Phone", request.get("Phone"));
            profiles.add(String.valueOf(id + 1), profile);
            return login(server, user, "Registered as " + name + ".");
        });
        server.route("/passport/UserPswEdit", request -> {
            JsonObject user = user(server, request.user);
            if (user == null)
                return ShopServer.fail("Not logged in.");
            if (!user.get("PassWord").getAsString().equals(request.get("OldPassWord")))
                return ShopServer.fail("The old password is wrong.");
            if (request.get("NewPassWord").isEmpty())
                return ShopServer.fail("The new password is empty.");
            user.addProperty("PassWord", request.get("NewPassWord"));
            return done("The password is changed.");
        });
        // A new name ends the old session and answers a new one.
        server.route("/passport/UserNameEdit", request -> {
            JsonObject user = user(server, request.user);
            if (user == null)
                return ShopServer.fail("Not logged in.");
            if (!user.get("PassWord").getAsString().equals(request.get("PassWord")))
                return ShopServer.fail("The password is wrong.");
            String name = request.get("NewUserName");
            if (name.isEmpty() || named(server, name) != null)
                return ShopServer.fail("The name " + name + " can't be had.");
            user.addProperty("Name", name);
            server.sessions.remove(request.get("LoginString"));
            return login(server, user, "Your name is now " + name + ".");
        });
        server.route("/utility/Update", request -> {
            JsonObject update = server.area("account").getAsJsonObject("update");
            if (update == null)
                return ShopServer.fail("This is the latest version.");
            JsonObject answer = update.deepCopy();
            answer.add("StatusInfo", ShopServer.ok().get("StatusInfo"));
            return answer;
        });
        // The news newer than LastID: how many, and the newest.
        server.route("/content/NewCheck", request -> {
            long last = Long.parseLong(request.get("LastID").isEmpty() ? "0" : request.get("LastID"));
            JsonObject answer = ShopServer.ok();
            JsonObject newest = null;
            int count = 0;
            for (JsonElement element : server.area("account").getAsJsonArray("news"))
            {
                JsonObject news = element.getAsJsonObject();
                if (news.get("Id").getAsLong() > last)
                {
                    count++;
                    if (newest == null || news.get("Id").getAsLong() > newest.get("Id").getAsLong())
                        newest = news;
                }
            }
            answer.addProperty("NewCount", count);
            answer.addProperty("LastID", newest == null ? String.valueOf(last) : newest.get("Id").getAsString());
            if (newest != null)
            {
                answer.add("Content", newest.get("Content"));
                answer.add("ZhuiType", newest.get("ZhuiType"));
                answer.add("ZhuiID", newest.get("ZhuiID"));
                answer.add("SCID", newest.get("SCID"));
                answer.add("SoftID", newest.get("SoftID"));
            }
            return answer;
        });
    }

    private static JsonArray users(ShopServer server)
    {
        return server.area("account").getAsJsonArray("users");
    }

    private static JsonObject named(ShopServer server, String name)
    {
        List<JsonObject> users = ShopServer.where(users(server), "Name", name);
        return users.isEmpty() ? null : users.get(0);
    }

    private static JsonObject user(ShopServer server, String id)
    {
        List<JsonObject> users = ShopServer.where(users(server), "Id", id == null ? "" : id);
        return users.isEmpty() ? null : users.get(0);
    }

    /** A success answer with a message. */
    private static JsonObject done(String message)
    {
        JsonObject answer = ShopServer.ok();
        answer.getAsJsonObject("StatusInfo").addProperty("Message", message);
        return answer;
    }

    /** Opens a session for the user and answers its LoginString and the user's name. */
    private static JsonObject login(ShopServer server, JsonObject user, String message)
    {
        String loginString = UUID.randomUUID().toString();
        server.sessions.put(loginString, user.get("Id").getAsString());
        JsonObject answer = done(message);
        answer.addProperty("LoginString", loginString);
        answer.addProperty("UserName", user.get("Name").getAsString());
        return answer;
    }
}
