/*
 * Part of the replacement for the app's backend server, which can't be had (see BackendServer).
 * Images: uploaded files are kept by name and served back, resized to the asked width; a name
 * never uploaded gets a plain placeholder image.
 */
package stubs;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Map;
import javax.imageio.ImageIO;

/** getImage4.php and getOriginalImage.php (GET, by the image query parameter) and uploadFile.php. */
final class MediaApi {

    private MediaApi() {
    }

    static boolean isImage(String ep) {
        return ep.equals("getImage4.php") || ep.equals("getOriginalImage.php");
    }

    /** The bytes of the named image; getImage4.php scales them to "width" keeping the aspect ratio. */
    static byte[] image(String ep, Map<String, String> p) {
        int width = Store.toInt(AccountApi.str(p, "width"), 0);
        byte[] data = Store.files.get(AccountApi.str(p, "image"));
        if (data == null) return placeholder(width > 0 ? Math.min(width, 2048) : 200);
        if (!ep.equals("getImage4.php") || width <= 0) return data;
        try {
            BufferedImage in = ImageIO.read(new ByteArrayInputStream(data));
            if (in == null || in.getWidth() == width) return data;
            int height = Math.max(1, in.getHeight() * Math.min(width, 2048) / in.getWidth());
            BufferedImage out = new BufferedImage(Math.min(width, 2048), height, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            g.drawImage(in, 0, 0, out.getWidth(), height, null);
            g.dispose();
            return encode(out, "jpg");
        } catch (Exception e) {
            return data;
        }
    }

    static String contentType(byte[] data) {
        if (data.length > 3 && (data[0] & 0xff) == 0x89 && data[1] == 'P') return "image/png";
        if (data.length > 3 && data[0] == 'G' && data[1] == 'I') return "image/gif";
        return "image/jpeg";
    }

    /**
     * Stores an uploaded file. Its name is the fileName form field or query parameter (the
     * destination name the app was given by the metadata call), else the uploaded file's own name.
     */
    static String upload(Map<String, String> p, String partFileName, byte[] data) {
        String name = AccountApi.str(p, "fileName");
        if (name.length() == 0) name = partFileName == null ? "" : partFileName.replaceAll(".*[/\\\\]", "");
        if (name.length() == 0 || data == null) return "{\"result\":\"failed\"}";
        Store.files.put(name, data);
        return Json.of(Store.rec("result", "OK", "fileName", name));
    }

    private static byte[] placeholder(int width) {
        BufferedImage img = new BufferedImage(width, Math.max(1, width * 3 / 4), BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0xDDDDDD));
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        g.dispose();
        return encode(img, "png");
    }

    private static byte[] encode(BufferedImage img, String format) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, format, out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
