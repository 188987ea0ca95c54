// Stand-in of the app's REST API, for running and testing the app here: students, profile, relationships, rewards,
// challenges, leaderboard and reports.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.server.Http.Call;
import stubs.server.Http.HttpError;
import stubs.server.Store.Student;

import static stubs.server.Http.bm;
import static stubs.server.Http.o;

final class StudentRoutes {
    private final Store store;

    StudentRoutes(Store store) {
        this.store = store;
    }

    Student student(Integer id) {
        Student s = id == null ? null : store.students.get(id);
        if (s == null) throw new HttpError(404, "not_found", "uid", "No such student");
        return s;
    }

    Map<String, Object> profile(Student s, Student viewer) {
        boolean self = viewer != null && viewer.id == s.id;
        return o("id", s.id, "email", self ? s.email : null, "name", s.name, "phone", self ? s.phone : null, "profile_pic", s.profilePic,
                "username", s.username, "discourse_username", s.username, "is_direct_purchase_safe", self && s.directPurchaseSafe, "is_staff", false,
                "created_at", s.createdAt);
    }

    /** The short student shape used by lists (friends, followers, search). */
    Map<String, Object> brief(Student s, Student viewer) {
        return o("id", s.id, "name", s.name, "username", s.username, "discourse_username", s.username, "profile_pic", s.profilePic,
                "follows_viewer", viewer != null && s.following.contains(viewer.id),
                "followed_by_viewer", viewer != null && viewer.following.contains(s.id), "total_xp", store.totalXp(s));
    }

    /** Gems for every achievement tier the student has reached and not yet been given. */
    void grantAchievements(Student s) {
        Map<String, Integer> values = new LinkedHashMap<>();
        for (Map<String, Object> a : store.attributes(s)) {
            if (a.get("value") instanceof Integer v) values.put((String) a.get("name"), v);
        }
        for (JsonElement e : store.seed.getAsJsonArray("achievements")) {
            JsonObject a = e.getAsJsonObject();
            Integer value = values.get(a.get("parameter").getAsString());
            JsonArray tiers = a.getAsJsonArray("tier_counts");
            for (int t = 0; value != null && t < tiers.size(); t++) {
                String key = "achievement:" + a.get("slug").getAsString() + ":" + t;
                if (value >= tiers.get(t).getAsInt() && s.grantedRewards.add(key)) {
                    int id = store.newId();
                    s.achievementRewards.put(id, o("achievement_slug", a.get("slug").getAsString(), "activity_type", "achievement",
                            "created_at", store.now(), "reward_amount", 5 * (t + 1), "reward_type", "gem", "tier_index", t));
                    JsonObject act = new JsonObject();
                    act.addProperty("id", id);
                    act.addProperty("student_id", s.id);
                    act.addProperty("type", "achievement");
                    act.addProperty("achievement_slug", a.get("slug").getAsString());
                    act.addProperty("tier_index", t + 1); // the feed counts tiers from 1 (the seed's 7001 is the first tier)
                    act.addProperty("created_at", store.now());
                    store.activities.put(id, act);
                }
            }
        }
    }

    /** POST /api/v1/student/?uid {profile_data, attributes, xp_summaries}: a student's profile, attributes and XP days. */
    Object get(Call c) {
        Student me = c.me();
        Student s = c.qi("uid") == null ? me : student(c.qi("uid"));
        boolean self = s.id == me.id;
        if (self) grantAchievements(s);
        List<Object> xp = new ArrayList<>();
        int goal = dailyGoal(store, s);
        for (Store.Rec r : s.sync("experiences").values()) {
            xp.add(o("date", Http.str(r.data, "date"), "gained_xp", Http.num(r.data, "gained_xp"), "frozen", Http.bool(r.data, "frozen"),
                    "daily_goal_xp", r.data.has("daily_goal_xp") ? Http.num(r.data, "daily_goal_xp") : goal));
        }
        List<Object> rewards = new ArrayList<>();
        if (self) s.achievementRewards.forEach((id, r) -> {
            Map<String, Object> data = new LinkedHashMap<>(r);
            data.put("id", id);
            rewards.add(bm(id, data));
        });
        return o("profile_data", bm(s.id, profile(s, me)), "attributes", bm(s.id, store.attributes(s)),
                "relationship_status", bm(s.id, o("id", s.id, "blocked_by_viewer", me.blocked.contains(s.id),
                        "followed_by_viewer", me.following.contains(s.id), "follows_viewer", s.following.contains(me.id),
                        "has_blocked_viewer", s.blocked.contains(me.id))),
                "xp_summaries", bm(s.id, xp), "achievement_rewards", self ? rewards : null);
    }

    /** The XP of the daily goal whose slug the student's settings hold (the app keeps the slug there). */
    static int dailyGoal(Store store, Student s) {
        for (JsonElement g : store.seed.getAsJsonArray("daily_goals")) {
            if (g.getAsJsonObject().get("slug").getAsString().equals(s.settings.get("daily_goal_xp"))) return g.getAsJsonObject().get("daily_goal_xp").getAsInt();
        }
        return 20;
    }

    /** POST /api/v1/student/badges {badges}: the registration badge plus one per finished challenge. */
    Object badges(Call c) {
        Student me = c.me();
        List<Object> out = new ArrayList<>();
        for (JsonElement e : store.seed.getAsJsonArray("badges")) {
            JsonObject b = Store.strip(e.getAsJsonObject());
            b.addProperty("created_at", me.createdAt);
            out.add(bm(b.get("id").getAsInt(), b));
        }
        for (JsonElement e : store.seed.getAsJsonArray("challenge_items")) {
            JsonObject item = e.getAsJsonObject();
            if (challengePoints(me, item) < item.get("required_points").getAsInt()) continue;
            JsonObject badge = item.getAsJsonObject("badge");
            int id = 100 + item.get("id").getAsInt();
            out.add(bm(id, o("id", id, "created_at", store.now(), "title", Http.str(badge, "title"),
                    "description", Http.str(badge, "description"), "thumbnail", Http.str(badge, "thumbnail"))));
        }
        return o("badges", out);
    }

    // ---- leaderboard, challenges, rewards ----

    /** GET /api/v1/studentLeaderboard: this week's room of the student's league, ranked by weekly XP. */
    Object leaderboard(Call c) {
        Student me = c.me();
        Map<String, Object> board = board(me);
        int id = (Integer) board.get("id");
        List<Object> boards = new ArrayList<>(List.of(bm(id, board))), leagueRewards = new ArrayList<>();
        // The board of the week that ended is sent once, with its final ranking; the app keeps it until its result is seen.
        if (me.closedBoard != null) boards.add(bm((Integer) me.closedBoard.get("id"), me.closedBoard));
        me.closedBoard = null;
        me.challengeRewards.forEach((rid, r) -> {
            if (!"league".equals(r.get("activity_type"))) return;
            Map<String, Object> data = new LinkedHashMap<>(r);
            data.put("id", rid);
            leagueRewards.add(bm(rid, data));
        });
        return o("student_leaderboard", boards, "league_rewards", leagueRewards);
    }

    /** The open board of the student's league room this week. */
    private Map<String, Object> board(Student me) {
        JsonObject league = league(me.league);
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        int index = 0;
        JsonArray leagues = store.seed.getAsJsonArray("leagues");
        for (int i = 0; i < leagues.size(); i++) if (leagues.get(i).getAsJsonObject().get("slug").getAsString().equals(me.league)) index = i;
        int id = ((monday.getYear() * 100 + monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)) * 10 + me.endedWeeks % 10) * 10 + index;
        List<Object> participants = new ArrayList<>();
        int rank = 0, myRank = 0;
        for (Student s : store.leagueRoom(me.league)) {
            rank++;
            if (s.id == me.id) myRank = rank;
            Map<String, Object> p = brief(s, me);
            p.put("ranking", rank);
            p.put("score", store.weeklyXp(s));
            participants.add(p);
        }
        return o("id", id, "league_slug", me.league, "state", "open", "motion_state", motion(league, myRank),
                "created_at", monday.atStartOfDay().format(Store.TS) + "Z", "end_date", monday.plusDays(7).atStartOfDay().format(Store.TS) + "Z",
                "participants", participants);
    }

    /** Rank zones of a league: up to max_rank_to_promote moves up, from min_rank_to_demote moves down. */
    static String motion(JsonObject league, int rank) {
        return rank <= league.get("max_rank_to_promote").getAsInt() ? "promoted"
                : rank >= league.get("min_rank_to_demote").getAsInt() ? "demoted" : "remained";
    }

    /**
     * The weekly job, for one student: ends the open board of the student's room. The student keeps the closed board with
     * the final ranking, moves up or down by the rank zone (not past the first or last league), gets a gem reward for a
     * promotion or a stay, and starts the new week at 0 XP. (The others' weeks run on, so that tests stay apart.)
     */
    void endLeagueWeek(Student s) {
        JsonArray leagues = store.seed.getAsJsonArray("leagues");
        int index = 0;
        for (int i = 0; i < leagues.size(); i++) if (leagues.get(i).getAsJsonObject().get("slug").getAsString().equals(s.league)) index = i;
        Map<String, Object> board = board(s);
        board.put("state", "closed");
        s.closedBoard = board;
        String motion = (String) board.get("motion_state");
        int to = "promoted".equals(motion) ? Math.min(index + 1, leagues.size() - 1) : "demoted".equals(motion) ? Math.max(index - 1, 0) : index;
        s.league = leagues.get(to).getAsJsonObject().get("slug").getAsString();
        if (!"demoted".equals(motion)) {
            s.challengeRewards.put(store.newId(), o("activity_id", board.get("id"), "activity_type", "league",
                    "reward_amount", "promoted".equals(motion) ? 30 : 10, "reward_type", "gem"));
        }
        s.baseWeeklyXp = 0;
        s.endedWeeks++;
    }

    private JsonObject league(String slug) {
        for (JsonElement e : store.seed.getAsJsonArray("leagues")) if (e.getAsJsonObject().get("slug").getAsString().equals(slug)) return e.getAsJsonObject();
        return store.seed.getAsJsonArray("leagues").get(0).getAsJsonObject();
    }

    private JsonObject questItem(int id) {
        for (JsonElement e : store.seed.getAsJsonArray("quest_items")) if (e.getAsJsonObject().get("id").getAsInt() == id) return Store.strip(e.getAsJsonObject());
        return null;
    }

    int challengePoints(Student s, JsonObject item) {
        LocalDate start = Store.day(Http.str(item, "start_date"));
        return store.xpSince(s, start == null ? LocalDate.now() : start);
    }

    /** The friend of the week's friend quest: the first student followed, else the first other student. */
    Student questFriend(Student me) {
        for (int id : me.following) if (store.students.containsKey(id)) return store.students.get(id);
        for (Student s : store.students.values()) if (s.id != me.id) return s;
        return me;
    }

    int friendQuestId(Student me) {
        LocalDate monday = LocalDate.now().with(DayOfWeek.MONDAY);
        return (monday.getYear() * 100 + monday.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR)) * 1000 + me.id % 1000;
    }

    /** POST /api/v1/student/challenges: daily quests, the friend quest and the challenges, with points from the XP days. */
    Object challenges(Call c) {
        Student me = c.me();
        LocalDate today = LocalDate.now();
        List<Object> daily = new ArrayList<>(), friendQuest = new ArrayList<>(), challenge = new ArrayList<>(), items = new ArrayList<>(), rewards = new ArrayList<>();
        int dayKey = today.getYear() * 10000 + today.getMonthValue() * 100 + today.getDayOfMonth();
        for (JsonElement e : store.seed.getAsJsonArray("quest_items")) {
            JsonObject q = e.getAsJsonObject();
            if (!Http.bool(q, "_daily")) continue;
            int points = "session".equals(Http.str(q, "parameter")) ? store.sessionsPassedOn(me, today) : store.xpOn(me, today);
            int id = dayKey * 10 + q.get("id").getAsInt();
            daily.add(bm(id, o("id", id, "collected_points", points, "quest_item", Store.strip(q))));
        }
        Student friend = questFriend(me);
        int fqId = friendQuestId(me);
        JsonObject fqItem = questItem(3);
        int mine = store.weeklyXp(me), theirs = friend.id == me.id ? 0 : store.weeklyXp(friend);
        friendQuest.add(bm(fqId, o("id", fqId, "quest_item", fqItem, "collected_points", mine + theirs,
                "end_date", today.with(DayOfWeek.MONDAY).plusDays(6).toString(),
                "is_successful", mine + theirs >= fqItem.get("required_points").getAsInt(),
                "participants", List.of(o("id", me.id, "student", brief(me, me), "collected_points_share", mine),
                        o("id", friend.id, "student", brief(friend, me), "collected_points_share", theirs)))));
        for (JsonElement e : store.seed.getAsJsonArray("challenge_items")) {
            JsonObject item = e.getAsJsonObject();
            int id = item.get("id").getAsInt();
            items.add(bm(id, Store.strip(item)));
            int points = challengePoints(me, item);
            boolean done = points >= item.get("required_points").getAsInt();
            List<Object> chart = new ArrayList<>();
            for (int d = 6; d >= 0; d--) chart.add(o("date", today.minusDays(d).toString(), "points", store.xpOn(me, today.minusDays(d))));
            challenge.add(bm(id, o("id", id, "challenge_item", id, "collected_points", points, "is_successful", done, "progress_chart", chart)));
            if (done && me.grantedRewards.add("challenge:" + id)) {
                me.challengeRewards.put(store.newId(), o("activity_id", id, "activity_type", "challenge", "reward_amount", 50, "reward_type", "gem"));
            }
        }
        me.challengeRewards.forEach((id, r) -> {
            Map<String, Object> data = new LinkedHashMap<>(r);
            data.put("id", id);
            rewards.add(bm(id, data));
        });
        boolean welcomed = false, nudged = false, celebrated = false;
        for (Map<String, Object> m : store.questMessages) {
            if (!Integer.valueOf(fqId).equals(m.get("friend_quest_id")) || !Integer.valueOf(me.id).equals(m.get("student_id"))) continue;
            welcomed |= "welcome".equals(m.get("type"));
            nudged |= "nudge".equals(m.get("type"));
            celebrated |= "celebrate".equals(m.get("type"));
        }
        boolean success = mine + theirs >= fqItem.get("required_points").getAsInt();
        return o("daily_quests", daily, "friend_quest", friendQuest, "challenge", challenge, "challenge_items", items, "challenge_rewards", rewards,
                "friend_quest_message_status", bm(fqId, o("id", fqId, "can_welcome", !welcomed, "can_nudge", !nudged && !success,
                        "can_celebrate", success && !celebrated, "did_welcome", welcomed, "did_nudge", nudged, "did_celebrate", celebrated)));
    }

    /** POST /api/v1/student/quest/message {friend_quest_id, slug, type}: one message of each type per quest. */
    Object questMessage(Call c) {
        Student me = c.me();
        JsonObject b = c.json();
        Integer questId = Http.num(b, "friend_quest_id");
        String slug = Http.str(b, "slug");
        if (questId == null || questId != friendQuestId(me)) throw new HttpError(404, "not_found", "friend_quest_id", "No such friend quest");
        JsonObject message = null;
        for (JsonElement e : store.seed.getAsJsonArray("friend_quest_messages")) if (e.getAsJsonObject().get("slug").getAsString().equals(slug)) message = e.getAsJsonObject();
        if (message == null) throw new HttpError(422, "unknown_message", "slug", "No such message: " + slug);
        String type = Http.str(message, "type");
        for (Map<String, Object> m : store.questMessages) {
            if (questId.equals(m.get("friend_quest_id")) && Integer.valueOf(me.id).equals(m.get("student_id")) && type.equals(m.get("type"))) {
                throw new HttpError(406, "already_sent", "type", "This message was already sent");
            }
        }
        store.questMessages.add(o("id", store.newId(), "friend_quest_id", questId, "friend_id", questFriend(me).id, "student_id", me.id,
                "message_slug", slug, "type", type, "created_at", store.now()));
        return List.of();
    }

    /** POST /api/v1/student/claimReward {claim_reward: {reward_id}}: pays out a pending reward once. */
    Object claimReward(Call c) {
        Student me = c.me();
        JsonObject b = c.json();
        JsonObject inner = b.has("claim_reward") && b.get("claim_reward").isJsonObject() ? b.getAsJsonObject("claim_reward")
                : b.has("data") && b.get("data").isJsonObject() ? b.getAsJsonObject("data") : b;
        Integer id = Http.num(inner, "reward_id");
        Map<String, Object> reward = id == null ? null : me.achievementRewards.remove(id);
        if (reward == null && id != null) reward = me.challengeRewards.remove(id);
        if (reward == null) throw new HttpError(404, "not_found", "reward_id", "No such reward, or already claimed");
        if ("gem".equals(reward.get("reward_type"))) me.gems += (Integer) reward.get("reward_amount");
        return o("field", "claimed", "type", "success", "message", "Reward claimed", "fa_message", "Reward claimed");
    }

    // ---- relationships ----

    /** GET /api/v1/student/relationships?uid&type&query: followers or followings, filtered by name. */
    Object relationships(Call c) {
        Student me = c.me();
        Student s = c.q("uid") == null ? me : student(parse(c.q("uid")));
        String type = c.q("type") == null ? "followers" : c.q("type");
        String query = ContentRoutes.lower(c.q("query"));
        List<Student> list = new ArrayList<>();
        for (Student o : store.students.values()) {
            boolean match = type.startsWith("following") ? s.following.contains(o.id) : o.following.contains(s.id);
            if (match && (query == null || matches(o, query))) list.add(o);
        }
        int page = c.page(), size = c.pageSize(20);
        List<Object> students = new ArrayList<>();
        for (Student o : Http.page(list, page, size)) students.add(brief(o, me));
        return o("pagination", Http.pagination(page, size, list.size()), "students", students);
    }

    private static Integer parse(String s) {
        try {
            return Integer.valueOf(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean matches(Student s, String query) {
        return (s.name != null && s.name.toLowerCase().contains(query)) || (s.username != null && s.username.toLowerCase().contains(query));
    }

    /** PUT /api/v1/student/relationships {uid, type: followed|unfollowed|blocked|unblocked} */
    Object setRelationship(Call c) {
        Student me = c.me();
        Student other = student(Http.num(c.json(), "uid"));
        if (other.id == me.id) throw new HttpError(422, "self_relationship", "uid", "You cannot do this to yourself");
        String type = String.valueOf(Http.str(c.json(), "type"));
        switch (type) {
            case "followed" -> {
                if (me.blocked.contains(other.id) || other.blocked.contains(me.id)) throw new HttpError(406, "blocked", "uid", "This student is blocked");
                store.follow(me, other);
            }
            case "unfollowed" -> me.following.remove(other.id);
            case "blocked" -> {
                me.blocked.add(other.id);
                me.following.remove(other.id);
                other.following.remove(me.id);
            }
            case "unblocked" -> me.blocked.remove(other.id);
            default -> throw new HttpError(422, "unknown_type", "type", "Unknown relationship: " + type);
        }
        return List.of();
    }

    private List<Object> suggestions(Student me, List<Student> list) {
        List<Object> out = new ArrayList<>();
        for (Student s : list) {
            Map<String, Object> m = brief(s, me);
            m.put("reason", me.contacts.contains(String.valueOf(s.phone)) || me.contacts.contains(String.valueOf(s.email)) ? "contact"
                    : s.following.contains(me.id) ? "follows_you" : "popular");
            out.add(m);
        }
        return out;
    }

    /** GET /api/v1/student/search?query: students whose name or username holds the query. */
    Object search(Call c) {
        Student me = c.me();
        String query = ContentRoutes.lower(c.q("query"));
        List<Student> list = new ArrayList<>();
        if (query != null && !query.isBlank()) {
            for (Student s : store.students.values()) {
                if (s.id != me.id && !me.blocked.contains(s.id) && !s.blocked.contains(me.id) && matches(s, query.trim())) list.add(s);
            }
        }
        int page = c.page(), size = c.pageSize(20);
        return o("pagination", Http.pagination(page, size, list.size()), "students", suggestions(me, Http.page(list, page, size)));
    }

    /** GET /api/v1/student/friendSuggestions: students not followed, blocked or dismissed; contacts first. */
    Object friendSuggestions(Call c) {
        Student me = c.me();
        List<Student> list = new ArrayList<>();
        for (Student s : store.students.values()) {
            if (s.id == me.id || me.following.contains(s.id) || me.blocked.contains(s.id) || s.blocked.contains(me.id)
                    || me.dismissedSuggestions.contains(s.id)) continue;
            list.add(s);
        }
        list.sort(Comparator.comparing((Student s) -> !(me.contacts.contains(String.valueOf(s.phone)) || me.contacts.contains(String.valueOf(s.email))))
                .thenComparing(s -> -store.weeklyXp(s)));
        int page = c.page(), size = c.pageSize(20);
        return o("pagination", Http.pagination(page, size, list.size()), "students", suggestions(me, Http.page(list, page, size)));
    }

    /** PUT /api/v1/student/friendSuggestions/dismiss {uid} */
    Object dismissSuggestion(Call c) {
        c.me().dismissedSuggestions.add(student(Http.num(c.json(), "uid")).id);
        return List.of();
    }

    /** POST /api/v1/student/contacts {phones, emails}: kept to rank friend suggestions. */
    Object contacts(Call c) {
        Student me = c.me();
        for (String key : new String[]{"phones", "emails"}) {
            JsonElement e = c.json().get(key);
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) me.contacts.add(x.getAsString().replace(" ", "").trim());
        }
        return List.of();
    }

    /**
     * GET /api/v1/affiliate/list: the students who joined by the caller's invitation (Student.invitedBy), paged, with how many
     * hold a purchased product and, for each, whether a subscription of theirs runs; no affiliate rewards are kept, so none are given.
     */
    Object invitedFriends(Call c) {
        Student me = c.me();
        List<Student> invited = new ArrayList<>();
        for (Student s : store.students.values()) if (s.invitedBy != null && s.invitedBy == me.id) invited.add(s);
        int page = c.page(), size = c.pageSize(20);
        List<Object> students = new ArrayList<>();
        for (Student s : Http.page(invited, page, size)) {
            Map<String, Object> m = brief(s, me);
            m.put("is_premium", s.purchased.entrySet().stream().anyMatch(p -> Instant.parse(p.getValue()).isAfter(Instant.now())
                    && "subscription".equals(Http.str(store.content.get("purchasables").get(p.getKey()), "type"))));
            students.add(m);
        }
        return o("affiliate_rewards", List.of(), "gem_amount_acquired", 0, "pagination", Http.pagination(page, size, invited.size()),
                "students", students, "students_invited_count", invited.size(),
                "students_purchased_count", invited.stream().filter(s -> !s.purchased.isEmpty()).count());
    }

    /** POST /api/v1/report (multipart: type, title, details, id, student_answer, reported_comment_link, attachments). */
    Object report(Call c) {
        Student me = c.me();
        JsonObject r = new JsonObject();
        int files = 0;
        for (Http.Part p : Http.multipart(c)) {
            if (p.filename() != null) files++;
            else r.addProperty(p.name(), p.text());
        }
        if (Http.str(r, "type") == null || Http.str(r, "title") == null || Http.str(r, "title").isBlank()) {
            throw new HttpError(422, "report_invalid", "title", "A report needs a type and a title");
        }
        r.addProperty("student_id", me.id);
        r.addProperty("attachments", files);
        r.addProperty("created_at", store.now());
        store.reports.add(r);
        // the app treats a report as sent only when the answer carries a message
        return List.of(o("field", "report", "type", "report_received", "message", "Report received", "fa_message", "Report received"));
    }

    // ---- own profile ----

    /** POST /api/v1/profile {profile_data, updated_data}: the profile; name and username change at once, phone and e-mail wait for verification. */
    Object profile(Call c) {
        Student me = c.me();
        JsonElement u = c.json().get("updated_data");
        if (u != null && u.isJsonObject()) {
            JsonObject d = u.getAsJsonObject();
            // The app's ProfileRequestDto sends the name as fullname and the phone as phoneNumber.
            String name = Http.str(d, "fullname", "name"), username = Http.str(d, "username"), phone = Http.str(d, "phoneNumber", "phone"), email = Http.str(d, "email");
            if (name != null && (name.isBlank() || name.length() > 50)) throw new HttpError(422, "name_invalid", "name", "The name must be 1 to 50 letters");
            if (username != null && !username.equals(me.username)) {
                if (!username.matches("[A-Za-z0-9_.]{3,20}")) throw new HttpError(422, "username_invalid", "username", "3 to 20 letters, digits, _ or .");
                for (Student s : store.students.values()) {
                    if (s.id != me.id && username.equalsIgnoreCase(s.username)) throw new HttpError(422, "username_taken", "username", "This username is taken");
                }
                me.username = username;
            }
            if (name != null) me.name = name.trim();
            if (phone != null && !phone.equals(me.phone)) {
                if (!phone.matches("\\+?[0-9]{10,13}")) throw new HttpError(422, "phone_invalid", "phone", "Not a phone number");
                pending(me, "phone", phone);
            }
            if (email != null && !email.equals(me.email)) {
                if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new HttpError(422, "email_invalid", "email", "Not an e-mail address");
                pending(me, "email", email);
            }
        }
        return profileData(me);
    }

    private void pending(Student me, String type, String value) {
        me.pendingVerification.removeIf(p -> type.equals(p.get("type")));
        me.pendingVerification.add(o("id", store.newId(), "type", type, "value", value));
    }

    Map<String, Object> profileData(Student me) {
        List<Object> pending = new ArrayList<>(), messages = new ArrayList<>();
        for (Map<String, Object> p : me.pendingVerification) {
            int id = (Integer) p.get("id");
            pending.add(bm(id, p));
            String text = "Waiting for verification of " + p.get("value");
            messages.add(bm(id, o("field", p.get("type"), "type", "pending_verification", "message", text, "fa_message", text)));
        }
        return o("profile_data", bm(me.id, profile(me, me)), "profile_page_custom_messages", messages, "pending_verification", pending);
    }

    /** POST /api/v1/profile/uploadAvatar (multipart profile_pic) */
    Object uploadAvatar(Call c) {
        Student me = c.me();
        Http.Part pic = null;
        for (Http.Part p : Http.multipart(c)) if ("profile_pic".equals(p.name())) pic = p;
        if (pic == null || pic.bytes().length == 0) throw new HttpError(422, "profile_pic_required", "profile_pic", "Choose a picture");
        if (pic.bytes().length > 2_000_000) throw new HttpError(422, "profile_pic_too_big", "profile_pic", "The picture is larger than 2 MB");
        String name = "avatar_" + me.id + "_" + store.newId() + ".jpg";
        store.uploads.put(name, pic.bytes());
        me.profilePic = store.baseUrl + "media/" + name;
        return profileData(me);
    }

    /** DELETE /api/v1/profile/uploadAvatar */
    Object deleteAvatar(Call c) {
        Student me = c.me();
        if (me.profilePic != null) store.uploads.remove(me.profilePic.substring(me.profilePic.lastIndexOf('/') + 1));
        me.profilePic = null;
        return profileData(me);
    }
}
