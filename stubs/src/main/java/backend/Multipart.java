/*
 * Part of the backend stand-in (see BackendServer): reads the fields of a multipart/form-data
 * body (the Qiniu form upload) by name.
 */
package backend;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Multipart {

    private static final String LATIN1 = "ISO-8859-1";
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");

    private Multipart() {
    }

    static Map<String, byte[]> parse(String contentType, byte[] body) throws UnsupportedEncodingException {
        Map<String, byte[]> fields = new HashMap<String, byte[]>();
        int at = contentType.indexOf("boundary=");
        if (at < 0) {
            return fields;
        }
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "").split(";")[0].trim();
        // Latin-1 keeps one char per byte, so the parts convert back to the exact bytes.
        String text = new String(body, LATIN1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            Matcher m = NAME.matcher(part.substring(0, split));
            if (!m.find()) {
                continue;
            }
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            fields.put(m.group(1), content.getBytes(LATIN1));
        }
        return fields;
    }
}
