/*
 * Part of the stand-in for the app's REST backend (see Backend.java): the signed-in user's profile
 * (users/me), the cities of a national sales company, uploaded images and the profile photo, and
 * the user's app settings (users/me/settings).
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Registers handlers on the Backend for the current account's profile, the city list, image upload
 * and download, the profile photo and the settings. Each handler reads and changes the
 * Accounts.Account returned by Accounts.of(backend).current(req). Images come from one Images
 * store taken from backend.shared, so files posted to app/images and to personal/users/me/photo
 * are both served by app/images/{id}. A profile PUT changes only the fields present in the JSON
 * body, and a city id that is not null and not listed in CITIES gives a 400. A multipart upload
 * yields the first part whose headers have a filename or a Content-Type.
 */
public final class HomeEndpoints implements Backend.Endpoints {

    /** Cities per country code of a company: id, name (reference data). */
    private static final String[][][] CITIES = {
            {{"AT"}, {"city-vienna", "Vienna"}, {"city-graz", "Graz"}, {"city-linz", "Linz"}, {"city-salzburg", "Salzburg"}},
            {{"DE"}, {"city-berlin", "Berlin"}, {"city-hamburg", "Hamburg"}, {"city-munich", "Munich"}, {"city-cologne", "Cologne"}},
            {{"GB"}, {"city-london", "London"}, {"city-manchester", "Manchester"}, {"city-leeds", "Leeds"}},
            {{"FR"}, {"city-paris", "Paris"}, {"city-lyon", "Lyon"}, {"city-marseille", "Marseille"}},
            {{"IT"}, {"city-rome", "Rome"}, {"city-milan", "Milan"}, {"city-turin", "Turin"}},
            {{"ES"}, {"city-madrid", "Madrid"}, {"city-barcelona", "Barcelona"}, {"city-valencia", "Valencia"}},
            {{"PL"}, {"city-warsaw", "Warsaw"}, {"city-krakow", "Krakow"}, {"city-gdansk", "Gdansk"}},
            {{"CZ"}, {"city-prague", "Prague"}, {"city-brno", "Brno"}},
    };

    private static final String[][] TITLES = {{"title-mr", "Mr"}, {"title-ms", "Ms"}};

    /** Uploaded images: id -> bytes and content type. */
    public static final class Images {
        private final Map<String, byte[]> data = new LinkedHashMap<>();
        private final Map<String, String> types = new LinkedHashMap<>();
        private int next = 1;

        public synchronized String put(byte[] bytes, String type) {
            String id = "image-" + (next++);
            data.put(id, bytes);
            types.put(id, type != null ? type : "application/octet-stream");
            return id;
        }

        public synchronized byte[] get(String id) {
            return data.get(id);
        }

        public synchronized String type(String id) {
            return types.get(id);
        }
    }

    @Override
    public void register(Backend backend) {
        backend.get("users/me", req -> user(req, Accounts.of(backend).current(req)));

        backend.put("users/me", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            JsonObject body = req.json().getAsJsonObject();
            if (body.has("name")) account.name = AuthEndpoints.str(body, "name");
            if (body.has("lastName")) account.lastName = AuthEndpoints.str(body, "lastName");
            if (body.has("email")) account.email = AuthEndpoints.str(body, "email");
            if (body.has("cityId")) {
                String cityId = AuthEndpoints.str(body, "cityId");
                if (cityId != null && city(cityId) == null) {
                    throw new Backend.HttpError(400, "no city " + cityId);
                }
                account.cityId = cityId;
            }
            if (body.has("titleId")) account.titleId = AuthEndpoints.str(body, "titleId");
            if (body.has("sex")) account.sex = body.get("sex").isJsonNull() ? null : body.get("sex").getAsBoolean();
            if (body.has("birthDate")) account.birthDate = date(body.get("birthDate"));
            if (body.has("image")) {
                String photo = AuthEndpoints.str(body, "image");
                account.photoId = photo == null || photo.isEmpty() ? null : photo;
            }
            if (body.has("favoriteDealer")) account.favoriteDealerId = AuthEndpoints.str(body, "favoriteDealer");
            if (body.has("nationalSalesCompanyId") && AuthEndpoints.str(body, "nationalSalesCompanyId") != null) {
                account.nscId = AuthEndpoints.str(body, "nationalSalesCompanyId");
            }
            if (body.has("shareNameWithDeviceOwner")) account.shareNameWithDeviceOwner = body.get("shareNameWithDeviceOwner").getAsBoolean();
            if (body.has("dmsIntegrationEnabled")) account.dmsIntegrationEnabled = body.get("dmsIntegrationEnabled").getAsBoolean();
            if (body.has("dataAnalysisEnabled")) account.dataAnalysisEnabled = body.get("dataAnalysisEnabled").getAsBoolean();
            return new Backend.Response(204, null);
        });

        backend.get("cities", req -> {
            String nscId = req.query("nationalSalesCompanyId");
            String country = nscId == null ? null : countryCode(req, nscId);
            List<Object> result = new ArrayList<>();
            for (String[][] group : CITIES) {
                if (nscId == null || group[0][0].equalsIgnoreCase(country)) {
                    for (int i = 1; i < group.length; i++) result.add(named(group[i][0], group[i][1]));
                }
            }
            return AuthEndpoints.list(result);
        });

        Images images = backend.shared(Images.class, Images::new);
        backend.post("app/images", req -> {
            String id = images.put(Multipart.firstFile(req), Multipart.firstFileType(req));
            List<Object> result = new ArrayList<>();
            result.add(image(req, id));
            return AuthEndpoints.list(result);
        });
        backend.get("app/images/{id}", req -> {
            byte[] bytes = images.get(req.param("id"));
            if (bytes == null) throw new Backend.HttpError(404, "no image " + req.param("id"));
            return new Backend.Response(200, bytes, images.type(req.param("id")));
        });
        backend.put("personal/users/me/photo", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            account.photoId = images.put(Multipart.firstFile(req), Multipart.firstFileType(req));
            return image(req, account.photoId);
        });
        backend.delete("personal/users/me/photo", req -> {
            Accounts.of(backend).current(req).photoId = null;
            return new Backend.Response(204, null);
        });

        backend.get("users/me/settings", req -> {
            // A user who never saved settings gets the server's defaults: every marketing
            // preference off (none listed) and inbox messages kept forever.
            JsonObject settings = Accounts.of(backend).current(req).settings.deepCopy();
            if (!settings.has("marketingPreferences")) {
                settings.add("marketingPreferences", new com.google.gson.JsonArray());
            }
            if (!settings.has("notificationInbox")) {
                JsonObject inbox = new JsonObject();
                inbox.addProperty("retentionPeriod", "KeepForever");
                settings.add("notificationInbox", inbox);
            }
            return settings;
        });
        backend.patch("users/me/settings", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            JsonElement body = req.json();
            if (body.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
                    account.settings.add(e.getKey(), e.getValue());
                }
            }
            return new Backend.Response(204, null);
        });
    }

    @SuppressWarnings("unchecked")
    private static String countryCode(Backend.Request req, String nscId) {
        Map<String, Object> country = (Map<String, Object>) AuthEndpoints.company(req, nscId).get("country");
        return country == null ? null : (String) country.get("code");
    }

    /** The profile as the app reads it (User). */
    static Map<String, Object> user(Backend.Request req, Accounts.Account a) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", a.id);
        user.put("name", a.name);
        user.put("lastName", a.lastName);
        user.put("image", a.photoId == null ? null : image(req, a.photoId));
        user.put("phone", "+" + a.phone);
        user.put("city", a.cityId == null ? null : city(a.cityId));
        user.put("email", a.email);
        user.put("birthDate", a.birthDate);
        user.put("sex", a.sex);
        user.put("title", a.titleId == null ? null : title(a.titleId));
        List<Object> titles = new ArrayList<>();
        for (String[] t : TITLES) titles.add(named(t[0], t[1]));
        user.put("titles", titles);
        user.put("percent", fillPercent(a));
        String eulaId = AuthEndpoints.actualEulaId(req, a);
        user.put("isEulaAccepted", eulaId == null || a.acceptedEulas.containsKey(eulaId));
        String policyId = AuthEndpoints.actualPrivacyPolicyId(req, a);
        user.put("isPrivacyPolicyAccepted", policyId == null || a.acceptedPrivacyPolicies.containsKey(policyId));
        user.put("actualEulaId", eulaId);
        user.put("nationalSalesCompany", a.nscId == null ? null : AuthEndpoints.company(req, a.nscId));
        user.put("shareNameWithDeviceOwner", a.shareNameWithDeviceOwner);
        user.put("dmsIntegrationEnabled", a.dmsIntegrationEnabled);
        user.put("dataAnalysisEnabled", a.dataAnalysisEnabled);
        return user;
    }

    /** Share of the optional profile fields that are filled, in percent. */
    static int fillPercent(Accounts.Account a) {
        Object[] fields = {a.name, a.lastName, a.email, a.cityId, a.birthDate, a.sex, a.titleId, a.photoId};
        int filled = 0;
        for (Object f : fields) if (f != null) filled++;
        return filled * 100 / fields.length;
    }

    static Map<String, Object> image(Backend.Request req, String id) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("id", id);
        image.put("url", AuthEndpoints.baseUrl(req) + "app/images/" + id);
        return image;
    }

    static Map<String, Object> city(String id) {
        for (String[][] group : CITIES) {
            for (int i = 1; i < group.length; i++) {
                if (group[i][0].equals(id)) return named(group[i][0], group[i][1]);
            }
        }
        return null;
    }

    static Map<String, Object> title(String id) {
        for (String[] t : TITLES) {
            if (t[0].equals(id)) return named(t[0], t[1]);
        }
        return null;
    }

    private static Map<String, Object> named(String id, String name) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", name);
        return item;
    }

    /**
     * The app sends a birth date either as text or as a {year, month, day} object; it reads it back
     * as an ISO date-time.
     */
    static String date(JsonElement value) {
        if (value == null || value.isJsonNull()) return null;
        if (value.isJsonPrimitive()) {
            String text = value.getAsString();
            return text.length() == 10 ? text + "T00:00:00Z" : text;
        }
        JsonObject o = value.getAsJsonObject();
        return String.format("%04d-%02d-%02dT00:00:00Z", o.get("year").getAsInt(), o.get("month").getAsInt(),
                o.get("day").getAsInt());
    }

    /** Reads the first file part of a multipart/form-data request. */
    static final class Multipart {
        static byte[] firstFile(Backend.Request req) {
            Object[] part = first(req);
            return part == null ? new byte[0] : (byte[]) part[0];
        }

        static String firstFileType(Backend.Request req) {
            Object[] part = first(req);
            return part == null ? null : (String) part[1];
        }

        private static Object[] first(Backend.Request req) {
            String type = req.header("Content-Type");
            if (type == null || !type.contains("boundary=")) {
                return new Object[]{req.body, type};
            }
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").trim();
            byte[] body = req.body;
            byte[] sep = boundary.getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, sep, 0);
            while (start >= 0) {
                int headersStart = start + sep.length + 2;
                int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                if (headersEnd < 0) break;
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
                int next = indexOf(body, sep, headersEnd);
                if (next < 0) break;
                int dataEnd = next - 2;
                byte[] data = new byte[Math.max(0, dataEnd - (headersEnd + 4))];
                System.arraycopy(body, headersEnd + 4, data, 0, data.length);
                String partType = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) partType = line.substring(13).trim();
                }
                if (headers.contains("filename=") || partType != null) {
                    return new Object[]{data, partType};
                }
                start = next;
            }
            return null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
