/*
 * Backend stand-in, start part: the app version check (app/check), the national sales companies
 * that the app can work for (nationalsalescompanies) and each company's server configuration
 * (app/settings). See Backend.java for how parts plug in.
 */
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StatusEndpoints implements Backend.Endpoints {

    /** Versions older than this are refused (UNSUPPORTED_API_VERSION). */
    private String minSupportedVersion = "0";
    /** Versions older than this are told that an update exists (UPDATES_AVAILABLE). */
    private String latestVersion = "0";
    /** Versions listed here may not be used at all (UNSUPPORTED). */
    private final List<String> blockedVersions = new ArrayList<>();
    private String storeLink;

    /** National sales companies by id, in the order they were added. */
    private final Map<String, Map<String, Object>> companies = new LinkedHashMap<>();
    /** Server configuration per company id. */
    private final Map<String, Map<String, Object>> settings = new LinkedHashMap<>();

    @Override
    public void register(Backend backend) {
        backend.get("app/check", this::checkApp);
        backend.get("app/settings", this::appSettings);
        backend.get("nationalsalescompanies", this::listCompanies);
        backend.get("nationalsalescompanies/{id}", req -> AuthEndpoints.company(req, req.param("id")));
    }

    public void setVersions(String minSupported, String latest) {
        this.minSupportedVersion = minSupported;
        this.latestVersion = latest;
    }

    public void blockVersion(String version) {
        blockedVersions.add(version);
    }

    public void setStoreLink(String link) {
        this.storeLink = link;
    }

    /**
     * Adds a national sales company of a country. Returns the company record, which the caller
     * may extend (e.g. "actualEula", "actualPrivacyPolicy", "office").
     */
    public Map<String, Object> addCompany(String id, String name, String countryId, String countryName,
                                          String countryCode) {
        Map<String, Object> country = new LinkedHashMap<>();
        country.put("id", countryId);
        country.put("name", countryName);
        country.put("code", countryCode);
        Map<String, Object> company = new LinkedHashMap<>();
        company.put("id", id);
        company.put("name", name);
        company.put("slug", name.toLowerCase().replaceAll("[^a-z0-9]+", "-"));
        company.put("isDeleted", false);
        company.put("country", country);
        companies.put(id, company);
        settings.put(id, new LinkedHashMap<>());
        return company;
    }

    /** The server configuration of a company (ratios, "pinSettings", "supportSettings" ...). */
    public Map<String, Object> settingsOf(String companyId) {
        Map<String, Object> config = settings.get(companyId);
        if (config == null) {
            throw new IllegalArgumentException("no company " + companyId);
        }
        return config;
    }

    public Map<String, Object> company(String id) {
        Map<String, Object> company = companies.get(id);
        if (company == null) {
            throw new Backend.HttpError(404, "NotFound", "no national sales company " + id);
        }
        return company;
    }

    public List<Map<String, Object>> companies() {
        return new ArrayList<>(companies.values());
    }

    private Object checkApp(Backend.Request req) {
        String version = req.query("mobileAppVersion");
        if (version == null || version.isEmpty()) {
            throw new Backend.HttpError(400, "BadRequest", "mobileAppVersion is required");
        }
        String status;
        if (blockedVersions.contains(version)) {
            status = "UNSUPPORTED";
        } else if (compareVersions(version, minSupportedVersion) < 0) {
            status = "UNSUPPORTED_API_VERSION";
        } else if (compareVersions(version, latestVersion) < 0) {
            status = "UPDATES_AVAILABLE";
        } else {
            status = "ACTUAL";
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("googlePlayLink", storeLink);
        return answer;
    }

    private Object appSettings(Backend.Request req) {
        String companyId = req.query("nationalSalesCompanyId");
        company(companyId);
        return settings.get(companyId);
    }

    private Object listCompanies(Backend.Request req) {
        String deleted = req.query("isDeleted");
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> company : companies.values()) {
            if (deleted == null || String.valueOf(company.get("isDeleted")).equals(deleted)) {
                result.add(AuthEndpoints.company(req, (String) company.get("id")));
            }
        }
        return list(result);
    }

    /** The list envelope that the app's DmList reads. */
    static Map<String, Object> list(List<?> items) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("result", items);
        answer.put("total", items.size());
        return answer;
    }

    /** Compares dotted version numbers part by part ("2.10" is after "2.9"). */
    static int compareVersions(String a, String b) {
        String[] pa = a.split("[.]");
        String[] pb = b.split("[.]");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            int x = i < pa.length ? leadingNumber(pa[i]) : 0;
            int y = i < pb.length ? leadingNumber(pb[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    private static int leadingNumber(String part) {
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) end++;
        return end == 0 ? 0 : Integer.parseInt(part.substring(0, end));
    }
}
