// Stand-in of the app's REST API, for running and testing the app here: the in-memory state, seeded from seed.json.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import static stubs.server.Http.o;

final class Store {
    static final String[] KINDS = {"courses", "lessons", "sessions", "questions", "stories", "tips", "mediacasts"};
    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    final String baseUrl;
    final JsonObject seed;
    /** Content by kind ("courses", "lessons", ...) and id, as in the seed (server-only keys start with _). */
    final Map<String, Map<Integer, JsonObject>> content = new HashMap<>();
    final Map<Integer, Student> students = new TreeMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, Otp> otps = new HashMap<>();
    final List<Review> reviews = new ArrayList<>();
    /** Feed activities (congratulations) by id. */
    final Map<Integer, JsonObject> activities = new TreeMap<>();
    /** Reactions to feed activities: activity id -> student id -> emoji. */
    final Map<Integer, Map<Integer, String>> feedReactions = new HashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, byte[]> uploads = new HashMap<>();
    final List<JsonObject> reports = new ArrayList<>();
    final List<JsonElement> logs = new ArrayList<>();
    /** When one student began following another, keyed "follower>followed". */
    final Map<String, String> followTimes = new HashMap<>();
    /** Friend-quest messages sent: {id, friend_quest_id, friend_id, student_id, message_slug, type, created_at}. */
    final List<Map<String, Object>> questMessages = new ArrayList<>();
    /** Gifts given: {id, gift (purchasable id), amount, gift_sender, gift_receiver, created_at}. */
    final List<JsonObject> gifts = new ArrayList<>();
    /** Checks a market purchase token; unreachable here, so it confirms nothing (StubServer.market). */
    StubServer.Market market = (sku, token) -> false;
    final SecureRandom random = new SecureRandom();
    private int nextId = 100_000;

    Store(String baseUrl) {
        this.baseUrl = baseUrl;
        String text;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json missing");
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        seed = expand(JsonParser.parseString(text.replace("{base}", baseUrl))).getAsJsonObject();
        for (String kind : new String[]{"courses", "lessons", "sessions", "questions", "stories", "tips", "mediacasts", "placement",
                "ai_chats", "lexemes", "tags", "explore", "purchasables", "articles"}) {
            Map<Integer, JsonObject> byId = new TreeMap<>();
            for (JsonElement e : seed.getAsJsonArray(kind)) byId.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
            content.put(kind, byId);
        }
        for (JsonElement e : seed.getAsJsonArray("students")) {
            JsonObject s = e.getAsJsonObject();
            Student st = new Student(s.get("id").getAsInt());
            st.name = Http.str(s, "name");
            st.username = Http.str(s, "username");
            st.phone = Http.str(s, "phone");
            st.email = Http.str(s, "email");
            st.createdAt = Http.str(s, "created_at");
            st.baseWeeklyXp = s.get("weekly_xp").getAsInt();
            st.baseTotalXp = s.get("total_xp").getAsInt();
            st.gems = s.get("gem").getAsInt();
            st.league = Http.str(s, "league");
            st.onboarded = true;
            st.directPurchaseSafe = s.has("_direct_purchase_safe") && s.get("_direct_purchase_safe").getAsBoolean();
            st.beta = s.has("_beta") && s.get("_beta").getAsBoolean();
            if (s.has("_invited_by")) st.invitedBy = s.get("_invited_by").getAsInt();
            for (JsonElement f : s.getAsJsonArray("following")) st.following.add(f.getAsInt());
            for (JsonElement a : s.getAsJsonArray("_activities")) {
                JsonObject act = a.getAsJsonObject().deepCopy();
                act.addProperty("student_id", st.id);
                JsonObject reactions = (JsonObject) act.remove("_reactions");
                if (reactions != null) reactions.entrySet().forEach(r -> feedReactions.computeIfAbsent(act.get("id").getAsInt(), k -> new LinkedHashMap<>())
                        .put(Integer.parseInt(r.getKey()), r.getValue().getAsString()));
                activities.put(act.get("id").getAsInt(), act);
            }
            for (JsonElement g : s.has("_gifts") ? s.getAsJsonArray("_gifts") : new JsonArray()) {
                JsonObject gift = g.getAsJsonObject().deepCopy();
                gift.addProperty("gift_receiver", st.id);
                gifts.add(gift);
            }
            for (JsonElement m : s.has("_quest_messages") ? s.getAsJsonArray("_quest_messages") : new JsonArray()) {
                JsonObject q = m.getAsJsonObject();
                String slug = Http.str(q, "slug"), type = null;
                for (JsonElement f : seed.getAsJsonArray("friend_quest_messages")) if (slug.equals(Http.str(f.getAsJsonObject(), "slug"))) type = Http.str(f.getAsJsonObject(), "type");
                questMessages.add(o("id", q.get("id").getAsInt(), "friend_quest_id", null, "friend_id", st.id, "student_id", q.get("from").getAsInt(),
                        "message_slug", slug, "type", type, "created_at", Http.str(q, "created_at")));
            }
            students.put(st.id, st);
        }
    }

    /** {"$t": text} becomes the app's transcript object. */
    private static JsonElement expand(JsonElement e) {
        if (e.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) out.add(expand(x));
            return out;
        }
        if (!e.isJsonObject()) return e;
        JsonObject object = e.getAsJsonObject();
        if (object.size() == 1 && object.has("$t")) {
            JsonObject t = new JsonObject();
            t.add("content", object.get("$t"));
            t.add("display", new JsonArray());
            t.add("hints", new JsonArray());
            t.add("styling", new JsonArray());
            t.addProperty("type", "text");
            return t;
        }
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : object.entrySet()) out.add(en.getKey(), expand(en.getValue()));
        return out;
    }

    int newId() {
        return ++nextId;
    }

    String now() {
        return LocalDateTime.now().withNano(0).format(TS);
    }

    JsonObject item(String kind, int id) {
        JsonObject o = content.get(kind).get(id);
        return o == null ? null : strip(o);
    }

    /** A copy without the server-only keys (those starting with _, except the course's "_id"). */
    static JsonObject strip(JsonObject o) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            if (!en.getKey().startsWith("_") || en.getKey().equals("_id")) out.add(en.getKey(), en.getValue().deepCopy());
        }
        return out;
    }

    List<Object> seedList(String key) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray(key)) out.add(e.isJsonObject() ? strip(e.getAsJsonObject()) : e);
        return out;
    }

    Student byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : students.get(id);
    }

    String newToken(Student s) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder("tok_");
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), s.id);
        return sb.toString();
    }

    Student findByUid(String uid) {
        for (Student s : students.values()) {
            if (uid.equalsIgnoreCase(String.valueOf(s.phone)) || uid.equalsIgnoreCase(String.valueOf(s.email))) return s;
        }
        return null;
    }

    Student newStudent(String phone, String email) {
        Student s = new Student(newId());
        s.phone = phone;
        s.email = email;
        s.username = "user" + s.id;
        s.createdAt = now();
        s.gems = 20;
        s.league = "bronze";
        s.isNew = true;
        s.achievementRewards.put(newId(), o("achievement_slug", "welcome", "activity_type", "registration", "created_at", s.createdAt,
                "reward_amount", 10, "reward_type", "gem", "tier_index", 0));
        // Sara welcomes every new student by following them.
        Student sara = students.get(101);
        if (sara != null) follow(sara, s);
        students.put(s.id, s);
        return s;
    }

    void follow(Student from, Student to) {
        if (from.following.add(to.id)) followTimes.put(from.id + ">" + to.id, now());
    }

    // ---- derived values ----

    static LocalDate day(String date) {
        try {
            return LocalDate.parse(date.length() > 10 ? date.substring(0, 10) : date);
        } catch (RuntimeException e) {
            return null;
        }
    }

    int xpOn(Student s, LocalDate d) {
        int xp = 0;
        for (Rec r : s.sync("experiences").values()) {
            if (d.equals(day(Http.str(r.data, "date")))) xp += Http.num(r.data, "gained_xp");
        }
        return xp;
    }

    int xpSince(Student s, LocalDate from) {
        int xp = 0;
        for (Rec r : s.sync("experiences").values()) {
            LocalDate d = day(Http.str(r.data, "date"));
            if (d != null && !d.isBefore(from)) xp += Http.num(r.data, "gained_xp");
        }
        return xp;
    }

    int totalXp(Student s) {
        return s.baseTotalXp + xpSince(s, LocalDate.of(1970, 1, 1));
    }

    int weeklyXp(Student s) {
        return s.baseWeeklyXp + xpSince(s, LocalDate.now().minusDays(6));
    }

    /** A day counts for the streak when it has XP or a streak freeze was spent on it. */
    boolean active(Student s, LocalDate d) {
        for (Rec r : s.sync("experiences").values()) {
            if (d.equals(day(Http.str(r.data, "date"))) && (Http.num(r.data, "gained_xp") > 0 || Http.bool(r.data, "frozen"))) return true;
        }
        return false;
    }

    /** Days in a row with XP (or a freeze), ending today, or yesterday when today has none yet. */
    int streak(Student s) {
        LocalDate d = LocalDate.now();
        if (!active(s, d)) d = d.minusDays(1);
        int n = 0;
        while (active(s, d)) {
            n++;
            d = d.minusDays(1);
        }
        return n;
    }

    int longestStreak(Student s) {
        Set<LocalDate> days = new LinkedHashSet<>();
        for (Rec r : s.sync("experiences").values()) {
            LocalDate d = day(Http.str(r.data, "date"));
            if (d != null && (Http.num(r.data, "gained_xp") > 0 || Http.bool(r.data, "frozen"))) days.add(d);
        }
        int best = 0;
        for (LocalDate d : days) {
            if (days.contains(d.minusDays(1))) continue;
            int n = 0;
            while (days.contains(d.plusDays(n))) n++;
            best = Math.max(best, n);
        }
        return best;
    }

    int sessionsPassedOn(Student s, LocalDate d) {
        int n = 0;
        for (Rec r : s.sync("sessions").values()) {
            Integer passed = Http.num(r.data, "passed_times");
            if (passed != null && passed > 0 && d.equals(day(String.valueOf(Http.str(r.data, "date"))))) n++;
        }
        return n;
    }

    int passedSessions(Student s) {
        int n = 0;
        for (Rec r : s.sync("sessions").values()) {
            Integer passed = Http.num(r.data, "passed_times");
            if (passed != null && passed > 0) n++;
        }
        return n;
    }

    int followers(Student s) {
        int n = 0;
        for (Student o : students.values()) if (o.following.contains(s.id)) n++;
        return n;
    }

    List<Map<String, Object>> attributes(Student s) {
        int finished = 0;
        for (Rec r : s.sync("courses").values()) if (Http.num(r.data, "progress") >= 100) finished++;
        LocalDate today = LocalDate.now();
        Map<String, Object> values = new LinkedHashMap<>();
        values.put("gem", s.gems);
        values.put("total_xp", totalXp(s));
        values.put("weekly_xp", weeklyXp(s));
        values.put("monthly_xp", s.baseWeeklyXp + xpSince(s, today.withDayOfMonth(1)));
        values.put("yearly_xp", s.baseTotalXp + xpSince(s, today.withDayOfYear(1)));
        values.put("current_streak", streak(s));
        values.put("longest_streak", longestStreak(s));
        values.put("current_league_slug", s.league);
        values.put("finished_courses", finished);
        values.put("follow_count", s.following.size());
        values.put("followed_by_count", followers(s));
        values.put("successful_question_bundle_count", passedSessions(s));
        values.put("profile_pic_count", s.profilePic == null ? 0 : 1);
        values.put("share_count", 0);
        values.put("league_champion_count", 0);
        values.put("diamond_champion_count", 0);
        values.put("top3_finishes_count", 0);
        values.put("sync_version", s.version);
        List<Map<String, Object>> out = new ArrayList<>();
        values.forEach((k, v) -> out.add(o("name", k, "value", v)));
        return out;
    }

    /** Students of one league ordered by weekly XP. */
    List<Student> leagueRoom(String league) {
        List<Student> room = new ArrayList<>();
        for (Student s : students.values()) if (league.equals(s.league)) room.add(s);
        room.sort((a, b) -> weeklyXp(b) - weeklyXp(a));
        return room;
    }

    // ---- state types ----

    static final class Rec {
        JsonObject data;
        long version;

        Rec(JsonObject data, long version) {
            this.data = data;
            this.version = version;
        }
    }

    record Otp(String code, long expiresAt, int[] tries) {}

    static final class Review {
        int id;
        int studentId;
        String type;
        int typeId;
        Integer rate;
        String comment;
        Integer replyTo;
        String createdAt;
        final Set<Integer> likes = new LinkedHashSet<>();
        final Set<Integer> dislikes = new LinkedHashSet<>();
    }

    static final class Order {
        String id;
        int studentId;
        int productId;
        Integer variationId;
        int price;
        String status = "pending";
        String sku;
        String token;
    }

    static final class Student {
        final int id;
        String name, username, phone, email, profilePic, createdAt, league, appVersion;
        boolean onboarded, isNew, directPurchaseSafe, beta;
        int gems, baseWeeklyXp, baseTotalXp, did, freezes = 2;
        long version;
        final Set<Integer> following = new LinkedHashSet<>();
        final Set<Integer> blocked = new LinkedHashSet<>();
        final Set<Integer> dismissedSuggestions = new LinkedHashSet<>();
        final Set<Integer> dismissedFeed = new LinkedHashSet<>();
        final Set<String> contacts = new LinkedHashSet<>();
        final Set<Integer> clickedNotifications = new LinkedHashSet<>();
        final Map<String, Object> settings = new LinkedHashMap<>();
        final Map<String, Object> onboardingAnswers = new LinkedHashMap<>();
        final List<Map<String, Object>> pendingVerification = new ArrayList<>();
        final Map<Integer, Map<String, Object>> achievementRewards = new LinkedHashMap<>();
        final Map<Integer, Map<String, Object>> challengeRewards = new LinkedHashMap<>();
        final Set<String> grantedRewards = new LinkedHashSet<>();
        final Map<String, Map<String, Rec>> sync = new HashMap<>();
        final Map<Integer, JsonObject> aiChats = new HashMap<>();
        final Map<Integer, JsonObject> aiQuestions = new LinkedHashMap<>();
        Integer recommendedCourse;
        /** The board of the league week that ended, with its final ranking, until the app has fetched it. */
        Map<String, Object> closedBoard;
        /** League weeks ended for this student (StubServer.endLeagueWeek); a new week's board gets a new id. */
        int endedWeeks;
        int energy = -1;
        long energyRefilledAt;
        /** The student whose invitation this one joined by (seed _invited_by), or null. */
        Integer invitedBy;
        /** Products paid for and verified: product id -> expiry (UTC, ISO with Z). */
        final Map<Integer, String> purchased = new LinkedHashMap<>();

        Student(int id) {
            this.id = id;
            settings.put("daily_goal_xp", "regular");
            settings.put("timezone", "UTC");
            settings.put("streak_notification_opt_in", true);
            settings.put("streak_email_opt_in", false);
            settings.put("streak_sms_opt_in", false);
            settings.put("conversation_notification_opt_in", true);
            settings.put("conversation_email_opt_in", false);
            settings.put("conversation_sms_opt_in", false);
        }

        Map<String, Rec> sync(String kind) {
            return sync.computeIfAbsent(kind, k -> new LinkedHashMap<>());
        }
    }
}
