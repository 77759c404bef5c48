/*
 * Static helpers around HttpURLConnection. request and downloadBitmap fetch bytes through read;
 * post builds a multipart body in memory and sends it; upload reports progress and then delegates
 * to post. Every transfer goes through answer, which sets timeouts, drains the body, turns status
 * 400 and above into an IOException and disconnects in all cases. I/O failures are rethrown as
 * IllegalStateException carrying the URL, so callers catch RuntimeException.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Requests to the shop server: every request is a GET that answers JSON.
 */
public final class HttpClient
{
    private HttpClient()
    {
    }

    /**
     * Fetches the URL and parses the answer into its response tree. The cache mode and the two
     * flags are kept in the callers' form; every request goes to the server.
     */
    public static Element request(Context context, String url, int cacheMode, boolean flag, boolean flag2)
    {
        try
        {
            // The body is decoded as UTF-8, whatever charset the server names, and then parsed in
            // one go.
            return Element.parse(new String(read(url), "UTF-8"));
        }
        catch (IOException e)
        {
            throw new IllegalStateException("request failed: " + url, e);
        }
    }

    /** Downloads an image; null when the answer is no image. */
    public static Bitmap downloadBitmap(Context context, String url)
    {
        try
        {
            byte[] data = read(url);
            // decodeByteArray yields null for bytes it cannot decode, and that is the null this
            // method answers.
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        catch (IOException e)
        {
            throw new IllegalStateException("download failed: " + url, e);
        }
    }

    /** POSTs the files as multipart form data and parses the answer. */
    public static Element post(Context context, String url, ExtraParam[] files)
    {
        try
        {
            // nanoTime makes the boundary differ from one call to the next.
            String boundary = "----shop" + System.nanoTime();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            for (ExtraParam file : files)
            {
                body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + file.source + "\"; filename=\"" + file.fileName + "\"\r\nContent-Type: " + file.contentType + "\r\n\r\n").getBytes("UTF-8"));
                // Null data still yields a part, with an empty body.
                if (file.data != null)
                    body.write(file.data);
                body.write("\r\n".getBytes("UTF-8"));
            }
            // The closing delimiter carries two trailing dashes, which end the multipart body.
            body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            // The whole body is written at once; answer then reads the response code, and that
            // sends the request.
            connection.getOutputStream().write(body.toByteArray());
            return Element.parse(new String(answer(connection, url), "UTF-8"));
        }
        catch (IOException e)
        {
            throw new IllegalStateException("upload failed: " + url, e);
        }
    }

    /**
     * Uploads the files (a picture) with the query, as post does, and answers the server's text;
     * the photo's progress shows on the adapter through the handler.
     */
    public static String upload(Context context, String url, String query, ExtraParam[] files, android.os.Handler handler, final android.widget.BaseAdapter adapter, AlbumPhoto photo)
    {
        // Progress is set straight to 50 on the calling thread, then the adapter is notified on
        // the handler's thread so its list redraws.
        photo.progress = 50;
        handler.post(new Runnable()
        {
            public void run()
            {
                adapter.notifyDataSetChanged();
            }
        });
        // The query is appended after a "?", so url is expected without a query string; the parsed
        // answer's toString is the returned text.
        return post(context, url + "?" + query, files).toString();
    }

    static byte[] read(String url) throws IOException
    {
        return answer((HttpURLConnection) new URL(url).openConnection(), url);
    }

    private static byte[] answer(HttpURLConnection connection, String url) throws IOException
    {
        // Timeouts are in milliseconds: 10 s to connect and 20 s for each read.
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(20000);
        try
        {
            // Error responses are read from the error stream, which can be null, hence the null
            // check in the loop.
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0;)
                out.write(buffer, 0, n);
            // The body is fully read before this throws, and the status code goes into the
            // message.
            if (connection.getResponseCode() >= 400)
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            return out.toByteArray();
        }
        finally
        {
            connection.disconnect();
        }
    }
}
