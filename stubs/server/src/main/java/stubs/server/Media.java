// Stand-in of the app's REST API, for running and testing the app here: media files made by code (WAV tones, PNG
// images, mediacast cooked-text JSON) and the lesson resource archive built from them in memory.
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import stubs.server.Http.Call;
import stubs.server.Http.HttpError;
import stubs.server.Http.Raw;

import static stubs.server.Http.o;

final class Media {
    static final int RATE = 8000;
    private final Store store;

    Media(Store store) {
        this.store = store;
    }

    /** GET /media/{name} */
    Object get(Call c) {
        String name = c.path.substring(c.path.lastIndexOf('/') + 1);
        Raw raw = file(name);
        if (raw == null) throw new HttpError(404, "not_found", "name", "No such file: " + name);
        return raw;
    }

    Raw file(String name) {
        byte[] upload = store.uploads.get(name);
        if (upload != null) return new Raw(200, "image/jpeg", upload);
        Matcher zip = Pattern.compile("lesson_(\\d+)\\.zip").matcher(name);
        if (zip.matches()) return lessonZip(Integer.parseInt(zip.group(1)));
        Matcher cooked = Pattern.compile("mediacast(\\d+)_cooked\\.json").matcher(name);
        if (cooked.matches()) return cooked(Integer.parseInt(cooked.group(1)));
        if (name.endsWith(".wav")) return new Raw(200, "audio/wav", wav(name, name.startsWith("mediacast") ? 2600 : 600));
        if (name.endsWith(".png")) return new Raw(200, "image/png", image(name, "png"));
        if (name.endsWith(".jpg")) return new Raw(200, "image/jpeg", image(name, "jpg"));
        return null;
    }

    /**
     * A short mono 8-bit tone whose pitch follows the text; the text is kept in the file's INFO/INAM chunk, which the
     * speech-to-text stand-in reads back.
     */
    static byte[] wav(String text, int millis) {
        int samples = RATE * millis / 1000;
        double freq = 300 + Math.floorMod(text.hashCode(), 500);
        byte[] name = (text + "\0").getBytes(StandardCharsets.UTF_8);
        int namePad = name.length % 2;
        int listSize = 4 + 8 + name.length + namePad;
        ByteBuffer b = ByteBuffer.allocate(44 + 8 + listSize + samples).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + 8 + listSize + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8);
        b.put("LIST".getBytes(StandardCharsets.US_ASCII)).putInt(listSize).put("INFO".getBytes(StandardCharsets.US_ASCII))
                .put("INAM".getBytes(StandardCharsets.US_ASCII)).putInt(name.length).put(name);
        if (namePad == 1) b.put((byte) 0);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            double fade = Math.min(1, Math.min(i, samples - i) / (RATE * 0.02));
            b.put((byte) (128 + 90 * fade * Math.sin(2 * Math.PI * freq * i / RATE)));
        }
        return b.array();
    }

    /** The INFO/INAM text of a WAV made by {@link #wav}, or null for any other audio. */
    static String wavText(byte[] bytes) {
        ByteBuffer b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        if (bytes.length < 12 || !new String(bytes, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")) return null;
        int pos = 12;
        while (pos + 8 <= bytes.length) {
            String id = new String(bytes, pos, 4, StandardCharsets.US_ASCII);
            int size = b.getInt(pos + 4);
            if (size < 0 || pos + 8 + size > bytes.length) return null;
            if (id.equals("LIST") && size >= 12 && new String(bytes, pos + 8, 4, StandardCharsets.US_ASCII).equals("INFO")
                    && new String(bytes, pos + 12, 4, StandardCharsets.US_ASCII).equals("INAM")) {
                int len = b.getInt(pos + 16);
                String s = new String(bytes, pos + 20, Math.min(len, bytes.length - pos - 20), StandardCharsets.UTF_8);
                return s.replace("\0", "");
            }
            pos += 8 + size + (size % 2);
        }
        return null;
    }

    /** A small square in a colour taken from the name, with a lighter band. */
    static byte[] image(String name, String format) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        Color color = Color.getHSBColor(Math.floorMod(name.hashCode(), 360) / 360f, 0.5f, 0.85f);
        g.setColor(color);
        g.fillRect(0, 0, 64, 64);
        g.setColor(color.brighter());
        g.fillRect(0, 40, 64, 12);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, format, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The cooked text of a mediacast: its sentences with words, times and translations. */
    private Raw cooked(int id) {
        JsonObject m = store.content.get("mediacasts").get(id);
        if (m == null) return null;
        List<Object> content = new ArrayList<>();
        Map<String, Integer> lexemes = new HashMap<>(); // the mediacast's lexemes by text: a word's wid is its lexeme id
        for (JsonElement l : m.getAsJsonArray("lexemes")) {
            JsonObject lexeme = store.content.get("lexemes").get(l.getAsInt());
            if (lexeme != null) lexemes.put(Http.str(lexeme, "text").toLowerCase(), l.getAsInt());
        }
        for (JsonElement e : m.getAsJsonArray("_sentences")) {
            JsonObject s = e.getAsJsonObject();
            List<Object> transcript = new ArrayList<>();
            for (String w : Http.str(s, "en").split(" ")) {
                if (!transcript.isEmpty()) transcript.add(o("text", " "));
                String core = w.replaceAll("^\\W+|\\W+$", "");
                Integer lexeme = lexemes.get(core.toLowerCase());
                if (lexeme == null || core.isEmpty()) { transcript.add(o("text", w)); continue; }
                int at = w.indexOf(core);
                if (at > 0) transcript.add(o("text", w.substring(0, at)));
                transcript.add(o("word", o("text", core, "wid", (long) lexeme)));
                if (at + core.length() < w.length()) transcript.add(o("text", w.substring(at + core.length())));
            }
            content.add(o("sentence", o("start_time_millis", Http.num(s, "start") / 1000.0, "end_time_millis", Http.num(s, "end") / 1000.0, // seconds, as the app reads them
                    "transcript", transcript, "translation", List.of(o("language", "fa", "text", Http.str(s, "fa"))))));
        }
        return Raw.text("application/json; charset=utf-8", Http.GSON.toJson(o("content", content, "db_version", 1, "version", 1)));
    }

    /** Every media file a lesson's content links to, zipped together with a manifest. */
    private Raw lessonZip(int lessonId) {
        JsonObject lesson = store.content.get("lessons").get(lessonId);
        if (lesson == null) return null;
        Set<String> names = new LinkedHashSet<>();
        collect(lesson, names);
        for (JsonElement sid : lesson.getAsJsonArray("session_ids")) {
            JsonObject s = store.content.get("sessions").get(sid.getAsInt());
            if (s == null) continue;
            collect(s, names);
            if (s.has("question_ids")) for (JsonElement q : s.getAsJsonArray("question_ids")) collect(store.content.get("questions").get(q.getAsInt()), names);
            for (String[] ref : new String[][]{{"story_id", "stories"}, {"tip_id", "tips"}, {"mediacast_id", "mediacasts"}}) {
                if (s.has(ref[0])) collect(store.content.get(ref[1]).get(s.get(ref[0]).getAsInt()), names);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            List<Object> files = new ArrayList<>();
            for (String name : names) {
                Raw f = file(name);
                if (f == null) continue;
                zip.putNextEntry(new ZipEntry(name));
                zip.write(f.bytes());
                zip.closeEntry();
                files.add(o("name", name, "mime", f.contentType(), "size", f.bytes().length));
            }
            zip.putNextEntry(new ZipEntry("manifest.json"));
            zip.write(Http.GSON.toJson(o("lesson_id", lessonId, "title", Http.str(lesson, "title"), "files", files)).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new Raw(200, "application/zip", bytes.toByteArray());
    }

    private void collect(JsonElement e, Set<String> names) {
        if (e == null || e.isJsonNull()) return;
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) collect(en.getValue(), names);
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) collect(x, names);
        } else if (e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            String prefix = store.baseUrl + "media/";
            if (s.startsWith(prefix)) names.add(s.substring(prefix.length()));
        }
    }
}
