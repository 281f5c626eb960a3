/*
 * Replacement backend for local runs and tests: serves the REST API of network/ApiInterface.kt from
 * in-memory state seeded from seed.json; not the real server.
 *
 * Plain JDK HttpServer + Gson. Everything lives in one instance (no static mutable state), so tests
 * can start several servers one after another, each with fresh state. Besides /api/ it serves
 * placeholder images (/images/<name>.png, a solid colour derived from the name) and uploaded
 * avatars (/storage/avatars/<file>).
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {
    static final int PAGE_SIZE = 10;
    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s.]+");
    private static final Pattern PAGE = Pattern.compile("(?:^|&)page=(\\d{1,9})(?=&|$)");
    private static final String JSON = "application/json; charset=utf-8";

    private final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Store store = new Store(gson);
    private final Map<String, byte[]> images = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final HttpServer http;
    private final String root; // http://127.0.0.1:<port>/

    // ---------------------------------------------------------------- public API

    /** Starts a server on 127.0.0.1:port (0 = any free port) with fresh state from the seed. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    /** "http://127.0.0.1:<port>/api/", the app's base URL. */
    public String baseUrl() { return root + "api/"; }

    public void stop() { http.stop(0); }

    public static void main(String[] args) {
        String p = args.length > 0 ? args[0] : System.getProperty("backend.port", "8000");
        BackendServer server = start(Integer.parseInt(p.trim()));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
    }

    // ---------------------------------------------------------------- plumbing

    private interface Handler { Object handle(Req r); }
    private record Route(String method, Pattern path, boolean auth, Handler handler) {}

    /** An error answer: status plus {"message":..., "errors":{...}}. */
    @SuppressWarnings("serial")
    private static final class ApiError extends RuntimeException {
        final int status;
        final Map<String, List<String>> errors;
        ApiError(int status, String message) { this(status, message, null); }
        ApiError(int status, String message, Map<String, List<String>> errors) {
            super(message);
            this.status = status;
            this.errors = errors;
        }
        static ApiError invalid(String field, String msg) {
            return new ApiError(422, "The given data was invalid.", Map.of(field, List.of(msg)));
        }
    }

    private static ApiError notFound() { return new ApiError(404, "Not found."); }

    /** One request: the exchange, path match, caller and body. */
    private final class Req {
        final HttpExchange ex;
        final Matcher path;
        final byte[] body;
        Store.User user;
        String token;
        private JsonObject json;

        Req(HttpExchange ex, Matcher path, byte[] body) { this.ex = ex; this.path = path; this.body = body; }

        int id() { return Integer.parseInt(path.group(1)); }

        /** ?page=N, from 1; missing or malformed means 1. */
        int page() {
            String q = ex.getRequestURI().getRawQuery();
            Matcher m = PAGE.matcher(q == null ? "" : q);
            return m.find() ? Math.max(1, Integer.parseInt(m.group(1))) : 1;
        }

        JsonObject json() {
            if (json != null) return json;
            String s = new String(body, StandardCharsets.UTF_8).trim();
            if (s.isEmpty()) return json = new JsonObject();
            try {
                JsonElement e = gson.fromJson(s, JsonElement.class);
                if (e != null && e.isJsonObject()) return json = e.getAsJsonObject();
            } catch (JsonParseException ignored) {
                // fall through
            }
            throw new ApiError(400, "The request body must be a JSON object.");
        }

        String str(String key) {
            JsonElement e = json().get(key);
            return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
        }

        Integer integer(String key) { return intOf(json(), key); }
    }

    private static Integer intOf(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive()) return null;
        try { return e.getAsInt(); } catch (NumberFormatException ex) { return null; }
    }

    private static boolean blank(String s) { return s == null || s.trim().isEmpty(); }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = (page - 1) * PAGE_SIZE;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }

    private static <T, R> List<R> each(List<T> list, Function<T, R> f) {
        List<R> out = new ArrayList<>();
        for (T t : list) out.add(f.apply(t));
        return out;
    }

    private BackendServer(int port) throws IOException {
        if (System.getProperty("java.awt.headless") == null) System.setProperty("java.awt.headless", "true");
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        root = "http://127.0.0.1:" + port() + "/";
        defineRoutes();
        http.createContext("/", ex -> {
            synchronized (store) { handle(ex); }
        });
        http.start();
    }

    private void route(String method, String path, boolean auth, Handler h) {
        routes.add(new Route(method, Pattern.compile(path), auth, h));
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/images/")) {
                Matcher m = Pattern.compile("/images/([A-Za-z0-9_-]{1,64})\\.png").matcher(path);
                if (!m.matches()) throw notFound();
                send(ex, 200, "image/png", image(m.group(1)));
            } else if (path.startsWith("/storage/avatars/")) {
                Store.Upload up = store.avatars.get(path.substring("/storage/avatars/".length()));
                if (up == null) throw notFound();
                send(ex, 200, up.contentType(), up.bytes());
            } else if (path.startsWith("/api/")) {
                String rel = path.substring(5).replaceAll("/+$", "");
                boolean pathKnown = false;
                for (Route r : routes) {
                    Matcher m = r.path.matcher(rel);
                    if (!m.matches()) continue;
                    pathKnown = true;
                    if (!r.method.equals(ex.getRequestMethod())) continue;
                    Req req = new Req(ex, m, body);
                    if (r.auth) authenticate(req);
                    sendJson(ex, 200, r.handler.handle(req));
                    return;
                }
                throw pathKnown ? new ApiError(405, "Method not allowed.") : notFound();
            } else {
                throw notFound();
            }
        } catch (ApiError e) {
            Map<String, Object> b = map("message", e.getMessage());
            if (e.errors != null) b.put("errors", e.errors);
            sendJson(ex, e.status, b);
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, map("message", "Server error: " + e));
        }
    }

    private void authenticate(Req r) {
        String h = r.ex.getRequestHeaders().getFirst("Authorization");
        String token = h != null && h.regionMatches(true, 0, "Bearer ", 0, 7) ? h.substring(7).trim() : "";
        Integer uid = token.isEmpty() ? null : store.sessions.get(token);
        if (uid == null) throw new ApiError(401, "Unauthenticated.");
        r.token = token;
        r.user = store.users.get(uid);
    }

    private void sendJson(HttpExchange ex, int status, Object body) throws IOException {
        send(ex, status, JSON, gson.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(body); }
    }

    /** A 64x64 PNG of one colour; hue, saturation and brightness come from a hash of the name. */
    private byte[] image(String name) {
        return images.computeIfAbsent(name, n -> {
            int h = n.hashCode() * 0x9E3779B9;
            int rgb = Color.HSBtoRGB((h >>> 16) / 65536f, 0.45f + (h & 0xff) / 255f * 0.4f, 0.6f + ((h >>> 8) & 0xff) / 255f * 0.35f);
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(img, "png", out);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            return out.toByteArray();
        });
    }

    // ---------------------------------------------------------------- JSON shapes

    private String imageUrl(String name) { return root + "images/" + name + ".png"; }

    private Map<String, Object> userJson(Store.User u) {
        return map("id", u.id, "name", u.name, "email", u.email, "avatar", u.avatar == null ? "" : u.avatar);
    }

    private Map<String, Object> auth(Store.User u, String token, String message) {
        return map("success", true, "message", message, "data", map("token_type", "Bearer", "access_token", token,
                "expires_at", store.expiry.get(token), "user", userJson(u)));
    }

    private Map<String, Object> postJson(Store.Post p, int uid) {
        return map("id", p.id, "title", p.title, "description", p.description, "created_at", p.created_at,
                "photo", each(p.photo, this::imageUrl), "like", store.likesOf(uid).contains(p.id));
    }

    private Map<String, Object> speakerJson(Store.Speaker s) {
        return map("id", s.id, "name", s.name, "job_title", s.job_title, "avatar", imageUrl(s.avatar));
    }

    private Map<String, Object> activityJson(Store.Activity a, int uid) {
        Store.Note n = store.note(uid, a.id);
        List<Map<String, Object>> speakers = new ArrayList<>();
        for (int sid : a.speakers) speakers.add(speakerJson(store.speaker(sid)));
        return map("id", a.id, "title", a.title, "location", a.location, "start_time", a.start_time,
                "end_time", a.end_time, "interests", store.interestedIn(a.id).size(),
                "is_interest", store.interestedIn(a.id).contains(uid), "my_note", n == null ? null : n.note,
                "speakers", speakers);
    }

    private Map<String, Object> pollJson(Store.Poll p, int uid) {
        Map<Integer, Map<Integer, Integer>> answers = store.answersOf(p.id);
        Map<Integer, Integer> mine = answers.getOrDefault(uid, Map.of());
        List<Map<String, Object>> qs = each(p.questions, q -> map("id", q.id, "question", q.question,
                "answers", each(q.answers, a -> map("id", a.id, "title", a.title)), "my_answer", mine.get(q.id)));
        return map("id", p.id, "title", p.title, "created_at", p.created_at,
                "participants", String.valueOf(answers.size()), "closed", p.closed, "questions", qs);
    }

    private Store.Activity activityOr404(Integer id) {
        if (id == null) throw ApiError.invalid("activity_id", "The activity id field is required.");
        Store.Activity a = store.activity(id);
        if (a == null) throw notFound();
        return a;
    }

    private Store.Poll pollOr404(int id) {
        Store.Poll p = store.poll(id);
        if (p == null) throw new ApiError(404, "Poll not found.");
        return p;
    }

    // ---------------------------------------------------------------- endpoints

    private void defineRoutes() {
        route("POST", "auth/register", false, this::register);
        route("POST", "auth/login", false, this::login);
        route("POST", "auth/social/login", false, this::socialLogin);
        route("POST", "token/update", true, r -> {
            r.user.fcm_token = r.str("fcm_token");
            return auth(r.user, r.token, "Token updated");
        });
        route("GET", "logout", true, r -> {
            store.sessions.remove(r.token);
            store.expiry.remove(r.token);
            return map("success", true, "message", "Successfully logged out", "data", List.of());
        });
        route("GET", "event-active", true, r -> {
            Store.Event e = store.seed.event;
            return map("data", map("id", e.id, "name", e.name, "start", e.start, "end", e.end,
                    "address_address", e.address, "address_latitude", e.latitude, "address_longitude", e.longitude));
        });
        route("GET", "posts", true, r -> map("data", each(page(store.seed.posts, r.page()), p -> postJson(p, r.user.id))));
        route("GET", "my-favorite", true, r -> map("data",
                each(page(store.likesOf(r.user.id), r.page()), id -> postJson(store.post(id), r.user.id))));
        route("POST", "post/like/(\\d{1,9})", true, r -> {
            if (store.post(r.id()) == null) throw notFound();
            boolean liked = store.toggleLike(r.user.id, r.id());
            return map("success", liked, "message", liked ? "Post liked" : "Post unliked");
        });
        route("POST", "profile/update", true, this::updateProfile);
        route("GET", "announcments", true, r -> map("data", page(store.seed.announcements, r.page())));
        route("GET", "get-notifications", true, this::notifications);
        route("GET", "polls", true, r -> map("data", each(store.seed.polls, p -> pollJson(p, r.user.id))));
        route("GET", "poll/(\\d{1,9})", true, r -> {
            Store.Poll p = pollOr404(r.id());
            return p.closed ? map("success", false, "message", "This poll is closed.", "data", pollJson(p, r.user.id))
                    : map("success", true, "message", "Poll retrieved", "data", pollJson(p, r.user.id));
        });
        route("POST", "poll/(\\d{1,9})/participate", true, this::participate);
        route("GET", "sponsers", true, r -> map("data",
                each(store.seed.sponsors, s -> map("id", s.id, "name", s.name, "logo", imageUrl(s.logo)))));
        route("GET", "event", true, r -> {
            Store.Event e = store.seed.event;
            return map("data", map("id", e.id, "name", e.name, "days", each(e.days, d -> map("id", d.id,
                    "title", d.title, "date", d.date, "activities", each(d.activities, a -> activityJson(a, r.user.id))))));
        });
        route("GET", "activites-speakers", true, r -> map("data", each(store.activities(), a -> activityJson(a, r.user.id))));
        route("GET", "my-agenda", true, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Activity a : store.activities())
                if (store.interestedIn(a.id).contains(r.user.id)) out.add(activityJson(a, r.user.id));
            return map("data", out);
        });
        route("GET", "my-notes", true, r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Store.Note n : store.notes.values())
                if (n.userId == r.user.id)
                    out.add(map("id", n.id, "note", n.note, "activities", activityJson(store.activity(n.activityId), r.user.id)));
            return map("data", out);
        });
        route("GET", "speakers", true, r -> map("data", each(store.seed.speakers, this::speakerJson)));
        route("GET", "activity/(\\d{1,9})", true, r -> map("data", activityJson(activityOr404(r.id()), r.user.id)));
        route("POST", "active/interest", true, r -> {
            Store.Activity a = activityOr404(r.integer("activity_id"));
            boolean now = store.toggleInterest(r.user.id, a.id);
            return map("success", true, "message", now ? "Added to your agenda" : "Removed from your agenda",
                    "data", activityJson(a, r.user.id));
        });
        route("POST", "active/note", true, r -> {
            String text = r.str("note");
            if (blank(text)) throw new ApiError(422, "The note field is required.",
                    Map.of("note", List.of("The note field is required.")));
            Store.Activity a = activityOr404(r.integer("activity_id"));
            Store.Note n = store.saveNote(r.user.id, a.id, text);
            return map("success", true, "message", "Note saved", "data", map("id", n.id, "activity_id", n.activityId,
                    "user_id", n.userId, "note", n.note, "updated_at", n.updatedAt, "created_at", n.createdAt));
        });
    }

    private Object register(Req r) {
        String name = r.str("name"), email = r.str("email"), password = r.str("password");
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (blank(name)) errors.put("name", List.of("The name field is required."));
        if (blank(email)) errors.put("email", List.of("The email field is required."));
        else if (!EMAIL.matcher(email.trim()).matches()) errors.put("email", List.of("The email must be a valid email address."));
        else if (store.userByEmail(email.trim()) != null) errors.put("email", List.of("The email has already been taken."));
        if (password == null || password.isEmpty()) errors.put("password", List.of("The password field is required."));
        else if (password.length() < 8) errors.put("password", List.of("The password must be at least 8 characters."));
        if (!errors.isEmpty()) throw new ApiError(422, "The given data was invalid.", errors);
        Store.User u = store.addUser(name.trim(), email.trim(), password);
        u.fcm_token = r.str("fcm_token");
        return auth(u, store.newSession(u), "Registered successfully");
    }

    private Object login(Req r) {
        String email = r.str("email"), password = r.str("password");
        Map<String, List<String>> errors = new LinkedHashMap<>();
        if (blank(email)) errors.put("email", List.of("The email field is required."));
        if (password == null || password.isEmpty()) errors.put("password", List.of("The password field is required."));
        if (!errors.isEmpty()) throw new ApiError(422, "The given data was invalid.", errors);
        Store.User u = store.userByEmail(email.trim());
        if (u == null || u.password == null || !u.password.equals(password))
            throw new ApiError(401, "These credentials do not match our records.");
        u.fcm_token = r.str("fcm_token");
        return auth(u, store.newSession(u), "Logged in successfully");
    }

    /** Provider tokens of the sign-in stand-ins look like "<provider>-token:<email>:<display name>". */
    private Object socialLogin(Req r) {
        String provider = r.str("provider"), token = r.str("access_token");
        // Google and Facebook are never contacted here, unlike real sign-in with those providers:
        // the email and display name are read from the token text itself. An email not yet known
        // creates an account with a null password, which auth/login then always rejects.
        if (("google".equals(provider) || "facebook".equals(provider)) && token != null
                && token.startsWith(provider + "-token:")) {
            String[] p = token.substring(provider.length() + 7).split(":", 2);
            if (p.length == 2 && EMAIL.matcher(p[0]).matches() && !blank(p[1])) {
                Store.User u = store.userByEmail(p[0]);
                if (u == null) u = store.addUser(p[1].trim(), p[0], null);
                u.fcm_token = r.str("fcm_token");
                return auth(u, store.newSession(u), "Logged in successfully");
            }
        }
        throw new ApiError(401, "Invalid social token.");
    }

    private Object updateProfile(Req r) {
        List<Multipart.Part> parts = Multipart.parse(r.ex.getRequestHeaders().getFirst("Content-Type"), r.body);
        if (parts == null) throw new ApiError(400, "The request must be multipart/form-data.");
        String name = null;
        Multipart.Part avatar = null;
        for (Multipart.Part p : parts) {
            if (p.name.equals("name") && p.filename == null) name = p.text();
            if (p.name.equals("avatar") && p.body.length > 0) avatar = p;
        }
        if (blank(name)) throw ApiError.invalid("name", "The name field is required.");
        Store.User u = r.user;
        u.name = name.trim();
        if (avatar != null) {
            String type = imageType(avatar);
            String ext = type.startsWith("image/") ? "." + type.substring(6).replace("jpeg", "jpg") : ".bin";
            String file = "user" + u.id + "-" + store.randomHex(8) + ext;
            String prefix = root + "storage/avatars/";
            if (u.avatar.startsWith(prefix)) store.avatars.remove(u.avatar.substring(prefix.length()));
            store.avatars.put(file, new Store.Upload(type, avatar.body));
            u.avatar = prefix + file;
        }
        return map("success", true, "message", "Profile updated", "data", map("user", userJson(u)));
    }

    /** The upload's type: from its first bytes, else the declared type, else the file name. */
    private static String imageType(Multipart.Part p) {
        String head = new String(p.body, 0, Math.min(4, p.body.length), StandardCharsets.ISO_8859_1);
        if (head.startsWith("\u0089PNG")) return "image/png";
        if (head.startsWith("\u00ff\u00d8\u00ff")) return "image/jpeg";
        if (head.startsWith("GIF8")) return "image/gif";
        if (p.contentType != null && p.contentType.matches("[\\w.+-]+/[\\w.+-]+")) return p.contentType;
        String guess = p.filename == null ? null : URLConnection.guessContentTypeFromName(p.filename);
        return guess != null ? guess : "application/octet-stream";
    }

    private Object participate(Req r) {
        Store.Poll poll = pollOr404(r.id());
        if (poll.closed) throw new ApiError(403, "This poll is closed.");
        JsonElement list = r.json().get("answers");
        ApiError invalid = new ApiError(422, "The given data was invalid.");
        if (list == null || !list.isJsonArray()) throw invalid;
        Map<Integer, Integer> chosen = new LinkedHashMap<>();
        for (JsonElement e : (JsonArray) list) {
            if (!e.isJsonObject()) throw invalid;
            Integer q = intOf(e.getAsJsonObject(), "question_id"), a = intOf(e.getAsJsonObject(), "answer_id");
            if (q == null || a == null) throw invalid;
            if (a == 0) continue;
            boolean ok = false;
            for (Store.Question question : poll.questions)
                if (question.id == q) for (Store.Answer answer : question.answers) ok |= answer.id == a;
            if (!ok) throw invalid;
            chosen.put(q, a);
        }
        if (chosen.isEmpty()) throw ApiError.invalid("answers", "Answer at least one question.");
        store.answersOf(poll.id).put(r.user.id, chosen);
        return map("success", true, "message", "Thank you for taking part.", "data", pollJson(poll, r.user.id));
    }

    /** Laravel-style paginated list: data plus links, meta and pagination. */
    private Object notifications(Req r) {
        List<Store.Notification> all = store.seed.notifications;
        int page = r.page(), total = all.size(), last = Math.max(1, (total + PAGE_SIZE - 1) / PAGE_SIZE);
        List<Store.Notification> items = page(all, page);
        String path = baseUrl() + "get-notifications";
        Function<Integer, String> url = n -> path + "?page=" + n;
        String prev = page > 1 ? url.apply(page - 1) : null, next = page < last ? url.apply(page + 1) : null;
        List<Map<String, Object>> links = new ArrayList<>();
        links.add(map("url", prev, "label", "&laquo; Previous", "active", false));
        for (int i = 1; i <= last; i++) links.add(map("url", url.apply(i), "label", String.valueOf(i), "active", i == page));
        links.add(map("url", next, "label", "Next &raquo;", "active", false));
        int from = (page - 1) * PAGE_SIZE + 1;
        return map("data", each(items, n -> map("id", n.id, "type", n.type, "created_at", n.created_at,
                        "data", map("message", n.message, "poll_id", n.poll_id, "activity_id", n.activity_id,
                                "title", n.title, "type", n.type))),
                "links", map("first", url.apply(1), "last", url.apply(last), "next", next, "prev", prev),
                "meta", map("current_page", page, "from", items.isEmpty() ? null : from, "last_page", last,
                        "links", links, "path", path, "per_page", PAGE_SIZE,
                        "to", items.isEmpty() ? null : from + items.size() - 1, "total", total),
                "pagination", map("count", items.size(), "current_page", page, "per_page", PAGE_SIZE,
                        "total", total, "total_pages", last));
    }
}
