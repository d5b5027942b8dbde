/*
 * Part of the stand-in for the app's REST backend (see Backend.java): sign-up and sign-in by phone,
 * one-time code and PIN; token refresh; phone and PIN change; account deletion; national sales
 * companies, their EULAs and privacy policies and the user's acceptances; the user's consents.
 *
 * SMS cannot be sent from here: the code made for a phone is kept, and lastCode(phone) gives it
 * to a test (or to the start command's log). A company may ask for the VIN of the user's car at
 * sign-up (askVin, with the VINs it knows) or halt sign-ups (haltRegistration); the sign-up's
 * actions follow these settings.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AuthEndpoints implements Backend.Endpoints {

    /** Wrong codes accepted for one code before it is blocked; wrong PINs before a lock. */
    static final int MAX_CODE_ATTEMPTS = 5;
    static final int MAX_PIN_ATTEMPTS = 5;
    static final int TOKEN_LIFETIME_SECONDS = 3600;
    static final int LOCK_SECONDS = 300;

    /** A code sent to a phone, waiting to be checked. */
    static final class PendingCode {
        final String phone;
        final String code;
        /** Set for a phone change: the account whose phone changes. */
        final String accountId;
        final String nscId;
        int attempts;

        PendingCode(String phone, String code, String accountId, String nscId) {
            this.phone = phone;
            this.code = code;
            this.accountId = accountId;
            this.nscId = nscId;
        }
    }

    /** A checked code that allows setting the PIN of a phone. */
    static final class Registration {
        final String phone;
        final String nscId;
        final String eulaId;
        final String privacyPolicyId;
        final String sessionToken;

        Registration(String phone, String nscId, String eulaId, String privacyPolicyId, String sessionToken) {
            this.phone = phone;
            this.nscId = nscId;
            this.eulaId = eulaId;
            this.privacyPolicyId = privacyPolicyId;
            this.sessionToken = sessionToken;
        }
    }

    private final Map<String, PendingCode> codes = new LinkedHashMap<>();
    private final Map<String, String> lastCodes = new LinkedHashMap<>();
    private final Map<String, Registration> registrations = new LinkedHashMap<>();
    /** PIN operation ticket -> account id (issued by a PIN login, used by PIN change or deletion). */
    private final Map<String, String> pinTickets = new LinkedHashMap<>();
    /** Account id -> time (epoch seconds) until which PIN login is locked. */
    private final Map<String, Long> locks = new LinkedHashMap<>();

    /** Companies that ask for the VIN of the user's car at sign-up, with the VINs they know. */
    private final Map<String, Set<String>> vinCompanies = new LinkedHashMap<>();
    /** Companies that take no new sign-ups. */
    private final Set<String> halted = new LinkedHashSet<>();

    private Backend backend;

    /** The company asks a new user for the VIN of a car it knows (one of these) at sign-up. */
    public synchronized void askVin(String nscId, String... knownVins) {
        Set<String> vins = new LinkedHashSet<>();
        for (String vin : knownVins) vins.add(vin.toUpperCase());
        vinCompanies.put(nscId, vins);
    }

    /** The company takes no new sign-ups (or takes them again). */
    public synchronized void haltRegistration(String nscId, boolean halt) {
        if (halt) {
            halted.add(nscId);
        } else {
            halted.remove(nscId);
        }
    }

    /** The last code made for this phone (any format; compared by digits), or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(Accounts.normalize(phone));
    }

    @Override
    public void register(Backend backend) {
        this.backend = backend;

        backend.get("nationalsalescompanies/{nscId}/eulas", req -> {
            Map<String, Object> nsc = company(req, req.param("nscId"));
            return list(Collections.singletonList(nsc.get("actualEula")));
        });
        backend.get("eulas/{eulaId}", req -> eula(req, req.param("eulaId")));
        backend.get("documents/{id}", req -> new Backend.Response(200, document(req, req.param("id")),
                "text/html; charset=utf-8"));

        backend.post("users", req -> {
            JsonObject body = req.json().getAsJsonObject();
            String phone = Accounts.normalize(str(body, "phone"));
            String nscId = str(body, "nationalSalesCompanyId");
            if (phone == null || phone.length() < 6) {
                throw new Backend.HttpError(400, "phone required");
            }
            company(req, nscId);
            return Collections.singletonMap("otpToken", sendCode(phone, null, nscId));
        });

        backend.put("users/otp", req -> {
            JsonObject body = req.json().getAsJsonObject();
            PendingCode pending = checkCode(str(body, "otpToken"), str(body, "phone"), str(body, "otp"));
            Accounts.Account account = Accounts.of(backend).byPhone(pending.phone);
            String session = Accounts.token();
            String ticket = Accounts.token();
            String nscId = account != null && account.nscId != null ? account.nscId : pending.nscId;
            registrations.put(ticket, new Registration(pending.phone, nscId, str(body, "eulaId"),
                    str(body, "privacyPolicyId"), session));
            boolean signIn = account != null && account.pin != null;
            if (account != null) {
                account.sessionTokens.add(session);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("sessionToken", session);
            result.put("otpOperationTicket", ticket);
            result.put("actions", actions(account, signIn ? "SignIn" : "SignUp", nscId));
            return result;
        });

        backend.post("users/pin", req -> {
            JsonObject body = req.json().getAsJsonObject();
            Registration reg = registrations.remove(str(body, "otpOperationTicket"));
            if (reg == null || !reg.phone.equals(Accounts.normalize(str(body, "phone")))) {
                throw error("IncorrectOperationTicket");
            }
            String pin = str(body, "pin");
            if (pin == null || !pin.matches("[0-9]{4}")) {
                throw new Backend.HttpError(400, "the PIN is 4 digits");
            }
            Accounts accounts = Accounts.of(backend);
            Accounts.Account account = accounts.byPhone(reg.phone);
            String vin = str(body, "vin");
            synchronized (this) {
                if (account == null && halted.contains(reg.nscId)) {
                    throw new Backend.HttpError(403, "Forbidden", "the company takes no new sign-ups");
                }
                if (asksVin(account, reg.nscId) && (vin == null || !vinCompanies.get(reg.nscId).contains(vin.toUpperCase()))) {
                    throw error("VinIncorrect");
                }
            }
            if (account == null) {
                account = accounts.create(reg.phone);
                account.nscId = reg.nscId;
                String now = Instant.now().toString();
                if (reg.eulaId != null) account.acceptedEulas.put(reg.eulaId, now);
                if (reg.privacyPolicyId != null) account.acceptedPrivacyPolicies.put(reg.privacyPolicyId, now);
            }
            account.pin = pin;
            if (vin != null) account.vin = vin.toUpperCase();
            account.wrongPins = 0;
            account.sessionTokens.add(reg.sessionToken);
            locks.remove(account.id);
            return new Backend.Response(204, null);
        });

        backend.put("users/pin", req -> {
            JsonObject body = req.json().getAsJsonObject();
            Accounts.Account account = Accounts.of(backend).byPhone(str(body, "phone"));
            if (account == null || account.pin == null) {
                throw error("PinNotSet");
            }
            String session = str(body, "sessionToken");
            if (session == null || !account.sessionTokens.contains(session)) {
                throw error("SessionTokenIncorrect");
            }
            long now = Instant.now().getEpochSecond();
            Long lockedUntil = locks.get(account.id);
            if (lockedUntil != null && lockedUntil > now) {
                throw error("Locked").with("lockType", "Temporary").with("lockTime", (int) (lockedUntil - now));
            }
            if (!account.pin.equals(str(body, "pin"))) {
                account.wrongPins++;
                if (account.wrongPins >= MAX_PIN_ATTEMPTS) {
                    account.wrongPins = 0;
                    locks.put(account.id, now + LOCK_SECONDS);
                    throw error("Locked").with("lockType", "Temporary").with("lockTime", LOCK_SECONDS);
                }
                throw error("PinIncorrect");
            }
            account.wrongPins = 0;
            String[] tokens = Accounts.of(backend).issueTokens(account);
            String ticket = Accounts.token();
            pinTickets.put(ticket, account.id);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("accessToken", tokens[0]);
            result.put("refreshToken", tokens[1]);
            result.put("expiresIn", TOKEN_LIFETIME_SECONDS);
            result.put("pinOperationTicket", ticket);
            result.put("actions", actions(account, "SignIn", account.nscId));
            return result;
        });

        backend.put("users/token", req -> {
            String[] tokens = Accounts.of(backend).refresh(str(req.json().getAsJsonObject(), "refreshToken"));
            if (tokens == null) {
                throw error("RefreshTokenIncorrect");
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("accessToken", tokens[0]);
            result.put("refreshToken", tokens[1]);
            result.put("expiresIn", TOKEN_LIFETIME_SECONDS);
            return result;
        });

        backend.post("users/me/phone/changeRequest", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            String phone = Accounts.normalize(str(req.json().getAsJsonObject(), "phone"));
            if (phone == null || phone.length() < 6) {
                throw new Backend.HttpError(400, "phone required");
            }
            if (phone.equals(account.phone)) {
                throw error("PhoneMustBeDifferent");
            }
            if (Accounts.of(backend).byPhone(phone) != null) {
                throw error("PhoneExists");
            }
            return Collections.singletonMap("otpToken", sendCode(phone, account.id, account.nscId));
        });

        backend.post("users/me/phone/changeConfirmation", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            JsonObject body = req.json().getAsJsonObject();
            PendingCode pending = checkCode(str(body, "otpToken"), null, str(body, "otp"));
            if (!account.id.equals(pending.accountId)) {
                throw error("IncorrectOperationTicket");
            }
            if (Accounts.of(backend).byPhone(pending.phone) != null) {
                throw error("PhoneExists");
            }
            account.phone = pending.phone;
            return new Backend.Response(204, null);
        });

        backend.post("users/me/pin", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            JsonObject body = req.json().getAsJsonObject();
            useTicket(account, str(body, "pinOperationTicket"));
            String pin = str(body, "newPin");
            if (pin == null || !pin.matches("[0-9]{4}")) {
                throw new Backend.HttpError(400, "the PIN is 4 digits");
            }
            account.pin = pin;
            return new Backend.Response(204, null);
        });

        backend.delete("users/me", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            useTicket(account, req.query("pinOperationTicket"));
            Accounts.of(backend).delete(account);
            return new Backend.Response(204, null);
        });

        backend.get("users/me/eulas", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            List<Object> result = new ArrayList<>();
            for (Map.Entry<String, String> e : account.acceptedEulas.entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("eula", eula(req, e.getKey()));
                item.put("acceptanceDate", e.getValue());
                result.add(item);
            }
            return list(result);
        });
        backend.post("users/me/eulas/{eulaId}/acceptance", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            eula(req, req.param("eulaId"));
            account.acceptedEulas.put(req.param("eulaId"), Instant.now().toString());
            return new Backend.Response(204, null);
        });
        backend.delete("users/me/eulas/{eulaId}", req -> {
            Accounts.of(backend).current(req).acceptedEulas.remove(req.param("eulaId"));
            return new Backend.Response(204, null);
        });

        backend.get("users/me/privacypolicy", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            List<Object> result = new ArrayList<>();
            for (Map.Entry<String, String> e : account.acceptedPrivacyPolicies.entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("privacyPolicy", privacyPolicy(req, e.getKey()));
                item.put("acceptanceDate", e.getValue());
                result.add(item);
            }
            return list(result);
        });
        backend.post("users/me/privacypolicy/{id}/acceptance", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            privacyPolicy(req, req.param("id"));
            account.acceptedPrivacyPolicies.put(req.param("id"), Instant.now().toString());
            return new Backend.Response(204, null);
        });
        backend.delete("users/me/privacypolicy/{id}", req -> {
            Accounts.of(backend).current(req).acceptedPrivacyPolicies.remove(req.param("id"));
            return new Backend.Response(204, null);
        });

        backend.get("v1/users/me/consents", req -> consents(Accounts.of(backend).current(req)));
        backend.patch("users/me/consents", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            JsonElement users = req.json().getAsJsonObject().get("userConsents");
            if (users != null && users.isJsonArray()) {
                for (JsonElement c : users.getAsJsonArray()) {
                    JsonObject consent = c.getAsJsonObject();
                    String name = str(consent, "name");
                    JsonElement value = consent.get("value");
                    if (name != null && value != null && !value.isJsonNull()) {
                        account.consents.put(name, value.getAsBoolean());
                    }
                }
            }
            return new Backend.Response(204, null);
        });
    }

    /* ------------------------------------------------------------------ companies and documents */

    /** The consents a user gives or refuses, with their current value. */
    static final String[] CONSENTS = {"SpecialOffer", "PersonalOffer", "DealerAnswer", "Request"};

    static String baseUrl(Backend.Request req) {
        String host = req.header("Host");
        return "http://" + (host != null ? host : "localhost") + "/api/";
    }

    /**
     * The company (from the start part's list, see StatusEndpoints.addCompany) with its current
     * EULA and privacy policy; a company added without them gets "eula-<id>" and "privacy-<id>",
     * whose texts this part serves under documents/.
     */
    static Map<String, Object> company(Backend.Request req, String nscId) {
        Backend backend = Backend.current();
        Map<String, Object> nsc = backend.part(StatusEndpoints.class).company(nscId);
        if (!nsc.containsKey("actualEula")) {
            nsc.put("actualEula", eulaOf(req, nscId));
        }
        if (!nsc.containsKey("actualPrivacyPolicy")) {
            Map<String, Object> policy = new LinkedHashMap<>();
            policy.put("id", "privacy-" + nscId);
            policy.put("link", baseUrl(req) + "documents/privacy-" + nscId);
            nsc.put("actualPrivacyPolicy", policy);
        }
        return nsc;
    }

    /** A company's EULA or privacy policy (eula-<id>, privacy-<id>): a page naming the company. */
    private static String document(Backend.Request req, String id) {
        boolean eula = id.startsWith("eula-");
        if (!eula && !id.startsWith("privacy-")) {
            throw new Backend.HttpError(404, "NotFound", "no document " + id);
        }
        Map<String, Object> nsc = company(req, id.substring(id.indexOf('-') + 1));
        return "<html><body><h1>" + (eula ? "Terms of use" : "Privacy notice") + "</h1><p>" + nsc.get("name")
                + "</p></body></html>";
    }

    private static Map<String, Object> eulaOf(Backend.Request req, String nscId) {
        Map<String, Object> eula = new LinkedHashMap<>();
        eula.put("id", "eula-" + nscId);
        eula.put("link", baseUrl(req) + "documents/eula-" + nscId);
        eula.put("version", "1");
        return eula;
    }

    static Map<String, Object> eula(Backend.Request req, String eulaId) {
        if (eulaId != null && eulaId.startsWith("eula-")) {
            Map<String, Object> nsc = company(req, eulaId.substring("eula-".length()));
            @SuppressWarnings("unchecked")
            Map<String, Object> eula = new LinkedHashMap<>((Map<String, Object>) nsc.get("actualEula"));
            Map<String, Object> owner = new LinkedHashMap<>(nsc);
            owner.remove("actualEula");
            eula.put("nationalSalesCompany", owner);
            return eula;
        }
        throw new Backend.HttpError(404, "no EULA " + eulaId);
    }

    static Map<String, Object> privacyPolicy(Backend.Request req, String id) {
        if (id != null && id.startsWith("privacy-")) {
            Map<String, Object> nsc = company(req, id.substring("privacy-".length()));
            @SuppressWarnings("unchecked")
            Map<String, Object> policy = new LinkedHashMap<>((Map<String, Object>) nsc.get("actualPrivacyPolicy"));
            policy.put("nationalSalesCompany", nsc);
            return policy;
        }
        throw new Backend.HttpError(404, "no privacy policy " + id);
    }

    /** The company's current EULA id, which the user must have accepted. */
    @SuppressWarnings("unchecked")
    static String actualEulaId(Backend.Request req, Accounts.Account account) {
        return account.nscId == null ? null : (String) ((Map<String, Object>) company(req, account.nscId).get("actualEula")).get("id");
    }

    @SuppressWarnings("unchecked")
    static String actualPrivacyPolicyId(Backend.Request req, Accounts.Account account) {
        return account.nscId == null ? null : (String) ((Map<String, Object>) company(req, account.nscId).get("actualPrivacyPolicy")).get("id");
    }

    /* ------------------------------------------------------------------------------ helpers */

    private synchronized String sendCode(String phone, String accountId, String nscId) {
        String token = Accounts.token();
        String code = Accounts.code(6);
        codes.put(token, new PendingCode(phone, code, accountId, nscId));
        lastCodes.put(phone, code);
        return token;
    }

    /** Checks a code; the pending code is used up when right, and blocked after too many misses. */
    private synchronized PendingCode checkCode(String token, String phone, String code) {
        PendingCode pending = token == null ? null : codes.get(token);
        if (pending == null) {
            throw error("OtpObsolete");
        }
        if (phone != null && !pending.phone.equals(Accounts.normalize(phone))) {
            throw error("OtpIncorrect");
        }
        if (code == null || code.isEmpty()) {
            throw error("OtpNoValue");
        }
        if (!pending.code.equals(code.trim())) {
            pending.attempts++;
            if (pending.attempts >= MAX_CODE_ATTEMPTS) {
                codes.remove(token);
                throw error("OtpTooManyAttempt");
            }
            throw error("OtpIncorrect");
        }
        codes.remove(token);
        return pending;
    }

    private synchronized void useTicket(Accounts.Account account, String ticket) {
        String owner = ticket == null ? null : pinTickets.remove(ticket);
        if (owner == null || !owner.equals(account.id)) {
            throw error("IncorrectOperationTicket");
        }
    }

    /** A user of a company that asks for a VIN, who has not given one yet, is asked for it. */
    private synchronized boolean asksVin(Accounts.Account account, String nscId) {
        return vinCompanies.containsKey(nscId) && (account == null || account.vin == null);
    }

    private synchronized Map<String, Object> actions(Accounts.Account account, String pinMode, String nscId) {
        Map<String, Object> actions = new LinkedHashMap<>();
        actions.put("setFirstName", account == null || account.name == null || account.name.isEmpty());
        actions.put("setSurname", account == null || account.lastName == null || account.lastName.isEmpty());
        actions.put("evinceVIN", asksVin(account, nscId));
        actions.put("haltRegistration", account == null && halted.contains(nscId));
        actions.put("pinMode", pinMode);
        return actions;
    }

    static Map<String, Object> consents(Accounts.Account account) {
        List<Object> users = new ArrayList<>();
        for (String name : CONSENTS) {
            Map<String, Object> consent = new LinkedHashMap<>();
            consent.put("name", name);
            consent.put("defaultValue", false);
            consent.put("value", account.consents.get(name));
            users.add(consent);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("userConsents", users);
        result.put("deviceConsents", new ArrayList<>());
        return result;
    }

    /** A 409 with the app's error code (the app reads 409 bodies as ApiError). */
    static Backend.HttpError error(String code) {
        return new Backend.HttpError(409, code, code);
    }

    static Map<String, Object> list(List<?> items) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("result", items);
        result.put("total", items.size());
        return result;
    }

    static String str(JsonObject object, String name) {
        JsonElement e = object == null ? null : object.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
