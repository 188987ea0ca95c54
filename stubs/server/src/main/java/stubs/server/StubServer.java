// Stand-in of the app's REST API, for running and testing the app here (the real backend is not available). It answers
// the app's Retrofit calls and lesson media downloads from an in-memory state seeded by seed.json, on loopback only.
package stubs.server;

import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import stubs.server.Http.Call;
import stubs.server.Http.HttpError;
import stubs.server.Http.Raw;

/**
 * The stand-in server. {@link #start(int)} binds the loopback address (port 0 picks a free port); the app's BASE_URL is
 * {@link #baseUrl()}. The token travels raw in the Authorization header ("Bearer " is also accepted); the app-version
 * header is read where the app checks its version.
 */
public final class StubServer {
    private enum Auth { PUBLIC, OPTIONAL, REQUIRED }

    private interface Handler {
        Object handle(Call c) throws Exception;
    }

    private record Route(String method, String path, Auth auth, Handler handler) {}

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store;
    private final List<Route> routes = new ArrayList<>();

    private StubServer(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        InetAddress loopback = InetAddress.getLoopbackAddress();
        server = HttpServer.create(new InetSocketAddress(loopback, port), 0);
        String host = loopback.getHostAddress().contains(":") ? "[" + loopback.getHostAddress() + "]" : loopback.getHostAddress();
        store = new Store("http://" + host + ":" + server.getAddress().getPort() + "/");
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        routes();
    }

    /** Starts the server on 127.0.0.1 (loopback); port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the stub server on port " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app's Retrofit needs, with its trailing slash, e.g. "http://127.0.0.1:8085/". */
    public String baseUrl() {
        return store.baseUrl;
    }

    /** The live one-time code sent to a phone number or e-mail (what the SMS would carry), or null. */
    public String otpFor(String uid) {
        synchronized (store) {
            Store.Otp otp = store.otps.get(uid);
            return otp == null || otp.expiresAt() <= System.currentTimeMillis() ? null : otp.code();
        }
    }

    /** The reports (posted fields, attachment count) the student with this phone number sent, oldest first. */
    public List<String> reportsFrom(String phone) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (var r : store.reports) {
                Store.Student s = store.students.get(r.get("student_id").getAsInt());
                if (s != null && phone.equals(s.phone)) out.add(r.toString());
            }
            return out;
        }
    }

    /** The backend's weekly league job for the student with this phone number or e-mail (see StudentRoutes.endLeagueWeek). */
    public void endLeagueWeek(String uid) {
        synchronized (store) {
            new StudentRoutes(store).endLeagueWeek(store.findByUid(uid));
        }
    }

    /** The gems the student with this phone number or e-mail holds. */
    public int gems(String uid) {
        synchronized (store) {
            return store.findByUid(uid).gems;
        }
    }

    /** The slugs of the friend-quest messages the student with this phone number or e-mail has sent, oldest first. */
    public List<String> questMessagesSent(String uid) {
        synchronized (store) {
            int id = store.findByUid(uid).id;
            List<String> out = new ArrayList<>();
            for (Map<String, Object> m : store.questMessages) if (Integer.valueOf(id).equals(m.get("student_id"))) out.add((String) m.get("message_slug"));
            return out;
        }
    }

    /** A student's name, profile picture URL and the ids they follow, by phone or e-mail; null if unknown. */
    public Map<String, Object> studentOf(String uid) {
        synchronized (store) {
            Store.Student s = store.findByUid(uid);
            return s == null ? null : Http.o("name", s.name, "profile_pic", s.profilePic, "following", new ArrayList<>(s.following));
        }
    }

    /** The id of the course that the student with this phone number or e-mail last synced as current, or null. */
    public Integer currentCourse(String uid) {
        synchronized (store) {
            for (Store.Rec r : store.findByUid(uid).sync("courses").values()) if (Http.bool(r.data, "current_course")) return Http.num(r.data, "course_id");
            return null;
        }
    }

    /** The records of one sync list (e.g. "lexemes") as the student with this phone number or e-mail last synced them, as JSON. */
    public List<String> synced(String uid, String kind) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (Store.Rec r : store.findByUid(uid).sync(kind).values()) out.add(r.data.toString());
            return out;
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /**
     * The market's server-side check of a purchase token, which the stand-in asks before it grants a purchase. The
     * market cannot be reached from here, so by default it confirms no payment and nothing is ever granted.
     */
    public interface Market {
        boolean paid(String sku, String token);
    }

    /** Sets the market that checks the purchase tokens the app sends for verification (PUT api/v1/purchase). */
    public void market(Market market) {
        synchronized (store) {
            store.market = market;
        }
    }

    /** The orders ("sku status", then the market token sent for verification, if any) the student with this phone number placed, oldest first. */
    public List<String> ordersFrom(String phone) {
        synchronized (store) {
            List<String> out = new ArrayList<>();
            for (Store.Order o : store.orders.values()) {
                Store.Student s = store.students.get(o.studentId);
                if (s != null && phone.equals(s.phone)) out.add(o.sku + " " + o.status + (o.token == null ? "" : " " + o.token));
            }
            return out;
        }
    }

    /** Starts on the port in args[0], else the system property stub.port, else 8085, and keeps running. */
    public static void main(String[] args) {
        int port = Integer.parseInt(args.length > 0 ? args[0] : System.getProperty("stub.port", "8085"));
        StubServer s = start(port);
        System.out.println("[stub-server] stand-in of the app's REST API at " + s.baseUrl());
        System.out.flush();
        try {
            Thread.currentThread().join();
        } catch (InterruptedException e) {
            s.stop();
        }
    }

    private void routes() {
        AuthRoutes auth = new AuthRoutes(store);
        ContentRoutes content = new ContentRoutes(store);
        StudentRoutes student = new StudentRoutes(store);
        SyncRoutes sync = new SyncRoutes(store, student);
        ShopRoutes shop = new ShopRoutes(store);
        AiRoutes ai = new AiRoutes(store);
        Media media = new Media(store);
        String v = "/api/v1/";
        // RegisterApi, OnboardingApi (paths relative to the base URL, which has no path of its own)
        add("POST", v + "auth/otp", Auth.PUBLIC, auth::otp);
        add("POST", v + "auth/registration", Auth.PUBLIC, auth::registration);
        add("POST", v + "auth/signinGoogle", Auth.PUBLIC, auth::signinGoogle);
        add("GET", v + "onboarding", Auth.OPTIONAL, content::onboarding);
        add("POST", v + "onboarding/sendAnswer", Auth.REQUIRED, content::onboardingAnswer);
        add("POST", v + "vocabExamination", Auth.REQUIRED, content::vocabExamination);
        // CourseApi
        add("GET", v + "data", Auth.OPTIONAL, content::data);
        add("POST", v + "ai/response-evaluator", Auth.REQUIRED, ai::evaluate);
        // ExploreApi
        add("GET", v + "explore", Auth.OPTIONAL, content::explore);
        add("GET", v + "tag/*", Auth.OPTIONAL, content::tagCourses);
        add("GET", v + "reviews", Auth.OPTIONAL, content::reviews);
        add("POST", v + "review/submit", Auth.REQUIRED, content::submitReview);
        add("POST", v + "review/reaction", Auth.REQUIRED, content::reactToReview);
        add("GET", v + "search", Auth.OPTIONAL, content::search);
        // LexemeApi, LexemeCsvApi, DictionaryApi
        add("GET", v + "example_v2", Auth.OPTIONAL, content::examples);
        add("GET", v + "definitions", Auth.OPTIONAL, content::definitions);
        add("GET", v + "lexeme/pronunciation", Auth.OPTIONAL, content::pronunciation);
        add("HEAD", v + "lexeme/pronunciation", Auth.OPTIONAL, content::pronunciation);
        add("GET", v + "lexemes", Auth.OPTIONAL, content::lexemesCsv);
        add("POST", v + "dictionary/list", Auth.OPTIONAL, content::dictionaries);
        // AiApi
        add("POST", v + "ai/chat/create-session", Auth.REQUIRED, ai::createChat);
        add("POST", v + "ai/chat/new-message", Auth.REQUIRED, ai::chatMessage);
        add("POST", v + "ai/question/create", Auth.REQUIRED, ai::createQuestion);
        add("POST", v + "ai/question/new-message", Auth.REQUIRED, ai::questionMessage);
        add("GET", v + "ai/question/filter", Auth.REQUIRED, ai::filterQuestions);
        add("GET", v + "ai/question/history", Auth.REQUIRED, ai::history);
        add("POST", v + "ai/speech-to-text", Auth.REQUIRED, ai::speechToText);
        // StudentApi
        add("GET", v + "student/relationships", Auth.REQUIRED, student::relationships);
        add("PUT", v + "student/relationships", Auth.REQUIRED, student::setRelationship);
        add("POST", v + "report", Auth.REQUIRED, student::report);
        add("GET", v + "student/search", Auth.REQUIRED, student::search);
        add("POST", v + "student/contacts", Auth.REQUIRED, student::contacts);
        add("GET", v + "student/friendSuggestions", Auth.REQUIRED, student::friendSuggestions);
        add("PUT", v + "student/friendSuggestions/dismiss", Auth.REQUIRED, student::dismissSuggestion);
        add("GET", v + "affiliate/list", Auth.REQUIRED, student::invitedFriends);
        add("POST", v + "student/quest/message", Auth.REQUIRED, student::questMessage);
        add("POST", v + "student/claimReward", Auth.REQUIRED, student::claimReward);
        add("POST", v + "student/", Auth.REQUIRED, student::get);
        add("POST", v + "student", Auth.REQUIRED, student::get);
        add("POST", v + "student/badges", Auth.REQUIRED, student::badges);
        add("GET", v + "studentLeaderboard", Auth.REQUIRED, student::leaderboard);
        add("POST", v + "student/challenges", Auth.REQUIRED, student::challenges);
        // UserProfileApi
        add("POST", v + "profile", Auth.REQUIRED, student::profile);
        add("POST", v + "profile/uploadAvatar", Auth.REQUIRED, student::uploadAvatar);
        add("DELETE", v + "profile/uploadAvatar", Auth.REQUIRED, student::deleteAvatar);
        // StudentFeedApi
        add("GET", v + "studentFeed", Auth.REQUIRED, sync::feed);
        add("POST", v + "feed/reaction", Auth.REQUIRED, sync::react);
        add("GET", v + "feed/reaction", Auth.REQUIRED, sync::reactions);
        add("DELETE", v + "feed/reaction", Auth.REQUIRED, sync::unreact);
        add("PUT", v + "feed/dismiss", Auth.REQUIRED, sync::dismiss);
        add("POST", v + "inboxExternalLink", Auth.REQUIRED, sync::inboxLink);
        // SyncApi, SettingsApi
        add("GET", v + "studentNotifications", Auth.REQUIRED, sync::notifications);
        add("PUT", v + "notification/action", Auth.REQUIRED, sync::notificationAction);
        add("POST", v + "sync", Auth.REQUIRED, sync::sync);
        add("POST", v + "initial-data", Auth.OPTIONAL, sync::initialData);
        add("POST", v + "student/setting", Auth.REQUIRED, sync::settings);
        add("GET", v + "current-time", Auth.PUBLIC, sync::currentTime);
        // ShopApi
        add("GET", v + "payment", Auth.REQUIRED, shop::payments);
        add("POST", v + "shop", Auth.REQUIRED, shop::shop);
        add("POST", v + "energyConsumption", Auth.REQUIRED, shop::consumeEnergy);
        add("GET", v + "transientConsumption", Auth.REQUIRED, shop::transient_);
        add("POST", v + "paymentResult", Auth.REQUIRED, shop::paymentResult);
        add("POST", v + "checkout", Auth.REQUIRED, shop::checkout);
        add("POST", v + "purchase", Auth.REQUIRED, shop::purchase);
        add("PUT", v + "purchase", Auth.REQUIRED, shop::finalPurchase);
        // GrayLogApi
        add("POST", "/log/gelf", Auth.PUBLIC, this::gelf);
        // downloads and pages the app opens
        add("GET", "/media/*", Auth.PUBLIC, media::get);
        add("GET", "/dictionary/*", Auth.PUBLIC, content::dictionaryPage);
        add("GET", "/pay/*", Auth.PUBLIC, shop::payPage);
        add("GET", "/article/*", Auth.PUBLIC, content::articlePage);
    }

    private void add(String method, String path, Auth auth, Handler handler) {
        routes.add(new Route(method, path, auth, handler));
    }

    /** POST /log/gelf: GELF log records are kept in memory. */
    private Object gelf(Call c) {
        String text = new String(c.body, StandardCharsets.UTF_8).trim();
        if (!text.isEmpty()) {
            try {
                store.logs.add(JsonParser.parseString(text));
            } catch (RuntimeException e) {
                throw new HttpError(400, "bad_json", null, "Not a GELF record");
            }
        }
        return new Raw(202, null, new byte[0]);
    }

    private Route find(String method, String path) {
        boolean pathKnown = false;
        for (Route r : routes) {
            boolean match = r.path.endsWith("*") ? path.startsWith(r.path.substring(0, r.path.length() - 1)) && path.length() > r.path.length() - 1
                    : r.path.equals(path);
            if (!match) continue;
            pathKnown = true;
            if (r.method.equals(method)) return r;
        }
        if (pathKnown) throw new HttpError(405, "method_not_allowed", null, method + " is not allowed on " + path);
        throw new HttpError(404, "not_found", null, "No such endpoint: " + path);
    }

    private void serve(HttpExchange ex) throws IOException {
        int status;
        String type = "application/json; charset=utf-8";
        byte[] out;
        boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            Call c = new Call(ex, body);
            Route route = find(c.method, c.path);
            Object result;
            synchronized (store) {
                if (route.auth != Auth.PUBLIC) {
                    String token = c.header("Authorization");
                    if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
                    if (token != null && !token.isBlank()) {
                        c.student = store.byToken(token.trim());
                        if (c.student == null) throw new HttpError(401, "unauthorized", null, "The token is not valid");
                        if (c.header("app-version") != null) c.student.appVersion = c.header("app-version");
                    } else if (route.auth == Auth.REQUIRED) {
                        throw new HttpError(401, "unauthorized", null, "Login required");
                    }
                }
                result = route.handler.handle(c);
            }
            if (result instanceof Raw raw) {
                status = raw.status();
                type = raw.contentType();
                out = raw.bytes();
            } else {
                status = 200;
                out = Http.GSON.toJson(result == null ? Map.of() : result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            out = Http.GSON.toJson(e.body()).getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            status = 500;
            out = Http.GSON.toJson(new HttpError(500, "server_error", null, String.valueOf(e)).body()).getBytes(StandardCharsets.UTF_8);
            e.printStackTrace();
        }
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        if (head || out.length == 0) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
            ex.sendResponseHeaders(status, -1);
        } else {
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }
}
