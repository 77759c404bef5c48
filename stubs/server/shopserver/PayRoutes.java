/* Part of the shop server stand-in (see ShopServer): the requests of paying, my orders, logistics, disputes and reviews. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class PayRoutes
{
    /** An order's states, by the list filter (FilterType) that shows them. */
    private static final String[] STATES = {"", "unpaid", "paid", "shipped", "finished", "disputed"};
    private static final String[] STATE_TEXTS = {"", "Waiting for payment", "Paid", "Shipped", "Finished", "In dispute"};

    private PayRoutes()
    {
    }

    static void register(ShopServer server)
    {
        server.route("/weshop/order/WsOrderList", request -> {
            if (request.user == null)
                return ShopServer.fail("Please log in to see your orders.");
            List<JsonObject> mine = new ArrayList<JsonObject>();
            for (JsonObject order : orders(server))
                if (order.get("UserID").getAsString().equals(request.user) && (request.getInt("FilterType") == 0 || state(order).equals(STATES[request.getInt("FilterType")])))
                    mine.add(group(order));
            int size = request.getInt("PageSize") > 0 ? request.getInt("PageSize") : 20;
            JsonObject answer = ShopServer.ok();
            answer.add("Orders", ShopServer.page(mine, request.getInt("CurrentPage"), size));
            answer.addProperty("PageCount", (mine.size() + size - 1) / size);
            return answer;
        });
        server.route("/weshop/order/WsOrderDetail", request -> {
            JsonObject order = order(server, request, request.get("OID"));
            if (order == null)
                return ShopServer.fail("No such order.");
            JsonObject answer = ShopServer.ok();
            JsonArray items = new JsonArray();
            int count = 0;
            for (JsonElement element : order.getAsJsonArray("Items"))
            {
                JsonObject item = element.getAsJsonObject();
                JsonObject line = new JsonObject();
                line.addProperty("Product", item.get("ItemID").getAsString());
                line.add("ItemID", item.get("ItemID"));
                line.add("OrderID", order.get("ID"));
                line.add("Name", item.get("Title"));
                line.addProperty("ImageUrl", "/images/goods/" + item.get("ItemID").getAsString() + ".png");
                line.addProperty("Count", "x" + item.get("Num").getAsInt());
                line.addProperty("Price", String.format("%.2f", item.get("Price").getAsDouble()));
                line.addProperty("ShopName", shopName(order));
                line.add("Actions", actions(order, item.get("ItemID").getAsString()));
                line.add("Action", action(202, item.get("Title").getAsString(), "", item.get("ItemID").getAsString()));
                items.add(line);
                count += item.get("Num").getAsInt();
            }
            answer.add("Items", items);
            JsonObject summary = new JsonObject();
            summary.addProperty("Date", text(order, "Date"));
            summary.addProperty("SerialNumber", "No. " + order.get("ID").getAsString());
            summary.addProperty("PaymentType", STATE_TEXTS[index(state(order))]);
            summary.addProperty("ProductCount", count + " items");
            summary.addProperty("TotalText", String.format("%.2f", order.get("Total").getAsDouble()));
            answer.add("Order", summary);
            return answer;
        });
        server.route("/weshop/order/WsOrderLogistic", request -> {
            JsonObject order = order(server, request, request.get("OID"));
            if (order == null)
                return ShopServer.fail("No such order.");
            List<JsonObject> packages = ShopServer.where(server.area("pay").getAsJsonArray("logistics"), "OrderID", order.get("ID").getAsString());
            if (packages.isEmpty())
                return ShopServer.fail("This order has not been sent yet.");
            JsonObject answer = ShopServer.ok();
            JsonArray tabs = new JsonArray();
            JsonObject chosen = packages.get(0);
            for (JsonObject pack : packages)
            {
                tabs.add(action(238, "Package " + pack.get("Package").getAsString(), "&OID=" + order.get("ID").getAsString() + "&Pkg=" + pack.get("Package").getAsString(), ""));
                if (pack.get("Package").getAsString().equals(request.get("Pkg")))
                    chosen = pack;
            }
            answer.add("Tabs", tabs);
            answer.add("Company", chosen.get("Company"));
            answer.add("Number", chosen.get("Number"));
            answer.add("Entries", chosen.get("Entries"));
            return answer;
        });
        server.route("/weshop/order/WsOrderArgue", request -> {
            JsonObject order = order(server, request, request.get("OID"));
            if (order == null)
                return ShopServer.fail("No such order.");
            if (request.get("msg").trim().isEmpty())
                return ShopServer.fail("Please say what went wrong.");
            JsonObject dispute = new JsonObject();
            JsonArray disputes = server.area("pay").getAsJsonArray("disputes");
            dispute.addProperty("ID", disputes.size() + 1);
            dispute.add("OrderID", order.get("ID"));
            dispute.addProperty("ItemID", request.get("itemid"));
            dispute.addProperty("UserID", request.user);
            dispute.addProperty("Text", request.get("msg"));
            disputes.add(dispute);
            order.addProperty("State", "disputed");
            return ShopServer.ok();
        });
        server.route("/api/PicUpload", request -> {
            if (request.user == null)
                return ShopServer.fail("Please log in.");
            byte[] file = fileOf(request.body);
            if (file.length == 0)
                return ShopServer.fail("The picture is empty.");
            JsonArray pictures = server.area("pay").getAsJsonArray("pictures");
            JsonObject picture = new JsonObject();
            picture.addProperty("ID", pictures.size() + 1);
            picture.addProperty("UserID", request.user);
            picture.addProperty("Size", file.length);
            picture.addProperty("Data", java.util.Base64.getEncoder().encodeToString(file));
            picture.addProperty("Url", "/images/reviews/" + (pictures.size() + 1) + ".png");
            pictures.add(picture);
            JsonObject answer = ShopServer.ok();
            JsonObject pic = new JsonObject();
            pic.add("ID", picture.get("ID"));
            pic.add("Url", picture.get("Url"));
            JsonArray pics = new JsonArray();
            pics.add(pic);
            answer.add("Pics", pics);
            return answer;
        });
        server.route("/weshop/order/WsOrderFinish", request -> review(server, request, true));
        server.route("/weshop/order/WsOrderComment", request -> review(server, request, false));
        server.route("/weshop/order/WsOrderPay", request -> {
            List<JsonObject> paid = payOrders(server, request);
            if (paid == null)
                return ShopServer.fail("These orders can't be paid.");
            double total = 0;
            JsonArray ids = new JsonArray();
            for (JsonObject order : paid)
            {
                total += order.get("Total").getAsDouble();
                ids.add(order.get("ID"));
            }
            JsonArray payments = server.area("pay").getAsJsonArray("payments");
            JsonObject payment = new JsonObject();
            String id = "P" + (payments.size() + 1);
            payment.addProperty("ID", id);
            payment.add("Orders", ids);
            payment.addProperty("PayType", request.getInt("PayType"));
            payment.addProperty("Total", total);
            payment.addProperty("State", "started");
            payments.add(payment);
            JsonObject answer = ShopServer.ok();
            String amount = String.format("%.2f", total);
            answer.addProperty("OrderID", id);
            answer.addProperty("Data", request.getInt("PayType") == 5 ? "898000000000001|" + amount + "|" + id
                    : request.getInt("PayType") == 3 || request.getInt("PayType") == 4 ? "/pay/Page?PaymentID=" + id : "out_trade_no=" + id + "&total_fee=" + amount);
            return answer;
        });
        server.route("/weshop/order/WsOrderPayCheck", request -> {
            boolean paid = true;
            int found = 0;
            for (String id : ids(request))
            {
                JsonObject order = order(server, request, id);
                if (order == null)
                    return ShopServer.fail("No such order.");
                paid &= !state(order).equals("unpaid");
                found++;
            }
            JsonObject answer = ShopServer.ok();
            answer.addProperty("Paid", paid && found > 0);
            return answer;
        });
        server.route("/pay/PayGet", request -> {
            JsonObject order = order(server, request, request.get("SourceID"));
            if (order == null || !state(order).equals("unpaid"))
                return ShopServer.fail("This order can't be paid.");
            JsonObject answer = ShopServer.ok();
            answer.addProperty("OrderNo", "out_trade_no=O" + order.get("ID").getAsString() + "&total_fee=" + String.format("%.2f", order.get("Total").getAsDouble()) + "&pay_type=" + request.getInt("PayType"));
            answer.addProperty("TradeInfo", "O" + order.get("ID").getAsString());
            return answer;
        });
        // The umspay plug-in's package, for the app to download: a few bytes stand for it.
        server.route("/umspaysh/upload/QMJF", request -> "PK umspay plug-in stand-in".getBytes(StandardCharsets.UTF_8));
    }

    /** Stores a review of the user's order with its pictures; finish also closes the order. */
    private static JsonObject review(ShopServer server, ShopServer.Request request, boolean finish)
    {
        JsonObject order = order(server, request, request.get("OID"));
        if (order == null)
            return ShopServer.fail("No such order.");
        if (request.get("msg").trim().isEmpty())
            return ShopServer.fail("Please write a few words.");
        if (finish && !state(order).equals("shipped") && !state(order).equals("paid"))
            return ShopServer.fail("This order can't be reviewed now.");
        JsonArray pics = new JsonArray();
        for (String id : request.get("PicIds").split(","))
            if (!id.isEmpty())
            {
                if (ShopServer.where(server.area("pay").getAsJsonArray("pictures"), "ID", id).isEmpty())
                    return ShopServer.fail("No such picture: " + id);
                pics.add(Integer.parseInt(id));
            }
        JsonArray reviews = server.area("pay").getAsJsonArray("reviews");
        JsonObject review = new JsonObject();
        review.addProperty("ID", reviews.size() + 1);
        review.add("OrderID", order.get("ID"));
        review.addProperty("ItemID", request.get("itemid"));
        review.addProperty("UserID", request.user);
        review.addProperty("Text", request.get("msg"));
        review.add("PicIds", pics);
        reviews.add(review);
        if (finish)
            order.addProperty("State", "finished");
        return ShopServer.ok();
    }

    /** The orders that TID and TIDs name, when all are the user's and unpaid; else null. */
    private static List<JsonObject> payOrders(ShopServer server, ShopServer.Request request)
    {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (String id : ids(request))
        {
            JsonObject order = order(server, request, id);
            if (order == null || !state(order).equals("unpaid"))
                return null;
            list.add(order);
        }
        return list.isEmpty() ? null : list;
    }

    private static List<String> ids(ShopServer.Request request)
    {
        List<String> ids = new ArrayList<String>();
        if (request.getInt("TID") > 0)
            ids.add(request.get("TID"));
        for (String id : request.get("TIDs").split(","))
            if (!id.trim().isEmpty() && !ids.contains(id.trim()))
                ids.add(id.trim());
        return ids;
    }

    /** The orders area's orders, then this area's own. */
    static List<JsonObject> orders(ShopServer server)
    {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (String area : new String[] {"orders", "pay"})
            if (server.area(area) != null && server.area(area).has("orders"))
                for (JsonElement order : server.area(area).getAsJsonArray("orders"))
                    list.add(order.getAsJsonObject());
        return list;
    }

    /** The user's order with this id, or null. */
    private static JsonObject order(ShopServer server, ShopServer.Request request, String id)
    {
        for (JsonObject order : orders(server))
            if (order.get("ID").getAsString().equals(id.trim()) && order.get("UserID").getAsString().equals(request.user))
                return order;
        return null;
    }

    /** A field of an order as text, empty when the order has none. */
    private static String text(JsonObject order, String field)
    {
        return order.has(field) ? order.get(field).getAsString() : "";
    }

    /** The order's shop name, or its first line's. */
    private static String shopName(JsonObject order)
    {
        return order.has("ShopName") ? text(order, "ShopName") : text(order.getAsJsonArray("Items").get(0).getAsJsonObject(), "ShopName");
    }

    private static String state(JsonObject order)
    {
        return order.get("State").getAsString();
    }

    private static int index(String state)
    {
        for (int i = 1; i < STATES.length; i++)
            if (STATES[i].equals(state))
                return i;
        return 0;
    }

    /** An order in the list: its lines, its state's actions and its detail. */
    private static JsonObject group(JsonObject order)
    {
        String id = order.get("ID").getAsString();
        JsonObject group = new JsonObject();
        group.add("ID", order.get("ID"));
        group.addProperty("ShopName", shopName(order));
        group.addProperty("StatusText", STATE_TEXTS[index(state(order))]);
        group.add("Total", order.get("Total"));
        group.addProperty("TargetUid", text(order, "SellerUid"));
        JsonArray items = new JsonArray();
        for (JsonElement element : order.getAsJsonArray("Items"))
        {
            JsonObject item = new JsonObject();
            item.add("ItemID", element.getAsJsonObject().get("ItemID"));
            item.add("OrderID", order.get("ID"));
            item.add("Name", element.getAsJsonObject().get("Title"));
            item.addProperty("ImageUrl", "/images/goods/" + element.getAsJsonObject().get("ItemID").getAsString() + ".png");
            items.add(item);
        }
        group.add("Items", items);
        group.add("Actions", actions(order, ""));
        group.add("Action", action(262, "Order " + id, "&OID=" + id, ""));
        return group;
    }

    /** What can be done with an order in its state: pay, see the logistics, confirm and review, dispute. */
    private static JsonArray actions(JsonObject order, String itemId)
    {
        String param = "&OID=" + order.get("ID").getAsString() + (itemId.isEmpty() ? "" : "&itemid=" + itemId);
        JsonArray actions = new JsonArray();
        if (state(order).equals("unpaid") && itemId.isEmpty())
            actions.add(action(15, "Pay", "", order.get("ID").getAsString()));
        else if (state(order).equals("shipped"))
        {
            actions.add(action(238, "Logistics", param, ""));
            actions.add(action(234, "Confirm and review", param, ""));
        }
        else if (state(order).equals("paid") || state(order).equals("finished"))
            actions.add(action(itemId.isEmpty() ? 244 : 245, "Dispute", param, ""));
        return actions;
    }

    private static JsonObject action(int type, String title, String param, String sourceId)
    {
        JsonObject action = new JsonObject();
        action.addProperty("Type", type);
        action.addProperty("Title", title);
        action.addProperty("ActionParam", param);
        action.addProperty("SourceID", sourceId);
        action.addProperty("KeepHistory", true);
        return action;
    }

    /** The first file's bytes of a multipart body. */
    private static byte[] fileOf(byte[] body)
    {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int start = text.indexOf("\r\n\r\n");
        int end = text.lastIndexOf("\r\n--", text.length() - 3);
        if (start < 0 || end < start + 4)
            return new byte[0];
        return java.util.Arrays.copyOfRange(body, start + 4, end);
    }
}
