// Stand-in of the app's REST API, for running and testing the app here: progress sync, initial data, settings,
// server time, notifications and the student feed.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DateTimeException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Http.Call;
import stubs.server.Http.HttpError;
import stubs.server.Store.Rec;
import stubs.server.Store.Student;

import static stubs.server.Http.bm;
import static stubs.server.Http.o;

final class SyncRoutes {
    /** Sync lists, the key fields of their records, and the content kind their ids must exist in. */
    private static final String[][] SYNC = {
            {"courses", "course_id", "courses"}, {"lessons", "lesson_id", "lessons"}, {"sessions", "session_id", "sessions"},
            {"questions", "question_id,date", "questions"}, {"experiences", "date", null}, {"knowledges", "lexeme_id", "lexemes"},
            {"lexeme_custom_examples", "lexeme_id,mediacast_id", "lexemes"}, {"mediacasts", "mediacast_id", "mediacasts"},
            {"lexemes", "lexeme_id", "lexemes"}};

    private final Store store;
    private final StudentRoutes students;

    SyncRoutes(Store store, StudentRoutes students) {
        this.store = store;
        this.students = students;
    }

    /**
     * POST /api/v1/sync: merges the posted progress into the student's records (progress and XP never go down; one
     * current course), then answers every record changed after the version the app sent, and the new version.
     */
    Object sync(Call c) {
        Student me = c.me();
        JsonObject b = c.json();
        long since = b.has("version") && !b.get("version").isJsonNull() ? b.get("version").getAsLong() : 0;
        if (since > me.version) since = 0;
        List<JsonObject[]> incoming = new ArrayList<>();
        for (String[] spec : SYNC) {
            JsonElement list = b.get(spec[0]);
            if (list == null || !list.isJsonArray()) continue;
            for (JsonElement e : list.getAsJsonArray()) {
                if (!e.isJsonObject()) throw new HttpError(422, "sync_invalid", spec[0], "Not a record");
                JsonObject r = e.getAsJsonObject();
                for (String k : spec[1].split(",")) {
                    if (Http.str(r, k) == null) throw new HttpError(422, "sync_invalid", spec[0] + "." + k, "Missing " + k);
                }
                Integer ref = spec[2] == null ? null : Http.num(r, spec[1].split(",")[0]);
                if (spec[2] != null && (ref == null || !store.content.get(spec[2]).containsKey(ref))) {
                    throw new HttpError(422, "sync_unknown_id", spec[0] + "." + spec[1].split(",")[0], "Unknown id " + Http.str(r, spec[1].split(",")[0]));
                }
                if (spec[0].equals("experiences") && Store.day(Http.str(r, "date")) == null) throw new HttpError(422, "sync_invalid", "experiences.date", "Not a date");
                incoming.add(new JsonObject[]{new JsonObject(), r});
                incoming.get(incoming.size() - 1)[0].addProperty("kind", spec[0]);
                incoming.get(incoming.size() - 1)[0].addProperty("key", key(r, spec[1]));
            }
        }
        if (!incoming.isEmpty()) {
            long v = ++me.version;
            for (JsonObject[] in : incoming) merge(me, in[0].get("kind").getAsString(), in[0].get("key").getAsString(), in[1], v);
        }
        Map<String, Object> streak = streakStatus(me);
        students.grantAchievements(me);
        Map<String, Object> out = new LinkedHashMap<>();
        for (String[] spec : SYNC) {
            List<Object> changed = new ArrayList<>();
            for (Rec r : me.sync(spec[0]).values()) if (r.version > since) changed.add(r.data);
            out.put(spec[0], changed);
        }
        // only a streak event (rescued, broken) is sent: the app shows each one it receives as an entry sheet
        out.put("streak_freeze_status", "none".equals(streak.get("streak_status")) ? null : streak);
        out.put("version", me.version);
        return out;
    }

    private static String key(JsonObject r, String fields) {
        StringBuilder k = new StringBuilder();
        for (String f : fields.split(",")) k.append(Http.str(r, f)).append('|');
        return k.toString();
    }

    private void merge(Student me, String kind, String key, JsonObject in, long v) {
        Map<String, Rec> recs = me.sync(kind);
        Rec old = recs.get(key);
        JsonObject data = in.deepCopy();
        if (old != null) {
            for (String f : new String[]{"progress", "passed_times", "accuracy", "gained_xp"}) {
                Integer a = Http.num(old.data, f), n = Http.num(data, f);
                if (a != null && n != null && a > n) data.addProperty(f, a);
            }
            if (Http.str(data, "finish_date") == null && Http.str(old.data, "finish_date") != null) data.add("finish_date", old.data.get("finish_date"));
        }
        if (kind.equals("experiences") && Http.num(data, "gained_xp") == null) data.addProperty("gained_xp", 0);
        if (kind.equals("courses") && Http.bool(data, "current_course")) {
            for (Rec r : recs.values()) {
                if (Http.bool(r.data, "current_course") && !key.equals(Http.str(r.data, "course_id") + "|")) {
                    r.data.addProperty("current_course", false);
                    r.version = v;
                }
            }
        }
        recs.put(key, new Rec(data, v));
    }

    /** Keeps a streak alive over one missed day by spending a freeze; a longer gap breaks it. */
    private Map<String, Object> streakStatus(Student me) {
        LocalDate last = null;
        for (Rec r : me.sync("experiences").values()) {
            LocalDate d = Store.day(Http.str(r.data, "date"));
            if (d != null && (Http.num(r.data, "gained_xp") > 0 || Http.bool(r.data, "frozen")) && (last == null || d.isAfter(last))) last = d;
        }
        String status = "none";
        if (last != null) {
            long gap = ChronoUnit.DAYS.between(last, LocalDate.now());
            if (gap == 2 && me.freezes > 0) {
                me.freezes--;
                JsonObject frozen = new JsonObject();
                LocalDate missed = last.plusDays(1);
                frozen.addProperty("date", missed.toString());
                frozen.addProperty("gained_xp", 0);
                frozen.addProperty("daily_goal_xp", StudentRoutes.dailyGoal(store, me));
                frozen.addProperty("did", me.did);
                frozen.addProperty("frozen", true);
                me.sync("experiences").put(missed + "|", new Rec(frozen, ++me.version));
                status = "rescued";
            } else if (gap >= 2) {
                status = "broken";
            }
        }
        return o("daily_streak_amount", store.streak(me), "remaining_freeze", me.freezes, "consumed_freeze", 2 - me.freezes,
                "slots_left", 2 - me.freezes, "streak_status", status);
    }

    /**
     * POST /api/v1/initial-data {section: {checksum}}: reference data; a section whose checksum the app already has
     * comes back null.
     */
    Object initialData(Call c) {
        JsonObject b = c.json();
        Map<String, Object> out = new LinkedHashMap<>();
        // a student in the beta programme is offered the beta release
        JsonObject version = store.seed.getAsJsonObject(c.student != null && c.student.beta ? "beta_version" : "app_version");
        String header = c.header("app-version") != null ? c.header("app-version") : c.student == null ? null : c.student.appVersion;
        int appVersion = 0;
        try {
            appVersion = Integer.parseInt(String.valueOf(header).trim());
        } catch (NumberFormatException ignored) {
            // no or bad header: treated as the oldest version
        }
        Map<String, Object> check = o("app_store_link", Http.str(version, "app_store_link"), "change_logs", version.get("change_logs"),
                "new_version_code", version.get("new_version_code").getAsInt(), "new_version_name", Http.str(version, "new_version_name"),
                "is_force_update", appVersion < version.get("min_version_code").getAsInt());
        Map<String, Object> sections = o("report_problem_data", store.seedList("report_problems"), "achievements", store.seedList("achievements"),
                "daily_goals", store.seedList("daily_goals"), "leagues", store.seedList("leagues"),
                "friend_quest_message_data", store.seedList("friend_quest_messages"), "app_version_check", check,
                "remote_config", o("updated_at", "2024-05-01T08:00:00", "value", store.seed.get("remote_config").toString()), "dictionaries", store.seedList("dictionaries"));
        sections.forEach((name, data) -> {
            // the app keeps the leagues in row 0 and reads them from there (LocalChallengeDataSourceImpl.getLeagues)
            Map<String, Object> model = bm(name.equals("leagues") ? 0 : 1, data);
            JsonElement have = b.get(name);
            boolean same = have != null && have.isJsonObject() && Http.str(have.getAsJsonObject(), "checksum") != null
                    && Http.str(have.getAsJsonObject(), "checksum").equals(String.valueOf(model.get("checksum")));
            out.put(name, same ? null : model);
        });
        return out;
    }

    /** POST /api/v1/student/setting {settings: {checksum}, updated_data}: applies known, valid settings and answers them all. */
    Object settings(Call c) {
        Student me = c.me();
        JsonObject b = c.json();
        JsonElement u = b.has("updated_data") ? b.get("updated_data") : b.get("data");
        if (u != null && u.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : u.getAsJsonObject().entrySet()) {
                String k = e.getKey();
                if (!me.settings.containsKey(k) || e.getValue().isJsonNull()) continue;
                if (k.equals("daily_goal_xp")) {
                    boolean known = false;
                    for (JsonElement g : store.seed.getAsJsonArray("daily_goals")) known |= g.getAsJsonObject().get("slug").getAsString().equals(e.getValue().getAsString());
                    if (!known) throw new HttpError(422, "daily_goal_invalid", k, "Unknown daily goal " + e.getValue().getAsString());
                    me.settings.put(k, e.getValue().getAsString());
                } else if (k.equals("timezone")) {
                    me.settings.put(k, zone(e.getValue().getAsString()).getId());
                } else {
                    me.settings.put(k, e.getValue().getAsBoolean());
                }
            }
        }
        return o("settings", bm(1, me.settings));
    }

    private static ZoneId zone(String id) {
        try {
            return ZoneId.of(id);
        } catch (DateTimeException e) {
            throw new HttpError(422, "timezone_invalid", "timezone", "Unknown time zone " + id);
        }
    }

    /** GET /api/v1/current-time?timezone: [{currentTime (epoch seconds), timezone}] */
    Object currentTime(Call c) {
        String tz = c.q("timezone") == null ? "UTC" : c.q("timezone");
        return List.of(o("currentTime", System.currentTimeMillis() / 1000, "timezone", zone(tz).getId()));
    }

    // ---- notifications ----

    /** GET /api/v1/studentNotifications?page&page_size&type: new followers the student has not acted on yet. */
    Object notifications(Call c) {
        Student me = c.me();
        String type = c.q("type");
        List<Object> notes = new ArrayList<>(), people = new ArrayList<>(), follows = new ArrayList<>();
        for (Student s : store.students.values()) {
            if (!s.following.contains(me.id) || me.clickedNotifications.contains(1_000_000 + s.id)) continue;
            if (type != null && !type.equals("follow")) continue;
            String at = store.followTimes.getOrDefault(s.id + ">" + me.id, s.createdAt);
            notes.add(bm(1_000_000 + s.id, o("id", 1_000_000 + s.id, "activity_id", s.id, "type", "follow", "created_at", at)));
            people.add(bm(s.id, o("id", s.id, "name", s.name, "username", s.username, "profile_pic", s.profilePic,
                    "follows_viewer", true, "followed_by_viewer", me.following.contains(s.id), "score", store.weeklyXp(s))));
            follows.add(bm(s.id, o("id", s.id, "subject_student_id", s.id, "created_at", at)));
        }
        int page = c.page(), size = c.pageSize(25);
        return o("notifications", Http.page(notes, page, size), "students", people, "follow", follows, "quest_item", List.of(),
                "friend_quest", List.of(), "friend_quest_message", List.of(), "gifts", List.of(), "inbox", List.of(),
                "leagues", bm(1, store.seedList("leagues")), "student_leaderboard", List.of());
    }

    /** PUT /api/v1/notification/action {notifications: [{id, action}]} */
    Object notificationAction(Call c) {
        Student me = c.me();
        JsonElement list = c.json().get("notifications");
        if (list == null || !list.isJsonArray()) throw new HttpError(422, "notifications_required", "notifications", "No notifications given");
        for (JsonElement e : list.getAsJsonArray()) {
            Integer id = e.isJsonObject() ? Http.num(e.getAsJsonObject(), "id") : null;
            if (id != null) me.clickedNotifications.add(id);
        }
        return List.of();
    }

    // ---- feed ----

    private Map<String, Object> studentDto(Student s, Student viewer) {
        return o("id", s.id, "data", o("followed_by_viewer", viewer.following.contains(s.id), "follows_viewer", s.following.contains(viewer.id),
                "id", s.id, "name", s.name, "username", s.username, "discourse_username", s.username, "profile_pic", s.profilePic));
    }

    /** The id of the support conversation that a report opens: this plus the report's place among all reports. */
    private static final int SUPPORT_INBOX = 5_000_000;
    private static final DateTimeFormatter UTC_MILLIS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    /** A stored local time as the feed gives it: the UTC instant with milliseconds (the app parses it as such). */
    private static String utc(String at) {
        if (at == null) return null;
        return LocalDateTime.parse(at.substring(0, 19)).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneOffset.UTC).format(UTC_MILLIS);
    }

    /**
     * GET /api/v1/studentFeed?page&page_size&type: congratulations of the student and those followed, new followers, gifts
     * received, messages from the friend of the student's friend quest, articles.
     */
    Object feed(Call c) {
        Student me = c.me();
        String type = ContentRoutes.lower(c.q("type"));
        record Item(int id, String type, String at, Object entry) {}
        List<Item> items = new ArrayList<>();
        for (JsonObject act : store.activities.values()) {
            int id = act.get("id").getAsInt(), sid = act.get("student_id").getAsInt();
            if (me.dismissedFeed.contains(id) || (sid != me.id && !me.following.contains(sid))) continue;
            Map<Integer, String> reactions = store.feedReactions.getOrDefault(id, Map.of());
            Map<String, Integer> counts = new LinkedHashMap<>();
            reactions.values().forEach(emoji -> counts.merge(emoji, 1, Integer::sum));
            List<Object> all = new ArrayList<>();
            counts.forEach((emoji, n) -> all.add(o("reaction", emoji, "value", n)));
            String at = utc(Http.str(act, "created_at"));
            Map<String, Object> data = o("id", id, "student_id", sid, "type", Http.str(act, "type"), "created_at", at,
                    "updated_at", at, "my_reaction", reactions.get(me.id), "all_reactions", all,
                    "total_reactions", reactions.size(), "achievement_slug", Http.str(act, "achievement_slug"), "tier_index", Http.num(act, "tier_index"),
                    "league_slug", Http.str(act, "league_slug"), "final_standing", Http.num(act, "final_standing"),
                    "challenge_id", Http.num(act, "challenge_id"), "last_seen", utc(Http.str(act, "last_seen")));
            items.add(new Item(id, "congratulation", Http.str(act, "created_at"), o("id", id, "data", data)));
        }
        for (Student s : store.students.values()) {
            int id = 2_000_000 + s.id;
            if (s.following.contains(me.id) && !me.dismissedFeed.contains(id)) {
                items.add(new Item(id, "follow", store.followTimes.getOrDefault(s.id + ">" + me.id, s.createdAt), s.id));
            }
        }
        for (JsonObject g : store.gifts) {
            int id = g.get("id").getAsInt();
            if (g.get("gift_receiver").getAsInt() == me.id && !me.dismissedFeed.contains(id)) items.add(new Item(id, "gift", Http.str(g, "created_at"), g));
        }
        // messages to the student from the friend of their friend quest
        for (Map<String, Object> m : store.questMessages) {
            int id = (Integer) m.get("id");
            if (Integer.valueOf(me.id).equals(m.get("friend_id")) && m.get("student_id").equals(students.questFriend(me).id) && !me.dismissedFeed.contains(id)) {
                items.add(new Item(id, "friend_quest_message", (String) m.get("created_at"), m));
            }
        }
        for (JsonObject a : store.content.get("articles").values()) {
            int id = a.get("id").getAsInt();
            if (!me.dismissedFeed.contains(id)) items.add(new Item(id, "article", Http.str(a, "created_at"), o("id", id, "data", Store.strip(a))));
        }
        // each report the student sent opens a support conversation (an inbox item)
        for (int n = 0; n < store.reports.size(); n++) {
            JsonObject r = store.reports.get(n);
            if (r.get("student_id").getAsInt() == me.id && !me.dismissedFeed.contains(SUPPORT_INBOX + n)) items.add(new Item(SUPPORT_INBOX + n, "inbox", Http.str(r, "created_at"), r));
        }
        // "all" is every item; the conversations query is the support tab's inbox, the chats query the student chats, which the stand-in does not keep
        String wanted = "conversations".equals(type) ? "inbox" : "chats".equals(type) ? "chat" : type;
        items.removeIf(i -> wanted != null && !wanted.equals("all") && !i.type().equals(wanted));
        items.sort((x, y) -> String.valueOf(y.at()).compareTo(String.valueOf(x.at())));
        int page = c.page(), size = c.pageSize(20);
        List<Object> feed = new ArrayList<>(), congratulations = new ArrayList<>(), articles = new ArrayList<>(), gifts = new ArrayList<>(), questMessages = new ArrayList<>(), inbox = new ArrayList<>();
        Map<Integer, Object> people = new LinkedHashMap<>();
        for (Item i : Http.page(items, page, size)) {
            int activity = i.type().equals("follow") ? (Integer) i.entry() : i.id();
            String at = utc(i.at());
            feed.add(o("id", i.id(), "data", o("activity_id", activity, "type", i.type(), "created_at", at, "updated_at", at)));
            if (i.type().equals("congratulation")) {
                congratulations.add(i.entry());
                @SuppressWarnings("unchecked") Map<String, Object> d = (Map<String, Object>) ((Map<String, Object>) i.entry()).get("data");
                Student s = store.students.get((Integer) d.get("student_id"));
                people.put(s.id, studentDto(s, me));
            } else if (i.type().equals("follow")) {
                Student s = store.students.get(activity);
                people.put(s.id, studentDto(s, me));
            } else if (i.type().equals("gift")) {
                JsonObject g = (JsonObject) i.entry();
                gifts.add(o("id", i.id(), "data", o("id", i.id(), "amount", Http.num(g, "amount"), "created_at", at, "updated_at", at, "gift", Http.num(g, "gift"),
                        "gift_receiver", me.id, "gift_sender", Http.num(g, "gift_sender"), "gift_receiver_reaction", null)));
                for (int sid : new int[]{me.id, Http.num(g, "gift_sender")}) people.put(sid, studentDto(store.students.get(sid), me));
            } else if (i.type().equals("friend_quest_message")) {
                @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) i.entry();
                Student from = store.students.get((Integer) m.get("student_id"));
                questMessages.add(o("id", i.id(), "data", o("id", i.id(), "friend_id", from.id, "friend_quest_id", students.friendQuestId(me),
                        "message_slug", m.get("message_slug"), "type", m.get("type"), "created_at", at, "updated_at", at)));
                people.put(from.id, studentDto(from, me));
            } else if (i.type().equals("inbox")) {
                JsonObject r = (JsonObject) i.entry();
                inbox.add(o("id", i.id(), "data", o("id", i.id(), "title", Http.str(r, "title"), "summary", Http.str(r, "details"), "type", "support",
                        "last_message_at", at, "source_id", String.valueOf(i.id()), "unread", 1)));
            } else {
                articles.add(i.entry());
            }
        }
        return o("article", articles, "congratulations", congratulations, "feed", feed, "inbox", inbox, "chat", List.of(),
                "pagination", Http.pagination(page, size, items.size()), "students", new ArrayList<>(people.values()),
                "friend_quest_message", questMessages, "gifts", gifts);
    }

    private JsonObject activity(Call c) {
        Integer id = Http.num(c.json(), "feed_id", "activity_id", "id");
        JsonObject act = id == null ? null : store.activities.get(id);
        if (act == null) throw new HttpError(404, "not_found", "feed_id", "No such feed item");
        return act;
    }

    /** POST /api/v1/feed/reaction {feed_id, reaction_emoji} */
    Object react(Call c) {
        Student me = c.me();
        JsonObject act = activity(c);
        String emoji = Http.str(c.json(), "reaction_emoji");
        if (emoji == null || emoji.isBlank()) throw new HttpError(422, "reaction_required", "reaction_emoji", "Choose a reaction");
        store.feedReactions.computeIfAbsent(act.get("id").getAsInt(), k -> new LinkedHashMap<>()).put(me.id, emoji);
        return List.of();
    }

    /** DELETE /api/v1/feed/reaction {feed_id} */
    Object unreact(Call c) {
        Student me = c.me();
        Map<Integer, String> reactions = store.feedReactions.get(activity(c).get("id").getAsInt());
        if (reactions != null) reactions.remove(me.id);
        return List.of();
    }

    /** GET /api/v1/feed/reaction?activity_id&type: who reacted to a feed item; type is the item's type (the activities are congratulations). */
    Object reactions(Call c) {
        Student me = c.me();
        Integer id = c.qi("activity_id");
        String type = c.q("type");
        List<Object> list = new ArrayList<>(), people = new ArrayList<>();
        store.feedReactions.getOrDefault(id == null ? -1 : id, Map.of()).forEach((sid, e) -> {
            if (type != null && !type.isEmpty() && !type.equals("congratulation")) return;
            list.add(o("emoji", e, "id", sid, "student_id", sid));
            people.add(studentDto(store.students.get(sid), me));
        });
        int page = c.page(), size = c.pageSize(20);
        return o("pagination", Http.pagination(page, size, list.size()), "reactions", Http.page(list, page, size), "students", Http.page(people, page, size));
    }

    /** PUT /api/v1/feed/dismiss {ids} */
    Object dismiss(Call c) {
        Student me = c.me();
        JsonElement ids = c.json().get("ids");
        if (ids == null || !ids.isJsonArray()) {
            Integer one = Http.num(c.json(), "id", "feed_id");
            if (one == null) throw new HttpError(422, "ids_required", "ids", "No feed items given");
            me.dismissedFeed.add(one);
        } else {
            for (JsonElement e : (JsonArray) ids) me.dismissedFeed.add(e.getAsInt());
        }
        return List.of();
    }

    /** POST /api/v1/inboxExternalLink {id, type}: the page of one of the student's support conversations (one per report sent). */
    Object inboxLink(Call c) {
        Student me = c.me();
        Integer id = Http.num(c.json(), "id", "inbox_id");
        String type = Http.str(c.json(), "type");
        if (id == null || type == null) throw new HttpError(422, "inbox_invalid", "id", "id and type are required");
        int n = id - SUPPORT_INBOX;
        if (!type.equals("support") || n < 0 || n >= store.reports.size() || store.reports.get(n).get("student_id").getAsInt() != me.id) {
            throw new HttpError(404, "not_found", "id", "No such inbox item");
        }
        return o("link", store.baseUrl + "support/" + id);
    }
}
