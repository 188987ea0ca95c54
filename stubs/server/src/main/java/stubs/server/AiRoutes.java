// Stand-in of the app's REST API, for running and testing the app here: the AI calls, answered by plain rules from the
// text they get (no model behind them).
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubs.server.Http.Call;
import stubs.server.Http.HttpError;
import stubs.server.Http.Raw;
import stubs.server.Store.Student;

import static stubs.server.Http.o;

final class AiRoutes {
    private final Store store;

    AiRoutes(Store store) {
        this.store = store;
    }

    /**
     * The rule: explain the first known word the text uses (with its definition), turn "how do I say X" into a model
     * sentence, and otherwise say which words it can explain.
     */
    String answer(String text) {
        String lower = text.toLowerCase(Locale.ROOT);
        for (JsonObject l : store.content.get("lexemes").values()) {
            String word = Http.str(l, "text");
            if (lower.matches("(?s).*\\b" + java.util.regex.Pattern.quote(word) + "\\b.*")) {
                JsonObject def = l.getAsJsonArray("definitions").get(0).getAsJsonObject();
                return "\"" + word + "\" means " + Http.str(def, "definition_en") + " (" + Http.str(def, "definition_fa") + ")."
                        + (def.has("example_en") ? " Example: " + Http.str(def, "example_en") : "");
            }
        }
        java.util.regex.Matcher say = java.util.regex.Pattern.compile("(?i)how (?:do|can) i say (.+?)[?.!]*$").matcher(text.trim());
        if (say.find()) return "You can say: \"" + say.group(1) + "\".";
        List<String> words = new ArrayList<>();
        for (JsonObject l : store.content.get("lexemes").values()) words.add(Http.str(l, "text"));
        return (text.trim().endsWith("?") ? "Good question. " : "") + "I can explain these words: " + String.join(", ", words) + ".";
    }

    private static Map<String, Object> message(Object id, Integer character, String type, String text, List<String> suggestions) {
        return o("id", id, "character_id", character, "content", List.of(o("text", text, "language", "en")),
                "suggested_answers", suggestions, "type", type);
    }

    // ---- AI chat sessions ----

    private JsonObject chat(Integer id) {
        JsonObject c = id == null ? null : store.content.get("ai_chats").get(id);
        if (c == null) throw new HttpError(404, "not_found", "chat_id", "No such AI chat");
        return c;
    }

    private Map<String, Object> chatDto(JsonObject chat, JsonObject state, List<Object> incoming) {
        JsonArray milestones = chat.getAsJsonArray("milestones");
        int index = Math.min(state.get("milestone").getAsInt(), milestones.size() - 1);
        boolean finished = state.get("finished").getAsBoolean();
        return o("id", chat.get("id").getAsInt(), "characters", chat.get("characters"), "incoming_message", incoming,
                "last_messages", state.get("messages"),
                "metadata", o("atmosphere", Http.str(chat, "atmosphere"), "current_milestone", milestones.get(index).getAsJsonObject().get("title").getAsString(),
                        "current_milestone_index", index, "milestones", milestones),
                "status", finished ? "finished" : "created", "reason", finished ? "All milestones reached" : null,
                "score", finished ? state.get("score").getAsInt() : null, "gained_xp", finished ? state.get("score").getAsInt() / 10 : null);
    }

    /** POST /api/v1/ai/chat/create-session {chat_id}: starts (or restarts) a chat with its opening line. */
    Object createChat(Call c) {
        Student me = c.me();
        JsonObject chat = chat(Http.num(c.json(), "chat_id", "thread_id", "id"));
        JsonObject state = new JsonObject();
        state.addProperty("milestone", 0);
        state.addProperty("finished", false);
        state.addProperty("words", 0);
        state.addProperty("score", 0);
        state.add("messages", new JsonArray());
        me.aiChats.put(chat.get("id").getAsInt(), state);
        int character = chat.getAsJsonArray("characters").get(0).getAsJsonObject().get("id").getAsInt();
        return chatDto(chat, state, List.of(message("n0", null, "narrator", Http.str(chat, "atmosphere"), null),
                message("c0", character, "character", Http.str(chat, "opening"), List.of("Hello! A coffee, please.", "Good morning!"))));
    }

    /**
     * POST /api/v1/ai/chat/new-message {thread_id, content or user_message}: each reply of two or more words reaches the next milestone;
     * after the last one the chat is finished, scored by how many words the student wrote.
     */
    Object chatMessage(Call c) {
        Student me = c.me();
        JsonObject b = c.json();
        JsonObject chat = chat(Http.num(b, "thread_id", "chat_id", "id"));
        JsonObject state = me.aiChats.get(chat.get("id").getAsInt());
        if (state == null) throw new HttpError(406, "no_session", "thread_id", "Start the chat first");
        if (state.get("finished").getAsBoolean()) throw new HttpError(406, "chat_finished", "thread_id", "This chat is finished");
        String text = Http.str(b, "content", "user_message");
        if (text == null || text.isBlank()) throw new HttpError(422, "content_required", "content", "Write a message");
        int words = text.trim().split("\\s+").length;
        JsonArray milestones = chat.getAsJsonArray("milestones");
        if (words >= 2) state.addProperty("milestone", state.get("milestone").getAsInt() + 1);
        state.addProperty("words", state.get("words").getAsInt() + words);
        boolean finished = state.get("milestone").getAsInt() >= milestones.size();
        state.addProperty("finished", finished);
        state.addProperty("score", Math.min(100, 40 + 5 * state.get("words").getAsInt()));
        String reply = words < 2 ? "Could you say that in a full sentence?"
                : finished ? "Thank you, have a nice day!" : answer(text) + " Next: " + milestones.get(state.get("milestone").getAsInt()).getAsJsonObject().get("title").getAsString() + ".";
        JsonArray log = state.getAsJsonArray("messages");
        log.add(Http.GSON.toJsonTree(o("id", log.size() + 1, "content", text, "role", "user", "score", Math.min(100, words * 20))));
        log.add(Http.GSON.toJsonTree(o("id", log.size() + 1, "content", reply, "role", "assistant")));
        int character = chat.getAsJsonArray("characters").get(0).getAsJsonObject().get("id").getAsInt();
        return chatDto(chat, state, List.of(message("c" + log.size(), character, "character", reply, finished ? null : List.of("Yes, please.", "Thank you!"))));
    }

    // ---- ask the AI ----

    private Map<String, Object> questionDto(JsonObject q, List<Object> incoming) {
        return o("status", "created", "id", q.get("id").getAsInt(), "metadata", o("title", Http.str(q, "title"), "type", Http.str(q, "type")),
                "incoming_message", incoming);
    }

    private List<Object> exchange(JsonObject q, String question) {
        JsonArray log = q.getAsJsonArray("messages");
        Map<String, Object> user = message(q.get("id").getAsInt() * 100 + log.size() + 1, null, "user", question, null);
        Map<String, Object> ai = message(q.get("id").getAsInt() * 100 + log.size() + 2, null, "character", answer(question), null);
        log.add(Http.GSON.toJsonTree(user));
        log.add(Http.GSON.toJsonTree(ai));
        return List.of(ai);
    }

    /** POST /api/v1/ai/question/create {session_id, context, student_question, type}: a new thread answered by the rule. */
    Object createQuestion(Call c) {
        Student me = c.me();
        JsonObject b = c.json();
        String question = Http.str(b, "student_question");
        if (question == null || question.isBlank()) throw new HttpError(422, "question_required", "student_question", "Write a question");
        JsonObject q = new JsonObject();
        q.addProperty("id", store.newId());
        q.addProperty("title", question.length() > 40 ? question.substring(0, 40) + "…" : question);
        q.addProperty("type", Http.str(b, "type"));
        Integer session = Http.num(b, "session_id");
        if (session != null) q.addProperty("session_id", session);
        q.add("messages", new JsonArray());
        me.aiQuestions.put(q.get("id").getAsInt(), q);
        return questionDto(q, exchange(q, question));
    }

    private JsonObject question(Student me, Integer id) {
        JsonObject q = id == null ? null : me.aiQuestions.get(id);
        if (q == null) throw new HttpError(404, "not_found", "ai_question_id", "No such question");
        return q;
    }

    /** POST /api/v1/ai/question/new-message {ai_question_id, student_question} */
    Object questionMessage(Call c) {
        Student me = c.me();
        JsonObject q = question(me, Http.num(c.json(), "ai_question_id"));
        String question = Http.str(c.json(), "student_question");
        if (question == null || question.isBlank()) throw new HttpError(422, "question_required", "student_question", "Write a question");
        Map<String, Object> dto = questionDto(q, exchange(q, question));
        dto.remove("status");
        return dto;
    }

    /** GET /api/v1/ai/question/filter?session_id&type&page&page_size: the student's threads, newest first. */
    Object filterQuestions(Call c) {
        Student me = c.me();
        Integer session = c.qi("session_id");
        String type = c.q("type");
        List<Object> results = new ArrayList<>();
        for (JsonObject q : me.aiQuestions.values()) {
            if (session != null && !session.equals(Http.num(q, "session_id"))) continue;
            if (type != null && !type.equals(Http.str(q, "type"))) continue;
            results.add(0, o("id", q.get("id").getAsInt(), "title", Http.str(q, "title")));
        }
        int page = c.page(), size = c.pageSize(20);
        return o("results", Http.page(results, page, size), "pagination", Http.pagination(page, size, results.size()));
    }

    /** GET /api/v1/ai/question/history?ai_question_id&page&page_size */
    Object history(Call c) {
        Student me = c.me();
        JsonObject q = question(me, c.qi("ai_question_id"));
        List<Object> all = new ArrayList<>();
        for (JsonElement m : q.getAsJsonArray("messages")) all.add(m);
        int page = c.page(), size = c.pageSize(20);
        return o("id", q.get("id").getAsInt(), "metadata", o("title", Http.str(q, "title"), "type", Http.str(q, "type")),
                "incoming_message", Http.page(all, page, size), "pagination", Http.pagination(page, size, all.size()));
    }

    /** POST /api/v1/ai/speech-to-text (multipart audio): reads the text kept in WAVs made by this server; other audio gives "". */
    Object speechToText(Call c) {
        c.me();
        Http.Part audio = null;
        for (Http.Part p : Http.multipart(c)) if ("audio".equals(p.name())) audio = p;
        if (audio == null || audio.bytes().length == 0) throw new HttpError(422, "audio_required", "audio", "No audio sent");
        String text = Media.wavText(audio.bytes());
        if (text != null && text.contains("/")) text = text.substring(0, text.indexOf('/'));
        if (text != null && text.endsWith(".wav")) text = null;
        return o("text", text == null ? "" : text);
    }

    /** POST /api/v1/ai/response-evaluator {student_id, question_id, payload}: compares the answer with the question's answers. */
    Object evaluate(Call c) {
        c.me();
        JsonObject b = c.json();
        Integer id = Http.num(b, "question_id");
        JsonObject q = id == null ? null : store.content.get("questions").get(id);
        if (q == null) q = id == null ? null : store.content.get("placement").get(id);
        if (q == null) throw new HttpError(404, "not_found", "question_id", "No such question");
        StringBuilder given = new StringBuilder();
        JsonObject payload = b.has("payload") && b.get("payload").isJsonObject() ? b.getAsJsonObject("payload") : new JsonObject();
        if (payload.has("student_answer") && payload.get("student_answer").isJsonArray()) {
            for (JsonElement a : payload.getAsJsonArray("student_answer")) {
                String part = Http.str(a.getAsJsonObject(), "content", "main_phrase", "match_phrase");
                if (part != null) given.append(given.length() == 0 ? "" : " ").append(part);
            }
        }
        List<String> accepted = new ArrayList<>();
        if (q.has("acceptable_answers")) for (JsonElement a : q.getAsJsonArray("acceptable_answers")) accepted.add(Http.str(a.getAsJsonObject(), "text"));
        String norm = given.toString().trim().toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N} ]", "");
        boolean right = false;
        for (String a : accepted) right |= a.toLowerCase(Locale.ROOT).replaceAll("[^\\p{L}\\p{N} ]", "").equals(norm);
        String text;
        if (given.length() == 0) text = "No answer was given. " + (accepted.isEmpty() ? "" : "A correct answer is: " + accepted.get(0) + ".");
        else if (right) text = "Your answer \"" + given + "\" is correct. Well done!";
        else text = "Your answer \"" + given + "\" is not quite right." + (accepted.isEmpty() ? "" : " A correct answer is: " + accepted.get(0) + ".")
                    + " " + answer(given.toString());
        return Raw.text("text/plain; charset=utf-8", text);
    }
}
