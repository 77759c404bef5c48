/* Part of the shop server stand-in (see ShopServer): the requests of cart, placing orders and delivery addresses. */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Carts are "shop"."carts": user id -> [{ItemID, SkuID, Num}]; a cart row's id is its SkuID.
 * Items and their shops are the shop area's ("shop"."items" and "shop"."shops"; a SKU's name is
 * its spec and its colour, if any; the shop's HomepageUid is its seller). Under "orders": receivers,
 * cities (a tree), freight ([{ShopID, CityID (0 = elsewhere), Fee}]), promotions ([{ShopID,
 * Threshold, Amount}]), payTypes and the orders made ({ID, UserID, State, Total, Items, ...}); the
 * coupons that an order takes are the coupons area's.
 */
final class OrderRoutes
{
    private OrderRoutes()
    {
    }

    static void register(final ShopServer server)
    {
        server.route("/weshop/user/WsCityList", request -> {
            JsonObject answer = new JsonObject();
            answer.add("Cities", orders(server).getAsJsonArray("cities"));
            return answer;
        });
        server.route("/weshop/user/WsReceiverList", request -> {
            if (request.user == null)
                return ShopServer.fail("Please log in first");
            JsonArray list = new JsonArray();
            for (JsonObject receiver : receivers(server, request.user))
                if (receiver.get("IsDefault").getAsBoolean())
                    list.add(receiver);
            for (JsonObject receiver : receivers(server, request.user))
                if (!receiver.get("IsDefault").getAsBoolean())
                    list.add(receiver);
            JsonObject answer = new JsonObject();
            answer.add("Receivers", list);
            return answer;
        });
        server.route("/weshop/user/WsReceiverAdd", request -> {
            if (request.user == null)
                return ShopServer.fail("Please log in first");
            JsonObject receiver = new JsonObject();
            int id = 1;
            for (JsonElement other : orders(server).getAsJsonArray("receivers"))
                id = Math.max(id, other.getAsJsonObject().get("ID").getAsInt() + 1);
            receiver.addProperty("ID", id);
            receiver.addProperty("UserID", request.user);
            String error = fill(server, receiver, request);
            if (error != null)
                return ShopServer.fail(error);
            orders(server).getAsJsonArray("receivers").add(receiver);
            makeDefault(server, request.user, receiver, request.get("IsDefault").equals("true") || receivers(server, request.user).size() == 1);
            JsonObject answer = new JsonObject();
            answer.addProperty("ReceiverID", id);
            return answer;
        });
        server.route("/weshop/user/WsReceiverUpdate", request -> {
            JsonObject receiver = receiver(server, request.user, request.get("ID"));
            if (receiver == null)
                return ShopServer.fail("No such address");
            String error = fill(server, receiver, request);
            if (error != null)
                return ShopServer.fail(error);
            makeDefault(server, request.user, receiver, request.get("IsDefault").equals("true") || receiver.get("IsDefault").getAsBoolean());
            return ShopServer.ok();
        });
        server.route("/weshop/order/WsOrderCart", request -> {
            if (request.user == null)
                return ShopServer.fail("Please log in first");
            JsonObject receiver = defaultReceiver(server, request.user);
            Map<Integer, JsonArray> shops = cartByShop(server, request.user, request.get("CartID"));
            JsonArray list = new JsonArray();
            double total = 0;
            double freight = 0;
            for (Map.Entry<Integer, JsonArray> entry : shops.entrySet())
            {
                JsonObject shop = new JsonObject();
                shop.addProperty("ShopID", entry.getKey());
                shop.addProperty("ShopName", entry.getValue().get(0).getAsJsonObject().get("ShopName").getAsString());
                shop.add("Items", entry.getValue());
                double subtotal = subtotal(entry.getValue());
                double promotion = off(server, null, entry.getKey(), subtotal);
                total += subtotal - promotion;
                Double fee = receiver == null ? null : fee(server, entry.getKey(), receiver.get("City").getAsInt());
                shop.addProperty("Freight", fee == null ? "" : money(fee));
                shop.addProperty("FreightMessage", receiver == null ? "" : fee == null ? "No delivery there" : "Freight");
                freight += fee == null ? 0 : fee;
                JsonArray coupons = new JsonArray();
                JsonObject none = new JsonObject();
                none.addProperty("Type", 0);
                none.addProperty("Title", "No coupon");
                none.addProperty("Amount", "0");
                coupons.add(none);
                // A coupon takes the promotion's place: choosing it takes off what it saves beyond that.
                for (JsonObject coupon : coupons(server, request.user, entry.getKey()))
                {
                    JsonObject choice = coupon.deepCopy();
                    choice.addProperty("Amount", money(off(server, coupon, entry.getKey(), subtotal) - promotion));
                    coupons.add(choice);
                }
                shop.add("Coupons", coupons);
                list.add(shop);
            }
            JsonObject answer = new JsonObject();
            answer.add("Shops", list);
            answer.addProperty("Total", total);
            answer.addProperty("Freight", freight);
            answer.addProperty("HasReceiver", receiver != null);
            if (receiver != null)
                answer.add("Receiver", receiver);
            answer.addProperty("OrderIdentity", request.user + "-" + System.nanoTime());
            return answer;
        });
        server.route("/weshop/order/WsOrderCartYunfeiCalculator", request -> {
            JsonArray items = new JsonArray();
            for (Integer shopId : cartByShop(server, request.user, request.get("cartId")).keySet())
            {
                Double fee = fee(server, shopId, request.getInt("cityId"));
                JsonObject item = new JsonObject();
                item.addProperty("ShopID", shopId);
                item.addProperty("State", fee == null ? 0 : 1);
                item.addProperty("Message", fee == null ? "No delivery there" : "Freight");
                item.addProperty("Fee", fee == null ? "" : money(fee));
                items.add(item);
            }
            JsonObject answer = new JsonObject();
            answer.add("Items", items);
            return answer;
        });
        server.route("/weshop/order/WsOrderCartSubmit", request -> {
            JsonObject receiver = receiver(server, request.user, request.get("ReceiverId"));
            if (receiver == null)
                return ShopServer.fail("Please choose a delivery address");
            String error = usedIdentity(server, request.get("OrderIdentity"));
            Map<Integer, JsonArray> shops = cartByShop(server, request.user, request.get("CartID"));
            if (error == null && shops.isEmpty())
                error = "The cart is empty";
            for (Integer shopId : shops.keySet())
                if (error == null && fee(server, shopId, receiver.get("City").getAsInt()) == null)
                    error = shops.get(shopId).get(0).getAsJsonObject().get("ShopName").getAsString() + " does not deliver there";
            if (error != null)
                return ShopServer.fail(error);
            JsonArray tids = new JsonArray();
            boolean needPay = false;
            for (Integer shopId : shops.keySet())
            {
                double subtotal = subtotal(shops.get(shopId));
                JsonObject coupon = useCoupon(server, request.user, shopId, request.get("counponId_" + shopId));
                double total = Math.max(0, subtotal - off(server, coupon, shopId, subtotal) + fee(server, shopId, receiver.get("City").getAsInt()));
                JsonObject order = order(server, request, shopId, receiver, total, shops.get(shopId));
                order.addProperty("Comment", request.get("sellerComment_" + shopId));
                tids.add(order.get("ID"));
                needPay |= total > 0;
            }
            JsonArray cart = cart(server, request.user);
            for (int i = cart.size() - 1; i >= 0; i--)
                if (inCart(request.get("CartID"), cart.get(i).getAsJsonObject()))
                    cart.remove(i);
            JsonObject answer = new JsonObject();
            answer.add("TIDs", tids);
            answer.addProperty("NeedPay", needPay);
            answer.add("PayTypeList", orders(server).getAsJsonArray("payTypes"));
            return answer;
        });
        server.route("/weshop/order/WsOrderConfirm", request -> {
            if (request.user == null)
                return ShopServer.fail("Please log in first");
            JsonObject[] found = sku(server, request.get("SkuID").equals("-1") ? "-" + request.get("ItemID") : request.get("SkuID"));
            if (found == null)
                return ShopServer.fail("No such goods");
            JsonObject item = found[0];
            JsonObject sku = new JsonObject();
            sku.add("ItemID", item.get("ID"));
            sku.add("SkuID", found[1].get("SkuID"));
            sku.add("PostageID", item.get("ShopID"));
            sku.addProperty("Title", (item.get("Name").getAsString() + " " + skuName(found)).trim());
            sku.add("Price", found[1].get("Price"));
            sku.add("Stock", found[1].get("Stock"));
            sku.addProperty("BuyCount", Math.max(1, request.getInt("BuyCount")));
            JsonObject shop = new JsonObject();
            shop.add("SellerUID", shop(server, item).get("HomepageUid"));
            shop.add("ShopUID", shop(server, item).get("HomepageUid"));
            JsonArray shops = new JsonArray();
            shops.add(shop);
            JsonArray coupons = new JsonArray();
            for (JsonObject coupon : coupons(server, request.user, item.get("ShopID").getAsInt()))
                coupons.add(coupon);
            JsonObject other = new JsonObject();
            other.addProperty("Type", 0);
            other.addProperty("Title", "Other");
            coupons.add(other);
            JsonObject receiver = defaultReceiver(server, request.user);
            Double fee = receiver == null ? null : fee(server, item.get("ShopID").getAsInt(), receiver.get("City").getAsInt());
            JsonObject answer = new JsonObject();
            answer.add("Sku", sku);
            answer.add("Shops", shops);
            answer.add("Coupons", coupons);
            answer.addProperty("HasReceiver", receiver != null);
            if (receiver != null)
                answer.add("Receiver", receiver);
            answer.addProperty("Discount", discount(server, item.get("ShopID").getAsInt(), found[1].get("Price").getAsDouble() * sku.get("BuyCount").getAsInt()));
            answer.addProperty("Freight", fee == null ? 0 : fee);
            answer.addProperty("OrderIdentity", request.user + "-" + System.nanoTime());
            return answer;
        });
        server.route("/weshop/order/WsOrderCheck", request -> {
            JsonObject receiver = receiver(server, request.user, request.get("ReceiverID"));
            JsonObject[] found = sku(server, request.get("SkuID"));
            if (receiver == null || found == null)
                return ShopServer.fail(receiver == null ? "No such address" : "No such goods");
            Double fee = fee(server, request.getInt("PostageID"), receiver.get("City").getAsInt());
            if (fee == null)
                return ShopServer.fail("The shop does not deliver there");
            double discount = discount(server, request.getInt("PostageID"), found[1].get("Price").getAsDouble() * request.getInt("BuyCount"));
            JsonObject answer = new JsonObject();
            answer.addProperty("CouponCount", discount > 0 ? 1 : 0);
            answer.addProperty("Discount", money(discount));
            answer.addProperty("Freight", money(fee));
            return answer;
        });
        server.route("/weshop/order/WsOrderSubmit", request -> {
            JsonObject receiver = receiver(server, request.user, request.get("ReceiverId"));
            JsonObject[] found = sku(server, request.get("SkuId"));
            if (receiver == null || found == null)
                return ShopServer.fail(receiver == null ? "Please choose a delivery address" : "No such goods");
            int count = request.getInt("BuyCount");
            int shopId = found[0].get("ShopID").getAsInt();
            Double fee = fee(server, shopId, receiver.get("City").getAsInt());
            String error = usedIdentity(server, request.get("OrderIdentity"));
            if (error == null && (count < 1 || count > found[1].get("Stock").getAsInt()))
                error = count < 1 ? "Please choose how many" : "Only " + found[1].get("Stock").getAsInt() + " left";
            if (error == null && fee == null)
                error = "The shop does not deliver there";
            if (error != null)
                return ShopServer.fail(error);
            double subtotal = found[1].get("Price").getAsDouble() * count;
            JsonObject coupon = useCoupon(server, request.user, shopId, request.get("couponId"));
            double total = Math.max(0, subtotal - off(server, coupon, shopId, subtotal) + fee);
            JsonObject row = new JsonObject();
            row.add("ItemID", found[0].get("ID"));
            row.add("SkuID", found[1].get("SkuID"));
            row.addProperty("Num", count);
            row.add("Price", found[1].get("Price"));
            row.add("Title", found[0].get("Name"));
            row.add("ShopName", shop(server, found[0]).get("Name"));
            JsonArray rows = new JsonArray();
            rows.add(row);
            JsonObject order = order(server, request, shopId, receiver, total, rows);
            order.addProperty("Comment", request.get("BuyComment"));
            JsonObject answer = new JsonObject();
            answer.add("TID", order.get("ID"));
            answer.addProperty("NeedPay", total > 0);
            answer.add("PayTypeList", orders(server).getAsJsonArray("payTypes"));
            return answer;
        });
    }

    private static JsonObject orders(ShopServer server)
    {
        return server.area("orders");
    }

    private static String money(double value)
    {
        return String.format("%.2f", value);
    }

    private static List<JsonObject> receivers(ShopServer server, String user)
    {
        return ShopServer.where(orders(server).getAsJsonArray("receivers"), "UserID", String.valueOf(user));
    }

    /** The user's address of this id, null when there's none. */
    private static JsonObject receiver(ShopServer server, String user, String id)
    {
        for (JsonObject receiver : receivers(server, user))
            if (receiver.get("ID").getAsString().equals(id))
                return receiver;
        return null;
    }

    private static JsonObject defaultReceiver(ShopServer server, String user)
    {
        for (JsonObject receiver : receivers(server, user))
            if (receiver.get("IsDefault").getAsBoolean())
                return receiver;
        return null;
    }

    /** The user has one default address at most. */
    private static void makeDefault(ShopServer server, String user, JsonObject receiver, boolean isDefault)
    {
        if (isDefault)
            for (JsonObject other : receivers(server, user))
                other.addProperty("IsDefault", false);
        receiver.addProperty("IsDefault", isDefault);
    }

    /** Copies an address's fields from the request; the error when its place isn't known. */
    private static String fill(ShopServer server, JsonObject receiver, ShopServer.Request request)
    {
        List<String> names = new ArrayList<String>();
        JsonArray level = orders(server).getAsJsonArray("cities");
        for (String key : new String[] {"Province", "City", "District"})
        {
            JsonObject place = null;
            for (JsonObject candidate : ShopServer.where(level, "ID", request.get(key)))
                place = candidate;
            if (place == null)
                return "Please choose the province, city and district";
            names.add(place.get("Name").getAsString());
            level = place.has("Children") ? place.getAsJsonArray("Children") : new JsonArray();
            receiver.addProperty(key, request.getInt(key));
        }
        if (request.get("receiverName").trim().isEmpty() || !request.get("mobileNumber").matches("[0-9]{6,15}"))
            return "Please give the receiver's name and a mobile number of digits";
        for (String key : new String[] {"postCode", "address", "receiverName", "mobileNumber", "areaCode", "phoneNumber", "phoneExt"})
            receiver.addProperty(Character.toUpperCase(key.charAt(0)) + key.substring(1), request.get(key));
        receiver.addProperty("FullAddress", String.join(" ", names) + " " + request.get("address"));
        return null;
    }

    private static JsonArray cart(ShopServer server, String user)
    {
        JsonObject shop = server.area("shop");
        if (!shop.has("carts"))
            shop.add("carts", new JsonObject());
        if (!shop.getAsJsonObject("carts").has(String.valueOf(user)))
            shop.getAsJsonObject("carts").add(String.valueOf(user), new JsonArray());
        return shop.getAsJsonObject("carts").getAsJsonArray(String.valueOf(user));
    }

    private static boolean inCart(String cartIds, JsonObject row)
    {
        return cartIds.isEmpty() || ("," + cartIds + ",").contains("," + row.get("SkuID").getAsString() + ",");
    }

    /** The item and the SKU of this SKU id (an item without SKUs is its own, minus its id), null when there's none. */
    private static JsonObject[] sku(ShopServer server, String skuId)
    {
        for (JsonElement item : server.area("shop").getAsJsonArray("items"))
        {
            for (JsonObject sku : ShopServer.where(item.getAsJsonObject().getAsJsonArray("Skus"), "SkuID", skuId))
                return new JsonObject[] {item.getAsJsonObject(), sku};
            if (skuId.equals("-" + item.getAsJsonObject().get("ID").getAsString()) && item.getAsJsonObject().getAsJsonArray("Skus").size() == 0)
            {
                JsonObject own = item.getAsJsonObject().deepCopy();
                own.addProperty("SkuID", Long.parseLong(skuId));
                return new JsonObject[] {item.getAsJsonObject(), own};
            }
        }
        return null;
    }

    /** The SKU's name: its spec, and its colour when the item comes in colours; "" without specs. */
    private static String skuName(JsonObject[] found)
    {
        if (found[0].getAsJsonArray("Specs").size() == 0)
            return "";
        JsonArray colors = found[0].getAsJsonArray("Colors");
        String spec = found[0].getAsJsonArray("Specs").get(found[1].get("Spec").getAsInt()).getAsString();
        return colors.size() == 0 ? spec : spec + " " + colors.get(found[1].get("Color").getAsInt()).getAsString();
    }

    private static JsonObject shop(ShopServer server, JsonObject item)
    {
        return ShopRoutes.find(server, "shops", item.get("ShopID").getAsString());
    }

    /** The user's cart rows of these ids ("" for all), by shop. */
    private static Map<Integer, JsonArray> cartByShop(ShopServer server, String user, String cartIds)
    {
        Map<Integer, JsonArray> shops = new LinkedHashMap<Integer, JsonArray>();
        if (user == null)
            return shops;
        for (JsonElement element : cart(server, user))
        {
            JsonObject[] found = sku(server, element.getAsJsonObject().get("SkuID").getAsString());
            if (found == null || !inCart(cartIds, element.getAsJsonObject()))
                continue;
            JsonObject row = new JsonObject();
            row.add("CartID", found[1].get("SkuID"));
            row.add("ItemID", found[0].get("ID"));
            row.add("SkuID", found[1].get("SkuID"));
            row.add("Title", found[0].get("Name"));
            row.addProperty("SkuName", skuName(found));
            row.add("Price", found[1].get("Price"));
            row.add("Num", element.getAsJsonObject().get("Num"));
            row.add("Picture", found[0].getAsJsonArray("Pictures").get(0));
            row.add("ShopName", shop(server, found[0]).get("Name"));
            int shopId = found[0].get("ShopID").getAsInt();
            if (!shops.containsKey(shopId))
                shops.put(shopId, new JsonArray());
            shops.get(shopId).add(row);
        }
        return shops;
    }

    /** The shop's freight to the city, null when it doesn't deliver there. */
    private static Double fee(ShopServer server, int shopId, int cityId)
    {
        Double elsewhere = null;
        for (JsonObject rate : ShopServer.where(orders(server).getAsJsonArray("freight"), "ShopID", String.valueOf(shopId)))
        {
            if (rate.get("CityID").getAsInt() == cityId)
                return rate.get("Fee").getAsDouble();
            if (rate.get("CityID").getAsInt() == 0)
                elsewhere = rate.get("Fee").getAsDouble();
        }
        return elsewhere;
    }

    /** The sum of the rows' prices times their counts. */
    private static double subtotal(JsonArray rows)
    {
        double sum = 0;
        for (JsonElement row : rows)
            sum += row.getAsJsonObject().get("Price").getAsDouble() * row.getAsJsonObject().get("Num").getAsInt();
        return sum;
    }

    /** What comes off a shop's subtotal: the coupon takes the place of the shop's promotion; a type 1 coupon needs its threshold. */
    private static double off(ShopServer server, JsonObject coupon, int shopId, double subtotal)
    {
        return coupon == null ? discount(server, shopId, subtotal) : coupon.get("Type").getAsInt() != 1 || subtotal > coupon.get("Threshold").getAsDouble() ? coupon.get("Amount").getAsDouble() : 0;
    }

    /** The shop's best promotion for a subtotal. */
    private static double discount(ShopServer server, int shopId, double subtotal)
    {
        double best = 0;
        for (JsonObject promotion : ShopServer.where(orders(server).getAsJsonArray("promotions"), "ShopID", String.valueOf(shopId)))
            if (subtotal >= promotion.get("Threshold").getAsDouble())
                best = Math.max(best, promotion.get("Amount").getAsDouble());
        return best;
    }

    /**
     * The user's coupons for the shop, as the order offers them ({ID, Type, Title, Amount,
     * Threshold}): the accepted ones of the coupons area that have an amount and are the shop's
     * (their action names it) or any shop's, by their LogId.
     */
    private static List<JsonObject> coupons(ShopServer server, String user, int shopId)
    {
        List<JsonObject> list = new ArrayList<JsonObject>();
        JsonObject area = server.area("coupons");
        for (JsonObject log : ShopServer.where(area.getAsJsonArray("Logs"), "User", String.valueOf(user)))
            for (JsonObject coupon : ShopServer.where(area.getAsJsonArray("Coupons"), "Code", log.get("Code").getAsString()))
                if (log.get("State").getAsInt() == 1 && coupon.has("Amount") && (!coupon.has("Action") || coupon.getAsJsonObject("Action").get("ActionParam").getAsString().equals("ShopID=" + shopId)))
                {
                    JsonObject choice = new JsonObject();
                    choice.add("ID", log.get("LogId"));
                    for (String field : new String[] {"Type", "Title", "Amount"})
                        choice.add(field, coupon.get(field));
                    choice.addProperty("Threshold", coupon.has("Threshold") ? coupon.get("Threshold").getAsDouble() : 0);
                    list.add(choice);
                }
        return list;
    }

    /** Spends the user's coupon of this id for the shop: its log's State becomes 2, used. */
    private static JsonObject useCoupon(ShopServer server, String user, int shopId, String id)
    {
        for (JsonObject coupon : coupons(server, user, shopId))
            if (coupon.get("ID").getAsString().equals(id))
            {
                ShopServer.where(server.area("coupons").getAsJsonArray("Logs"), "LogId", id).get(0).addProperty("State", 2);
                return coupon;
            }
        return null;
    }

    private static String usedIdentity(ShopServer server, String identity)
    {
        return ShopServer.where(orders(server).getAsJsonArray("orders"), "Identity", identity).isEmpty() ? null : "This order was already submitted";
    }

    private static JsonObject order(ShopServer server, ShopServer.Request request, int shopId, JsonObject receiver, double total, JsonArray items)
    {
        JsonArray orders = orders(server).getAsJsonArray("orders");
        long id = 0;
        for (JsonObject other : PayRoutes.orders(server))
            id = Math.max(id, other.get("ID").getAsLong());
        JsonObject order = new JsonObject();
        order.addProperty("ID", id + 1);
        order.addProperty("UserID", request.user);
        order.addProperty("ShopID", shopId);
        order.addProperty("State", total > 0 ? "unpaid" : "paid");
        order.addProperty("Total", money(total));
        order.add("Items", items);
        order.add("ReceiverID", receiver.get("ID"));
        order.addProperty("Identity", request.get("OrderIdentity"));
        orders.add(order);
        return order;
    }
}
