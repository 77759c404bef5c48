/*
 * Stand-in for the shop server, which can't be had here: a small HTTP server on this machine that
 * answers the app's requests with JSON, computed from its state in memory. Its starting data is
 * stubs/server/shop-data.json. Start it alone with
 *   java -cp target/test-classes:<gson jar> shopserver.ShopServer [port]
 * or in-process with ShopServer.start(), as the tests and the README's start command do.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ShopServer
{
    /** The port that the app's server_url setting names. */
    public static final int PORT = 18613;

    private static ShopServer running;

    /** The state: the data file's tree, changed by the requests. */
    public JsonObject data;
    /** Every request path with its query, in order, for the tests to read. */
    public final List<String> requests = new CopyOnWriteArrayList<String>();
    /** Login strings of the open sessions, to the user id. */
    public final Map<String, String> sessions = new HashMap<String, String>();

    private final Map<String, Route> routes = new HashMap<String, Route>();
    private final HttpServer http;

    /** Answers one request (the path has no extension) with a JsonObject, or a file's bytes, typed by the path's extension (a PNG without one). */
    public interface Route
    {
        Object answer(Request request) throws Exception;
    }

    /** One request: its query parameters, its body and the user of its session, if any. */
    public static final class Request
    {
        public final String path;
        public final Map<String, String> params;
        public final byte[] body;
        /** The logged-in user's id, null without a session. */
        public final String user;

        Request(String path, Map<String, String> params, byte[] body, String user)
        {
            this.path = path;
            this.params = params;
            this.body = body;
            this.user = user;
        }

        public String get(String name)
        {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name)
        {
            try
            {
                return Integer.parseInt(get(name).trim());
            }
            catch (NumberFormatException e)
            {
                return 0;
            }
        }
    }

    public ShopServer(int port) throws IOException
    {
        reset();
        CoreRoutes.register(this);
        ModuleRoutes.register(this);
        ContentRoutes.register(this);
        AccountRoutes.register(this);
        ShopRoutes.register(this);
        OrderRoutes.register(this);
        PayRoutes.register(this);
        CouponRoutes.register(this);
        MessageRoutes.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
    }

    /**
     * Starts the server on PORT once; later calls return the running one. A test sandbox of
     * another graphics mode loads this class anew: the one that starts stops the other's server,
     * through the hook kept in the system properties, and takes the port.
     */
    public static synchronized ShopServer start()
    {
        if (running == null)
        {
            try
            {
                Object other = System.getProperties().get("shopserver.stop");
                if (other instanceof Runnable)
                    ((Runnable) other).run();
                running = new ShopServer(PORT);
                running.http.start();
                System.getProperties().put("shopserver.stop", (Runnable) () -> {
                    running.http.stop(0);
                    running = null;
                });
            }
            catch (IOException e)
            {
                throw new IllegalStateException(e);
            }
        }
        return running;
    }

    public static void main(String[] args) throws IOException
    {
        ShopServer server = new ShopServer(args.length > 0 ? Integer.parseInt(args[0]) : PORT);
        server.http.start();
        System.out.println("Shop server stand-in on http://127.0.0.1:" + server.http.getAddress().getPort());
    }

    /** Goes back to the starting data, with no sessions and no requests recorded. */
    public synchronized void reset() throws IOException
    {
        data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/server/shop-data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        sessions.clear();
        requests.clear();
    }

    /**
     * Adds a route for a path such as "/weshop/coupon/WsDrawCoupon", or "/images/*" for all below;
     * answers the route it replaces, if any.
     */
    public Route route(String path, Route route)
    {
        return routes.put(path.toLowerCase(), route);
    }

    /** The area of the data file with this name. */
    public JsonObject area(String name)
    {
        return data.getAsJsonObject(name);
    }

    /** An answer whose StatusInfo says success. */
    public static JsonObject ok()
    {
        return status(true, "");
    }

    /** An answer whose StatusInfo says failure with the message. */
    public static JsonObject fail(String message)
    {
        return status(false, message);
    }

    private static JsonObject status(boolean success, String message)
    {
        JsonObject status = new JsonObject();
        status.addProperty("Success", success);
        status.addProperty("Message", message);
        JsonObject answer = new JsonObject();
        answer.add("StatusInfo", status);
        return answer;
    }

    /** The objects of an array whose field has this value. */
    public static List<JsonObject> where(JsonArray array, String field, String value)
    {
        List<JsonObject> list = new ArrayList<JsonObject>();
        for (JsonElement element : array)
        {
            JsonObject object = element.getAsJsonObject();
            if (object.has(field) && object.get(field).getAsString().equals(value))
                list.add(object);
        }
        return list;
    }

    /** The page (from 1) of a list, in an array. */
    public static JsonArray page(List<? extends JsonElement> list, int page, int size)
    {
        JsonArray array = new JsonArray();
        page = Math.max(page, 1);
        size = size > 0 ? size : 20;
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++)
            array.add(list.get(i));
        return array;
    }

    private void handle(HttpExchange exchange) throws IOException
    {
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        requests.add(path + (query == null ? "" : "?" + query));
        Map<String, String> params = new LinkedHashMap<String, String>();
        for (String pair : (query == null ? "" : query).split("&"))
        {
            int eq = pair.indexOf('=');
            if (!pair.isEmpty())
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        byte[] body = readAll(exchange.getRequestBody());
        int dot = path.lastIndexOf('.');
        String name = (dot > path.lastIndexOf('/') ? path.substring(0, dot) : path).toLowerCase();
        Route route = routes.get(name);
        for (int slash = name.lastIndexOf('/'); route == null && slash >= 0; slash = name.lastIndexOf('/', slash - 1))
            route = routes.get(name.substring(0, slash) + "/*");
        byte[] answer;
        int code = 200;
        String type = "application/json; charset=utf-8";
        try
        {
            Object result = null;
            if (route != null)
                synchronized (this)
                {
                    result = route.answer(new Request(name, params, body, sessions.get(params.get("LoginString"))));
                }
            // a route that has nothing under that path answers as an unknown path does
            if (result == null)
            {
                code = 404;
                answer = fail("no such request: " + path).toString().getBytes(StandardCharsets.UTF_8);
            }
            else if (result instanceof byte[])
            {
                type = URLConnection.guessContentTypeFromName(path);
                if (type == null)
                    type = "image/png";
                answer = (byte[]) result;
            }
            else
            {
                JsonObject json = (JsonObject) result;
                if (!json.has("StatusInfo"))
                    json.add("StatusInfo", ok().get("StatusInfo"));
                answer = json.toString().getBytes(StandardCharsets.UTF_8);
            }
        }
        catch (Exception e)
        {
            code = 500;
            answer = fail(String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, answer.length);
        try (OutputStream out = exchange.getResponseBody())
        {
            out.write(answer);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0;)
            out.write(buffer, 0, n);
        return out.toByteArray();
    }
}
