/*
 * Splits a multipart/form-data body at its boundary and returns each named part with its header
 * fields and raw bytes.
 */
package stubs.backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A minimal multipart/form-data parser (RFC 7578): splits the body at the boundary into parts. */
final class Multipart {
    /** One part: its form field name, file name (null when the part has no filename parameter), type and body. */
    static final class Part {
        String name, filename, contentType;
        byte[] body;
        String text() { return new String(body, StandardCharsets.UTF_8); }
    }

    private static final byte[] CRLF2 = {'\r', '\n', '\r', '\n'};
    private static final Pattern PARAM = Pattern.compile(";\\s*([\\w*-]+)\\s*=\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|[^;]*)");

    /** Parses the body, or returns null if the content type is not multipart with a boundary. */
    static List<Part> parse(String contentType, byte[] body) {
        if (contentType == null || !contentType.toLowerCase(Locale.ROOT).startsWith("multipart/")) return null;
        String boundary = params(contentType).get("boundary");
        if (boundary == null || boundary.isEmpty()) return null;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> parts = new ArrayList<>();
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
            start = skipLine(body, start);
            int next = indexOf(body, delimiter, start);
            // A body that ends without a closing delimiter loses its last part here.
            if (next < 0) break;
            int end = Math.max(start, next - 2);                     // the CRLF before the delimiter belongs to it
            Part p = part(Arrays.copyOfRange(body, start, end));
            if (p != null) parts.add(p);
            pos = next;
        }
        return parts;
    }

    private static Part part(byte[] raw) {
        int headerEnd = raw.length >= 2 && raw[0] == '\r' && raw[1] == '\n' ? 0 : indexOf(raw, CRLF2, 0);
        if (headerEnd < 0) return null;
        int bodyStart = headerEnd == 0 ? 2 : headerEnd + 4;
        Part p = new Part();
        for (String line : new String(raw, 0, headerEnd, StandardCharsets.UTF_8).split("\r\n")) {
            int colon = line.indexOf(':');
            if (colon < 0) continue;
            String key = line.substring(0, colon).trim().toLowerCase(Locale.ROOT), value = line.substring(colon + 1).trim();
            if (key.equals("content-disposition")) {
                Map<String, String> ps = params(value);
                p.name = ps.get("name");
                p.filename = ps.get("filename");
            } else if (key.equals("content-type")) {
                p.contentType = value;
            }
        }
        p.body = Arrays.copyOfRange(raw, Math.min(bodyStart, raw.length), raw.length);
        // Parts with no name parameter are dropped here, and neither Content-Transfer-Encoding nor
        // an encoded filename* parameter is applied.
        return p.name == null ? null : p;
    }

    /** The ;key=value parameters of a header value, keys lower-cased, quotes removed. */
    static Map<String, String> params(String header) {
        Map<String, String> m = new HashMap<>();
        Matcher x = PARAM.matcher(header);
        while (x.find()) {
            String v = x.group(3) != null ? x.group(3).replaceAll("\\\\(.)", "$1") : x.group(2).trim();
            m.putIfAbsent(x.group(1).toLowerCase(Locale.ROOT), v);
        }
        return m;
    }

    private static int skipLine(byte[] b, int i) {
        while (i < b.length && b[i] != '\n') i++;
        return Math.min(i + 1, b.length);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
