// Stand-in of the app's REST API, for running and testing the app here: request, response and JSON helpers.
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

final class Http {
    private Http() {}

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** One request as the handlers see it. */
    static final class Call {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> query = new LinkedHashMap<>();
        final byte[] body;
        Store.Student student;
        private JsonObject json;

        Call(HttpExchange ex, byte[] body) {
            this.ex = ex;
            this.method = ex.getRequestMethod().toUpperCase();
            this.path = ex.getRequestURI().getRawPath();
            this.body = body;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = decode(eq < 0 ? pair : pair.substring(0, eq)).trim();
                    query.put(k, eq < 0 ? "" : decode(pair.substring(eq + 1)));
                }
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String q(String key) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        Integer qi(String key) {
            String v = q(key);
            try {
                return v == null ? null : Integer.valueOf(v.trim());
            } catch (NumberFormatException e) {
                throw new HttpError(422, "invalid_query", key, "Not a number: " + v);
            }
        }

        int page() {
            Integer p = qi("page");
            return p == null || p < 1 ? 1 : p;
        }

        int pageSize(int def) {
            Integer p = qi("page_size");
            return p == null || p < 1 ? def : p;
        }

        /** The body as a JSON object; an empty or non-object body gives an empty object. */
        JsonObject json() {
            if (json == null) {
                json = new JsonObject();
                String text = new String(body, StandardCharsets.UTF_8).trim();
                if (!text.isEmpty()) {
                    try {
                        JsonElement e = JsonParser.parseString(text);
                        if (e.isJsonObject()) json = e.getAsJsonObject();
                    } catch (RuntimeException e) {
                        throw new HttpError(400, "bad_json", null, "Body is not JSON");
                    }
                }
            }
            return json;
        }

        Store.Student me() {
            if (student == null) throw new HttpError(401, "unauthorized", null, "Login required");
            return student;
        }
    }

    /** A failed call; the body has the ServerExceptionDto shape the app reads on 406 and 422. */
    static final class HttpError extends RuntimeException {
        final int status;
        final String error;
        final String field;

        HttpError(int status, String error, String field, String message) {
            super(message);
            this.status = status;
            this.error = error;
            this.field = field;
        }

        Map<String, Object> body() {
            return o("status_code", status, "error", error,
                    "messages", List.of(o("field", field, "type", error, "message", getMessage(), "fa_message", getMessage())));
        }
    }

    /** A non-JSON answer (media, CSV, HTML, plain text, empty). */
    record Raw(int status, String contentType, byte[] bytes) {
        static Raw text(String contentType, String text) {
            return new Raw(200, contentType, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** An ordered map from key/value pairs; null values are left out of the JSON. */
    static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The app's BaseModel envelope: id, checksum of the data, expiry a week ahead, data. */
    static Map<String, Object> bm(int id, Object data) {
        CRC32 crc = new CRC32();
        crc.update(GSON.toJson(data).getBytes(StandardCharsets.UTF_8));
        return o("id", id, "checksum", crc.getValue(), "expiry_date", System.currentTimeMillis() + 7L * 86_400_000L, "data", data);
    }

    static Map<String, Object> pagination(int page, int pageSize, int total) {
        return o("page", page, "page_count", Math.max(1, (total + pageSize - 1) / pageSize), "page_size", pageSize, "total", total);
    }

    static <T> List<T> page(List<T> all, int page, int pageSize) {
        int from = Math.min(all.size(), (page - 1) * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }

    static List<Integer> ids(String csv) {
        List<Integer> out = new ArrayList<>();
        if (csv == null) return out;
        for (String s : csv.split(",")) {
            try {
                out.add(Integer.parseInt(s.trim()));
            } catch (NumberFormatException ignored) {
                // "*" and "null" select nothing by id
            }
        }
        return out;
    }

    static String str(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        return null;
    }

    static Integer num(JsonObject o, String... keys) {
        String s = str(o, keys);
        if (s == null) return null;
        try {
            return (int) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isBoolean() && e.getAsBoolean();
    }

    /** Multipart form data: text fields and file parts (name, filename, bytes). */
    record Part(String name, String filename, byte[] bytes) {
        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    static List<Part> multipart(Call c) {
        List<Part> parts = new ArrayList<>();
        String type = c.header("Content-Type");
        int bi = type == null ? -1 : type.indexOf("boundary=");
        if (bi < 0) return parts;
        byte[] boundary = ("--" + type.substring(bi + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        byte[] b = c.body;
        int pos = indexOf(b, boundary, 0);
        while (pos >= 0) {
            int start = pos + boundary.length;
            if (start + 1 < b.length && b[start] == '-' && b[start + 1] == '-') break;
            int headEnd = indexOf(b, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(b, boundary, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(b, start, headEnd - start, StandardCharsets.UTF_8);
            String name = attr(head, "name");
            String filename = attr(head, "filename");
            int end = next - 2; // the CRLF before the boundary
            parts.add(new Part(name, filename, Arrays.copyOfRange(b, headEnd + 4, Math.max(headEnd + 4, end))));
            pos = next;
        }
        return parts;
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 3;
        int e = head.indexOf('"', s);
        return e < 0 ? null : head.substring(s, e);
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
