// Stand-in of the app's REST API, for running and testing the app here: course content, explore, search, reviews,
// lexemes, dictionary and onboarding.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubs.server.Http.Call;
import stubs.server.Http.HttpError;
import stubs.server.Http.Raw;

import static stubs.server.Http.bm;
import static stubs.server.Http.ids;
import static stubs.server.Http.o;

final class ContentRoutes {
    private final Store store;

    ContentRoutes(Store store) {
        this.store = store;
    }

    // ---- course content ----

    /** A course with its rating worked out from the stored reviews. */
    JsonObject course(int id) {
        JsonObject c = store.item("courses", id);
        if (c == null) return null;
        c.add("rating", Http.GSON.toJsonTree(rating("course", id, id)));
        return c;
    }

    Map<String, Object> rating(String type, int typeId, int id) {
        int n = 0;
        double sum = 0;
        for (Store.Review r : store.reviews) {
            if (r.replyTo == null && r.rate != null && type.equals(r.type) && r.typeId == typeId) {
                n++;
                sum += r.rate;
            }
        }
        return o("id", id, "average_rating", n == 0 ? 0.0 : Math.round(sum / n * 10) / 10.0, "rating_count", n);
    }

    /** GET /api/v1/data: courses, lessons, sessions and their content, chosen by the query. */
    Object data(Call c) {
        Map<String, Map<Integer, JsonObject>> out = new LinkedHashMap<>();
        for (String kind : Store.KINDS) out.put(kind, new LinkedHashMap<>());
        String courseQ = c.q("course"), lessonQ = c.q("lesson"), sessionQ = c.q("session"), contentQ = c.q("content");
        String since = c.q("updated_at");
        boolean onlyCourse = lessonQ == null && sessionQ == null && contentQ == null && c.q("question") == null
                && c.q("tip") == null && c.q("story") == null && c.q("mediacast") == null;
        if (courseQ != null) {
            List<Integer> courseIds = "*".equals(courseQ) ? new ArrayList<>(store.content.get("courses").keySet()) : ids(courseQ);
            for (int id : courseIds) {
                JsonObject course = course(id);
                if (course == null) continue;
                out.get("courses").put(id, course);
                boolean tree = !"*".equals(courseQ) && (onlyCourse ? courseIds.size() == 1 : true);
                boolean changed = since == null || newer(course, since);
                if (tree && changed) {
                    for (JsonElement l : course.getAsJsonArray("lesson_ids")) {
                        if (lessonQ == null || "*".equals(lessonQ) || ids(lessonQ).contains(l.getAsInt())) addLesson(out, l.getAsInt(), true, true);
                    }
                }
            }
        } else if (lessonQ != null) {
            for (int id : ids(lessonQ)) addLesson(out, id, "*".equals(sessionQ), "*".equals(contentQ));
        }
        if (sessionQ != null && !"*".equals(sessionQ)) for (int id : ids(sessionQ)) addSession(out, id, false);
        pick(out, "questions", c.q("question"));
        pick(out, "tips", c.q("tip"));
        pick(out, "stories", c.q("story"));
        pick(out, "mediacasts", c.q("mediacast"));
        Map<String, Object> res = new LinkedHashMap<>();
        out.forEach((kind, items) -> {
            List<Object> list = new ArrayList<>();
            items.forEach((id, item) -> list.add(bm(id, item)));
            res.put(kind, list);
        });
        return res;
    }

    private boolean newer(JsonObject item, String since) {
        String at = Http.str(item, "updated_at");
        return at == null || at.compareTo(since) > 0;
    }

    private void pick(Map<String, Map<Integer, JsonObject>> out, String kind, String csv) {
        for (int id : ids(csv)) {
            JsonObject item = store.item(kind, id);
            if (item != null) out.get(kind).put(id, item);
        }
    }

    private void addLesson(Map<String, Map<Integer, JsonObject>> out, int id, boolean sessions, boolean contents) {
        JsonObject lesson = store.item("lessons", id);
        if (lesson == null) return;
        out.get("lessons").put(id, lesson);
        if (contents && lesson.has("tip_id") && !lesson.get("tip_id").isJsonNull()) pick(out, "tips", lesson.get("tip_id").getAsString());
        if (sessions) for (JsonElement s : lesson.getAsJsonArray("session_ids")) addSession(out, s.getAsInt(), contents);
    }

    private void addSession(Map<String, Map<Integer, JsonObject>> out, int id, boolean contents) {
        JsonObject s = store.item("sessions", id);
        if (s == null) return;
        out.get("sessions").put(id, s);
        if (!contents) return;
        if (s.has("question_ids")) for (JsonElement q : s.getAsJsonArray("question_ids")) pick(out, "questions", q.getAsString());
        if (s.has("story_id")) pick(out, "stories", s.get("story_id").getAsString());
        if (s.has("tip_id")) pick(out, "tips", s.get("tip_id").getAsString());
        if (s.has("mediacast_id")) pick(out, "mediacasts", s.get("mediacast_id").getAsString());
    }

    // ---- explore, tags, search ----

    /** GET /api/v1/explore */
    Object explore(Call c) {
        List<Object> explore = new ArrayList<>(), courses = new ArrayList<>(), ratings = new ArrayList<>(), tags = new ArrayList<>();
        Set<Integer> courseIds = new LinkedHashSet<>(), tagIds = new LinkedHashSet<>();
        for (JsonObject e : store.content.get("explore").values()) {
            explore.add(bm(e.get("id").getAsInt(), Store.strip(e)));
            for (JsonElement l : e.getAsJsonArray("lists")) {
                JsonObject list = l.getAsJsonObject();
                if (list.has("courses")) for (JsonElement id : list.getAsJsonArray("courses")) courseIds.add(id.getAsInt());
                if (list.has("featured_tags")) for (JsonElement id : list.getAsJsonArray("featured_tags")) tagIds.add(id.getAsInt());
                if (list.has("tag")) tagIds.add(list.get("tag").getAsInt());
            }
        }
        for (int id : courseIds) {
            JsonObject course = course(id);
            if (course == null) continue;
            courses.add(bm(id, course));
            ratings.add(bm(id, rating("course", id, id)));
        }
        for (int id : tagIds) if (store.item("tags", id) != null) tags.add(bm(id, tag(id)));
        return o("explore", explore, "courses", courses, "ratings", ratings, "tags", tags, "sessions", List.of(), "lessons", List.of());
    }

    private JsonObject tag(int id) {
        JsonObject t = store.item("tags", id);
        int n = 0;
        double sum = 0;
        for (JsonObject course : store.content.get("courses").values()) {
            if (hasTag(course, id)) {
                Map<String, Object> r = rating("course", course.get("id").getAsInt(), 0);
                int count = (Integer) r.get("rating_count");
                n += count;
                sum += count * (Double) r.get("average_rating");
            }
        }
        t.add("rating", Http.GSON.toJsonTree(o("id", id, "average_rating", n == 0 ? 0.0 : Math.round(sum / n * 10) / 10.0, "rating_count", n)));
        return t;
    }

    private static boolean hasTag(JsonObject course, int tagId) {
        for (JsonElement t : course.getAsJsonArray("_tags")) if (t.getAsInt() == tagId) return true;
        return false;
    }

    /** GET /api/v1/tag/{tag_id}: the tag and its courses, filtered by hardness, level and query, sorted by popularity. */
    Object tagCourses(Call c) {
        int tagId;
        try {
            tagId = Integer.parseInt(c.path.substring(c.path.lastIndexOf('/') + 1));
        } catch (NumberFormatException e) {
            throw new HttpError(404, "not_found", "tag_id", "No such tag");
        }
        if (store.item("tags", tagId) == null) throw new HttpError(404, "not_found", "tag_id", "No such tag");
        String hardness = c.q("hardness"), level = c.q("level_indicator"), query = lower(c.q("query")), popularity = c.q("popularity");
        // the app sends hardness=asc|desc as the order of difficulty; another value picks one hardness
        boolean byHardness = "asc".equalsIgnoreCase(hardness) || "desc".equalsIgnoreCase(hardness);
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject raw : store.content.get("courses").values()) {
            if (!hasTag(raw, tagId)) continue;
            JsonObject course = course(raw.get("id").getAsInt());
            if (hardness != null && !byHardness && !hardness.equalsIgnoreCase(Http.str(course, "hardness"))) continue;
            if (level != null && !level.equalsIgnoreCase(Http.str(course, "level_indicator"))) continue;
            if (query != null && !lower(Http.str(course, "title") + " " + Http.str(course, "description")).contains(query)) continue;
            matches.add(course);
        }
        if (popularity != null) {
            Comparator<JsonObject> byCount = Comparator.comparingInt(x -> x.getAsJsonObject("rating").get("rating_count").getAsInt());
            matches.sort(popularity.toLowerCase(Locale.ROOT).startsWith("asc") || popularity.equalsIgnoreCase("least") ? byCount : byCount.reversed());
        }
        if (byHardness) {
            Comparator<JsonObject> byRank = Comparator.comparingInt(x -> List.of("easy", "medium", "hard").indexOf(lower(Http.str(x, "hardness"))));
            matches.sort(hardness.equalsIgnoreCase("asc") ? byRank : byRank.reversed());
        }
        int page = c.page(), size = c.pageSize(20);
        List<Object> courses = new ArrayList<>();
        for (JsonObject course : Http.page(matches, page, size)) courses.add(o("id", course.get("id").getAsInt(), "data", course));
        return o("pagination", Http.pagination(page, size, matches.size()), "tags", List.of(o("id", tagId, "data", tag(tagId))), "courses", courses);
    }

    /** GET /api/v1/search?query: courses, lessons, sessions and tags whose texts hold every word of the query. */
    Object search(Call c) {
        String query = lower(c.q("query"));
        record Hit(String type, int id, double score, List<Object> breadcrumb) {}
        List<Hit> hits = new ArrayList<>();
        if (query != null && !query.isBlank()) {
            String[] words = query.trim().split("\\s+");
            for (String kind : new String[]{"courses", "lessons", "sessions", "tags"}) {
                for (JsonObject item : store.content.get(kind).values()) {
                    String title = lower(Http.str(item, "title"));
                    String text = title + " " + lower(Http.str(item, "description")) + " " + lower(Http.str(item, "sub_title"));
                    double score = 0;
                    boolean all = true;
                    for (String w : words) {
                        if (!text.contains(w)) all = false;
                        else score += title.contains(w) ? 2 : 1;
                    }
                    if (all) {
                        int id = item.get("id").getAsInt();
                        hits.add(new Hit(kind.substring(0, kind.length() - 1), id, score / words.length, breadcrumb(kind, item)));
                    }
                }
            }
        }
        hits.sort((a, b) -> Double.compare(b.score(), a.score()));
        int page = c.page(), size = c.pageSize(20);
        List<Object> results = new ArrayList<>();
        Map<String, Map<Integer, Object>> contentOut = new LinkedHashMap<>();
        for (String k : new String[]{"courses", "lessons", "sessions", "tags"}) contentOut.put(k, new LinkedHashMap<>());
        for (Hit h : Http.page(hits, page, size)) {
            results.add(o("id", h.id(), "type", h.type(), "score", h.score(), "breadcrumb", h.breadcrumb()));
            for (Object b : h.breadcrumb()) {
                @SuppressWarnings("unchecked") Map<String, Object> crumb = (Map<String, Object>) b;
                int id = (Integer) crumb.get("id");
                String kind = crumb.get("type") + "s";
                Object data = kind.equals("courses") ? course(id) : kind.equals("tags") ? tag(id) : store.item(kind, id);
                contentOut.get(kind).put(id, bm(id, data));
            }
        }
        Map<String, Object> searchContent = new LinkedHashMap<>();
        contentOut.forEach((k, v) -> searchContent.put(k, new ArrayList<>(v.values())));
        return o("search_data", o("pagination", Http.pagination(page, size, hits.size()), "search_result", results), "search_content", searchContent);
    }

    private List<Object> breadcrumb(String kind, JsonObject item) {
        List<Object> out = new ArrayList<>();
        if (kind.equals("tags")) {
            out.add(o("id", item.get("id").getAsInt(), "type", "tag", "value", Http.str(item, "title")));
            return out;
        }
        Integer courseId = kind.equals("courses") ? Integer.valueOf(item.get("id").getAsInt()) : Http.num(item, "course_id");
        JsonObject course = courseId == null ? null : store.content.get("courses").get(courseId);
        if (course != null) out.add(o("id", courseId, "type", "course", "value", Http.str(course, "title")));
        Integer lessonId = kind.equals("lessons") ? Integer.valueOf(item.get("id").getAsInt()) : Http.num(item, "lesson_id");
        JsonObject lesson = lessonId == null ? null : store.content.get("lessons").get(lessonId);
        if (lesson != null) out.add(o("id", lessonId, "type", "lesson", "value", Http.str(lesson, "title")));
        if (kind.equals("sessions")) out.add(o("id", item.get("id").getAsInt(), "type", "session", "value", Http.str(item, "title")));
        return out;
    }

    static String lower(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }

    // ---- reviews ----

    /** GET /api/v1/reviews?type&type_id: stored ratings of one item, newest first, with replies and the viewer's own. */
    Object reviews(Call c) {
        String type = c.q("type");
        Integer typeId = c.qi("type_id");
        if (type == null || typeId == null) throw new HttpError(422, "invalid_query", "type_id", "type and type_id are required");
        List<Store.Review> top = new ArrayList<>();
        Store.Review mine = null;
        for (Store.Review r : store.reviews) {
            if (r.replyTo != null || !type.equals(r.type) || r.typeId != typeId) continue;
            top.add(0, r);
            if (c.student != null && r.studentId == c.student.id) mine = r;
        }
        int page = c.page(), size = c.pageSize(10);
        List<Object> ratings = new ArrayList<>();
        for (Store.Review r : Http.page(top, page, size)) ratings.add(review(r, c.student, true));
        Map<String, Object> total = rating(type, typeId, typeId);
        return o("total_rating", o("average_rating", total.get("average_rating"), "rating_count", total.get("rating_count")),
                "current_student_rating", mine == null ? null : review(mine, c.student, true),
                "ratings", ratings, "pagination", Http.pagination(page, size, top.size()));
    }

    /** POST /api/v1/review/submit {type_id, type, rate, comment, reply_to}: stores a rating, updates one, or adds a reply. */
    Object submitReview(Call c) {
        Store.Student me = c.me();
        JsonObject b = c.json();
        Integer replyTo = Http.num(b, "reply_to");
        String comment = Http.str(b, "comment");
        if (comment != null && comment.length() > 1000) throw new HttpError(422, "comment_too_long", "comment", "The comment is too long");
        Store.Review r = null;
        if (replyTo != null) {
            Store.Review parent = findReview(replyTo);
            if (comment == null || comment.isBlank()) throw new HttpError(422, "comment_required", "comment", "Write a reply");
            r = new Store.Review();
            r.type = parent.type;
            r.typeId = parent.typeId;
            r.replyTo = parent.replyTo != null ? parent.replyTo : parent.id;
        } else {
            String type = Http.str(b, "type");
            Integer typeId = Http.num(b, "type_id");
            Integer rate = Http.num(b, "rate");
            if (type == null || typeId == null) throw new HttpError(422, "invalid_body", "type_id", "type and type_id are required");
            if (rate == null || rate < 1 || rate > 5) throw new HttpError(422, "rate_invalid", "rate", "Choose 1 to 5 stars");
            for (Store.Review x : store.reviews) {
                if (x.replyTo == null && x.studentId == me.id && type.equals(x.type) && x.typeId == typeId) r = x;
            }
            if (r == null) {
                r = new Store.Review();
                r.type = type;
                r.typeId = typeId;
            }
            r.rate = rate;
        }
        r.comment = comment;
        if (r.id == 0) {
            r.id = store.newId();
            r.studentId = me.id;
            r.createdAt = store.now();
            store.reviews.add(r);
        }
        return review(r, me, true);
    }

    /** POST /api/v1/review/reaction {rate_item_id, reaction_type}: like, dislike or none. */
    Object reactToReview(Call c) {
        Store.Student me = c.me();
        Integer id = Http.num(c.json(), "rate_item_id");
        Store.Review r = findReview(id == null ? -1 : id);
        String type = lower(Http.str(c.json(), "reaction_type"));
        r.likes.remove(me.id);
        r.dislikes.remove(me.id);
        Boolean isLike = null;
        if ("like".equals(type)) {
            r.likes.add(me.id);
            isLike = true;
        } else if ("dislike".equals(type)) {
            r.dislikes.add(me.id);
            isLike = false;
        }
        String now = store.now();
        return o("id", r.id, "is_like", isLike, "student_id", String.valueOf(me.id), "rating_item_id", String.valueOf(r.id), "createdAt", now, "updatedAt", now);
    }

    private Store.Review findReview(int id) {
        for (Store.Review r : store.reviews) if (r.id == id) return r;
        throw new HttpError(404, "not_found", "rate_item_id", "No such review");
    }

    private Map<String, Object> review(Store.Review r, Store.Student viewer, boolean withReplies) {
        Store.Student author = store.students.get(r.studentId);
        Map<String, Object> m = o("id", r.id, "student_id", r.studentId, "username", author.username, "name", author.name,
                "profile_pic", author.profilePic, "rate", r.rate, "comment", r.comment, "comment_link", store.baseUrl + "review/" + r.id,
                "reactions", o("likes", r.likes.size(), "dislikes", r.dislikes.size(),
                        "viewer_liked", viewer != null && r.likes.contains(viewer.id), "viewer_disliked", viewer != null && r.dislikes.contains(viewer.id)),
                "created_at", r.createdAt);
        if (withReplies) {
            List<Object> replies = new ArrayList<>();
            for (Store.Review x : store.reviews) if (x.replyTo != null && x.replyTo == r.id) replies.add(review(x, viewer, false));
            m.put("replies", replies);
        }
        return m;
    }

    // ---- lexemes and dictionary ----

    private JsonObject lexeme(int id) {
        JsonObject l = store.content.get("lexemes").get(id);
        if (l == null) throw new HttpError(404, "not_found", "lexeme_id", "No such lexeme");
        return l;
    }

    /** GET /api/v1/lexemes?last_lexeme_id | ?lexeme=ids, as CSV: a header row naming the columns, then rows "id,type,text". */
    Object lexemesCsv(Call c) {
        Integer last = c.qi("last_lexeme_id");
        List<Integer> wanted = ids(c.q("lexeme"));
        StringBuilder csv = new StringBuilder("id,type,text\r\n");
        for (JsonObject l : store.content.get("lexemes").values()) {
            int id = l.get("id").getAsInt();
            boolean take = c.q("lexeme") != null ? wanted.contains(id) : last == null || id > last;
            if (take) csv.append(id).append(',').append(csvCell(Http.str(l, "type"))).append(',').append(csvCell(Http.str(l, "text"))).append("\r\n");
        }
        return Raw.text("text/csv; charset=utf-8", csv.toString());
    }

    private static String csvCell(String s) {
        if (s == null) return "";
        return s.matches(".*[\",\r\n].*") ? "\"" + s.replace("\"", "\"\"") + "\"" : s;
    }

    /** GET /api/v1/definitions?group_by_lexeme&lexeme=ids */
    Object definitions(Call c) {
        List<Object> out = new ArrayList<>();
        for (int id : ids(c.q("lexeme"))) {
            JsonObject l = store.content.get("lexemes").get(id);
            if (l == null) continue;
            JsonArray defs = new JsonArray();
            for (JsonElement d : l.getAsJsonArray("definitions")) defs.add(d.deepCopy());
            out.add(bm(id, o("id", id, "definition_list", defs)));
        }
        return o("definitions", out);
    }

    /** GET /api/v1/example_v2?lexeme_id: definition examples plus mediacast sentences that use the word. */
    Object examples(Call c) {
        Integer id = c.qi("lexeme_id");
        JsonObject l = lexeme(id == null ? -1 : id);
        String word = lower(Http.str(l, "text"));
        List<Object> out = new ArrayList<>();
        for (JsonElement d : l.getAsJsonArray("definitions")) {
            JsonObject def = d.getAsJsonObject();
            if (!def.has("example_en")) continue;
            out.add(bm(def.get("id").getAsInt(), o("id", def.get("id").getAsInt(), "lexeme", id, "type", "sentence",
                    "title_en", Http.str(def, "example_en"), "title_fa", Http.str(def, "example_fa"), "sentence", Http.str(def, "example_en"))));
        }
        for (JsonObject m : store.content.get("mediacasts").values()) {
            JsonArray sentences = m.getAsJsonArray("_sentences");
            for (int i = 0; i < sentences.size(); i++) {
                JsonObject s = sentences.get(i).getAsJsonObject();
                String en = Http.str(s, "en");
                if (!lower(en).contains(word)) continue;
                int exId = m.get("id").getAsInt() * 100 + i;
                int start = lower(en).indexOf(word);
                out.add(bm(exId, o("id", exId, "lexeme", id, "type", "mediacast", "title_en", Http.str(m, "title"),
                        "media", m.getAsJsonArray("media").get(0).getAsJsonObject().get("url").getAsString(),
                        "thumbnail", store.baseUrl + "media/mediacast" + m.get("id").getAsInt() + ".png",
                        "content", List.of(o("start_time_milies", Http.num(s, "start"), "end_time_milies", Http.num(s, "end"),
                                "text_en", en, "text_fa", Http.str(s, "fa"))),
                        "start", start, "end", start + word.length(), "sentence", en)));
            }
        }
        return o("examples", out);
    }

    /** GET and HEAD /api/v1/lexeme/pronunciation?lexeme_id&narrator: a short tone made for the word and narrator. */
    Object pronunciation(Call c) {
        Integer id = c.qi("lexeme_id");
        JsonObject l = lexeme(id == null ? -1 : id);
        String narrator = c.q("narrator") == null ? "default" : c.q("narrator");
        return new Raw(200, "audio/wav", Media.wav(Http.str(l, "text") + "/" + narrator, 500));
    }

    /** POST /api/v1/dictionary/list {dictionaries: {checksum}} */
    Object dictionaries(Call c) {
        return o("dictionaries", bm(1, store.seedList("dictionaries")));
    }

    /** GET /dictionary/{id}?word&theme: the online dictionary page, built from the lexemes' definitions. */
    Object dictionaryPage(Call c) {
        String word = c.q("word") == null ? "" : c.q("word").trim();
        boolean dark = "dark".equalsIgnoreCase(c.q("theme"));
        StringBuilder body = new StringBuilder();
        for (JsonObject l : store.content.get("lexemes").values()) {
            if (!Http.str(l, "text").equalsIgnoreCase(word)) continue;
            for (JsonElement d : l.getAsJsonArray("definitions")) {
                JsonObject def = d.getAsJsonObject();
                body.append("<li>").append(esc(Http.str(def, "definition_en"))).append(" — ").append(esc(Http.str(def, "definition_fa"))).append("</li>");
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body style=\"" + (dark ? "background:#111;color:#eee" : "")
                + "\"><h2>" + esc(word) + "</h2>" + (body.length() == 0 ? "<p>No entry.</p>" : "<ul>" + body + "</ul>") + "</body></html>";
        return Raw.text("text/html; charset=utf-8", html);
    }

    /** GET /article/{id}: the page an article's link opens. */
    Object articlePage(Call c) {
        Integer id = null;
        try {
            id = Integer.valueOf(c.path.substring(c.path.lastIndexOf('/') + 1));
        } catch (NumberFormatException ignored) {
            // falls through to 404
        }
        JsonObject a = id == null ? null : store.content.get("articles").get(id);
        if (a == null) throw new HttpError(404, "not_found", "id", "No such article");
        return Raw.text("text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body><p>"
                + esc(Http.str(a, "author_name")) + "</p><h2>" + esc(Http.str(a, "summary")) + "</h2></body></html>");
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    // ---- onboarding and placement ----

    /** GET api/v1/onboarding: id 0, the one row the app keeps it under (OnboardingDao.getOne). */
    Object onboarding(Call c) {
        return bm(0, store.seedList("onboarding"));
    }

    /** POST api/v1/onboarding/sendAnswer {question_slug, answer_slugs}: stores the answer; the name step renames. */
    Object onboardingAnswer(Call c) {
        Store.Student me = c.me();
        JsonObject b = c.json();
        String slug = Http.str(b, "question_slug", "questionSlug");
        JsonElement answers = b.has("answer_slugs") ? b.get("answer_slugs") : b.get("answerSlugs");
        List<String> values = new ArrayList<>();
        if (answers != null && answers.isJsonArray()) for (JsonElement a : answers.getAsJsonArray()) values.add(a.getAsString());
        JsonObject step = null;
        for (JsonElement e : store.seed.getAsJsonArray("onboarding")) {
            if (e.getAsJsonObject().get("slug").getAsString().equals(slug)) step = e.getAsJsonObject();
        }
        if (step == null) throw new HttpError(422, "unknown_question", "question_slug", "No such onboarding step: " + slug);
        if (values.isEmpty()) throw new HttpError(422, "answer_required", "answer_slugs", "Choose an answer");
        if (step.has("choices")) {
            Set<String> allowed = new LinkedHashSet<>();
            for (JsonElement ch : step.getAsJsonArray("choices")) allowed.add(ch.getAsJsonObject().get("slug").getAsString());
            for (String v : values) if (!allowed.contains(v)) throw new HttpError(422, "unknown_answer", "answer_slugs", "No such choice: " + v);
        }
        if (slug.equals("name")) me.name = values.get(0).trim();
        me.onboardingAnswers.put(slug, values);
        boolean done = true;
        for (JsonElement e : store.seed.getAsJsonArray("onboarding")) {
            JsonObject s = e.getAsJsonObject();
            if ("question".equals(Http.str(s, "content_type")) && !me.onboardingAnswers.containsKey(Http.str(s, "slug"))) done = false;
        }
        if (done && me.recommendedCourse != null) me.onboarded = true;
        // The app moves to the next step only on a reply that holds a message.
        return List.of(o("field", slug, "type", "saved", "message", "Answer saved", "fa_message", "Answer saved"));
    }

    static final int MAX_STAGES = 2, PER_STAGE = 2;

    /**
     * POST api/v1/vocabExamination {vocab_estimate_self_evaluation, vocab_examination_stages}: hands out the next stage of
     * placement questions, and after the last stage estimates the vocabulary from the answers and recommends a course.
     */
    Object vocabExamination(Call c) {
        Store.Student me = c.me();
        JsonObject b = c.json();
        Integer self = Http.num(b, "vocab_estimate_self_evaluation");
        JsonArray stages = b.has("vocab_examination_stages") && b.get("vocab_examination_stages").isJsonArray()
                ? b.getAsJsonArray("vocab_examination_stages") : new JsonArray();
        List<JsonObject> placement = new ArrayList<>(store.content.get("placement").values());
        placement.sort(Comparator.comparingInt(q -> q.get("rank").getAsInt()));
        int correct = 0, answered = 0;
        for (JsonElement st : stages) {
            JsonArray qs = st.getAsJsonObject().has("questions") && st.getAsJsonObject().get("questions").isJsonArray()
                    ? st.getAsJsonObject().getAsJsonArray("questions") : new JsonArray();
            for (JsonElement q : qs) {
                answered++;
                if (Http.bool(q.getAsJsonObject(), "answer")) correct++;
            }
        }
        List<Object> next = new ArrayList<>();
        if (stages.size() < MAX_STAGES) {
            for (JsonObject q : Http.page(placement, stages.size() + 1, PER_STAGE)) next.add(Store.strip(q));
        }
        int level = answered == 0 ? (self == null || self < 1 ? 1 : self) : (correct * 2 >= answered ? 2 : 1);
        Integer course = null;
        for (JsonElement e : store.seed.getAsJsonArray("onboarding")) {
            JsonObject step = e.getAsJsonObject();
            if (!step.has("level")) continue;
            for (JsonElement lv : step.getAsJsonArray("level")) {
                if (lv.getAsJsonObject().get("self_evaluation").getAsInt() == level) course = lv.getAsJsonObject().get("course").getAsInt();
            }
        }
        if (next.isEmpty()) {
            me.recommendedCourse = course;
            me.onboarded = true;
        }
        return o("recommended_course", course, "student_level", level >= 2 ? "A2" : "A1",
                "vocab_estimate_result", answered == 0 ? 0 : Math.round(3000f * correct / answered),
                "vocab_estimate_self_evaluation", self, "max_exam_stages", MAX_STAGES, "number_of_questions_for_each_stage", PER_STAGE,
                "vocab_examination", stages, "new_vocab_set", next);
    }
}
