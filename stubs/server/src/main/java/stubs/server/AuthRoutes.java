// Stand-in of the app's REST API, for running and testing the app here: OTP login, registration and Google sign-in.
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import stubs.server.Http.Call;
import stubs.server.Http.HttpError;

import static stubs.server.Http.o;

final class AuthRoutes {
    static final long OTP_SECONDS = 120;
    private final Store store;

    AuthRoutes(Store store) {
        this.store = store;
    }

    /** POST api/v1/auth/otp {uid, sms_token}: makes a code for a phone number or e-mail and prints it. */
    Object otp(Call c) {
        String uid = uid(c.json());
        long now = System.currentTimeMillis();
        Store.Otp live = store.otps.get(uid);
        if (live == null || live.expiresAt() <= now) {
            String code = String.format("%05d", store.random.nextInt(100_000));
            live = new Store.Otp(code, now + OTP_SECONDS * 1000, new int[1]);
            store.otps.put(uid, live);
            System.out.println("[stub-server] OTP for " + uid + ": " + code);
        }
        return o("remaining_seconds", (int) ((live.expiresAt() - now + 999) / 1000));
    }

    /** POST api/v1/auth/registration {uid, otp, fcm_token, huawei_token}: checks the code, then logs in or registers. */
    Object registration(Call c) {
        JsonObject body = c.json();
        String uid = uid(body);
        String code = Http.str(body, "otp");
        Store.Otp otp = store.otps.get(uid);
        if (otp == null || otp.expiresAt() <= System.currentTimeMillis()) {
            store.otps.remove(uid);
            throw new HttpError(422, "otp_expired", "otp", "The code has expired; ask for a new one");
        }
        if (code == null || !code.trim().equals(otp.code())) {
            if (++otp.tries()[0] >= 5) store.otps.remove(uid);
            throw new HttpError(422, "otp_invalid", "otp", "The code is not correct");
        }
        store.otps.remove(uid);
        Store.Student s = store.findByUid(uid);
        if (s == null) s = uid.contains("@") ? store.newStudent(null, uid) : store.newStudent(uid, null);
        else s.isNew = false;
        return user(c, s);
    }

    /**
     * POST api/v1/auth/signinGoogle {token, ...}: the stand-in cannot check Google's signature, so it reads the e-mail
     * claim of the ID token (a JWT) and refuses tokens without one.
     */
    Object signinGoogle(Call c) {
        String token = Http.str(c.json(), "token");
        String email = null;
        try {
            String[] parts = token == null ? new String[0] : token.split("\\.");
            if (parts.length >= 2) {
                JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                email = Http.str(claims, "email");
            }
        } catch (RuntimeException ignored) {
            // not a JWT
        }
        if (email == null || !email.contains("@")) throw new HttpError(422, "google_token_invalid", "token", "Google sign-in failed");
        Store.Student s = store.findByUid(email);
        if (s == null) s = store.newStudent(null, email);
        else s.isNew = false;
        return user(c, s);
    }

    private Map<String, Object> user(Call c, Store.Student s) {
        s.did++;
        Map<String, Object> data = o("id", s.id, "email", s.email, "has_data", s.version > 0, "is_new_user", s.isNew,
                "messages", List.of(), "onboarded", s.onboarded, "phone", s.phone, "profile_pic", s.profilePic,
                "session_id", "s" + s.id + "_" + s.did, "username", s.username, "discourse_username", s.username);
        String version = c.header("app-version");
        if (version != null) s.appVersion = version;
        return o("token", store.newToken(s), "did", s.did, "profile_data", Http.bm(s.id, data), "need_onboarding", !s.onboarded);
    }

    private static String uid(JsonObject body) {
        String uid = Http.str(body, "uid");
        if (uid == null) throw new HttpError(422, "uid_required", "uid", "Enter a phone number or e-mail");
        uid = uid.trim();
        boolean phone = uid.matches("\\+?[0-9]{10,13}");
        boolean email = uid.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
        if (!phone && !email) throw new HttpError(422, "uid_invalid", "uid", "Not a phone number or e-mail: " + uid);
        return uid;
    }
}
