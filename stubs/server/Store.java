// Stand-in for the app's backend server (its data and rules), written for this project.
// It is not the product's server: it only answers the app's Retrofit calls with real, computed data.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.*;
import java.util.function.Function;
import java.util.function.ObjIntConsumer;
import java.util.function.Predicate;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.stream.Collectors;

/**
 * In-memory state of the backend stand-in, loaded from seed.json, and the rules that work on it.
 * Not thread-safe: BackendServer calls it while holding the Store's monitor.
 * Times are Unix seconds; ids are numeric strings; pages are 0-based.
 */
final class Store {

    /** An error answer: HTTP status plus a code of common/ValraRioError. */
    static final class ApiError extends RuntimeException {
        final int status, code;

        ApiError(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    // Codes of common/ValraRioError (2017 = daily reward already claimed, used by DailyLoginHelper).
    static final int INVALID_TOKEN = 1000, CLIENT_CREDENTIAL = 1001, MISSING = 1002, INVALID = 1003,
            EMAIL_TAKEN = 1004, WRONG_LOGIN = 1006, AUTH_REQUIRED = 1029, SAME_PASSWORD = 1031,
            VALIDATE_TOKEN = 1034, WRONG_PASSWORD = 1036, PASSWORD_POLICY = 1049, NAME_POLICY = 1050,
            EMAIL_POLICY = 1051, UNAVAILABLE = 1067, NOT_ENOUGH_DIAMONDS = 1068, ALREADY_CLAIMED = 2017;

    /** Odds markets as keyed in JsonOdds, their OddsType wire names, and the placements of each. */
    static final String[] MARKETS = {"threeWay", "asianHandicap", "total", "doubleChance1XX212", "drawNoBet", "oddEven"};
    static final String[] ODD_NAMES = {"threeWay", "asianHandicap", "totals", "doubleChance1XX212", "drawNoBet", "oddEven"};
    static final String[][] PLACEMENTS = {{"teamA", "draw", "teamB"}, {"teamA", "teamB"}, {"over", "under"},
            {"1X", "12", "X2"}, {"teamA", "teamB"}, {"odd", "even"}};
    static final int MIN_STAKE = 25, MAX_STAKE = 100;

    // ---- data (field names are the seed's keys) ----

    static class User {
        String userId, email, password, displayName, description = "", profilePictureUrl,
                profilePictureProvider = "identicon", userType = "normal", pendingEmail, paymentEmail,
                provider, socialId, referralKey, lastDailyLogin;
        boolean isFreeUnlock, isEmailVerify = true;
        double diamond, earn;
        int createdDaysAgo = 30, streak;
        Integer dailyLoginDaysAgo;
        long createdAt, updatedAt, passwordUpdatedAt;
        List<String> following = new ArrayList<>(), notifications = new ArrayList<>(), unlockedTips = new ArrayList<>();
        Map<String, Integer> subscribedDays = new LinkedHashMap<>(); // seed only: tipster id -> days left
        Map<String, Long> subscriptions = new LinkedHashMap<>();     // tipster id -> end
        List<Payout> payouts = new ArrayList<>();
        List<Earning> earnings = new ArrayList<>();
    }

    static class Competition {
        String competitionId, competitionName, areaId, areaName, seasonId, seasonName, seasonStartDate, seasonEndDate;
        int displayOrder, seasonStartDay = -120, seasonEndDay = 180;
        boolean isTableAvailable, popular;
    }

    static class Match {
        String matchId, competitionId, teamAId, teamBId, status = "Fixture", period = "", roundId, roundName,
                groupName, gameWeek = "1";
        int day, minute, attendance;
        double hour = 18;
        Integer scoreA, scoreB, halfTimeScoreA, halfTimeScoreB;
        Map<String, Map<String, String>> odds = new LinkedHashMap<>();
        long timestamp;
    }

    static class Tip {
        String tipId, userId, matchId, market, placement, odd, handicap, status = "pending";
        double value, netValue;
        int hoursBefore = 6;
        long createdAt;
    }

    static class Notice {
        int id, startDay = -1, endDay = 30;
        String imageUrl;
        boolean isHighlight;
    }

    static class Product {
        String sku;
        int diamond;
        boolean active = true;
    }

    static class Payout {
        int daysAgo;
        double earn;
    }

    /** One unlock (byTip) or subscription (byUser) that earned a tipster money. */
    static class Earning {
        long timestamp;
        boolean byTip;
        double price;
    }

    static class Picture {
        String key, userId, provider, url, contentType;
        byte[] bytes;
    }

    static class Features {
        double tipDiamond, subscriptionDiamond, tipUsd, subscriptionUsd, newUserDiamond;
        int subscriptionDays, subscriptionMaxDays, paymentThreshold;
    }

    static class Seed {
        String clientId, clientSecret;
        Features features;
        List<Integer> dailyRewards;
        List<String> suggestedTeams = new ArrayList<>();
        Map<String, String> teams;
        List<Competition> competitions;
        List<Match> matches;
        List<User> users;
        List<Tip> tips;
        List<Notice> notices;
        List<Product> products;
    }

    final Seed seed;
    final Features f;
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, Competition> comps = new LinkedHashMap<>();
    final Map<String, Match> matches = new LinkedHashMap<>();
    final Map<String, Tip> tips = new LinkedHashMap<>();
    final Map<String, String> tokens = new HashMap<>();          // access token -> user id
    final Map<String, Picture> pictures = new HashMap<>();
    final Map<String, String> shortLinks = new HashMap<>();      // code -> long link
    final Map<String, String> shortCodes = new HashMap<>();      // option + long link -> code
    final Set<String> creditedPurchases = new HashSet<>();
    final Random random = new Random();
    String base = "";                                            // server address, for links it hands out
    int nextUser, nextTip, nextPicture = 1;

    Store(String seedJson) {
        seed = new Gson().fromJson(seedJson, Seed.class);
        f = seed.features;
        long now = now();
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        for (Competition c : seed.competitions) {
            c.seasonStartDate = today.plusDays(c.seasonStartDay).toString();
            c.seasonEndDate = today.plusDays(c.seasonEndDay).toString();
            comps.put(c.competitionId, c);
        }
        for (Match m : seed.matches) {
            m.timestamp = today.plusDays(m.day).atStartOfDay(ZoneOffset.UTC).toEpochSecond() + Math.round(m.hour * 3600);
            if (m.day == 0 && "Fixture".equals(m.status)) {
                // Today's fixtures stay ahead whatever the hour: once the clock passes the seed's hours they move
                // to an hour ahead and after, in the same order and spacing, but not past the end of the day.
                long endOfDay = today.plusDays(1).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
                m.timestamp = Math.max(m.timestamp, Math.min(now + Math.round((m.hour - 11) * 3600),
                        endOfDay - Math.round((24.5 - m.hour) * 60)));
            }
            matches.put(m.matchId, m);
        }
        for (User u : seed.users) {
            u.createdAt = u.updatedAt = u.passwordUpdatedAt = now - u.createdDaysAgo * 86400L;
            if (u.profilePictureUrl == null) u.profilePictureUrl = identicon(u.email);
            if (u.referralKey == null) u.referralKey = "R" + u.userId;
            if (u.dailyLoginDaysAgo != null) u.lastDailyLogin = today.minusDays(u.dailyLoginDaysAgo).toString();
            u.subscribedDays.forEach((t, d) -> u.subscriptions.put(t, now + d * 86400L));
            users.put(u.userId, u);
        }
        for (Tip t : seed.tips) {
            Match m = match(t.matchId);
            int k = market(t.market);
            t.odd = m.odds.get(MARKETS[k]).get(t.placement);
            t.handicap = line(m, k);
            t.createdAt = Math.min(now - 60, m.timestamp - t.hoursBefore * 3600L);
            tips.put(t.tipId, t);
        }
        matches.values().forEach(this::settle);
        // Seeded unlocks and subscriptions earned their tipsters money, as they do at run time.
        for (User u : users.values()) {
            for (String id : u.unlockedTips) if (!user(tips.get(id).userId).isFreeUnlock) credit(user(tips.get(id).userId), true, now - 86400);
            for (String t : u.subscriptions.keySet()) if (!user(t).isFreeUnlock) credit(user(t), false, now - 2 * 86400);
        }
        nextUser = users.keySet().stream().mapToInt(Integer::parseInt).max().orElse(0) + 1;
        nextTip = tips.keySet().stream().mapToInt(Integer::parseInt).max().orElse(5000) + 1;
    }

    // ---- helpers ----

    static long now() { return System.currentTimeMillis() / 1000; }

    static ApiError bad(int code, String message) { return new ApiError(400, code, message); }

    static ApiError notFound(String what) { return new ApiError(404, INVALID, what + " not found"); }

    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Map<String, Object> data(Object o) { return obj("data", o); }

    /** A page of a list read; an empty page answers 404, which the app reads as "empty". */
    static <T> List<T> page(List<T> all, int page, int limit) {
        int from = Math.max(0, page) * Math.max(1, limit);
        List<T> p = from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + Math.max(1, limit)));
        if (p.isEmpty()) throw notFound("page");
        return p;
    }

    static String require(String value, String name) {
        if (value == null || value.trim().isEmpty()) throw bad(MISSING, name + " is required");
        return value.trim();
    }

    static boolean validEmail(String e) { return e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"); }

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static String iso(long ts) { return Instant.ofEpochSecond(ts).toString(); }

    static String md5(String s) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String identicon(String seed) {
        return "https://www.gravatar.com/avatar/" + md5(String.valueOf(seed).toLowerCase()) + "?s=1080&d=identicon";
    }

    static String newToken() {
        return UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
    }

    /** "+0700", "+07:00", "-03" or empty (UTC). A '+' sent unencoded in a query arrives as a space. */
    static ZoneOffset offset(String tz) {
        if (tz == null || tz.isBlank()) return ZoneOffset.UTC;
        String t = tz.replace(' ', '+').trim();
        try {
            if (t.matches("[+-]\\d{4}")) t = t.substring(0, 3) + ":" + t.substring(3);
            return ZoneOffset.of(t);
        } catch (RuntimeException e) {
            throw bad(INVALID, "bad time zone " + tz);
        }
    }

    User user(String id) {
        User u = users.get(id);
        if (u == null) throw notFound("user " + id);
        return u;
    }

    /** A user by id, where "me" is the viewer. */
    User user(String id, User viewer) { return "me".equals(id) && viewer != null ? viewer : user(id); }

    Match match(String id) {
        Match m = matches.get(id);
        if (m == null) throw notFound("match " + id);
        return m;
    }

    static int market(String name) {
        for (int k = 0; k < MARKETS.length; k++) if (MARKETS[k].equals(name) || ODD_NAMES[k].equals(name)) return k;
        throw bad(INVALID, "unknown market " + name);
    }

    /** The handicap or goal line of a market, or null. */
    static String line(Match m, int k) {
        Map<String, String> o = m.odds.get(MARKETS[k]);
        return o == null ? null : k == 1 ? o.get("handicap") : k == 2 ? o.get("totalGoal") : null;
    }

    boolean emailTaken(String email, User except) {
        return users.values().stream().anyMatch(u -> u != except
                && (email.equalsIgnoreCase(u.email) || email.equalsIgnoreCase(u.pendingEmail)));
    }

    User byEmail(String email) {
        return users.values().stream().filter(u -> email.equalsIgnoreCase(u.email)).findFirst().orElse(null);
    }

    // ---- accounts ----

    Map<String, Object> signIn(String email, String password) {
        User u = byEmail(require(email, "email"));
        if (u == null || u.password == null || !u.password.equals(require(password, "password")))
            throw bad(WRONG_LOGIN, "e-mail or password incorrect");
        return signedIn(u);
    }

    /**
     * Any non-empty code (google) or token (facebook) stands for one stable account. A Google code of the sign-in
     * stand-in ("auth-code-" + e-mail) carries the account's e-mail, which names the user and keeps one user per e-mail.
     */
    Map<String, Object> socialSignIn(String provider, String authorizationCode, String accessToken) {
        require(provider, "provider");
        boolean google = "google".equals(provider);
        if (!google && !"facebook".equals(provider)) throw bad(INVALID, "unknown provider " + provider);
        String secret = require(google ? authorizationCode : accessToken, google ? "authorizationCode" : "accessToken");
        String account = google && secret.startsWith("auth-code-") && secret.indexOf('@') > 10 ? secret.substring(10) : null;
        String handle = secret.toLowerCase().replaceAll("[^a-z0-9]", "");
        if (handle.isEmpty() || handle.length() > 40) handle = md5(secret).substring(0, 16);
        String email = account != null ? account : provider + "-" + handle + "@social.example";
        User u = byEmail(email);
        if (u == null) {
            u = newUser(account != null ? account.substring(0, account.indexOf('@'))
                    : (google ? "Google " : "Facebook ") + handle.substring(0, Math.min(8, handle.length())), email, null);
            u.provider = provider;
            u.socialId = handle;
        }
        return signedIn(u);
    }

    Map<String, Object> signedIn(User u) {
        String access = newToken();
        tokens.put(access, u.userId);
        Map<String, Object> j = userJson(u, u, 10);
        j.put("token", obj("accessToken", access, "refreshToken", newToken()));
        return j;
    }

    User newUser(String displayName, String email, String password) {
        User u = new User();
        u.userId = String.valueOf(nextUser++);
        u.displayName = displayName;
        u.email = email;
        u.password = password;
        u.diamond = f.newUserDiamond;
        u.createdAt = u.updatedAt = u.passwordUpdatedAt = now();
        u.profilePictureUrl = identicon(email);
        u.referralKey = "R" + u.userId;
        users.put(u.userId, u);
        return u;
    }

    Object register(String displayName, String email, String password) {
        String name = require(displayName, "displayName"), mail = require(email, "email");
        require(password, "password");
        checkName(name);
        if (!validEmail(mail)) throw bad(EMAIL_POLICY, "invalid e-mail");
        checkPassword(password);
        if (emailTaken(mail, null)) throw bad(EMAIL_TAKEN, "e-mail already registered");
        newUser(name, mail, password).isEmailVerify = false;
        System.out.println("[backend] verification mail sent to " + mail);
        return null;
    }

    Object forgotPassword(String email) {
        String mail = require(email, "email");
        if (!validEmail(mail)) throw bad(EMAIL_POLICY, "invalid e-mail");
        if (byEmail(mail) != null) System.out.println("[backend] password reset mail sent to " + mail);
        return null; // the same answer whether or not the address is known
    }

    static void checkName(String name) {
        if (name.length() < 2 || name.length() > 30) throw bad(NAME_POLICY, "display name must be 2-30 characters");
    }

    static void checkPassword(String p) {
        if (p.length() < 6 || p.length() > 64) throw bad(PASSWORD_POLICY, "password must be 6-64 characters");
    }

    Object changeEmail(User u, String email, String password) {
        String mail = require(email, "email");
        if (u.password == null || !u.password.equals(require(password, "password"))) throw bad(WRONG_PASSWORD, "password incorrect");
        if (!validEmail(mail)) throw bad(EMAIL_POLICY, "invalid e-mail");
        if (mail.equalsIgnoreCase(u.email)) throw bad(INVALID, "this is already your e-mail");
        if (emailTaken(mail, u)) throw bad(EMAIL_TAKEN, "e-mail already registered");
        u.pendingEmail = mail; // becomes the e-mail once verified
        u.updatedAt = now();
        System.out.println("[backend] verification mail sent to " + mail);
        return null;
    }

    Object changePassword(User u, String password, String newPassword) {
        require(newPassword, "newPassword");
        if (u.password == null || !u.password.equals(require(password, "password"))) throw bad(WRONG_PASSWORD, "password incorrect");
        if (newPassword.equals(password)) throw bad(SAME_PASSWORD, "new password must differ from the old one");
        checkPassword(newPassword);
        u.password = newPassword;
        u.passwordUpdatedAt = u.updatedAt = now();
        return null;
    }

    Object changeDisplayName(User u, String displayName) {
        String name = displayName == null ? "" : displayName.trim();
        checkName(name);
        u.displayName = name;
        u.updatedAt = now();
        return null;
    }

    // ---- users ----

    List<Tip> tipsOf(String userId) { return tips.values().stream().filter(t -> t.userId.equals(userId)).toList(); }

    static boolean settled(Tip t) { return t.status.equals("win") || t.status.equals("lose") || t.status.equals("draw"); }

    /** Settled tips, newest match first. */
    List<Tip> settledOf(List<Tip> ts) {
        return ts.stream().filter(Store::settled)
                .sorted(Comparator.comparingLong((Tip t) -> matches.get(t.matchId).timestamp).reversed())
                .toList();
    }

    /** JsonUserStatistics: hit rate in percent over decided tips, P/L = sum of netValue. */
    static Map<String, Object> stats(List<Tip> ts) {
        int win = 0, lose = 0;
        double pl = 0;
        for (Tip t : ts) {
            if (t.status.equals("win")) win++;
            if (t.status.equals("lose")) lose++;
            pl += t.netValue;
        }
        return obj("hitRate", win + lose == 0 ? 0.0 : round2(100.0 * win / (win + lose)), "win", win, "lose", lose,
                "PL", round2(pl), "totalTips", ts.size());
    }

    /** Form 0-10 over the last 10 settled tips (win 1, draw 1/2); -1 without any. */
    static double performance(List<Tip> settledNewestFirst) {
        List<Tip> last = settledNewestFirst.subList(0, Math.min(10, settledNewestFirst.size()));
        if (last.isEmpty()) return -1;
        double score = last.stream().mapToDouble(t -> t.status.equals("win") ? 1 : t.status.equals("draw") ? 0.5 : 0).sum();
        return Math.round(100 * score / last.size()) / 10.0;
    }

    double performance(User u) { return performance(settledOf(tipsOf(u.userId))); }

    boolean subscribed(User viewer, String tipsterId) {
        Long end = viewer.subscriptions.get(tipsterId);
        return end != null && end > now();
    }

    List<User> followers(User u) { return users.values().stream().filter(x -> x.following.contains(u.userId)).toList(); }

    /** JsonUser as seen by viewer (null = signed out); custom stats cover the last lastBets settled tips. */
    Map<String, Object> userJson(User u, User viewer, int lastBets) {
        boolean self = viewer == u;
        List<Tip> all = tipsOf(u.userId), settled = settledOf(all);
        Map<String, Object> j = obj("userId", u.userId, "displayName", u.displayName, "isFreeUnlock", u.isFreeUnlock,
                "description", u.description, "profilePictureUrl", u.profilePictureUrl,
                "profilePictureProvider", u.profilePictureProvider, "userType", u.userType,
                "openPrediction", all.stream().filter(t -> t.status.equals("pending")).count(),
                "level", Math.min(10, 1 + settled.size() / 5), "performance", performance(settled),
                "leaderboard", obj("all", stats(all), "custom", stats(settled.subList(0, Math.max(0, Math.min(lastBets, settled.size()))))),
                "isEmailVerify", u.isEmailVerify, "referralKey", u.referralKey, "passwordUpdatedAt", u.passwordUpdatedAt,
                "createdAt", u.createdAt, "updatedAt", u.updatedAt,
                "following", obj("isFollowing", viewer != null && viewer.following.contains(u.userId),
                        "isFollower", viewer != null && u.following.contains(viewer.userId),
                        "followingAmount", u.following.size(), "followerAmount", followers(u).size(),
                        "openNotification", viewer != null && viewer.notifications.contains(u.userId)));
        if (self) {
            j.put("email", u.email);
            j.put("diamond", u.diamond);
            j.put("pendingEmail", u.pendingEmail);
        } else if (viewer != null) {
            j.put("subscription", subscription(viewer, u));
        }
        return j;
    }

    /** JsonSubscribe: the viewer's subscription to tipster t. */
    Map<String, Object> subscription(User viewer, User t) {
        Long end = viewer.subscriptions.get(t.userId);
        long now = now();
        boolean on = end != null && end > now;
        return obj("end", end == null ? -1 : end, "subscribed", on,
                "extensible", (on ? end : now) + f.subscriptionDays * 86400L - now <= f.subscriptionMaxDays * 86400L);
    }

    /** UserInfoModel, the answer of PUT users/me/profilePicture. */
    Map<String, Object> userInfo(User u) {
        return obj("id", u.userId, "email", u.email, "displayName", u.displayName, "reputationGood", 0, "reputationBad", 0,
                "pendingEmail", u.pendingEmail, "profilePictureUrl", u.profilePictureUrl,
                "profilePictureProvider", u.profilePictureProvider, "createAt", u.createdAt, "updateAt", u.updatedAt,
                "passwordUpdatedAt", u.passwordUpdatedAt, "referralCode", u.referralKey, "coin", (int) u.diamond,
                "accountProviders", u.provider == null ? obj() : obj(u.provider, obj("id", u.socialId, "displayName", u.displayName, "email", u.email)),
                "referral", List.of());
    }

    Object follow(User v, String id, boolean on) {
        User t = user(id);
        if (t == v) throw bad(INVALID, "you cannot follow yourself");
        v.following.remove(id);
        if (on) v.following.add(id);
        else v.notifications.remove(id);
        return null;
    }

    Object notification(User v, String id, boolean on) {
        user(id);
        v.notifications.remove(id);
        if (on) v.notifications.add(id);
        return null;
    }

    List<Map<String, Object>> followList(String id, User v, boolean following) {
        User u = user(id, v);
        List<User> list = following ? u.following.stream().map(users::get).toList() : followers(u);
        return list.stream().map(x -> userJson(x, v, 10)).toList();
    }

    // ---- matches ----

    String offerId(Match m, int k) { return m.matchId + (k + 1); }

    Map<String, Object> oddsJson(Match m) {
        Map<String, Object> j = new LinkedHashMap<>();
        for (int k = 0; k < MARKETS.length; k++) {
            Map<String, String> o = m.odds.get(MARKETS[k]);
            if (o == null) continue;
            Map<String, Object> offer = obj("offerId", offerId(m, k));
            offer.putAll(o);
            j.put(MARKETS[k], obj("offers", List.of(offer)));
        }
        return j;
    }

    static String winner(Match m) {
        if (!m.status.equals("Played") || m.scoreA == null) return "unknown";
        return m.scoreA > m.scoreB ? "teamA" : m.scoreA < m.scoreB ? "teamB" : "draw";
    }

    /** JsonTipMatchInfo. */
    Map<String, Object> tipMatch(Match m) {
        boolean ft = m.status.equals("Played");
        return obj("matchId", m.matchId, "dateTimeUtc", iso(m.timestamp), "timestamp", m.timestamp, "status", m.status,
                "teamAId", m.teamAId, "teamAName", seed.teams.get(m.teamAId), "teamBId", m.teamBId,
                "teamBName", seed.teams.get(m.teamBId), "scoreA", m.scoreA, "scoreB", m.scoreB,
                "fullTimeScoreA", ft ? m.scoreA : null, "fullTimeScoreB", ft ? m.scoreB : null);
    }

    /** JsonMatchInfo. */
    Map<String, Object> matchInfo(Match m) {
        Map<String, Object> j = tipMatch(m);
        j.putAll(obj("period", m.period, "isSecondHalf", m.period.equals("2H"), "isCoverageScore", true,
                "isValraRioCoverage", true, "isCoverageHalfTimeScore", m.halfTimeScoreA != null, "isExtraTime", false,
                "isPenalty", false, "isUnknownStartTime", false, "groupId", 0, "groupName", m.groupName,
                "roundId", m.roundId, "roundName", m.roundName, "minute", m.minute, "minuteExtra", 0,
                "halfTimeScoreA", m.halfTimeScoreA, "halfTimeScoreB", m.halfTimeScoreB, "attendance", m.attendance,
                "gameWeek", m.gameWeek, "winner", winner(m), "winnerIndicator", winner(m), "channels", List.of(),
                "odds", oddsJson(m)));
        return j;
    }

    /** GET matches/{yyyy-MM-dd}: the bettable matches of that local date, by competition. */
    Map<String, Object> betMatches(String date, String tz) {
        LocalDate d;
        try {
            d = LocalDate.parse(date);
        } catch (RuntimeException e) {
            throw bad(INVALID, "bad date " + date);
        }
        long from = d.atStartOfDay(offset(tz)).toEpochSecond(), to = from + 86400;
        List<Match> ms = matches.values().stream()
                .filter(m -> m.timestamp >= from && m.timestamp < to && !m.status.equals("Playing") && !m.status.equals("Played"))
                .sorted(Comparator.comparingLong(m -> m.timestamp)).toList();
        if (ms.isEmpty()) throw notFound("matches on " + date);
        List<Object> groups = new ArrayList<>();
        comps.values().stream().sorted(Comparator.comparingInt(c -> c.displayOrder)).forEach(c -> {
            List<?> list = ms.stream().filter(m -> m.competitionId.equals(c.competitionId)).map(m -> obj(
                    "matchId", m.matchId, "period", m.period, "status", m.status, "timestamp", m.timestamp,
                    "isUnknownStartTime", false, "teamAId", m.teamAId, "teamAName", seed.teams.get(m.teamAId),
                    "teamBId", m.teamBId, "teamBName", seed.teams.get(m.teamBId), "odds", oddsJson(m))).toList();
            if (!list.isEmpty()) groups.add(competitionJson(c, "matches", list));
        });
        List<String> popular = comps.values().stream().filter(c -> c.popular).map(c -> c.competitionId).toList();
        return obj("dateTimeUtc", iso(from), "timestamp", from, "popularId", popular,
                "suggestion", obj("teams", seed.suggestedTeams, "competitions", popular), "data", groups);
    }

    static Map<String, Object> competitionJson(Competition c, Object... more) {
        Map<String, Object> j = obj("areaId", c.areaId, "areaName", c.areaName, "competitionId", c.competitionId,
                "competitionName", c.competitionName, "displayOrder", c.displayOrder, "seasonId", c.seasonId,
                "seasonName", c.seasonName, "isTableAvailable", c.isTableAvailable);
        j.putAll(obj(more));
        return j;
    }

    /** Played matches between the two teams of m before it, newest first. */
    List<Match> headToHead(Match m) {
        return matches.values().stream().filter(x -> x != m && x.status.equals("Played") && x.scoreA != null
                        && x.timestamp < m.timestamp && Set.of(x.teamAId, x.teamBId).equals(Set.of(m.teamAId, m.teamBId)))
                .sorted(Comparator.comparingLong((Match x) -> x.timestamp).reversed()).toList();
    }

    Map<String, Object> metadata(String id) {
        Match m = match(id);
        Competition c = comps.get(m.competitionId);
        return competitionJson(c, "isCommentaryAvailable", false, "isMediaAvailable", false,
                "isBettingStatisticsAvailable", !m.odds.isEmpty(), "isLineupsAvailable", false,
                "isStatisticsAvailable", false, "isHead2HeadAvailable", !headToHead(m).isEmpty(), "matches", matchInfo(m));
    }

    /** Head-to-head form of m's team A against team B over the given past matches. */
    Map<String, Object> form(Match m, List<Match> past) {
        int aWon = 0, draw = 0, bWon = 0, goalsA = 0, goalsB = 0;
        for (Match x : past) {
            int a = x.teamAId.equals(m.teamAId) ? x.scoreA : x.scoreB, b = x.teamAId.equals(m.teamAId) ? x.scoreB : x.scoreA;
            goalsA += a;
            goalsB += b;
            if (a > b) aWon++;
            else if (a < b) bWon++;
            else draw++;
        }
        return obj("matchCount", past.size(), "teamAWon", aWon, "draw", draw, "teamBWon", bWon,
                "scores", obj("teamA", goalsA, "teamB", goalsB));
    }

    Map<String, Object> overview(String id) {
        Match m = match(id);
        Competition c = comps.get(m.competitionId);
        List<Match> h2h = headToHead(m);
        Predicate<Match> aHome = x -> x.teamAId.equals(m.teamAId);
        Map<String, Object> forms = obj("teamAHomeForm", form(m, h2h.stream().filter(aHome).toList()),
                "teamBHomeForm", form(m, h2h.stream().filter(aHome.negate()).toList()),
                "totalForm", form(m, h2h), "totalMatch", h2h.size());
        List<?> results = h2h.stream().map(x -> obj("matchId", x.matchId, "competitionId", x.competitionId,
                "competitionName", comps.get(x.competitionId).competitionName, "seasonId", Integer.parseInt(comps.get(x.competitionId).seasonId),
                "seasonName", comps.get(x.competitionId).seasonName, "roundId", x.roundId, "roundName", x.roundName,
                "groupName", x.groupName, "gameWeek", Integer.parseInt(x.gameWeek), "dateTimeUtc", iso(x.timestamp),
                "timestamp", x.timestamp, "isUnknowStartTime", false, "status", x.status, "winner", winner(x),
                "teamAId", x.teamAId, "teamAName", seed.teams.get(x.teamAId), "teamBId", x.teamBId,
                "teamBName", seed.teams.get(x.teamBId), "scoreA", x.scoreA, "scoreB", x.scoreB,
                "fullTimeScoreA", x.scoreA, "fullTimeScoreB", x.scoreB, "halfTimeScoreA", x.halfTimeScoreA,
                "halfTimeScoreB", x.halfTimeScoreB)).toList();
        Map<String, Object> info = obj("matchId", m.matchId, "teamAId", m.teamAId, "teamBId", m.teamBId,
                "teamAName", seed.teams.get(m.teamAId), "teamBName", seed.teams.get(m.teamBId), "groupName", m.groupName,
                "roundId", m.roundId, "roundName", m.roundName, "seasonId", c.seasonId, "seasonName", c.seasonName,
                "gameWeek", Integer.parseInt(m.gameWeek), "areaId", c.areaId, "areaName", c.areaName,
                "competitionId", c.competitionId, "competitionName", c.competitionName,
                "seasonStartDate", c.seasonStartDate, "seasonEndDate", c.seasonEndDate, "isUnknownStartTime", false,
                "timestamp", m.timestamp);
        return obj("matchInfo", info, "head2head", obj("forms", List.of(forms), "latestResults", results));
    }

    Map<String, Object> odds(String id) {
        Match m = match(id);
        return obj("odds", oddsJson(m), "betInfo", obj("status", m.status.equals("Fixture") && !m.odds.isEmpty()
                ? "available" : "unavailable", "min", MIN_STAKE, "max", MAX_STAKE));
    }

    // ---- tips ----

    /** A tip's details go to its owner, a viewer who unlocked it, a subscriber, or anyone for a free tipster. */
    boolean visible(Tip t, User v) {
        return users.get(t.userId).isFreeUnlock || v != null && (v.userId.equals(t.userId)
                || v.unlockedTips.contains(t.tipId) || subscribed(v, t.userId));
    }

    /** JsonTipInfo. */
    static Map<String, Object> tipInfo(Tip t) {
        return obj("oddName", ODD_NAMES[market(t.market)], "placement", t.placement, "odd", t.odd, "handicap", t.handicap,
                "value", t.value, "netValue", t.netValue, "status", t.status);
    }

    /** JsonBetSlip (tip absent when locked for the viewer), or JsonMatchTips when withUser. */
    Map<String, Object> slip(Tip t, User v, boolean withUser) {
        User tipster = users.get(t.userId);
        Map<String, Object> j = obj("tipId", t.tipId, "match", tipMatch(matches.get(t.matchId)),
                "tip", visible(t, v) ? tipInfo(t) : null, "performance", performance(tipster), "oddName", ODD_NAMES[market(t.market)]);
        if (withUser) j.put("user", userJson(tipster, v, 10));
        return j;
    }

    Map<String, Object> prediction(String id, User v, int page, int limit) {
        User u = user(id, v);
        Comparator<Tip> byKickOff = Comparator.comparingLong(t -> matches.get(t.matchId).timestamp);
        List<Tip> all = tipsOf(u.userId);
        List<Tip> open = all.stream().filter(t -> !settled(t)).sorted(byKickOff).toList();
        List<Tip> closed = settledOf(all);
        int from = Math.max(0, page) * Math.max(1, limit);
        List<Tip> closedPage = from >= closed.size() ? List.of() : closed.subList(from, Math.min(closed.size(), from + Math.max(1, limit)));
        return obj("openPredictions", open.stream().map(t -> slip(t, v, false)).toList(),
                "closedPredictions", closedPage.stream().map(t -> slip(t, v, false)).toList());
    }

    /** Open tips on matches still to play, best tipster form first. */
    List<Tip> openTips(Predicate<User> tipster) {
        return tips.values().stream().filter(t -> t.status.equals("pending") && matches.get(t.matchId).status.equals("Fixture")
                        && tipster.test(users.get(t.userId)))
                .sorted(Comparator.comparingDouble((Tip t) -> performance(users.get(t.userId))).reversed()
                        .thenComparing(Comparator.comparingLong((Tip t) -> t.createdAt).reversed()))
                .toList();
    }

    /** Free tips: by tipsters who unlock for free; pro tips: by paid tipsters in pro form (performance 7 or more). */
    List<Tip> freeOrProTips(boolean free) {
        return openTips(u -> free ? u.isFreeUnlock : !u.isFreeUnlock && performance(u) >= 7);
    }

    List<Map<String, Object>> slips(List<Tip> ts, User v) { return ts.stream().map(t -> slip(t, v, true)).toList(); }

    Map<String, Object> topTips(User v) {
        Map<String, Long> count = openTips(u -> true).stream().collect(Collectors.groupingBy(t -> t.matchId, Collectors.counting()));
        List<?> popular = count.entrySet().stream()
                .sorted(Map.Entry.<String, Long>comparingByValue().reversed().thenComparing(e -> matches.get(e.getKey()).timestamp))
                .limit(5).map(e -> obj("match", tipMatch(matches.get(e.getKey())), "tipPlaced", e.getValue()))
                .toList();
        return obj("popularMatches", popular, "topFreeTips", slips(freeOrProTips(true).stream().limit(5).toList(), v),
                "topProTips", slips(freeOrProTips(false).stream().limit(5).toList(), v));
    }

    List<Tip> matchTips(String id) {
        match(id);
        return tips.values().stream().filter(t -> t.matchId.equals(id))
                .sorted(Comparator.comparingDouble((Tip t) -> performance(users.get(t.userId))).reversed())
                .toList();
    }

    /** POST users/me/bet: a tip on an offer of a match's odds, at the offer's current price. */
    Object placeBet(User u, String offerId, String placement, String odd, String value) {
        String id = require(offerId, "offerId");
        require(placement, "placement");
        require(odd, "odd");
        require(value, "value");
        Match m = id.length() < 2 ? null : matches.get(id.substring(0, id.length() - 1));
        int k = id.charAt(id.length() - 1) - '1';
        if (m == null || k < 0 || k >= MARKETS.length || !m.odds.containsKey(MARKETS[k])) throw bad(INVALID, "unknown offer " + id);
        if (!m.status.equals("Fixture")) throw bad(UNAVAILABLE, "tips on this match are closed");
        if (!Arrays.asList(PLACEMENTS[k]).contains(placement)) throw bad(INVALID, "placement " + placement + " not in " + MARKETS[k]);
        String price = m.odds.get(MARKETS[k]).get(placement);
        double stake, taken;
        try {
            stake = Double.parseDouble(value);
            taken = Double.parseDouble(odd);
        } catch (NumberFormatException e) {
            throw bad(INVALID, "odd and value must be numbers");
        }
        if (stake < MIN_STAKE || stake > MAX_STAKE || stake % 25 != 0) throw bad(INVALID, "value must be 25, 50, 75 or 100");
        if (Math.abs(taken - Double.parseDouble(price)) > 1e-9) throw bad(INVALID, "odds changed, now " + price);
        if (tips.values().stream().anyMatch(t -> t.userId.equals(u.userId) && t.matchId.equals(m.matchId) && market(t.market) == k))
            throw bad(INVALID, "you already tipped this market of the match");
        Tip t = new Tip();
        t.tipId = String.valueOf(nextTip++);
        t.userId = u.userId;
        t.matchId = m.matchId;
        t.market = MARKETS[k];
        t.placement = placement;
        t.odd = price;
        t.handicap = line(m, k);
        t.value = stake;
        t.createdAt = now();
        tips.put(t.tipId, t);
        return null;
    }

    /** Result of a placement on a line: 1 win, 0 push, -1 loss. */
    static int outcome(int k, String p, int a, int b, double line) {
        switch (k) {
            case 0: return (p.equals("teamA") ? a > b : p.equals("teamB") ? b > a : a == b) ? 1 : -1;
            case 1: return (int) Math.signum((a + line - b) * (p.equals("teamA") ? 1 : -1));
            case 2: return (int) Math.signum((a + b - line) * (p.equals("over") ? 1 : -1));
            case 3: return (p.equals("1X") ? a >= b : p.equals("X2") ? a <= b : a != b) ? 1 : -1;
            case 4: return a == b ? 0 : (p.equals("teamA") == a > b) ? 1 : -1;
            default: return (p.equals("odd") == ((a + b) % 2 == 1)) ? 1 : -1;
        }
    }

    /** Settles the tips of a match from its status and score; quarter lines count half on each side. */
    void settle(Match m) {
        for (Tip t : tips.values()) {
            if (!t.matchId.equals(m.matchId)) continue;
            t.netValue = 0;
            if (m.status.equals("Cancelled")) {
                t.status = "cancelled";
                continue;
            }
            if (!m.status.equals("Played") || m.scoreA == null) {
                t.status = "pending";
                continue;
            }
            int k = market(t.market);
            double line = t.handicap == null ? 0 : Double.parseDouble(t.handicap);
            double r = Math.abs(Math.round(line * 4)) % 2 == 1
                    ? (outcome(k, t.placement, m.scoreA, m.scoreB, line - 0.25) + outcome(k, t.placement, m.scoreA, m.scoreB, line + 0.25)) / 2.0
                    : outcome(k, t.placement, m.scoreA, m.scoreB, line);
            t.netValue = round2(r > 0 ? t.value * (Double.parseDouble(t.odd) - 1) * r : t.value * r);
            t.status = r > 0 ? "win" : r < 0 ? "lose" : "draw";
        }
    }

    /** Ends a match with a score and settles its tips (for tests and demos). */
    void settleMatch(String id, int scoreA, int scoreB) {
        Match m = match(id);
        m.status = "Played";
        m.period = "FT";
        m.scoreA = scoreA;
        m.scoreB = scoreB;
        settle(m);
    }

    // ---- leaderboards ----

    static class Board {
        User user;
        double perf, pl, hitRate;
        int open, total, perfRank, plRank, hitRank;
    }

    static long[] range(String duration) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC), week = today.with(DayOfWeek.MONDAY), month = today.withDayOfMonth(1);
        Function<LocalDate, Long> at = d -> d.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        switch (String.valueOf(duration)) {
            case "all": return new long[]{Long.MIN_VALUE, Long.MAX_VALUE};
            case "weekly": return new long[]{at.apply(week), Long.MAX_VALUE};
            case "monthly": return new long[]{at.apply(month), Long.MAX_VALUE};
            case "last_week": return new long[]{at.apply(week.minusWeeks(1)), at.apply(week)};
            case "last_month": return new long[]{at.apply(month.minusMonths(1)), at.apply(month)};
            default: throw bad(INVALID, "unknown duration " + duration);
        }
    }

    /** Sets 1-based ranks by key, highest first; tied values share a rank. */
    static void rank(List<Board> list, ToDoubleFunction<Board> key, ObjIntConsumer<Board> set) {
        List<Board> sorted = new ArrayList<>(list);
        sorted.sort(Comparator.comparingDouble(key).reversed());
        int rank = 0;
        for (int i = 0; i < sorted.size(); i++) {
            if (i == 0 || key.applyAsDouble(sorted.get(i)) != key.applyAsDouble(sorted.get(i - 1))) rank = i + 1;
            set.accept(sorted.get(i), rank);
        }
    }

    /** Every user with tips on matches in the duration, with ranks per sort, ordered by the sort asked. */
    List<Board> board(String duration, String sort) {
        long[] r = range(duration);
        List<Board> list = new ArrayList<>();
        for (User u : users.values()) {
            List<Tip> ts = tipsOf(u.userId).stream().filter(t -> {
                long ko = matches.get(t.matchId).timestamp;
                return ko >= r[0] && ko < r[1];
            }).toList();
            if (ts.isEmpty()) continue;
            Map<String, Object> s = stats(ts);
            Board b = new Board();
            b.user = u;
            b.perf = performance(settledOf(ts));
            b.pl = (double) s.get("PL");
            b.hitRate = (double) s.get("hitRate");
            b.total = ts.size();
            b.open = (int) tipsOf(u.userId).stream().filter(t -> t.status.equals("pending")).count();
            list.add(b);
        }
        rank(list, b -> b.perf, (b, i) -> b.perfRank = i);
        rank(list, b -> b.pl, (b, i) -> b.plRank = i);
        rank(list, b -> b.hitRate, (b, i) -> b.hitRank = i);
        ToIntFunction<Board> by = "performance".equals(sort) ? b -> b.perfRank : "PL".equals(sort) ? b -> b.plRank
                : "hitRate".equals(sort) ? b -> b.hitRank : null;
        if (by == null) throw bad(INVALID, "unknown sort " + sort);
        list.sort(Comparator.comparingInt(by).thenComparing(b -> -b.total).thenComparing(b -> Integer.parseInt(b.user.userId)));
        return list;
    }

    Map<String, Object> boardJson(Board b, User v) {
        return obj("user", userJson(b.user, v, 10), "hitRate", b.hitRate, "hitRateRank", b.hitRank, "PL", b.pl,
                "PLRank", b.plRank, "performanceRank", b.perfRank, "openPrediction", b.open, "totalTips", b.total,
                "timestamp", now());
    }

    List<Map<String, Object>> leaderboard(User v, String duration, String sort, boolean openOnly) {
        return board(duration, sort).stream().filter(b -> !openOnly || b.open > 0).map(b -> boardJson(b, v)).toList();
    }

    /** JsonMyLeaderBoard; ranks 0 when the viewer has no tips in the duration. */
    Map<String, Object> myLeaderboard(User v, String duration, String sort) {
        Board mine = board(duration, sort).stream().filter(b -> b.user == v).findFirst().orElseGet(() -> {
            Board b = new Board();
            b.user = v;
            b.perf = -1;
            b.open = (int) tipsOf(v.userId).stream().filter(t -> t.status.equals("pending")).count();
            return b;
        });
        return boardJson(mine, v);
    }

    // ---- diamonds, unlocking and earnings ----

    Map<String, Object> currency(User u) { return obj("diamond", u.diamond, "earn", round2(u.earn)); }

    /** Seven-day streak of daily rewards, by the caller's local date. */
    Map<String, Object> dailyLogin(User u, String tz) {
        ZoneOffset off = offset(tz);
        LocalDate today = LocalDate.now(off);
        if (today.toString().equals(u.lastDailyLogin)) throw bad(ALREADY_CLAIMED, "daily reward already claimed today");
        u.streak = today.minusDays(1).toString().equals(u.lastDailyLogin) ? u.streak % 7 + 1 : 1;
        u.lastDailyLogin = today.toString();
        int reward = seed.dailyRewards.get(u.streak - 1);
        u.diamond += reward;
        List<Object> details = new ArrayList<>();
        for (int i = 0; i < seed.dailyRewards.size(); i++) details.add(obj("consecutiveCount", i + 1, "diamond", seed.dailyRewards.get(i)));
        return obj("chip", 0, "dailyLoginDate", today.atStartOfDay(off).toEpochSecond(), "dailyLoginTimezone", tz,
                "timestamp", now(), "userId", Integer.parseInt(u.userId), "diamond", obj("consecutiveCount", u.streak,
                        "reward", reward, "value", u.diamond, "consecutiveDetails", details));
    }

    Map<String, Object> features() {
        return obj("tip", obj("diamond", f.tipDiamond), "userSubscription", obj("diamond", f.subscriptionDiamond));
    }

    void charge(User u, double price) {
        if (u.diamond < price) throw bad(NOT_ENOUGH_DIAMONDS, "not enough diamonds: " + price + " needed, " + u.diamond + " held");
        u.diamond -= price;
    }

    void credit(User tipster, boolean byTip, long when) {
        Earning e = new Earning();
        e.timestamp = when;
        e.byTip = byTip;
        e.price = byTip ? f.tipUsd : f.subscriptionUsd;
        tipster.earnings.add(e);
        tipster.earn += e.price;
    }

    Object unlockTip(User v, String tipId) {
        Tip t = tips.get(tipId);
        if (t == null) throw notFound("tip " + tipId);
        User tipster = users.get(t.userId);
        if (tipster == v || v.unlockedTips.contains(tipId)) return null;
        if (!tipster.isFreeUnlock && !subscribed(v, tipster.userId)) {
            charge(v, f.tipDiamond);
            credit(tipster, true, now());
        }
        v.unlockedTips.add(tipId);
        return null;
    }

    /** Subscribes to or extends a tipster by subscriptionDays, up to subscriptionMaxDays ahead. */
    Object subscribe(User v, String id) {
        User t = user(id);
        if (t == v) throw bad(INVALID, "you cannot subscribe to yourself");
        long now = now(), end = Math.max(now, v.subscriptions.getOrDefault(id, 0L)) + f.subscriptionDays * 86400L;
        if (end - now > f.subscriptionMaxDays * 86400L) throw bad(UNAVAILABLE, "a subscription runs at most " + f.subscriptionMaxDays + " days ahead");
        if (!t.isFreeUnlock) {
            charge(v, f.subscriptionDiamond);
            credit(t, false, now);
        }
        v.subscriptions.put(id, end);
        return null;
    }

    List<Map<String, Object>> subscriptions(User v) {
        return v.subscriptions.keySet().stream().map(id -> userJson(users.get(id), v, 10)).toList();
    }

    /** JsonUnlockedTipsData: the viewer's unlocked tips grouped by match, newest match first. */
    Map<String, Object> unlockedTips(User v, int page, int limit) {
        if (v.unlockedTips.isEmpty()) return obj("status", "noPrediction", "matches", List.of());
        List<Match> ms = v.unlockedTips.stream().map(id -> matches.get(tips.get(id).matchId)).distinct()
                .sorted(Comparator.comparingLong((Match m) -> m.timestamp).reversed()).toList();
        int from = Math.max(0, page) * Math.max(1, limit);
        if (from >= ms.size()) return obj("status", "notFound", "matches", List.of());
        List<Object> out = new ArrayList<>();
        for (Match m : ms.subList(from, Math.min(ms.size(), from + Math.max(1, limit)))) {
            Map<String, Object> j = matchInfo(m);
            j.put("tips", v.unlockedTips.stream().map(tips::get).filter(t -> t.matchId.equals(m.matchId)).map(t -> {
                Map<String, Object> x = tipInfo(t);
                x.put("performance", performance(users.get(t.userId)));
                x.put("user", userJson(users.get(t.userId), v, 10));
                return x;
            }).toList());
            out.add(j);
        }
        return obj("matches", out);
    }

    Map<String, Object> earning(User u) {
        return obj("earn", round2(u.earn), "paymentEmail", u.paymentEmail, "paymentThreshold", f.paymentThreshold,
                "totalSubscription", u.earnings.stream().filter(e -> !e.byTip).count(),
                "totalUnlock", u.earnings.stream().filter(e -> e.byTip).count());
    }

    /** Earnings per calendar month (UTC), newest first, split by unlocked tips and subscriptions. */
    List<Object> earningDetails(User u) {
        TreeMap<Long, List<Earning>> byMonth = new TreeMap<>(Comparator.reverseOrder());
        for (Earning e : u.earnings) byMonth.computeIfAbsent(LocalDate.ofInstant(Instant.ofEpochSecond(e.timestamp), ZoneOffset.UTC)
                .withDayOfMonth(1).atStartOfDay(ZoneOffset.UTC).toEpochSecond(), m -> new ArrayList<>()).add(e);
        List<Object> out = new ArrayList<>();
        byMonth.forEach((month, es) -> out.add(obj("timestamp", month, "earn", round2(es.stream().mapToDouble(e -> e.price).sum()),
                "byTip", part(es, true), "byUser", part(es, false))));
        return out;
    }

    static Map<String, Object> part(List<Earning> es, boolean byTip) {
        List<Earning> p = es.stream().filter(e -> e.byTip == byTip).toList();
        if (p.isEmpty()) return null;
        return obj("amount", p.size(), "price", p.get(0).price, "earn", round2(p.stream().mapToDouble(e -> e.price).sum()));
    }

    List<?> paymentHistory(User u) {
        return u.payouts.stream().sorted(Comparator.comparingInt(p -> p.daysAgo))
                .map(p -> obj("timestamp", now() - p.daysAgo * 86400L, "earn", p.earn)).toList();
    }

    Object paymentEmail(User u, String email) {
        String mail = require(email, "paymentEmail");
        if (!validEmail(mail)) throw bad(EMAIL_POLICY, "invalid e-mail");
        u.paymentEmail = mail;
        return null;
    }

    /** Credits a product's diamonds once per purchase token, only if the billing stand-in reports it paid. */
    Object purchase(User u, String orderId, String productId, String purchaseToken, Predicate<String> paid) {
        require(orderId, "orderId");
        String sku = require(productId, "productId"), token = require(purchaseToken, "purchaseToken");
        Product p = seed.products.stream().filter(x -> x.sku.equals(sku)).findFirst().orElseThrow(() -> bad(INVALID, "unknown product " + sku));
        if (creditedPurchases.contains(token)) return null;
        if (!paid.test(token)) throw bad(VALIDATE_TOKEN, "purchase not paid");
        creditedPurchases.add(token);
        u.diamond += p.diamond;
        return null;
    }

    Map<String, Object> products() {
        return obj("active", seed.products.stream().filter(p -> p.active).map(p -> p.sku).toList(),
                "all", seed.products.stream().map(p -> p.sku).toList());
    }

    List<?> notices() {
        long day = 86400, today = LocalDate.now(ZoneOffset.UTC).atStartOfDay(ZoneOffset.UTC).toEpochSecond();
        return seed.notices.stream().filter(n -> n.startDay <= 0 && n.endDay >= 0)
                .sorted(Comparator.comparing((Notice n) -> !n.isHighlight).thenComparingInt(n -> -n.startDay))
                .map(n -> obj("id", n.id, "imageUrl", n.imageUrl, "isHighlight", n.isHighlight, "startDate", today + n.startDay * day,
                        "endDate", today + n.endDay * day, "createdAt", today + n.startDay * day, "updatedAt", today + n.startDay * day))
                .toList();
    }

    // ---- upload host and link shortener ----

    /** POST users/me/profilePicture: an uploaded file or a picture URL, kept under a key until the PUT. */
    Map<String, Object> newPicture(User u, String provider, String url, byte[] bytes, String contentType) {
        Picture p = new Picture();
        p.provider = require(provider, "provider");
        p.userId = u.userId;
        p.key = u.userId + "_" + nextPicture++;
        if (bytes != null) {
            if (bytes.length == 0) throw bad(MISSING, "profilePicture is empty");
            p.bytes = bytes;
            p.contentType = contentType == null ? "image/jpeg" : contentType;
            p.url = base + "/uploads/files/" + p.key;
        } else {
            p.url = require(url, "profilePictureUrl");
        }
        pictures.put(p.key, p);
        return obj("provider", p.provider, "key", p.key, "data", obj("ETag", "\"" + md5(p.key + p.url) + "\"",
                "Location", p.url, "Expiration", iso(now() + 86400)));
    }

    Map<String, Object> usePicture(User u, String provider, String key) {
        Picture p = pictures.get(require(key, "key"));
        if (p == null || !p.userId.equals(u.userId)) throw bad(INVALID, "unknown picture key " + key);
        u.profilePictureUrl = p.url;
        u.profilePictureProvider = provider == null || provider.isBlank() ? p.provider : provider;
        u.updatedAt = now();
        return userInfo(u);
    }

    /** Firebase Dynamic Links shortLinks: the same long link and option keep their short link. */
    Map<String, Object> shorten(String apiKey, JsonObject body) {
        // Only the presence of an API key is checked. The public Firebase Dynamic Links shortLinks
        // endpoint also rejects a key that is not valid for the project, which this stub never
        // does.
        require(apiKey, "key");
        JsonElement l = body == null ? null : body.get("longDynamicLink");
        // Only the longDynamicLink form is read. The public endpoint also accepts a
        // dynamicLinkInfo object in its place, which this stub answers with a MISSING error
        // instead.
        String longLink = require(l == null || l.isJsonNull() ? null : l.getAsString(), "longDynamicLink");
        JsonObject suffix = body.has("suffix") && body.get("suffix").isJsonObject() ? body.getAsJsonObject("suffix") : null;
        String option = suffix != null && suffix.has("option") ? suffix.get("option").getAsString() : "UNGUESSABLE";
        String code = shortCodes.get(option + " " + longLink);
        if (code == null) {
            String abc = "abcdefghijkmnpqrstuvwxyzABCDEFGHJKLMNPQRSTUVWXYZ23456789";
            do {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < ("SHORT".equals(option) ? 4 : 17); i++) b.append(abc.charAt(random.nextInt(abc.length())));
                code = b.toString();
            } while (shortLinks.containsKey(code));
            shortLinks.put(code, longLink);
            shortCodes.put(option + " " + longLink, code);
        }
        // The short link is built on this server's own base address, whereas the public service
        // builds it on the domain prefix carried by the long link. The warning list is always
        // empty here, while the public service can return warnings about the long link.
        return obj("shortLink", base + "/l/" + code, "previewLink", base + "/l/" + code + "?d=1", "warning", List.of());
    }
}
