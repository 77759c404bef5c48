/* Part of the shop server stand-in (see ShopServer): images, a plain placeholder each. */
package shopserver;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

final class CoreRoutes
{
    private CoreRoutes()
    {
    }

    static void register(ShopServer server)
    {
        // Any picture the data names under /images/: a solid PNG, its colour from its name, at the
        // asked size (w and h), 64 by 64 by default.
        server.route("/images/*", request -> solidPng(request.getInt("w") > 0 ? request.getInt("w") : 64, request.getInt("h") > 0 ? request.getInt("h") : 64, 0x404040 | (request.path.hashCode() & 0xbfbfbf)));
    }

    static byte[] solidPng(int width, int height, int rgb) throws Exception
    {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < height; y++)
        {
            raw.write(0);
            for (int x = 0; x < width; x++)
            {
                raw.write(rgb >> 16);
                raw.write(rgb >> 8);
                raw.write(rgb);
            }
        }
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (DeflaterOutputStream out = new DeflaterOutputStream(zipped))
        {
            out.write(raw.toByteArray());
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[] {8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", zipped.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws Exception
    {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes("US-ASCII"));
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(type.getBytes("US-ASCII"));
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
