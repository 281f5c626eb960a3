/*
 * Holds the replacement backend's data: the seed read once from the class path, users indexed by
 * id with lower-cased e-mails, and per-user state (sessions, likes, interests, notes, poll
 * answers, avatars) that the request handlers read and change through these lookup and toggle
 * methods.
 */
package stubs.backend;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory state of the replacement backend: the seed (event, speakers, sponsors, posts, polls,
 * announcements, notifications, users) read from the class-path resource "/seed.json", plus what
 * the users do (sessions, likes, interests, notes, poll answers, uploaded avatars). Not thread-safe;
 * BackendServer serialises access.
 */
final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // ---- seed shapes (field names are the seed's keys) ----
    static final class Seed {
        Event event;
        List<Speaker> speakers;
        List<Sponsor> sponsors;
        List<Post> posts;
        List<Poll> polls;
        List<Announcement> announcements;
        List<Notification> notifications;
        List<User> users;
    }
    static final class Event { int id; String name, start, end, address; double latitude, longitude; List<Day> days; }
    static final class Day { int id; String title, date; List<Activity> activities; }
    static final class Activity { int id; String title, location, start_time, end_time; List<Integer> speakers; }
    static final class Speaker { int id; String name, job_title, avatar; }
    static final class Sponsor { int id; String name, logo; }
    static final class Post { int id; String title, description, created_at; List<String> photo; }
    static final class Poll { int id; String title, created_at; boolean closed; List<Question> questions; }
    static final class Question { int id; String question; List<Answer> answers; }
    static final class Answer { int id; String title; }
    static final class Announcement { int id; String title, message, created_at; }
    static final class Notification { String id, type, title, message, created_at; int poll_id, activity_id; }
    static final class User { int id; String name, email, password, avatar = "", fcm_token; }

    static final class Note { int id, activityId, userId; String note, createdAt, updatedAt; }
    record Upload(String contentType, byte[] bytes) {}

    final Seed seed;
    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<String, Integer> sessions = new HashMap<>();                 // token -> user id
    final Map<String, String> expiry = new HashMap<>();                    // token -> expires_at
    final Map<Integer, List<Integer>> likes = new HashMap<>();             // user -> post ids, newest like first
    final Map<Integer, Set<Integer>> interests = new HashMap<>();          // activity -> user ids
    final Map<String, Note> notes = new LinkedHashMap<>();                 // "user:activity" -> note
    final Map<Integer, Map<Integer, Map<Integer, Integer>>> pollAnswers = new HashMap<>(); // poll -> user -> question -> answer
    final Map<String, Upload> avatars = new HashMap<>();                   // file name -> upload
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1, nextNoteId = 1;

    Store(Gson gson) {
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json not on the class path");
            seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Seed.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException("cannot read seed.json", e);
        }
        for (User u : seed.users) {
            if (u.avatar == null) u.avatar = "";
            u.email = u.email.toLowerCase();
            users.put(u.id, u);
            nextUserId = Math.max(nextUserId, u.id + 1);
        }
        seed.users = null; // live users are in the map
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    // ---- accounts ----
    User userByEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    User addUser(String name, String email, String password) {
        User u = new User();
        u.id = nextUserId++;
        u.name = name;
        u.email = email.toLowerCase();
        u.password = password;
        users.put(u.id, u);
        return u;
    }

    String newSession(User u) {
        String token = randomHex(32);
        sessions.put(token, u.id);
        expiry.put(token, LocalDateTime.now().plusYears(1).format(TIME));
        return token;
    }

    // ---- lookups ----
    List<Activity> activities() {
        List<Activity> all = new ArrayList<>();
        for (Day d : seed.event.days) all.addAll(d.activities);
        return all;
    }
    Activity activity(int id) { for (Activity a : activities()) if (a.id == id) return a; return null; }
    Speaker speaker(int id) { for (Speaker s : seed.speakers) if (s.id == id) return s; return null; }
    Post post(int id) { for (Post p : seed.posts) if (p.id == id) return p; return null; }
    Poll poll(int id) { for (Poll p : seed.polls) if (p.id == id) return p; return null; }

    // ---- per-user state ----
    List<Integer> likesOf(int userId) { return likes.computeIfAbsent(userId, k -> new ArrayList<>()); }

    /** Toggles the like; true if the post is now liked. */
    boolean toggleLike(int userId, int postId) {
        List<Integer> l = likesOf(userId);
        if (l.remove((Integer) postId)) return false;
        l.add(0, postId);
        return true;
    }

    Set<Integer> interestedIn(int activityId) { return interests.computeIfAbsent(activityId, k -> new LinkedHashSet<>()); }

    /** Toggles interest; true if now interested. */
    boolean toggleInterest(int userId, int activityId) {
        Set<Integer> s = interestedIn(activityId);
        if (s.remove(userId)) return false;
        s.add(userId);
        return true;
    }

    Note note(int userId, int activityId) { return notes.get(userId + ":" + activityId); }

    Note saveNote(int userId, int activityId, String text) {
        Note n = note(userId, activityId);
        String now = now();
        if (n == null) {
            n = new Note();
            n.id = nextNoteId++;
            n.userId = userId;
            n.activityId = activityId;
            n.createdAt = now;
            notes.put(userId + ":" + activityId, n);
        }
        n.note = text;
        n.updatedAt = now;
        return n;
    }

    Map<Integer, Map<Integer, Integer>> answersOf(int pollId) { return pollAnswers.computeIfAbsent(pollId, k -> new HashMap<>()); }
}
