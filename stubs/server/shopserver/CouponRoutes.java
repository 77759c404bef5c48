/* Part of the shop server stand-in (see ShopServer): the requests of coupons. */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The "coupons" data: Coupons (each with its code, CouponId 0 for one shown as a summary only)
 * and Logs, the coupons drawn by users: State 0 waits to be accepted, 1 is accepted, -1 rejected,
 * 2 spent on an order.
 */
final class CouponRoutes
{
    private CouponRoutes()
    {
    }

    static void register(ShopServer server)
    {
        // The user's accepted coupons, a row each with how many the user holds; ft above 0 keeps
        // one type (-2: all); CurrentPage and PageSize (20 when missing) pick the page.
        server.route("/weshop/coupon/wsusercouponlist", request -> {
            if (request.user == null)
                return ShopServer.fail("Please log in first.");
            JsonObject area = server.area("coupons");
            List<JsonObject> rows = new ArrayList<JsonObject>();
            for (JsonElement element : area.getAsJsonArray("Coupons"))
            {
                JsonObject coupon = element.getAsJsonObject();
                int held = 0;
                for (JsonObject log : ShopServer.where(area.getAsJsonArray("Logs"), "Code", coupon.get("Code").getAsString()))
                    if (log.get("User").getAsString().equals(request.user) && log.get("State").getAsInt() == 1)
                        held++;
                if (held > 0 && (request.getInt("ft") <= 0 || coupon.get("Type").getAsInt() == request.getInt("ft")))
                    rows.add(row(coupon, held));
            }
            int size = request.getInt("PageSize") > 0 ? request.getInt("PageSize") : 20;
            JsonObject answer = new JsonObject();
            answer.add("Items", ShopServer.page(rows, request.getInt("CurrentPage"), size));
            JsonObject pagination = new JsonObject();
            pagination.addProperty("TotalPages", (rows.size() + size - 1) / size);
            pagination.addProperty("TotalCount", rows.size());
            answer.add("Pagination", pagination);
            return answer;
        });
        // A coupon code (any case): the coupon is drawn for the user and waits to be accepted.
        server.route("/weshop/coupon/WsDrawCoupon", request -> {
            if (request.user == null)
                return ShopServer.fail("Please log in first.");
            JsonObject area = server.area("coupons");
            String key = request.get("key").trim().toUpperCase(Locale.ROOT);
            List<JsonObject> coupons = ShopServer.where(area.getAsJsonArray("Coupons"), "Code", key);
            if (coupons.isEmpty())
                return ShopServer.fail("No coupon has the code " + request.get("key") + ".");
            int logId = area.get("NextLogId").getAsInt();
            area.addProperty("NextLogId", logId + 1);
            JsonObject log = new JsonObject();
            log.addProperty("LogId", logId);
            log.addProperty("User", request.user);
            log.addProperty("Code", key);
            log.addProperty("State", 0);
            area.getAsJsonArray("Logs").add(log);
            JsonObject coupon = row(coupons.get(0), 1);
            coupon.addProperty("LogId", logId);
            JsonObject answer = new JsonObject();
            answer.add("Coupon", coupon);
            return answer;
        });
        server.route("/weshop/coupon/WsAcceptCoupon", request -> decide(server, request, 1));
        server.route("/weshop/coupon/WsRejectCoupon", request -> decide(server, request, -1));
    }

    /** Accepts (1) or rejects (-1) the drawn coupon of the user that logId names. */
    private static JsonObject decide(ShopServer server, ShopServer.Request request, int state)
    {
        for (JsonObject log : ShopServer.where(server.area("coupons").getAsJsonArray("Logs"), "LogId", request.get("logId")))
        {
            if (log.get("User").getAsString().equals(request.user) && log.get("State").getAsInt() == 0)
            {
                log.addProperty("State", state);
                return ShopServer.ok();
            }
        }
        return ShopServer.fail("This coupon is not waiting for you.");
    }

    /** A coupon as the app shows it, held this many times. */
    private static JsonObject row(JsonObject coupon, int held)
    {
        JsonObject row = new JsonObject();
        for (String field : new String[] {"Type", "CouponId", "Title", "Note", "StartDate", "EndDate", "Action"})
            if (coupon.has(field))
                row.add(field, coupon.get(field));
        row.addProperty("HasDateRange", coupon.has("StartDate"));
        row.addProperty("Quantity", held);
        if (coupon.has("Amount"))
        {
            double amount = coupon.get("Amount").getAsDouble();
            row.add("Amount", valueText(money(amount), "¥" + money(amount)));
            row.addProperty("TotalAmount", "¥" + money(amount * held));
        }
        if (coupon.has("Expiry"))
            row.add("Expiry", valueText(coupon.get("Expiry").getAsString(), coupon.get("Expiry").getAsString()));
        return row;
    }

    private static JsonObject valueText(String value, String text)
    {
        JsonObject object = new JsonObject();
        object.addProperty("Value", value);
        object.addProperty("Text", text);
        return object;
    }

    private static String money(double amount)
    {
        return String.format(Locale.US, "%.2f", amount);
    }
}
