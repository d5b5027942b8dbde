/*
 * Backend stand-in, shop part: the stock of new and used cars at dealers (statistics, brands,
 * models, the search form of a model, the filtered list and the details of a stock car), the
 * accessories shop address, and the membership of the user's vehicles: plans, payments and the
 * membership periods.
 *
 * Payment goes through a billing service that cannot be had here. Its plain stand-in (Billing)
 * answers unpaid: a payment started for a plan ends as failed and the membership stays as it was.
 * Only a test's own call (billing().setPaid(true)) makes it answer paid; then the payment
 * succeeds and the plan's period starts. State starts empty; stock cars and plans are filled by
 * the start command or by a test through the public add methods. See Backend.java for how parts
 * plug in. Empty lists in answers are plain ArrayLists: Gson cannot build a writer for
 * Collections.emptyList() on Java 17 (its private constructor is closed), and the answer was cut off.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serves the shop and membership routes that register wires into the backend, keeping the stock,
 * plans, payments and membership periods in maps shared by all handlers and guarded by this
 * object's lock. Every stock route goes through carsOf, which keeps the cars of the asked type
 * whose dealer belongs to the requested national sales company, looked up in DealersEndpoints;
 * filter, form and the detail route build on its result. A payment is created InProcess and
 * changes only when its own GET route calls settle: Billing decides between Fail and Success, and
 * a success appends a period that starts at the latest finish of the vehicle's periods, or now.
 * currentPeriods recomputes the period states on each read and returns them newest first.
 * ownVehicle lets the membership routes through only for vehicles that CarsEndpoints lists for the
 * signed-in account.
 */
public class ShopEndpoints implements Backend.Endpoints {

    /**
     * Stand-in for the payment provider: it answers unpaid unless a test sets it paid.
     */
    public static final class Billing {
        private boolean paid;

        /** Only tests call this. */
        public synchronized void setPaid(boolean paid) {
            this.paid = paid;
        }

        synchronized boolean isPaid() {
            return paid;
        }
    }

    /** Stock cars by id, each with its type (New, Used). */
    private final Map<String, Map<String, Object>> stock = new LinkedHashMap<>();
    private String accessoriesUrl;

    /** Plans by id; membership periods and payments by vehicle id; payments by id. */
    private final Map<String, Map<String, Object>> plans = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> periods = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> payments = new LinkedHashMap<>();
    /** Vehicles for which membership is not offered. */
    private final Set<String> membershipDisabled = new LinkedHashSet<>();

    private final Billing billing = new Billing();
    private Backend backend;
    private int nextId = 1;

    @Override
    public void register(Backend backend) {
        this.backend = backend;

        backend.get("stock", req -> {
            // The stock is public: the dealers hub's shop page (a guest's default screen) shows it
            // and opens its catalogue to guests too
            List<Map<String, Object>> result = new ArrayList<>();
            for (String type : new String[]{"New", "Used"}) {
                Map<String, Object> statistics = new LinkedHashMap<>();
                statistics.put("type", type);
                statistics.put("source", "Native");
                statistics.put("count", carsOf(type, req).size());
                result.add(statistics);
            }
            Map<String, Object> accessories = new LinkedHashMap<>();
            accessories.put("type", "Accessory");
            accessories.put("source", accessoriesUrl != null ? "WebView" : "Unavailable");
            accessories.put("url", accessoriesUrl);
            result.add(accessories);
            return dmList(result, result.size());
        });
        backend.get("stock/{type}/brands", req -> {
            Map<String, Map<String, Object>> brands = new LinkedHashMap<>();
            for (Map<String, Object> car : carsOf(req.param("type"), req)) {
                Map<String, Object> brand = nameId((String) car.get("brandId"), (String) car.get("brandName"));
                // A brand always has a logo; none is stored here, so it comes without a url
                brand.put("image", nameId(car.get("brandId") + "-logo", null));
                brands.putIfAbsent((String) car.get("brandId"), brand);
            }
            return dmList(new ArrayList<>(brands.values()), brands.size());
        });
        backend.get("stock/{type}/brands/{id}/models", req -> {
            Map<String, Map<String, Object>> models = new LinkedHashMap<>();
            for (Map<String, Object> car : carsOf(req.param("type"), req)) {
                if (!req.param("id").equals(car.get("brandId"))) continue;
                Map<String, Object> model = models.computeIfAbsent((String) car.get("modelId"), k -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", k);
                    m.put("name", car.get("modelName"));
                    m.put("brandId", car.get("brandId"));
                    m.put("count", 0);
                    return m;
                });
                model.put("count", (Integer) model.get("count") + 1);
            }
            return dmList(new ArrayList<>(models.values()), models.size());
        });
        backend.get("stock/{type}/form", req -> {
            return form(req, req.query("brandId"), req.query("modelId"));
        });
        backend.get("stock/{type}", req -> {
            List<Map<String, Object>> found = filter(req);
            int offset = req.query("offset") != null ? Integer.parseInt(req.query("offset")) : 0;
            int limit = req.query("limit") != null ? Integer.parseInt(req.query("limit")) : found.size();
            List<Object> page = new ArrayList<>();
            for (int i = offset; i < found.size() && page.size() < limit; i++) {
                page.add(shortCar(found.get(i)));
            }
            return dmList(page, found.size());
        });
        backend.get("stock/{type}/vehicles/{id}", req -> {
            Map<String, Object> car = stock.get(req.param("id"));
            if (car == null || !carsOf(req.param("type"), req).contains(car)) {
                throw new Backend.HttpError(404, "NotFound", "no stock car " + req.param("id"));
            }
            Map<String, Object> full = shortCar(car);
            Map<String, Object> brand = nameId((String) car.get("brandId"), (String) car.get("brandName"));
            Map<String, Object> model = nameId((String) car.get("modelId"), (String) car.get("modelName"));
            model.put("brand", brand);
            full.put("model", model);
            full.put("description", car.get("description"));
            full.put("availability", car.get("availability"));
            full.put("vin", car.get("vin"));
            full.put("engineType", car.get("engineType"));
            full.put("transmissionType", car.get("transmissionType"));
            List<Object> similar = new ArrayList<>();
            for (Map<String, Object> other : carsOf((String) car.get("type"), req)) {
                if (other != car && other.get("modelId").equals(car.get("modelId"))) {
                    similar.add(shortCar(other));
                }
            }
            full.put("similarCars", similar);
            List<Object> dealers = new ArrayList<>();
            if (car.get("dealerId") != null) {
                dealers.add(nameId((String) car.get("dealerId"), (String) car.get("dealerName")));
            }
            full.put("dealers", dealers);
            return full;
        });

        backend.get("membership/vehicles/{vehicleId}/plans", req -> {
            ownVehicle(req, req.param("vehicleId"));
            Map<String, Object> answer = new LinkedHashMap<>();
            boolean enabled = !membershipDisabled.contains(req.param("vehicleId"));
            answer.put("isMembershipEnabled", enabled);
            List<Object> offered = new ArrayList<>();
            String isTrial = req.query("isTrial");
            for (Map<String, Object> plan : plans.values()) {
                if (isTrial == null || String.valueOf(plan.get("isTrial")).equals(isTrial)) {
                    offered.add(plan);
                }
            }
            answer.put("plans", enabled ? offered : new ArrayList<>());
            return answer;
        });
        backend.get("membership/statuses", req -> {
            String vehicleId = req.query("vehicleId");
            ownVehicle(req, vehicleId);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("items", currentPeriods(vehicleId));
            return answer;
        });
        backend.post("membership/payments", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            JsonObject body = req.json().getAsJsonObject();
            String vehicleId = str(body, "vehicleId");
            ownVehicle(req, vehicleId);
            Map<String, Object> plan = plans.get(str(body, "planId"));
            if (plan == null || membershipDisabled.contains(vehicleId)) {
                throw new Backend.HttpError(409, "PlanNotAvailable", "the plan cannot be bought for this vehicle");
            }
            synchronized (this) {
                for (Map<String, Object> payment : payments.values()) {
                    if (vehicleId.equals(payment.get("vehicleId")) && "InProcess".equals(payment.get("status"))) {
                        throw new Backend.HttpError(409, "PaymentInProgress", "a payment is being processed");
                    }
                }
                Map<String, Object> payment = new LinkedHashMap<>();
                String id = "payment-" + (nextId++);
                payment.put("id", id);
                payment.put("vehicleId", vehicleId);
                payment.put("accountId", account.id);
                payment.put("planId", plan.get("id"));
                payment.put("status", "InProcess");
                payment.put("durationProccess", 60);
                payment.put("paymentUrl", "http://localhost:" + backend.port() + "/billing/payments/" + id);
                payments.put(id, payment);
                return publicPayment(payment);
            }
        });
        backend.get("membership/payments/{paymentId}", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            Map<String, Object> payment = payment(account, req.param("paymentId"));
            settle(payment);
            return publicPayment(payment);
        });
        backend.get("membership/payments", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            String vehicleId = req.query("vehicleId");
            String status = req.query("status");
            List<Object> items = new ArrayList<>();
            synchronized (this) {
                for (Map<String, Object> payment : payments.values()) {
                    if (account.id.equals(payment.get("accountId"))
                            && (vehicleId == null || vehicleId.equals(payment.get("vehicleId")))
                            && (status == null || status.equalsIgnoreCase((String) payment.get("status")))) {
                        items.add(publicPayment(payment));
                    }
                }
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("items", items);
            return answer;
        });
        backend.delete("membership/payments", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            synchronized (this) {
                payments.values().removeIf(p -> account.id.equals(p.get("accountId")) && "InProcess".equals(p.get("status")));
            }
            return new Backend.Response(204, null);
        });
    }

    /* ------------------------------------------------------------------ content for tests */

    public Billing billing() {
        return billing;
    }

    /**
     * Adds a car to the stock of a dealer (the car belongs to the dealer's national sales company);
     * type "New" or "Used"; availability "Available" or "AvailableOnBackorder". The caller may give
     * the returned car an "engineType" and a "transmissionType" ({id, name} each).
     */
    public synchronized Map<String, Object> addStockCar(String type, String brandId, String brandName, String modelId,
                                                       String modelName, String modificationName, int year, int price,
                                                       String currency, Integer mileage, String dealerId,
                                                       String dealerName, String availability) {
        Map<String, Object> car = new LinkedHashMap<>();
        String id = "stock-" + (nextId++);
        car.put("id", id);
        car.put("type", type);
        car.put("brandId", brandId);
        car.put("brandName", brandName);
        car.put("modelId", modelId);
        car.put("modelName", modelName);
        car.put("modificationName", modificationName);
        car.put("prodYear", year);
        car.put("price", price);
        car.put("currencySymbol", currency);
        car.put("mileage", mileage);
        car.put("dealerId", dealerId);
        car.put("dealerName", dealerName);
        car.put("availability", availability);
        stock.put(id, car);
        return car;
    }

    public synchronized void setAccessoriesUrl(String url) {
        accessoriesUrl = url;
    }

    /** Adds a membership plan; unit Days, Weeks, Months or Years. */
    public synchronized Map<String, Object> addPlan(String id, String name, double amount, String currency,
                                                   String unit, int value, String... features) {
        Map<String, Object> plan = new LinkedHashMap<>();
        plan.put("id", id);
        plan.put("name", name);
        plan.put("isTrial", false);
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("amount", amount);
        price.put("currency", currency);
        plan.put("price", price);
        Map<String, Object> duration = new LinkedHashMap<>();
        duration.put("unit", unit);
        duration.put("value", value);
        plan.put("duration", duration);
        List<Object> featureList = new ArrayList<>();
        for (String feature : features) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("name", feature);
            f.put("availability", "Enabled");
            featureList.add(f);
        }
        plan.put("features", featureList);
        plans.put(id, plan);
        return plan;
    }

    /** The plan ids of the payments started for a vehicle, oldest first. */
    public synchronized List<Object> paymentPlanIds(String vehicleId) {
        List<Object> planIds = new ArrayList<>();
        for (Map<String, Object> payment : payments.values()) {
            if (vehicleId.equals(payment.get("vehicleId"))) {
                planIds.add(payment.get("planId"));
            }
        }
        return planIds;
    }

    public synchronized void setMembershipOffered(String vehicleId, boolean offered) {
        if (offered) {
            membershipDisabled.remove(vehicleId);
        } else {
            membershipDisabled.add(vehicleId);
        }
    }

    /**
     * The "membership" object of a vehicle in the vehicle list: Disabled when not offered,
     * Absent without a period, else the state of the current period and its end.
     */
    public synchronized Map<String, Object> membershipOf(String vehicleId) {
        Map<String, Object> membership = new LinkedHashMap<>();
        if (membershipDisabled.contains(vehicleId)) {
            membership.put("state", "Disabled");
            return membership;
        }
        Map<String, Object> current = null;
        for (Map<String, Object> period : currentPeriods(vehicleId)) {
            if (!"Inactive".equals(period.get("state"))) {
                current = period;
                break;
            }
        }
        membership.put("state", current == null ? "Absent" : current.get("state"));
        if (current != null) {
            membership.put("finishDate", current.get("finishDate"));
        }
        return membership;
    }

    /* ------------------------------------------------------------------ handlers */

    /**
     * Stock cars of a type at the dealers of the request's national sales company (any company when
     * it names none); the app sends the type as NEW or USED (the enum's name).
     */
    private synchronized List<Map<String, Object>> carsOf(String type, Backend.Request req) {
        String companyId = req.query("nationalSalesCompanyId");
        DealersEndpoints dealers = backend.part(DealersEndpoints.class);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> car : stock.values()) {
            if (((String) car.get("type")).equalsIgnoreCase(type)
                    && (companyId == null || companyId.equals(dealers.companyOf((String) car.get("dealerId"))))) {
                result.add(car);
            }
        }
        return result;
    }

    private synchronized List<Map<String, Object>> filter(Backend.Request req) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> car : carsOf(req.param("type"), req)) {
            if (matches(req, "brandId", car.get("brandId")) && matches(req, "modelId", car.get("modelId"))
                    && matches(req, "dealerId", car.get("dealerId"))
                    && matches(req, "availability", car.get("availability"))
                    && inRange(req, "startYear", "endYear", (Integer) car.get("prodYear"))
                    && inRange(req, "startPrice", "endPrice", (Integer) car.get("price"))
                    && inRange(req, "startMileage", "endMileage", (Integer) car.get("mileage"))) {
                found.add(car);
            }
        }
        String sort = req.query("sortType");
        if ("CheapFirst".equals(sort)) {
            found.sort((a, b) -> Integer.compare((Integer) a.get("price"), (Integer) b.get("price")));
        } else if ("ExpensiveFirst".equals(sort)) {
            found.sort((a, b) -> Integer.compare((Integer) b.get("price"), (Integer) a.get("price")));
        } else if ("NewestFirst".equals(sort)) {
            found.sort((a, b) -> Integer.compare((Integer) b.get("prodYear"), (Integer) a.get("prodYear")));
        }
        return found;
    }

    private static boolean matches(Backend.Request req, String name, Object value) {
        String wanted = req.query(name);
        return wanted == null || wanted.isEmpty() || wanted.equalsIgnoreCase(String.valueOf(value));
    }

    private static boolean inRange(Backend.Request req, String from, String to, Integer value) {
        if (req.query(from) == null && req.query(to) == null) return true;
        if (value == null) return false;
        return (req.query(from) == null || value >= Integer.parseInt(req.query(from)))
                && (req.query(to) == null || value <= Integer.parseInt(req.query(to)));
    }

    /** The search form of a model: the ranges and choices its stock cars span. */
    private synchronized Map<String, Object> form(Backend.Request req, String brandId, String modelId) {
        Integer minYear = null, maxYear = null, minPrice = null, maxPrice = null, minMileage = null, maxMileage = null;
        String currency = null;
        Set<String> dealerIds = new LinkedHashSet<>();
        Set<String> availability = new LinkedHashSet<>();
        Map<Object, Object> transmissions = new LinkedHashMap<>();
        Map<Object, Object> engineTypes = new LinkedHashMap<>();
        Map<Object, Object> regions = new LinkedHashMap<>();
        Map<Object, Object> modifications = new LinkedHashMap<>();
        Set<Integer> prices = new LinkedHashSet<>();
        Set<Integer> years = new LinkedHashSet<>();
        int count = 0;
        for (Map<String, Object> car : carsOf(req.param("type"), req)) {
            if ((brandId != null && !brandId.equals(car.get("brandId"))) || (modelId != null && !modelId.equals(car.get("modelId")))) {
                continue;
            }
            count++;
            int year = (Integer) car.get("prodYear");
            int price = (Integer) car.get("price");
            minYear = minYear == null ? year : Math.min(minYear, year);
            maxYear = maxYear == null ? year : Math.max(maxYear, year);
            minPrice = minPrice == null ? price : Math.min(minPrice, price);
            maxPrice = maxPrice == null ? price : Math.max(maxPrice, price);
            Integer mileage = (Integer) car.get("mileage");
            if (mileage != null) {
                minMileage = minMileage == null ? mileage : Math.min(minMileage, mileage);
                maxMileage = maxMileage == null ? mileage : Math.max(maxMileage, mileage);
            }
            currency = (String) car.get("currencySymbol");
            if (car.get("dealerId") != null) dealerIds.add((String) car.get("dealerId"));
            if (car.get("availability") != null) availability.add((String) car.get("availability"));
            choice(transmissions, car.get("transmissionType"));
            choice(engineTypes, car.get("engineType"));
            Map<String, Object> dealer = backend.part(DealersEndpoints.class).dealerOrNull((String) car.get("dealerId"));
            choice(regions, dealer != null ? dealer.get("city") : null);
            choice(modifications, car.get("modificationName") != null
                    ? nameId((String) car.get("modificationName"), (String) car.get("modificationName")) : null);
            prices.add(price);
            years.add(year);
        }
        // Default keeps the stock's order; a sort is offered where the cars differ in what it sorts by
        List<String> sortTypes = new ArrayList<>(Collections.singletonList("Default"));
        if (prices.size() > 1) sortTypes.addAll(java.util.Arrays.asList("CheapFirst", "ExpensiveFirst"));
        if (years.size() > 1) sortTypes.add("NewestFirst");
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("minYear", minYear);
        form.put("maxYear", maxYear);
        form.put("minPrice", minPrice);
        form.put("maxPrice", maxPrice);
        form.put("minMileage", minMileage);
        form.put("maxMileage", maxMileage);
        form.put("currencySymbol", currency);
        form.put("itemsCount", count);
        form.put("transmissions", new ArrayList<>(transmissions.values()));
        form.put("engineTypes", new ArrayList<>(engineTypes.values()));
        form.put("regions", new ArrayList<>(regions.values()));
        form.put("stockCarSortTypes", sortTypes);
        form.put("dealerIds", new ArrayList<>(dealerIds));
        form.put("modifications", new ArrayList<>(modifications.values()));
        form.put("availability", new ArrayList<>(availability));
        return form;
    }

    /** Adds an {id, name} choice once, by its id. */
    private static void choice(Map<Object, Object> choices, Object item) {
        if (item instanceof Map) {
            choices.putIfAbsent(((Map<?, ?>) item).get("id"), item);
        }
    }

    private static Map<String, Object> shortCar(Map<String, Object> car) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (String key : new String[]{"id", "modificationName", "prodYear", "price", "currencySymbol", "mileage"}) {
            result.put(key, car.get(key));
        }
        result.put("images", new ArrayList<>());
        return result;
    }

    /** Periods of the vehicle, the current one first; a period past its end is Expired. */
    private synchronized List<Map<String, Object>> currentPeriods(String vehicleId) {
        List<Map<String, Object>> list = periods.computeIfAbsent(vehicleId, k -> new ArrayList<>());
        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC);
        for (Map<String, Object> period : list) {
            OffsetDateTime finish = OffsetDateTime.parse((String) period.get("finishDate"));
            if (finish.isBefore(now)) {
                period.put("state", "Expired");
            } else if (finish.isBefore(now.plusDays(14))) {
                period.put("state", "Prolongation");
            }
        }
        List<Map<String, Object>> result = new ArrayList<>(list);
        Collections.reverse(result);
        return result;
    }

    /**
     * Asks the billing stand-in about a payment in process: paid starts the plan's period (after
     * the current one, if any), unpaid fails the payment.
     */
    private synchronized void settle(Map<String, Object> payment) {
        if (!"InProcess".equals(payment.get("status"))) {
            return;
        }
        if (!billing.isPaid()) {
            payment.put("status", "Fail");
            return;
        }
        payment.put("status", "Success");
        String vehicleId = (String) payment.get("vehicleId");
        Map<String, Object> plan = plans.get(payment.get("planId"));
        OffsetDateTime start = OffsetDateTime.now(ZoneOffset.UTC).withNano(0);
        for (Map<String, Object> period : currentPeriods(vehicleId)) {
            OffsetDateTime finish = OffsetDateTime.parse((String) period.get("finishDate"));
            if (finish.isAfter(start)) start = finish;
        }
        Map<?, ?> duration = (Map<?, ?>) plan.get("duration");
        int value = (Integer) duration.get("value");
        OffsetDateTime finish;
        switch ((String) duration.get("unit")) {
            case "Days": finish = start.plusDays(value); break;
            case "Weeks": finish = start.plusWeeks(value); break;
            case "Years": finish = start.plusYears(value); break;
            default: finish = start.plusMonths(value);
        }
        Map<String, Object> period = new LinkedHashMap<>();
        period.put("plan", plan);
        period.put("state", start.isAfter(OffsetDateTime.now(ZoneOffset.UTC).plusSeconds(1)) ? "Inactive" : "Active");
        period.put("startDate", start.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        period.put("finishDate", finish.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        periods.computeIfAbsent(vehicleId, k -> new ArrayList<>()).add(period);
    }

    private synchronized Map<String, Object> payment(Accounts.Account account, String id) {
        Map<String, Object> payment = payments.get(id);
        if (payment == null || !account.id.equals(payment.get("accountId"))) {
            throw new Backend.HttpError(404, "NotFound", "no payment " + id);
        }
        return payment;
    }

    private static Map<String, Object> publicPayment(Map<String, Object> payment) {
        Map<String, Object> result = new LinkedHashMap<>();
        for (String key : new String[]{"id", "status", "durationProccess", "paymentUrl"}) {
            result.put(key, payment.get(key));
        }
        return result;
    }

    /** The caller must be able to use the vehicle. */
    private void ownVehicle(Backend.Request req, String vehicleId) {
        Accounts.Account account = Accounts.of(backend).current(req);
        for (Map<String, Object> vehicle : backend.part(CarsEndpoints.class).vehiclesOf(account.id)) {
            if (vehicle.get("id").equals(vehicleId)) {
                return;
            }
        }
        throw new Backend.HttpError(404, "NotFound", "no vehicle " + vehicleId);
    }

    private static Map<String, Object> nameId(String id, String name) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", name);
        return item;
    }

    private static Map<String, Object> dmList(List<?> items, int total) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("result", items);
        list.put("total", total);
        return list;
    }

    private static String str(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
