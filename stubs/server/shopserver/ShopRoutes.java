/* Part of the shop server stand-in (see ShopServer): the requests of shop home, goods detail, comments and nearby shops. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ShopRoutes
{
    private ShopRoutes()
    {
    }

    static void register(ShopServer server)
    {
        server.route("/weshop/shop/wsindex", request -> shopHome(server, request));
        server.route("/weshop/item/WsItemDetails", request -> itemDetails(server, request));
        server.route("/weshop/order/WsShopCartAdd", request -> cartAdd(server, request));
        // item 0 is the shop itself: its comments are the shop's
        server.route("/weshop/item/WsItemComments", request -> comments(server, request, !request.get("ItemID").equals("0")));
        server.route("/weshop/shop/WsShopComments", request -> comments(server, request, false));
        server.route("/weshop/item/WsCommentAdd", request -> commentAdd(server, request));
        server.route("/weshop/item/WsCommentDelete", request -> commentDelete(server, request));
        server.route("/weshop/item/WsCommentApproval", request -> approval(server, request));
        server.route("/weshop/shop/WsApply", request -> apply(server, request));
        server.route("/weshop/shop/WsApplyStatus", request -> applyStatus(server, request));
        server.route("/weshop/shoploc/wsaroundshops", request -> aroundShops(server, request));
        server.route("/weshop/shoploc/wslocdetails", request -> locDetails(server, request));
    }

    static JsonObject find(ShopServer server, String list, String id)
    {
        List<JsonObject> found = ShopServer.where(server.area("shop").getAsJsonArray(list), "ID", id);
        return found.isEmpty() ? null : found.get(0);
    }

    private static JsonObject action(int type, String param)
    {
        JsonObject action = new JsonObject();
        action.addProperty("Type", type);
        action.addProperty("ActionParam", param);
        return action;
    }

    private static JsonObject pageInfo(int page, int size, int total)
    {
        JsonObject info = new JsonObject();
        info.addProperty("CurrentPage", Math.max(page, 1));
        info.addProperty("PageCount", Math.max(1, (total + size - 1) / size));
        return info;
    }

    /** A shop's home: the shop and its items, each opening the item's detail (action 202). */
    private static JsonObject shopHome(ShopServer server, ShopServer.Request request)
    {
        JsonObject shop = find(server, "shops", request.get("shopId"));
        if (shop == null)
            return ShopServer.fail("No such shop");
        JsonObject answer = ShopServer.ok();
        answer.add("Shop", shop.deepCopy());
        JsonArray items = new JsonArray();
        for (JsonObject item : ShopServer.where(server.area("shop").getAsJsonArray("items"), "ShopID", shop.get("ID").getAsString()))
        {
            JsonObject row = new JsonObject();
            row.add("ID", item.get("ID"));
            row.add("Name", item.get("Name"));
            row.add("Price", item.get("Price"));
            row.add("Picture", item.getAsJsonArray("Pictures").get(0));
            row.add("Action", action(202, "ItemID=" + item.get("ID").getAsString()));
            items.add(row);
        }
        answer.add("Items", items);
        return answer;
    }

    /** An item with its SKUs, its shop, and the other items of the shop. */
    private static JsonObject itemDetails(ShopServer server, ShopServer.Request request)
    {
        JsonObject item = find(server, "items", request.get("ItemID"));
        if (item == null)
            return ShopServer.fail("No such item");
        JsonObject shop = find(server, "shops", item.get("ShopID").getAsString()).deepCopy();
        shop.add("Action", action(200010, "&shopId=" + shop.get("ID").getAsString()));
        JsonArray others = new JsonArray();
        for (JsonObject other : ShopServer.where(server.area("shop").getAsJsonArray("items"), "ShopID", shop.get("ID").getAsString()))
            if (other != item)
            {
                JsonObject row = new JsonObject();
                row.add("Name", other.get("Name"));
                row.add("Action", action(202, "ItemID=" + other.get("ID").getAsString()));
                others.add(row);
            }
        JsonObject answer = ShopServer.ok();
        answer.add("Item", item.deepCopy());
        answer.add("Shop", shop);
        answer.add("ShopItems", others);
        answer.add("CommentAction", action(222, "&ItemID=" + item.get("ID").getAsString() + "&ShopID=" + shop.get("ID").getAsString()));
        JsonObject apply = applicationOf(server, request.user, shop.get("ApplyKey").getAsString());
        answer.addProperty("ApplyState", apply == null ? "" : apply.get("State").getAsString());
        // an approved application leaves nothing to apply for
        if (apply != null && apply.get("State").getAsString().equals("approved"))
            shop.remove("ApplyKey");
        return answer;
    }

    private static int stockOf(JsonObject item, long skuId)
    {
        if (item.getAsJsonArray("Skus").size() == 0)
            return item.get("Stock").getAsInt();
        for (JsonElement sku : item.getAsJsonArray("Skus"))
            if (sku.getAsJsonObject().get("SkuID").getAsLong() == skuId)
                return sku.getAsJsonObject().get("Stock").getAsInt();
        return -1;
    }

    /** Puts Num of an item (and SKU) in the user's cart: "shop"."carts"[user] = [{ItemID, SkuID, Num}]. */
    private static JsonObject cartAdd(ShopServer server, ShopServer.Request request)
    {
        if (request.user == null)
            return ShopServer.fail("Please log in first");
        JsonObject item = find(server, "items", request.get("ItemID"));
        if (item == null)
            return ShopServer.fail("No such item");
        // an item without SKUs is its own, with minus its id as the SKU id
        long skuId = item.getAsJsonArray("Skus").size() == 0 ? -item.get("ID").getAsLong() : Long.parseLong(request.get("SkuId").trim());
        int stock = stockOf(item, skuId);
        if (stock < 0)
            return ShopServer.fail("Please choose the spec");
        int num = request.getInt("Num");
        if (num <= 0)
            return ShopServer.fail("Please choose how many");
        JsonObject carts = server.area("shop").getAsJsonObject("carts");
        if (!carts.has(request.user))
            carts.add(request.user, new JsonArray());
        JsonObject entry = null;
        int count = 0;
        for (JsonElement element : carts.getAsJsonArray(request.user))
        {
            JsonObject row = element.getAsJsonObject();
            if (row.get("ItemID").getAsString().equals(item.get("ID").getAsString()) && row.get("SkuID").getAsLong() == skuId)
                entry = row;
            count += row.get("Num").getAsInt();
        }
        if ((entry == null ? 0 : entry.get("Num").getAsInt()) + num > stock)
            return ShopServer.fail("Only " + stock + " left");
        if (entry == null)
        {
            entry = new JsonObject();
            entry.add("ItemID", item.get("ID"));
            entry.addProperty("SkuID", skuId);
            entry.addProperty("Num", 0);
            carts.getAsJsonArray(request.user).add(entry);
        }
        entry.addProperty("Num", entry.get("Num").getAsInt() + num);
        JsonObject answer = ShopServer.ok();
        answer.addProperty("CartCount", count + num);
        return answer;
    }

    private static JsonObject commentRow(JsonObject comment, String user)
    {
        JsonObject row = comment.deepCopy();
        row.remove("ApprovedBy");
        row.addProperty("ReplyID", comment.get("UserID").getAsLong());
        row.addProperty("Avatar", "/images/user/" + comment.get("UserID").getAsString() + ".png");
        row.addProperty("Deletable", comment.get("UserID").getAsString().equals(user));
        return row;
    }

    /** Comments of an item (ItemID) or of a shop (ShopID), newest first; self=1 keeps the user's own. */
    private static JsonObject comments(ShopServer server, ShopServer.Request request, boolean ofItem)
    {
        if (find(server, ofItem ? "items" : "shops", request.get(ofItem ? "ItemID" : "ShopID")) == null)
            return ShopServer.fail(ofItem ? "No such item" : "No such shop");
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement element : server.area("shop").getAsJsonArray("comments"))
        {
            JsonObject comment = element.getAsJsonObject();
            boolean match = ofItem ? comment.get("ItemID").getAsString().equals(request.get("ItemID")) : comment.get("ShopID").getAsString().equals(request.get("ShopID"));
            if (match && (!request.get("self").equals("1") || comment.get("UserID").getAsString().equals(request.user)))
                list.add(0, commentRow(comment, request.user));
        }
        int size = request.getInt("PageSize") > 0 ? request.getInt("PageSize") : 20;
        JsonObject answer = ShopServer.ok();
        answer.add("Comments", ShopServer.page(list, request.getInt("CurrentPage"), size));
        answer.add("PageInfo", pageInfo(request.getInt("CurrentPage"), size, list.size()));
        return answer;
    }

    /** A new comment on an item (TargetID) of a shop (SourceID), or a reply to one. */
    private static JsonObject commentAdd(ShopServer server, ShopServer.Request request)
    {
        if (request.user == null)
            return ShopServer.fail("Please log in first");
        if (request.get("Content").trim().isEmpty())
            return ShopServer.fail("Please write something");
        JsonArray all = server.area("shop").getAsJsonArray("comments");
        long id = 500;
        for (JsonElement element : all)
            id = Math.max(id, element.getAsJsonObject().get("ID").getAsLong());
        JsonObject comment = new JsonObject();
        comment.addProperty("ID", id + 1);
        comment.addProperty("ItemID", request.getInt("TargetID"));
        comment.addProperty("ShopID", request.getInt("SourceID"));
        comment.addProperty("UserID", Long.parseLong(request.user));
        comment.add("UserName", MessageRoutes.person(server.area("messages"), request.user).get("Name"));
        comment.addProperty("Content", request.get("Content"));
        comment.addProperty("Time", "just now");
        comment.addProperty("ReplyCommentID", request.getInt("ReplyCommentID"));
        comment.addProperty("ReplyUserID", request.getInt("ReplyUserID"));
        comment.addProperty("Approvals", 0);
        comment.add("ApprovedBy", new JsonArray());
        all.add(comment);
        JsonObject answer = ShopServer.ok();
        answer.add("Comment", commentRow(comment, request.user));
        return answer;
    }

    /** Deletes one of the user's own comments. */
    private static JsonObject commentDelete(ShopServer server, ShopServer.Request request)
    {
        JsonObject comment = find(server, "comments", request.get("commentId"));
        if (comment == null)
            return ShopServer.fail("No such comment");
        if (!comment.get("UserID").getAsString().equals(request.user))
            return ShopServer.fail("You can only delete your own comments");
        server.area("shop").getAsJsonArray("comments").remove(comment);
        return ShopServer.ok();
    }

    /** One approval of a comment per user. */
    private static JsonObject approval(ShopServer server, ShopServer.Request request)
    {
        if (request.user == null)
            return ShopServer.fail("Please log in first");
        JsonObject comment = find(server, "comments", request.get("commentId"));
        if (comment == null)
            return ShopServer.fail("No such comment");
        for (JsonElement by : comment.getAsJsonArray("ApprovedBy"))
            if (by.getAsString().equals(request.user))
                return ShopServer.fail("You have approved it already");
        comment.getAsJsonArray("ApprovedBy").add(Long.parseLong(request.user));
        comment.addProperty("Approvals", comment.get("Approvals").getAsInt() + 1);
        JsonObject answer = ShopServer.ok();
        answer.getAsJsonObject("StatusInfo").addProperty("Message", "Approved");
        return answer;
    }

    private static JsonObject applicationOf(ShopServer server, String user, String key)
    {
        JsonObject applications = server.area("shop").getAsJsonObject("applications");
        String id = user + "/" + key;
        return user == null || !applications.has(id) ? null : applications.getAsJsonObject(id);
    }

    /** The user applies to the shop's programme named by Key; the application waits for review. */
    private static JsonObject apply(ShopServer server, ShopServer.Request request)
    {
        if (request.user == null)
            return ShopServer.fail("Please log in first");
        if (ShopServer.where(server.area("shop").getAsJsonArray("shops"), "ApplyKey", request.get("Key")).isEmpty() || request.get("Key").isEmpty())
            return ShopServer.fail("Nothing to apply for");
        if (applicationOf(server, request.user, request.get("Key")) != null)
            return ShopServer.fail("You have applied already");
        JsonObject application = new JsonObject();
        application.addProperty("State", "waiting");
        server.area("shop").getAsJsonObject("applications").add(request.user + "/" + request.get("Key"), application);
        JsonObject answer = ShopServer.ok();
        answer.add("Action", action(250, "ApplyKey=" + request.get("Key")));
        return answer;
    }

    /** Success when the user's application (ApplyKey) was turned down, which lets the user apply again. */
    private static JsonObject applyStatus(ShopServer server, ShopServer.Request request)
    {
        JsonObject application = applicationOf(server, request.user, request.get("ApplyKey"));
        if (application == null)
            return ShopServer.fail("No application");
        if (!application.get("State").getAsString().equals("rejected"))
            return ShopServer.fail(application.get("State").getAsString().equals("waiting") ? "Still waiting" : "Approved");
        server.area("shop").getAsJsonObject("applications").remove(request.user + "/" + request.get("ApplyKey"));
        return ShopServer.ok();
    }

    /** Nearby shops of a category (0 for all) whose name or address holds the keyword, with the categories. */
    private static JsonObject aroundShops(ShopServer server, ShopServer.Request request)
    {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement element : server.area("shop").getAsJsonArray("locations"))
        {
            JsonObject location = element.getAsJsonObject();
            String keyword = request.get("Keyword");
            if ((request.getInt("CategoryID") == 0 || location.get("CategoryID").getAsInt() == request.getInt("CategoryID"))
                && (location.get("Name").getAsString().contains(keyword) || location.get("Address").getAsString().contains(keyword)))
                list.add(location);
        }
        int size = request.getInt("PageSize") > 0 ? request.getInt("PageSize") : 10;
        JsonObject answer = ShopServer.ok();
        answer.add("Shops", ShopServer.page(list, request.getInt("CurrentPage"), size));
        answer.add("PageInfo", pageInfo(request.getInt("CurrentPage"), size, list.size()));
        answer.add("Categories", server.area("shop").getAsJsonArray("categories"));
        answer.addProperty("Title", "Nearby shops (" + list.size() + ")");
        return answer;
    }

    private static JsonObject locDetails(ShopServer server, ShopServer.Request request)
    {
        JsonObject location = find(server, "locations", request.get("locId"));
        if (location == null)
            return ShopServer.fail("No such shop");
        JsonObject answer = ShopServer.ok();
        answer.add("Shop", location);
        return answer;
    }
}
