package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the app's API server (BuildConfig.ENDPOINT), which can't be had here: a small
 * working server on 127.0.0.1 that answers every route of data.api.Endpoint from the seed data in
 * stubs/apiserver/seed.json, and keeps accounts, tokens, reviews, positions, pokes and points in
 * memory. It also takes the push service's send API (fcm/send) and keeps what it receives.
 * Errors answer with a code other than 200 and a message, as the presenters expect.
 *
 * Start it in-process with {@link #start(int)} (port 0 picks a free one) and point the app at
 * {@link #url()} through the system property film.endpoint.
 */
public class ApiStandIn {

    public static final String SEED = "stubs/apiserver/seed.json";

    static class Seed {
        Map<String, Object> config;
        List<Map<String, String>> cities, theaters, shows, promos, reviews;
        List<Movie> movies;
        List<Channel> channels;
    }

    static class Movie {
        String id, status, title, genre, producer, production, writer, cast, synopsis, thumb, youtube, video, duration, rate;
        List<String> cities;
    }

    static class Channel {
        String code, name, desc, stream, source;
        List<Map<String, String>> schedule;
    }

    static class Account {
        String id, firstname, image = "", fbId = "", fbName = "", fbPhoto = "", glId = "", glName = "", glPhoto = "";
        String lat, lng;
        int points;
        List<String> logs = new ArrayList<>();
    }

    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final String seedText;
    private Seed seed;
    private final Map<String, Account> accountsByDevice = new LinkedHashMap<>();
    private final Map<String, Account> accountsByToken = new HashMap<>();
    private final List<Map<String, String>> notifications = new ArrayList<>();
    private final List<String> pushes = new ArrayList<>();
    private HttpServer server;

    public ApiStandIn() throws IOException {
        seedText = new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8);
    }

    public ApiStandIn start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newFixedThreadPool(4));
        // The seed names its pictures and streams under {base}, this server.
        seed = gson.fromJson(seedText.replace("{base}", url()), Seed.class);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, Object> reply;
        try {
            String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
            if (path.startsWith("img/")) {
                sendPicture(exchange, path);
                return;
            }
            if (path.equals("fcm/send")) {
                reply = push(exchange);
            } else {
                Map<String, String> p = params(exchange);
                boolean post = "POST".equals(exchange.getRequestMethod());
                synchronized (this) {
                    reply = route(path, post, p);
                }
            }
        } catch (RuntimeException e) {
            reply = error(500, "Server error: " + e);
        }
        byte[] body = (reply == null ? gson.toJson(error(404, "No such route")) : gson.toJson(reply)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private Map<String, Object> route(String path, boolean post, Map<String, String> p) {
        switch (path) {
            case "user/account/login": return login(p);
            case "user/account/register": return register(p);
            case "feature/movie/city": return ok(cities());
            case "feature/movie/theater": return ok(theaters(p.get("city")));
            case "feature/movie/theater/detail": return theaterDetail(p.get("id"));
            case "feature/movie/playing": return ok(movies(p.get("city"), p.get("type")));
            case "feature/movie/detail": return movieDetail(p.get("id"), p.get("latitude"));
            case "feature/movie/review/list": return ok(reviewList(intOf(p.get("page")), intOf(p.get("count"))));
            case "feature/tv/channel": return ok(channels());
            case "feature/tv/live": return ok(live());
            case "feature/tv/detail": return tvDetail(p.get("code"));
            case "feature/global/go/config": return ok(seed.config);
            case "feature/global/go/promo": return ok(seed.promos);
        }
        if (path.equals("feature/movie/review") && !post) return movieReviews(p.get("id"), intOf(p.get("page")), intOf(p.get("limit")));
        Account me = accountsByToken.get(p.get("token"));
        if (me == null) {
            return path.startsWith("user/") || path.startsWith("feature/") ? error(401, "Invalid token, please log in again") : null;
        }
        switch (path) {
            case "user/account/profile/logout": accountsByToken.remove(p.get("token")); return ok("Logged out");
            case "user/account/profile/update": return updateProfile(me, p);
            case "user/account/log": me.logs.add(p.get("type") + "=" + p.get("value")); return ok("Logged");
            case "feature/movie/review": return giveReview(me, p);
            case "user/social/nearme": return nearme(me, p.get("lat"), p.get("lng"));
            case "user/social/nearme/city": me.lat = p.get("lat"); me.lng = p.get("lng"); return ok("Position saved");
            case "user/social/notification": return ok(notificationsOf(me, p.get("type")));
            case "user/social/poke": return poke(me, p.get("target"), p.get("status"));
            case "feature/reward/point": me.points += intOf(p.get("point")); return ok(String.valueOf(intOf(p.get("point"))));
            case "feature/reward/click": return ok("Click saved");
            case "feature/reward/check": return ok(pointCheck(me));
            case "feature/reward/leaderboard": return ok(leaderboard());
        }
        return null;
    }

    // ---- accounts

    private Map<String, Object> login(Map<String, String> p) {
        String device = p.get("device_id");
        if (device == null || device.isEmpty()) return error(400, "A device id is needed");
        Account account = accountsByDevice.get(device);
        if (account == null) account = newAccount(device, p.get("name"));
        String token = UUID.randomUUID().toString();
        accountsByToken.put(token, account);
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("id", account.id);
        profile.put("fb_id", account.fbId);
        profile.put("fb_name", account.fbName);
        profile.put("fb_photo", account.fbPhoto);
        profile.put("gl_id", account.glId);
        profile.put("gl_name", account.glName);
        profile.put("gl_photo", account.glPhoto);
        profile.put("firstname", account.firstname);
        profile.put("image", account.image);
        return ok(map("token", token, "profile", profile));
    }

    private Map<String, Object> register(Map<String, String> p) {
        String device = p.get("device_id");
        if (device == null || device.isEmpty()) return error(400, "A device id is needed");
        if (accountsByDevice.containsKey(device)) return reply(206, "Already registered", "exists");
        newAccount(device, p.get("name"));
        return ok("Registered");
    }

    private Account newAccount(String device, String name) {
        Account account = new Account();
        account.id = String.valueOf(accountsByDevice.size() + 1);
        account.firstname = name == null || name.isEmpty() ? "User " + account.id : name;
        accountsByDevice.put(device, account);
        return account;
    }

    private Map<String, Object> updateProfile(Account me, Map<String, String> p) {
        String channel = p.get("channel");
        String name = p.get("fullname");
        String photo = p.get("picture") == null ? "" : p.get("picture");
        if (name == null || name.trim().isEmpty()) return error(400, "A name is needed");
        if ("facebook".equals(channel)) {
            me.fbId = "fb" + me.id + "-" + Math.abs(String.valueOf(p.get("email")).hashCode());
            me.fbName = name;
            me.fbPhoto = photo;
        } else if ("google".equals(channel)) {
            me.glId = "gl" + me.id + "-" + Math.abs(String.valueOf(p.get("email")).hashCode());
            me.glName = name;
            me.glPhoto = photo;
        }
        me.firstname = name;
        if (!photo.isEmpty()) me.image = photo;
        return ok("Profile updated");
    }

    /** What a user's device reported through the user log, as "type=value". */
    public synchronized List<String> logsOf(String userId) {
        Account account = byId(userId);
        return account == null ? new ArrayList<String>() : new ArrayList<>(account.logs);
    }

    // ---- movies and theaters (the app names a city by its code)

    /** Every city: the app hides the one the user has chosen. */
    private List<Map<String, String>> cities() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> c : seed.cities) {
            out.add(strings("cityId", c.get("id"), "cityCode", c.get("code"), "cityName", c.get("name"),
                    "latitude", c.get("latitude"), "longitude", c.get("longitude")));
        }
        return out;
    }

    private List<Map<String, String>> theaters(String cityId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> t : seed.theaters) {
            if (cityId != null && !cityId.equals(t.get("city"))) continue;
            // The server names the latitude lotitude, as TheaterListItem reads it.
            out.add(strings("id", t.get("id"), "cityID", t.get("city"), "name", t.get("name"), "address", t.get("address"),
                    "thumb", t.get("thumb"), "phone", t.get("phone"), "lotitude", t.get("latitude"), "longitude", t.get("longitude")));
        }
        return out;
    }

    private Map<String, String> theater(String id) {
        for (Map<String, String> t : seed.theaters) if (t.get("id").equals(id)) return t;
        return null;
    }

    private Movie movie(String id) {
        for (Movie m : seed.movies) if (m.id.equals(id)) return m;
        return null;
    }

    private Map<String, Object> theaterDetail(String id) {
        Map<String, String> t = theater(id);
        if (t == null) return error(404, "Theater not found");
        List<Map<String, String>> movies = new ArrayList<>();
        for (Map<String, String> show : seed.shows) {
            if (!show.get("theater").equals(id)) continue;
            Movie m = movie(show.get("movie"));
            movies.add(strings("movieId", m.id, "movie", m.title, "hours", show.get("hours"), "thumb", m.thumb,
                    "producer", m.producer, "production", m.production, "genre", m.genre, "cast", m.cast,
                    "synopsis", m.synopsis, "price", show.get("price")));
        }
        return ok(map("theater", strings("id", t.get("id"), "name", t.get("name"), "address", t.get("address"),
                "latitude", t.get("latitude"), "longitude", t.get("longitude")), "movies", movies));
    }

    private List<Map<String, Object>> movies(String cityId, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Movie m : seed.movies) {
            if (!m.status.equals(type) || (cityId != null && !m.cities.contains(cityId))) continue;
            Map<String, Object> item = map("movie_id", m.id, "title", m.title, "thumb", m.thumb, "genre", m.genre,
                    "producer", m.producer, "production", m.production, "writer", m.writer, "cast", m.cast,
                    "synopsis", m.synopsis, "video", m.video, "duration", m.duration, "rate", m.rate);
            List<Map<String, String>> youtube = new ArrayList<>();
            youtube.add(strings("youtube_id", m.youtube));
            item.put("youtube", youtube);
            out.add(item);
        }
        return out;
    }

    /**
     * A movie and the theaters showing it, nearest first when latitude holds the caller's "lat,lng".
     */
    private Map<String, Object> movieDetail(String id, String position) {
        final Movie m = movie(id);
        if (m == null) return error(404, "Movie not found");
        List<Map<String, String>> theaters = new ArrayList<>();
        for (Map<String, String> show : seed.shows) {
            if (!show.get("movie").equals(id)) continue;
            Map<String, String> t = theater(show.get("theater"));
            theaters.add(strings("id", show.get("theater") + "-" + id, "theater_id", t.get("id"), "title", t.get("name"),
                    "movie_id", id, "address", t.get("address"), "hours", show.get("hours"), "thumb", t.get("thumb"),
                    "latitude", t.get("latitude"), "longitude", t.get("longitude")));
        }
        final double[] from = latLng(position);
        if (from != null) {
            theaters.sort(Comparator.comparingDouble(t -> km(from[0], from[1],
                    Double.parseDouble(t.get("latitude")), Double.parseDouble(t.get("longitude")))));
        }
        return ok(map("title", m.title, "genre", m.genre, "producer", m.producer, "production", m.production,
                "cast", m.cast, "synopsis", m.synopsis, "thumb", m.thumb, "youtube", m.youtube, "theaters", theaters));
    }

    // ---- reviews

    private List<Map<String, String>> reviewsOf(String movieId) {
        List<Map<String, String>> out = new ArrayList<>();
        for (Map<String, String> r : seed.reviews) if (r.get("movie").equals(movieId)) out.add(r);
        out.sort(Comparator.comparing((Map<String, String> r) -> r.get("created")).reversed());
        return out;
    }

    private String average(List<Map<String, String>> reviews) {
        double sum = 0;
        for (Map<String, String> r : reviews) sum += Double.parseDouble(r.get("rating"));
        return reviews.isEmpty() ? "0" : String.format(Locale.US, "%.1f", sum / reviews.size());
    }

    /** Page index from 0, limit a page; 305 for a movie with no review. */
    private Map<String, Object> movieReviews(String movieId, int page, int limit) {
        if (movie(movieId) == null) return error(404, "Movie not found");
        List<Map<String, String>> all = reviewsOf(movieId);
        if (all.isEmpty()) return reply(305, "No review yet, be the first", null);
        List<Map<String, String>> detail = new ArrayList<>();
        for (int i = page * limit; i < Math.min(all.size(), (page + 1) * limit); i++) {
            Map<String, String> r = all.get(i);
            detail.add(strings("userId", r.get("user_id"), "review", r.get("review"), "rating", r.get("rating"),
                    "created", r.get("created"), "userName", r.get("user"), "userImage", r.get("image")));
        }
        return ok(map("rating", average(all), "total", String.valueOf(all.size()), "detail", detail));
    }

    /** A user's review of a movie; a second one, or an edit (whose id is "movie_user"), replaces the first. */
    private Map<String, Object> giveReview(Account me, Map<String, String> p) {
        p.put("id", String.valueOf(p.get("id")).split("_")[0]);
        if (movie(p.get("id")) == null) return error(404, "Movie not found");
        int rating = intOf(p.get("rating"));
        if (rating < 1 || rating > 5) return error(400, "Give a rating from 1 to 5");
        seed.reviews.removeIf(r -> me.id.equals(r.get("user_id")) && r.get("movie").equals(p.get("id")));
        String note = p.get("note") == null ? "" : p.get("note");
        seed.reviews.add(strings("movie", p.get("id"), "user_id", me.id, "user", me.firstname, "image", me.image,
                "rating", String.valueOf(rating), "review", note, "created", now()));
        return ok("true".equals(p.get("edit")) ? "Review updated" : "Review saved");
    }

    private List<Map<String, Object>> reviewList(int page, int count) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Movie m : seed.movies) {
            List<Map<String, String>> reviews = reviewsOf(m.id);
            if (reviews.isEmpty()) continue;
            List<Map<String, String>> latest = new ArrayList<>();
            for (Map<String, String> r : reviews.subList(0, Math.min(2, reviews.size()))) {
                latest.add(strings("name", r.get("user"), "review", r.get("review"), "created", r.get("created")));
            }
            all.add(map("id", m.id, "title", m.title, "thumb", m.thumb, "rating",
                    strings("rating", average(reviews), "user_count", String.valueOf(reviews.size())), "review", latest));
        }
        int from = Math.min(all.size(), page * count);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + count)));
    }

    // ---- TV

    private List<Map<String, String>> channels() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Channel c : seed.channels) {
            out.add(strings("cname", c.code, "img", c.name, "desc", c.desc, "stream", c.stream, "source", c.source));
        }
        return out;
    }

    /** The index of the program on now: the last that started at or before the clock. */
    private static int onNow(Channel c, LocalTime time) {
        int now = 0;
        for (int i = 0; i < c.schedule.size(); i++) {
            if (!LocalTime.parse(c.schedule.get(i).get("time")).isAfter(time)) now = i;
        }
        return now;
    }

    private List<Map<String, String>> live() {
        List<Map<String, String>> out = new ArrayList<>();
        LocalTime time = LocalTime.now();
        for (Channel c : seed.channels) {
            int now = onNow(c, time);
            Map<String, String> next = c.schedule.get((now + 1) % c.schedule.size());
            out.add(strings("channel", c.code, "name", c.name, "playing", c.schedule.get(now).get("program"),
                    "now_prog", c.schedule.get(now).get("program"), "now_time", c.schedule.get(now).get("time"),
                    "next_prog", next.get("program"), "next_time", next.get("time")));
        }
        return out;
    }

    private Map<String, Object> tvDetail(String code) {
        for (Channel c : seed.channels) {
            if (!c.code.equals(code)) continue;
            int now = onNow(c, LocalTime.now());
            return ok(map("channel", c.name, "now", c.schedule.get(now),
                    "next", c.schedule.get((now + 1) % c.schedule.size()), "listing", c.schedule));
        }
        return error(404, "Channel not found");
    }

    // ---- people near me, pokes and invitations

    private Map<String, Object> nearme(Account me, String lat, String lng) {
        double[] from = latLng(lat + "," + lng);
        if (from == null) return error(400, "A position is needed");
        me.lat = lat;
        me.lng = lng;
        List<Map<String, String>> out = new ArrayList<>();
        for (Account other : accountsByDevice.values()) {
            if (other == me || other.lat == null) continue;
            double km = km(from[0], from[1], Double.parseDouble(other.lat), Double.parseDouble(other.lng));
            out.add(strings("id", other.id, "name", other.firstname, "lat", other.lat, "lng", other.lng,
                    "photo", other.image, "distance", String.format(Locale.US, "%.2f", km)));
        }
        out.sort(Comparator.comparingDouble(o -> Double.parseDouble(o.get("distance"))));
        return ok(out);
    }

    private Account byId(String id) {
        for (Account account : accountsByDevice.values()) if (account.id.equals(id)) return account;
        return null;
    }

    private Map<String, Object> poke(Account me, String targetId, String status) {
        Account target = byId(targetId);
        if (target == null) return error(404, "User not found");
        if (!"poke".equals(status) && !"go".equals(status)) return error(400, "Unknown kind: " + status);
        String content = "poke".equals(status) ? me.firstname + " poked you" : me.firstname + " invites you to the movies";
        notifications.add(strings("sender_id", me.id, "receiver_id", target.id, "type", status, "content", content, "created", now()));
        String sent = "poke".equals(status) ? "Poke sent to " + target.firstname : "Invitation sent to " + target.firstname;
        return reply(200, sent, sent);
    }

    /** "in": pokes received; "go": invitations received; "out": all sent, named by receiver. */
    private List<Map<String, String>> notificationsOf(Account me, String type) {
        List<Map<String, String>> out = new ArrayList<>();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            Map<String, String> n = notifications.get(i);
            boolean sent = n.get("sender_id").equals(me.id);
            boolean received = n.get("receiver_id").equals(me.id);
            boolean match = "out".equals(type) ? sent
                    : received && ("go".equals(type) ? "go".equals(n.get("type")) : "poke".equals(n.get("type")));
            if (!match) continue;
            Account other = byId(sent ? n.get("receiver_id") : n.get("sender_id"));
            Map<String, String> item = new LinkedHashMap<>(n);
            item.put("name", other.firstname);
            out.add(item);
        }
        return out;
    }

    // ---- the push service's send API, which the app's forum posts to

    private Map<String, Object> push(HttpExchange exchange) throws IOException {
        // This only stores the request body and delivers nothing, and it reads no Authorization
        // header, unlike the push service's real send API, which rejects a request without a valid
        // server key and forwards the message to devices.
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        synchronized (this) {
            pushes.add(body);
        }
        // The reply's message_id is just the number of bodies kept so far (1, 2, 3, ...). The real
        // service returns its own message ids, and it answers a send to device tokens with
        // multicast_id, success, failure and per-device results rather than this single field.
        return map("message_id", pushes.size());
    }

    /** The push messages received so far, as the JSON bodies sent. */
    public synchronized List<String> pushes() {
        return new ArrayList<>(pushes);
    }

    // ---- rewards

    private List<Account> ranking() {
        List<Account> ranked = new ArrayList<>(accountsByDevice.values());
        ranked.sort(Comparator.comparingInt((Account a) -> a.points).reversed());
        return ranked;
    }

    private Map<String, Object> pointCheck(Account me) {
        int rank = ranking().indexOf(me) + 1;
        return map("point", String.valueOf(me.points),
                "infoin", "Tonton video untuk menambah poin. Poin kamu: " + me.points,
                "infoen", "Watch a video to earn points. Your points: " + me.points,
                "leaderboardin", "Peringkat kamu: " + rank,
                "leaderboarden", "Your rank: " + rank);
    }

    private List<Map<String, String>> leaderboard() {
        List<Map<String, String>> out = new ArrayList<>();
        for (Account account : ranking()) {
            if (account.points > 0) out.add(strings("id", account.firstname, "reward", String.valueOf(account.points)));
        }
        return out;
    }

    // ---- pictures: a plain placeholder for each, one solid colour picked by its name

    private static void sendPicture(HttpExchange exchange, String path) throws IOException {
        int width = 200, height = 285, rgb = 0x404040 | (path.hashCode() & 0x7f7f7f);
        byte[] row = new byte[1 + width * 3];
        for (int x = 0; x < width; x++) {
            row[1 + x * 3] = (byte) (rgb >> 16);
            row[2 + x * 3] = (byte) (rgb >> 8);
            row[3 + x * 3] = (byte) rgb;
        }
        ByteArrayOutputStream pixels = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflate = new DeflaterOutputStream(pixels)) {
            for (int y = 0; y < height; y++) deflate.write(row);
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(png, "IHDR", ByteBuffer.allocate(13).putInt(width).putInt(height).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(png, "IDAT", pixels.toByteArray());
        chunk(png, "IEND", new byte[0]);
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(200, png.size());
        try (OutputStream out = exchange.getResponseBody()) {
            png.writeTo(out);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---- helpers

    private static double[] latLng(String position) {
        try {
            String[] parts = position.split(",");
            return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
        } catch (RuntimeException e) {
            return null;
        }
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int intOf(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> out = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) out.put((String) pairs[i], pairs[i + 1]);
        return out;
    }

    private static Map<String, String> strings(String... pairs) {
        Map<String, String> out = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) out.put(pairs[i], pairs[i + 1]);
        return out;
    }

    private static Map<String, Object> reply(int code, String message, Object data) {
        return map("code", code, "message", message, "data", data);
    }

    private static Map<String, Object> ok(Object data) {
        return reply(200, "OK", data);
    }

    private static Map<String, Object> error(int code, String message) {
        return reply(code, message, null);
    }

    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> out = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), "UTF-8");
            out.put(key, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), "UTF-8"));
        }
        return out;
    }
}
