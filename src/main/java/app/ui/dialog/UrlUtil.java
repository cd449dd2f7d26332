package app.ui.dialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class UrlUtil {

    /** UTF-8 url decoding; text that does not decode is returned as it is. */
    public static String urlDecode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return text;
        } catch (IllegalArgumentException e) {
            return text;
        }
    }
}
