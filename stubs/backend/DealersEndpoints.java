/*
 * Backend stand-in, dealers part: the dealers of each national sales company (search by text,
 * city, country, brand, service and favourite flag, nearest first when a location is given, paged),
 * one dealer's details, departments, employees and special offers; the user's favourite dealers;
 * call-back requests; the dealer chat (the user's questions and the dealer's answers); employee
 * ratings; and the combined search (searchinfo) over dealers and employees.
 *
 * State starts empty; the dealers, their departments, employees, services and offers are added by
 * the start command or by a test through the public add methods. A dealer answers in the chat
 * only through answer(...), there is no automatic reply. See Backend.java for how parts plug in.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class DealersEndpoints implements Backend.Endpoints {

    /** Dealers by id (their JSON fields), with the company each belongs to. */
    private final Map<String, Map<String, Object>> dealers = new LinkedHashMap<>();
    private final Map<String, String> dealerCompany = new LinkedHashMap<>();
    /** Departments per dealer; each holds its "employees". Employees by id. */
    private final Map<String, List<Map<String, Object>>> departments = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> employees = new LinkedHashMap<>();
    /** Services that dealers offer, per company. */
    private final Map<String, List<Map<String, Object>>> services = new LinkedHashMap<>();
    /** Special offers per dealer. */
    private final Map<String, List<Map<String, Object>>> specials = new LinkedHashMap<>();
    /** Favourite dealer ids per account. */
    private final Map<String, Set<String>> favorites = new LinkedHashMap<>();
    /** Chat messages per account and dealer, oldest first. */
    private final Map<String, List<Map<String, Object>>> chats = new LinkedHashMap<>();
    /** Ratings per employee: account id -> rating (with message and date). */
    private final Map<String, Map<String, Map<String, Object>>> ratings = new LinkedHashMap<>();
    /** Call-back requests made. */
    private final List<Map<String, Object>> callRequests = new ArrayList<>();
    /** Accounts each dealer has served, per dealer id: their users may rate its staff. */
    private final Map<String, Set<String>> clients = new LinkedHashMap<>();

    private int nextId = 1;

    @Override
    public void register(Backend backend) {
        backend.post("dealers/search", req -> search(backend, req, req.json().getAsJsonObject()));
        backend.get("dealers/search", req -> {
            // the query parameters (nationalSalesCompanyId, isDeleted, fields) are the body's criteria
            JsonObject info = new JsonObject();
            req.query.forEach(info::addProperty);
            return search(backend, req, info);
        });
        backend.get("dealers/services", req -> list(servicesOf(req.query("nationalSalesCompanyId"))));
        backend.get("dealers/{id}", req -> dealerFor(backend, req, req.param("id")));
        backend.get("dealers/{id}/departments", req -> list(departmentsOf(req.param("id"))));
        backend.get("dealers/{id}/employees", req -> {
            String type = req.query("employeeType");
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> department : departmentsOf(req.param("id"))) {
                if (type == null || type.equals(String.valueOf(department.get("departmentType")))) {
                    result.addAll(employeesOf(department));
                }
            }
            return list(result);
        });
        backend.get("dealers/{id}/specials", req -> {
            dealer(req.param("id"));
            return list(specials.getOrDefault(req.param("id"), Collections.emptyList()));
        });

        backend.post("users/me/dealers/{dealerId}/favorite", req -> {
            dealer(req.param("dealerId"));
            favoritesOf(Accounts.of(backend).current(req).id).add(req.param("dealerId"));
            return new Backend.Response(204, null);
        });
        backend.delete("users/me/dealers/{dealerId}/favorite", req -> {
            dealer(req.param("dealerId"));
            favoritesOf(Accounts.of(backend).current(req).id).remove(req.param("dealerId"));
            return new Backend.Response(204, null);
        });

        backend.get("requests/calls/departments", req -> list(departmentsOf(req.query("dealerId"))));
        backend.post("requests/calls", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            JsonObject body = req.json().getAsJsonObject();
            dealer(str(body, "dealerId"));
            Map<String, Object> request = new LinkedHashMap<>();
            request.put("id", "call-" + (nextId++));
            request.put("accountId", account.id);
            request.put("dealerId", str(body, "dealerId"));
            request.put("departmentId", str(body, "departmentId"));
            request.put("carId", str(body, "carId"));
            request.put("usedCarId", str(body, "usedCarId"));
            request.put("created", now());
            callRequests.add(request);
            return Collections.singletonMap("id", request.get("id"));
        });

        backend.get("users/me/questions", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            String dealerId = req.query("dealerId");
            dealer(dealerId);
            return list(chats.getOrDefault(chatKey(account.id, dealerId), Collections.emptyList()));
        });
        backend.post("dealers/{dealerId}/questions", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            dealer(req.param("dealerId"));
            String text = str(req.json().getAsJsonObject(), "message");
            if (text == null || text.trim().isEmpty()) {
                throw new Backend.HttpError(400, "BadRequest", "message is required");
            }
            addMessage(account.id, req.param("dealerId"), text, true);
            return new Backend.Response(204, null);
        });

        backend.get("employees/search", req -> {
            String text = lower(req.query("text"));
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> employee : employees.values()) {
                if (text == null || lower((String) employee.get("name")).contains(text)) {
                    result.add(employee);
                }
            }
            String skip = req.query("skip");
            String take = req.query("take");
            return page(result, skip != null ? Integer.parseInt(skip) : 0, take != null ? Integer.parseInt(take) : 0);
        });
        backend.get("employees/{id}", req -> employee(req.param("id")));
        backend.get("employees/{id}/ratings", req -> ratingInfo(Accounts.of(backend).find(req), req.param("id")));
        backend.post("employees/{id}/ratings", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            Map<String, Object> employee = employee(req.param("id"));
            if (!mayRate(account, employee)) {
                throw new Backend.HttpError(403, "Forbidden", "only a client of the dealer rates its staff");
            }
            JsonObject body = req.json().getAsJsonObject();
            int rating = body.has("rating") ? body.get("rating").getAsInt() : 0;
            if (rating < 1 || rating > 5) {
                throw new Backend.HttpError(400, "BadRequest", "rating must be 1 to 5");
            }
            Map<String, Object> entry = new LinkedHashMap<>();
            entry.put("message", str(body, "message"));
            entry.put("rating", rating);
            entry.put("created", now());
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", account.id);
            user.put("name", account.name);
            user.put("lastName", account.lastName);
            entry.put("user", user);
            ratings.computeIfAbsent((String) employee.get("id"), k -> new LinkedHashMap<>()).put(account.id, entry);
            employee.put("rating", average((String) employee.get("id")));
            return new Backend.Response(204, null);
        });

        backend.post("searchinfo", req -> searchInfo(backend, req));
    }

    /* ------------------------------------------------------------------ data */

    /**
     * Adds a dealer of a national sales company. Returns its record, which the caller may extend
     * with any DealerShort / Dealer field (e.g. "brands", "phones", "web", "workDays", "description").
     */
    public synchronized Map<String, Object> addDealer(String companyId, String id, String name, String cityName,
                                                      String address, double latitude, double longitude) {
        Map<String, Object> dealer = new LinkedHashMap<>();
        dealer.put("id", id);
        dealer.put("name", name);
        Map<String, Object> city = new LinkedHashMap<>();
        city.put("id", "city-" + cityName.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-"));
        city.put("name", cityName);
        dealer.put("city", city);
        dealer.put("address", address);
        dealer.put("latitude", latitude);
        dealer.put("longitude", longitude);
        dealer.put("isSales", true);
        dealer.put("isService", true);
        dealer.put("isDeleted", false);
        dealer.put("utcDiff", 0);
        dealer.put("specialsCount", 0);
        dealer.put("brands", new ArrayList<>());
        dealer.put("phones", new ArrayList<>());
        dealer.put("workDays", new ArrayList<>());
        dealer.put("services", new ArrayList<>());
        Map<String, Object> company = new LinkedHashMap<>();
        company.put("id", companyId);
        dealer.put("nationalSalesCompany", company);
        dealers.put(id, dealer);
        dealerCompany.put(id, companyId);
        departments.put(id, new ArrayList<>());
        return dealer;
    }

    /** Opening hours of a dealer for one day of the week (1 Monday .. 7 Sunday), "HH:mm". */
    @SuppressWarnings("unchecked")
    public synchronized void addWorkDay(String dealerId, int dayOfWeek, String start, String end) {
        Map<String, Object> day = new LinkedHashMap<>();
        day.put("dayOfWeek", dayOfWeek);
        day.put("startTime", start);
        day.put("endTime", end);
        ((List<Object>) dealer(dealerId).get("workDays")).add(day);
    }

    /** Adds a brand (id and name) that the dealer sells and services. */
    @SuppressWarnings("unchecked")
    public synchronized void addBrand(String dealerId, String brandId, String brandName) {
        Map<String, Object> brand = new LinkedHashMap<>();
        brand.put("id", brandId);
        brand.put("name", brandName);
        ((List<Object>) dealer(dealerId).get("brands")).add(brand);
    }

    /** Adds a department; type 0 sales, 1 service, 2 others. */
    public synchronized Map<String, Object> addDepartment(String dealerId, String id, String name, int type) {
        dealer(dealerId);
        Map<String, Object> department = new LinkedHashMap<>();
        department.put("id", id);
        department.put("dealerId", dealerId);
        department.put("name", name);
        department.put("departmentType", String.valueOf(type));
        department.put("employees", new ArrayList<Map<String, Object>>());
        departments.get(dealerId).add(department);
        return department;
    }

    @SuppressWarnings("unchecked")
    public synchronized Map<String, Object> addEmployee(String dealerId, String departmentId, String id, String name,
                                                        String position, String phone, String email) {
        Map<String, Object> department = null;
        for (Map<String, Object> d : departmentsOf(dealerId)) {
            if (departmentId.equals(d.get("id"))) {
                department = d;
            }
        }
        if (department == null) {
            throw new IllegalArgumentException("no department " + departmentId);
        }
        Map<String, Object> employee = new LinkedHashMap<>();
        employee.put("id", id);
        employee.put("searchType", "Employees");
        employee.put("dealerId", dealerId);
        employee.put("departmentId", departmentId);
        employee.put("departmentType", department.get("departmentType"));
        employee.put("name", name);
        employee.put("position", position);
        employee.put("phone", phone);
        employee.put("email", email);
        employee.put("rating", 0);
        ((List<Object>) department.get("employees")).add(employee);
        employees.put(id, employee);
        if ("1".equals(department.get("departmentType"))) {
            Map<String, Object> dealer = dealer(dealerId);
            dealer.put("serviceMenCount", ((Number) dealer.getOrDefault("serviceMenCount", 0)).intValue() + 1);
        }
        return employee;
    }

    public synchronized Map<String, Object> addService(String companyId, String id, String name) {
        Map<String, Object> service = new LinkedHashMap<>();
        service.put("id", id);
        service.put("name", name);
        services.computeIfAbsent(companyId, k -> new ArrayList<>()).add(service);
        return service;
    }

    /** The dealer offers a service added by addService. */
    @SuppressWarnings("unchecked")
    public synchronized void offerService(String dealerId, String serviceId) {
        Map<String, Object> dealer = dealer(dealerId);
        for (Map<String, Object> service : servicesOf(dealerCompany.get(dealerId))) {
            if (serviceId.equals(service.get("id"))) {
                ((List<Object>) dealer.get("services")).add(service);
                return;
            }
        }
        throw new IllegalArgumentException("no service " + serviceId);
    }

    public synchronized Map<String, Object> addSpecial(String dealerId, String id, String title) {
        Map<String, Object> dealer = dealer(dealerId);
        Map<String, Object> special = new LinkedHashMap<>();
        special.put("id", id);
        special.put("searchType", "SpecialOffers");
        special.put("title", title);
        special.put("date", now());
        special.put("dealerId", dealerId);
        specials.computeIfAbsent(dealerId, k -> new ArrayList<>()).add(special);
        dealer.put("specialsCount", specials.get(dealerId).size());
        return special;
    }

    /** The dealer answers in its chat with the account. */
    public synchronized void answer(String accountId, String dealerId, String text) {
        dealer(dealerId);
        addMessage(accountId, dealerId, text, false);
    }

    /** The chat of an account with a dealer, oldest message first. */
    public synchronized List<Map<String, Object>> chat(String accountId, String dealerId) {
        return new ArrayList<>(chats.getOrDefault(chatKey(accountId, dealerId), Collections.emptyList()));
    }

    public synchronized Set<String> favoritesOf(String accountId) {
        return favorites.computeIfAbsent(accountId, k -> new LinkedHashSet<>());
    }

    /** The rating (rating, message, created, user) an account gave an employee, or null. */
    public synchronized Map<String, Object> ratingOf(String employeeId, String accountId) {
        return ratings.getOrDefault(employeeId, Collections.emptyMap()).get(accountId);
    }

    public synchronized List<Map<String, Object>> callRequests() {
        return new ArrayList<>(callRequests);
    }

    /** The dealer has served the account (e.g. its car): the account's user may rate the dealer's staff. */
    public synchronized void addClient(String dealerId, String accountId) {
        dealer(dealerId);
        clients.computeIfAbsent(dealerId, k -> new LinkedHashSet<>()).add(accountId);
    }

    /** The national sales company of a dealer, or null when there is no such dealer. */
    synchronized String companyOf(String dealerId) {
        return dealerCompany.get(dealerId);
    }

    /** The dealer's record (city, name ...), or null when there is no such dealer. */
    synchronized Map<String, Object> dealerOrNull(String dealerId) {
        return dealerId == null ? null : dealers.get(dealerId);
    }

    /* ------------------------------------------------------------------ handlers */

    /**
     * DealerSearchInfo: every given criterion must hold. Nearest first when a location is given,
     * else by name; then skip and take.
     */
    private Object search(Backend backend, Backend.Request req, JsonObject info) {
        Accounts.Account account = Accounts.of(backend).find(req);
        List<Map<String, Object>> found = find(account, info);
        int total = found.size();
        int skip = intOf(info, "skip", 0);
        int take = intOf(info, "take", 0);
        int from = Math.min(skip, total);
        int to = take > 0 ? Math.min(from + take, total) : total;
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("result", new ArrayList<>(found.subList(from, to)));
        result.put("total", total);
        return result;
    }

    private List<Map<String, Object>> find(Accounts.Account account, JsonObject info) {
        String text = lower(str(info, "text"));
        String companyId = str(info, "nationalSalesCompanyId");
        List<String> cities = strings(info, "cities");
        List<String> countries = strings(info, "countries");
        List<String> ids = strings(info, "dealers");
        List<String> serviceIds = strings(info, "services");
        List<String> brandIds = strings(info, "brands");
        Boolean sales = boolOf(info, "isSales");
        Boolean service = boolOf(info, "isService");
        Boolean favorite = boolOf(info, "isFavorite");
        Boolean deleted = boolOf(info, "isDeleted");
        List<String> fields = strings(info, "fields");
        double[] location = location(info.get("geoLocation"));
        Set<String> favoriteIds = account != null ? favoritesOf(account.id) : Collections.emptySet();

        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> dealer : dealers.values()) {
            String id = (String) dealer.get("id");
            if (companyId != null && !companyId.equals(dealerCompany.get(id))) continue;
            if (text != null && !text.isEmpty() && !(lower((String) dealer.get("name")).contains(text)
                    || lower((String) dealer.get("address")).contains(text)
                    || lower(cityName(dealer)).contains(text))) continue;
            if (cities != null && !cities.isEmpty() && !cities.contains(((Map<?, ?>) dealer.get("city")).get("id"))
                    && !cities.contains(cityName(dealer))) continue;
            if (countries != null && !countries.isEmpty() && (dealer.get("country") == null
                    || !countries.contains(((Map<?, ?>) dealer.get("country")).get("id")))) continue;
            if (ids != null && !ids.isEmpty() && !ids.contains(id)) continue;
            if (serviceIds != null && !serviceIds.isEmpty() && !containsAll(idsOf(dealer.get("services")), serviceIds)) continue;
            if (brandIds != null && !brandIds.isEmpty() && Collections.disjoint(idsOf(dealer.get("brands")), brandIds)) continue;
            if (sales != null && sales != Boolean.TRUE.equals(dealer.get("isSales"))) continue;
            if (service != null && service != Boolean.TRUE.equals(dealer.get("isService"))) continue;
            if (favorite != null && favorite != favoriteIds.contains(id)) continue;
            if (deleted != null && deleted != Boolean.TRUE.equals(dealer.get("isDeleted"))) continue;
            Map<String, Object> copy = new LinkedHashMap<>(dealer);
            if (fields != null) {
                // the extra parts (DealerFieldType) come only when asked for
                String[] parts = {"1", "brands", "3", "serviceWorkDays", "4", "workDays", "5", "specialsCount",
                        "6", "gallery", "7", "serviceMenCount"};
                for (int i = 0; i < parts.length; i += 2) {
                    if (!fields.contains(parts[i])) copy.remove(parts[i + 1]);
                }
            }
            copy.put("isFavorite", favoriteIds.contains(id));
            if (location != null) {
                copy.put("distance", distance(location[0], location[1],
                        ((Number) dealer.get("latitude")).doubleValue(), ((Number) dealer.get("longitude")).doubleValue()));
            }
            found.add(copy);
        }
        if (location != null) {
            found.sort(Comparator.comparingDouble(d -> ((Number) d.get("distance")).doubleValue()));
        } else {
            found.sort(Comparator.comparing(d -> lower((String) d.get("name"))));
        }
        return found;
    }

    private Object dealerFor(Backend backend, Backend.Request req, String id) {
        Map<String, Object> copy = new LinkedHashMap<>(dealer(id));
        Accounts.Account account = Accounts.of(backend).find(req);
        copy.put("isFavorite", account != null && favoritesOf(account.id).contains(id));
        copy.putIfAbsent("gallery", new ArrayList<>());
        return copy;
    }

    private Object ratingInfo(Accounts.Account account, String employeeId) {
        Map<String, Object> employee = employee(employeeId);
        Map<String, Map<String, Object>> byAccount = ratings.getOrDefault(employeeId, Collections.emptyMap());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("canRate", account != null && mayRate(account, employee));
        info.put("history", new ArrayList<>(byAccount.values()));
        info.put("rating", average(employeeId));
        Map<String, Object> own = account != null ? byAccount.get(account.id) : null;
        info.put("lastUserRateDate", own != null ? own.get("created") : null);
        return info;
    }

    /** SearchInfoRequest: the dealers ("contacts") and employees whose name holds the text. */
    private Object searchInfo(Backend backend, Backend.Request req) {
        JsonObject body = req.json().getAsJsonObject();
        String text = str(body, "text");
        int take = intOf(body, "take", 0);
        List<String> types = strings(body, "types");
        Map<String, Object> answer = new LinkedHashMap<>();
        if (types == null || types.contains("Dealers")) {
            JsonObject info = body.has("dealers") && body.get("dealers").isJsonObject()
                    ? body.getAsJsonObject("dealers").deepCopy() : new JsonObject();
            info.addProperty("text", text);
            if (body.has("location")) {
                info.add("geoLocation", body.get("location"));
            }
            List<Map<String, Object>> found = find(Accounts.of(backend).find(req), info);
            answer.put("contacts", page(found, 0, take));
        }
        if (types == null || types.contains("Employees")) {
            String lowered = lower(text);
            String companyId = body.has("employees") && body.get("employees").isJsonObject()
                    ? str(body.getAsJsonObject("employees"), "nationalSalesCompanyId") : null;
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> employee : employees.values()) {
                if (companyId != null && !companyId.equals(dealerCompany.get(employee.get("dealerId")))) continue;
                if (lowered == null || lower((String) employee.get("name")).contains(lowered)) {
                    found.add(employee);
                }
            }
            answer.put("employees", page(found, 0, take));
        }
        if (types == null || types.contains("NewsAndSpecials")) {
            List<Map<String, Object>> found = new ArrayList<>();
            String lowered = lower(text);
            for (List<Map<String, Object>> list : specials.values()) {
                for (Map<String, Object> special : list) {
                    if (lowered == null || lower((String) special.get("title")).contains(lowered)) {
                        found.add(special);
                    }
                }
            }
            answer.put("news", page(found, 0, take));
        }
        return answer;
    }

    /* ------------------------------------------------------------------ helpers */

    private Map<String, Object> dealer(String id) {
        Map<String, Object> dealer = id != null ? dealers.get(id) : null;
        if (dealer == null) {
            throw new Backend.HttpError(404, "NotFound", "no dealer " + id);
        }
        return dealer;
    }

    private Map<String, Object> employee(String id) {
        Map<String, Object> employee = employees.get(id);
        if (employee == null) {
            throw new Backend.HttpError(404, "NotFound", "no employee " + id);
        }
        return employee;
    }

    private List<Map<String, Object>> departmentsOf(String dealerId) {
        dealer(dealerId);
        return departments.get(dealerId);
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> employeesOf(Map<String, Object> department) {
        return (List<Map<String, Object>>) department.get("employees");
    }

    private List<Map<String, Object>> servicesOf(String companyId) {
        if (companyId == null) {
            List<Map<String, Object>> all = new ArrayList<>();
            for (List<Map<String, Object>> list : services.values()) all.addAll(list);
            return all;
        }
        return services.getOrDefault(companyId, Collections.emptyList());
    }

    private void addMessage(String accountId, String dealerId, String text, boolean fromUser) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("message", text);
        message.put("time", now());
        message.put("isFromUser", fromUser);
        chats.computeIfAbsent(chatKey(accountId, dealerId), k -> new ArrayList<>()).add(message);
    }

    /** A user may rate the staff of a dealer that has served the user's account. */
    private boolean mayRate(Accounts.Account account, Map<String, Object> employee) {
        return clients.getOrDefault((String) employee.get("dealerId"), Collections.emptySet()).contains(account.id);
    }

    /** The employee's rating: the rounded mean of the users' ratings, 0 when none. */
    private int average(String employeeId) {
        Map<String, Map<String, Object>> byAccount = ratings.getOrDefault(employeeId, Collections.emptyMap());
        if (byAccount.isEmpty()) return 0;
        double sum = 0;
        for (Map<String, Object> r : byAccount.values()) sum += ((Number) r.get("rating")).doubleValue();
        return (int) Math.round(sum / byAccount.size());
    }

    /** The found items from skip on, at most take of them (all when take is 0), with their total. */
    private static Map<String, Object> page(List<Map<String, Object>> found, int skip, int take) {
        int from = Math.min(skip, found.size());
        int to = take > 0 ? Math.min(from + take, found.size()) : found.size();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("result", new ArrayList<>(found.subList(from, to)));
        result.put("total", found.size());
        return result;
    }

    private static String chatKey(String accountId, String dealerId) {
        return accountId + "/" + dealerId;
    }

    private static String cityName(Map<String, Object> dealer) {
        Object city = dealer.get("city");
        return city instanceof Map ? (String) ((Map<?, ?>) city).get("name") : null;
    }

    private static List<Object> idsOf(Object items) {
        List<Object> ids = new ArrayList<>();
        if (items instanceof List) {
            for (Object item : (List<?>) items) {
                if (item instanceof Map) ids.add(((Map<?, ?>) item).get("id"));
            }
        }
        return ids;
    }

    private static boolean containsAll(List<Object> have, List<String> wanted) {
        return have.containsAll(wanted);
    }

    /** Latitude and longitude of a GeoLocation body, or null when there is none. */
    private static double[] location(JsonElement element) {
        if (element == null || !element.isJsonObject()) return null;
        JsonObject o = element.getAsJsonObject();
        JsonElement lat = o.has("latitude") ? o.get("latitude") : o.get("lat");
        JsonElement lon = o.has("longitude") ? o.get("longitude") : (o.has("lon") ? o.get("lon") : o.get("lng"));
        if (lat == null || lon == null || lat.isJsonNull() || lon.isJsonNull()) return null;
        return new double[]{lat.getAsDouble(), lon.getAsDouble()};
    }

    /** Great-circle distance in km (the unit the app reads a dealer's distance in), to 0.1 km. */
    private static double distance(double lat1, double lon1, double lat2, double lon2) {
        double r = 6371;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return Math.round(20 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a))) / 10.0;
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private static String lower(String s) {
        return s == null ? null : s.toLowerCase(Locale.ROOT);
    }

    private static List<String> strings(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        if (e == null || e.isJsonNull()) return null;
        List<String> values = new ArrayList<>();
        if (e.isJsonArray()) {
            for (JsonElement item : (JsonArray) e) values.add(item.getAsString());
        } else {
            for (String part : e.getAsString().split(",")) values.add(part.trim());
        }
        return values;
    }

    private static Boolean boolOf(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsBoolean();
    }

    private static int intOf(JsonObject o, String name, int fallback) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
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
