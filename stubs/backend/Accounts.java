/*
 * Part of the stand-in for the app's REST backend (see Backend.java): the signed-up accounts and
 * the tokens that identify them. Shared state for every part: Accounts.of(backend) gives the one
 * directory; Accounts.current(request) is the account whose access token the request carries.
 */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Accounts {

    /** One signed-up user. */
    public static final class Account {
        public final String id;
        public String phone;
        public String nscId;
        public String pin;
        public String name;
        public String lastName;
        public String email;
        public String cityId;
        public String titleId;
        public String birthDate;
        public Boolean sex;
        public String photoId;
        public String favoriteDealerId;
        public boolean shareNameWithDeviceOwner;
        public boolean dmsIntegrationEnabled;
        public boolean dataAnalysisEnabled;
        /** The VIN given at sign-up, when the company asks for one. */
        public String vin;
        /** Accepted EULA ids and privacy policy ids, with their acceptance time (ISO). */
        public final Map<String, String> acceptedEulas = new LinkedHashMap<>();
        public final Map<String, String> acceptedPrivacyPolicies = new LinkedHashMap<>();
        /** Consent name -> value. */
        public final Map<String, Boolean> consents = new LinkedHashMap<>();
        /** The user's app settings as the app last saved them (users/me/settings). */
        public JsonObject settings = new JsonObject();
        /** Session tokens issued to this phone by a code check; a PIN login must name one. */
        public final Set<String> sessionTokens = new LinkedHashSet<>();
        public int wrongPins;

        Account(String id, String phone) {
            this.id = id;
            this.phone = phone;
        }
    }

    private static final SecureRandom RANDOM = new SecureRandom();

    private final Map<String, Account> byId = new LinkedHashMap<>();
    private final Map<String, String> accessTokens = new LinkedHashMap<>();
    private final Map<String, String> refreshTokens = new LinkedHashMap<>();
    private int nextId = 1;

    public static Accounts of(Backend backend) {
        return backend.shared(Accounts.class, Accounts::new);
    }

    /** A random token of hex digits. */
    public static String token() {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format("%02x", b));
        return sb.toString();
    }

    /** A random numeric code of the given length. */
    public static String code(int digits) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) sb.append(RANDOM.nextInt(10));
        return sb.toString();
    }

    /** Phone numbers are compared by their digits only. */
    public static String normalize(String phone) {
        return phone == null ? null : phone.replaceAll("[^0-9]", "");
    }

    public synchronized Account byPhone(String phone) {
        String digits = normalize(phone);
        for (Account a : byId.values()) {
            if (a.phone != null && a.phone.equals(digits)) return a;
        }
        return null;
    }

    public synchronized Account byId(String id) {
        return byId.get(id);
    }

    public synchronized List<Account> all() {
        return new ArrayList<>(byId.values());
    }

    public synchronized Account create(String phone) {
        Account a = new Account("user-" + (nextId++), normalize(phone));
        byId.put(a.id, a);
        return a;
    }

    /** Removes the account and every token it holds. */
    public synchronized void delete(Account account) {
        byId.remove(account.id);
        accessTokens.values().removeIf(account.id::equals);
        refreshTokens.values().removeIf(account.id::equals);
    }

    /** Issues a new access/refresh token pair for the account. */
    public synchronized String[] issueTokens(Account account) {
        String access = token();
        String refresh = token();
        accessTokens.put(access, account.id);
        refreshTokens.put(refresh, account.id);
        return new String[]{access, refresh};
    }

    /** Exchanges a refresh token (used once) for a new pair; null when unknown. */
    public synchronized String[] refresh(String refreshToken) {
        String id = refreshTokens.remove(refreshToken);
        Account account = id == null ? null : byId.get(id);
        return account == null ? null : issueTokens(account);
    }

    public synchronized Account byAccessToken(String accessToken) {
        String id = accessTokens.get(accessToken);
        return id == null ? null : byId.get(id);
    }

    /** The account of the request's bearer token, or null. */
    public Account find(Backend.Request request) {
        String auth = request.header("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) return null;
        return byAccessToken(auth.substring("Bearer ".length()).trim());
    }

    /** The account of the request's bearer token; answers 401 when there is none. */
    public Account current(Backend.Request request) {
        Account account = find(request);
        if (account == null) {
            throw new Backend.HttpError(401, "not signed in");
        }
        return account;
    }
}
