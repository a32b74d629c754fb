// Stand-in for the app's backend (tests and the start): the server's state, in memory, seeded
// from stubs/server/seed.json; users, tokens, SMS codes, stored files, and the settings tests change.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;

/**
 * The sections of the seed (users, games, comms, shops, notices, messages, ...) are kept as Gson
 * trees; handlers read and change them under this object's lock. VIP and payments start unset:
 * only a test's own call to a setter here makes a user VIP.
 */
public class State {

    static final String SEED_FILE = "stubs/server/seed.json";
    static final long SHORT_TOKEN_LIFE = 2 * 60 * 60 * 1000L;
    static final long LONG_TOKEN_LIFE = 30 * 24 * 60 * 60 * 1000L;

    /** A stored file, served at its path on this server. */
    public static class StoredFile {
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static class Session {
        final String userid;
        final long expires;

        Session(String userid, long expires) {
            this.userid = userid;
            this.expires = expires;
        }
    }

    private final JsonObject data;
    private final String baseUrl;
    private final Map<String, Session> shortTokens = new HashMap<>();
    private final Map<String, Session> longTokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private String lastSmsCode;
    private final Map<String, StoredFile> files = new HashMap<>();
    private final AtomicLong fileIds = new AtomicLong();
    private final SecureRandom random = new SecureRandom();

    State(String baseUrl) {
        this.baseUrl = baseUrl;
        this.data = readSeed();
        for (Map.Entry<String, JsonElement> image : data.getAsJsonObject("images").entrySet()) {
            files.put("/files/seed/" + image.getKey(), new StoredFile("image/png", png(image.getValue().getAsString())));
        }
    }

    /**
     * The seed from the working directory (the project root), else from the class path. The areas'
     * own seed files beside it (seed-*.json) add their sections; a list they share grows by theirs.
     */
    private static JsonObject readSeed() {
        try {
            Path file = Paths.get(SEED_FILE);
            if (Files.exists(file)) {
                JsonObject seed;
                try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
                    seed = new JsonParser().parse(reader).getAsJsonObject();
                }
                try (DirectoryStream<Path> parts = Files.newDirectoryStream(file.getParent(), "seed-*.json")) {
                    for (Path part : parts) {
                        try (Reader reader = Files.newBufferedReader(part, StandardCharsets.UTF_8)) {
                            for (Map.Entry<String, JsonElement> section : new JsonParser().parse(reader).getAsJsonObject().entrySet()) {
                                if (seed.has(section.getKey()) && section.getValue().isJsonArray()) {
                                    seed.getAsJsonArray(section.getKey()).addAll(section.getValue().getAsJsonArray());
                                } else {
                                    seed.add(section.getKey(), section.getValue());
                                }
                            }
                        }
                    }
                }
                return seed;
            }
            InputStream in = State.class.getResourceAsStream("/seed.json");
            if (in == null) {
                throw new IllegalStateException("seed not found: " + file.toAbsolutePath() + " nor /seed.json on the class path");
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new JsonParser().parse(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] png(String color) {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(Color.decode(color));
        g.fillRect(0, 0, 64, 64);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- seed sections

    /**
     * A list section of the seed ("users", "games", "comms", "shops", "notices", "messages"), live:
     * changes stay until the server stops or is reset.
     */
    public synchronized JsonArray list(String section) {
        return data.getAsJsonArray(section);
    }

    /**
     * An object section of the seed ("appConfig", "release", "vip"), live.
     */
    public synchronized JsonObject section(String name) {
        return data.getAsJsonObject(name);
    }

    /**
     * The first entry of a list section whose field has the value (compared as text), or null.
     */
    public synchronized JsonObject find(String section, String field, String value) {
        for (JsonElement element : list(section)) {
            JsonObject entry = element.getAsJsonObject();
            if (entry.has(field) && !entry.get(field).isJsonNull() && entry.get(field).getAsString().equals(value)) {
                return entry;
            }
        }
        return null;
    }

    /**
     * An absolute URL on this server for a path of it ("/files/seed/game-1.png"); other values as they are.
     */
    public String url(String path) {
        return path != null && path.startsWith("/") ? baseUrl + path : path;
    }

    // ---------------------------------------------------------------- users and tokens

    public synchronized JsonObject userByPhone(String phone) {
        return find("users", "phone", phone);
    }

    public synchronized JsonObject userById(String userid) {
        return find("users", "userid", userid);
    }

    /**
     * The user a short token was issued to, while it lasts; null otherwise.
     */
    public synchronized JsonObject userByToken(String token) {
        if (token == null || token.isEmpty()) {
            return null;
        }
        Session session = shortTokens.get(token);
        if (session == null || session.expires < System.currentTimeMillis()) {
            return null;
        }
        return userById(session.userid);
    }

    /**
     * Checks phone and password against the stored user; on a match issues a short and a long token.
     * Gives {token, longTimeToken, expireTime, longTokenExpireTime, userid} (times in ms), or null.
     */
    public synchronized JsonObject login(String phone, String password) {
        JsonObject user = userByPhone(phone);
        if (user == null || password == null || !password.equals(user.get("password").getAsString())) {
            return null;
        }
        return issueTokens(user.get("userid").getAsString());
    }

    private JsonObject issueTokens(String userid) {
        long now = System.currentTimeMillis();
        String token = newToken();
        String longToken = newToken();
        shortTokens.put(token, new Session(userid, now + SHORT_TOKEN_LIFE));
        longTokens.put(longToken, new Session(userid, now + LONG_TOKEN_LIFE));
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.addProperty("longTimeToken", longToken);
        result.addProperty("expireTime", now + SHORT_TOKEN_LIFE);
        result.addProperty("longTokenExpireTime", now + LONG_TOKEN_LIFE);
        result.addProperty("userid", userid);
        return result;
    }

    private String newToken() {
        byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }

    /**
     * Sends a verification code to a phone (kept here and listed with the calls; tests read it with
     * smsCode, the start with lastSmsCode).
     */
    public synchronized String sendSmsCode(String phone, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone + "/" + type, code);
        lastSmsCode = code;
        StubServer.note("sms to " + phone + ": " + code);
        return code;
    }

    /**
     * The last code sent to any phone, or null.
     */
    public synchronized String lastSmsCode() {
        return lastSmsCode;
    }

    /**
     * Uses up a code sent to the phone for that type; false when it does not match.
     */
    public synchronized boolean checkSmsCode(String phone, String type, String code) {
        String key = phone + "/" + type;
        if (code == null || !code.equals(smsCodes.get(key))) {
            return false;
        }
        smsCodes.remove(key);
        return true;
    }

    public synchronized void setPassword(String phone, String password) {
        userByPhone(phone).addProperty("password", password);
    }

    // ---------------------------------------------------------------- files

    /**
     * Keeps an uploaded file; gives its path on this server.
     */
    public synchronized String putFile(String fileName, String contentType, byte[] bytes) {
        String path = "/files/upload/" + fileIds.incrementAndGet() + "/" + fileName;
        files.put(path, new StoredFile(contentType, bytes));
        return path;
    }

    public synchronized StoredFile file(String path) {
        return files.get(path);
    }

    // ---------------------------------------------------------------- for tests

    /**
     * Logs a stored user in without the app, as the login servlet would; gives the short token.
     */
    public synchronized String loginAs(String phone) {
        JsonObject user = userByPhone(phone);
        return issueTokens(user.get("userid").getAsString()).get("token").getAsString();
    }

    /**
     * The last verification code sent to the phone for that type, or null.
     */
    public synchronized String smsCode(String phone, String type) {
        return smsCodes.get(phone + "/" + type);
    }

    /**
     * Sets a user's VIP status (0 none, 1 not activated, 2 active); users start at 0.
     */
    public synchronized void setVipStatus(String userid, int vipStatus) {
        userById(userid).addProperty("vipStatus", vipStatus);
    }

    public synchronized int vipStatus(String userid) {
        JsonObject user = userById(userid);
        return user.has("vipStatus") ? user.get("vipStatus").getAsInt() : 0;
    }

    public synchronized void setGrayTheme(boolean grayTheme) {
        section("appConfig").addProperty("grayTheme", grayTheme);
    }

    /**
     * Publishes a release: the version the update check answers, whether it is forced (1), and the
     * package served at its address (null serves none).
     */
    public synchronized void setRelease(String version, int forceUpdateFlag, byte[] apk) {
        JsonObject release = section("release");
        release.addProperty("version", version);
        release.addProperty("forceUpdateFlag", forceUpdateFlag);
        if (apk != null) {
            files.put(releasePath(version), new StoredFile("application/vnd.android.package-archive", apk));
        }
    }

    static String releasePath(String version) {
        return "/files/release/pt-" + version + ".apk";
    }

    /**
     * Issues new tokens for the user of a long token that still lasts (the login's token refresh);
     * gives them as login does, or null.
     */
    public synchronized JsonObject refreshTokens(String longToken) {
        Session session = longToken == null ? null : longTokens.get(longToken);
        if (session == null || session.expires < System.currentTimeMillis()) {
            return null;
        }
        return issueTokens(session.userid);
    }
}
