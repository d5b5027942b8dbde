/*
 * Backend stand-in, services part: the service requests a user sends to a dealer (repair,
 * maintenance, test drive, credit, insurance, spare parts), each read back by its id, cancelled or
 * erased from the user's request history; the history itself with each request's status changes;
 * and the reference data these requests are built from: the test drive and credit vehicle
 * catalogues (brands, vehicles, the dealers offering a vehicle), the insurance types and the
 * maintenance grid of a vehicle model per national sales company.
 *
 * State starts empty. The catalogues, insurance types and maintenance grid are added by the start
 * command or by a test through the public add methods; a dealer's answer to a request is set with
 * setStatus. See Backend.java for how parts plug in.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ServicesEndpoints implements Backend.Endpoints {

    /** Request type codes as the app's RequestType enum numbers them. */
    public static final int MAINTENANCE = 0;
    public static final int SERVICE = 1;
    public static final int TEST_DRIVE = 2;
    public static final int INSURANCE = 4;
    public static final int CREDIT = 5;
    public static final int SPARE_PARTS = 8;

    /** Request states as the app's RequestState enum numbers them. */
    public static final int PENDING = 0;
    public static final int ACCEPTED = 1;
    public static final int DONE = 2;
    public static final int CANCELLED = 3;

    /** One request a user sent: the body as sent, its state and its state changes. */
    public static final class ServiceRequest {
        public final String id;
        public final String accountId;
        public final int type;
        public final JsonObject body;
        public final String created;
        public int status = PENDING;
        /** Erased from the user's history (the request itself stays). */
        public boolean erased;
        final List<Map<String, Object>> histories = new ArrayList<>();

        ServiceRequest(String id, String accountId, int type, JsonObject body, String created) {
            this.id = id;
            this.accountId = accountId;
            this.type = type;
            this.body = body;
            this.created = created;
        }
    }

    /** One vehicle catalogue (the app names them by source: "TestDrive", "Credit"). */
    private static final class Catalog {
        final Map<String, Map<String, Object>> brands = new LinkedHashMap<>();
        /** vehicle id -> full vehicle (with its brand id under "brandId"). */
        final Map<String, Map<String, Object>> vehicles = new LinkedHashMap<>();
        final Map<String, List<String>> dealers = new LinkedHashMap<>();
    }

    private final Map<String, ServiceRequest> requests = new LinkedHashMap<>();
    private final Map<String, Catalog> catalogs = new LinkedHashMap<>();
    /** nsc id -> insurance types (id, name). */
    private final Map<String, List<Map<String, Object>>> insuranceTypes = new LinkedHashMap<>();
    /** nsc id + "/" + model id -> maintenance services (id, name, summary). */
    private final Map<String, List<Map<String, Object>>> maintenanceGrid = new LinkedHashMap<>();
    private int nextId = 1;
    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;

        create("requests/services", SERVICE, true);
        create("requests/testdrives", TEST_DRIVE, true);
        create("requests/maintenances", MAINTENANCE, false);
        create("requests/credits", CREDIT, false);
        create("requests/autoparts", SPARE_PARTS, false);
        backend.post("requests/insurances", req -> view(add(req, INSURANCE)));

        for (String kind : new String[]{"services", "testdrives", "maintenances", "credits", "insurances", "autoparts"}) {
            backend.get("requests/" + kind + "/{id}", req -> view(own(req, req.param("id"))));
            backend.delete("requests/" + kind + "/{id}", req -> {
                ServiceRequest request = own(req, req.param("id"));
                if (request.status != CANCELLED && request.status != DONE) {
                    setStatus(request.id, CANCELLED);
                }
                return null;
            });
        }

        backend.get("users/me/requests", req -> {
            String accountId = Accounts.of(backend).current(req).id;
            List<Map<String, Object>> items = new ArrayList<>();
            for (ServiceRequest request : requests.values()) {
                if (request.accountId.equals(accountId) && !request.erased) {
                    items.add(historyItem(request));
                }
            }
            return CarsEndpoints.list(items);
        });
        backend.get("users/me/requests/{id}/histories", req -> CarsEndpoints.list(own(req, req.param("id")).histories));
        backend.put("users/me/requests/erase", req -> {
            String accountId = Accounts.of(backend).current(req).id;
            JsonElement result = req.json().isJsonObject() ? req.json().getAsJsonObject().get("result") : null;
            if (result != null && result.isJsonArray()) {
                for (JsonElement item : result.getAsJsonArray()) {
                    ServiceRequest request = requests.get(CarsEndpoints.str(item.getAsJsonObject(), "id"));
                    if (request != null && request.accountId.equals(accountId)) {
                        request.erased = true;
                    }
                }
            }
            return null;
        });

        backend.get("insurance/types", req -> CarsEndpoints.list(
                insuranceTypes.getOrDefault(req.query("nationalSalesCompanyId"), new ArrayList<>())));
        backend.get("maintenance/grids", req -> CarsEndpoints.list(maintenanceGrid.getOrDefault(
                req.query("nationalSalesCompanyId") + "/" + req.query("modelId"), new ArrayList<>())));

        for (String source : new String[]{"TestDrive", "Credit"}) {
            backend.get("catalog/" + source + "/brands", req -> CarsEndpoints.list(new ArrayList<>(catalog(source).brands.values())));
            backend.get("catalog/" + source + "/brands/{id}/vehicles", req -> {
                List<Map<String, Object>> result = new ArrayList<>();
                for (Map<String, Object> vehicle : catalog(source).vehicles.values()) {
                    if (req.param("id").equals(vehicle.get("brandId"))) {
                        result.add(vehicle);
                    }
                }
                return CarsEndpoints.list(result);
            });
            backend.get("catalog/" + source + "/vehicles/{id}", req -> {
                Map<String, Object> vehicle = catalog(source).vehicles.get(req.param("id"));
                if (vehicle == null) {
                    throw new Backend.HttpError(404, "NotFound", "no vehicle " + req.param("id"));
                }
                return vehicle;
            });
            backend.get("catalog/" + source + "/vehicles/{id}/dealers",
                    req -> CarsEndpoints.list(catalog(source).dealers.getOrDefault(req.param("id"), new ArrayList<>())));
        }

        backend.get("testdrive/vehicles", req -> CarsEndpoints.list(new ArrayList<>(catalog("TestDrive").vehicles.values())));
    }

    private void create(String path, int type, boolean answersId) {
        backend.post(path, req -> {
            ServiceRequest request = add(req, type);
            if (!answersId) {
                return null;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("id", request.id);
            return answer;
        });
    }

    /** Stores the request in the body for the signed-in user; a dealer is required. */
    private ServiceRequest add(Backend.Request req, int type) {
        String accountId = Accounts.of(backend).current(req).id;
        JsonElement json = req.json();
        if (!json.isJsonObject()) {
            throw new Backend.HttpError(400, "ValidationError", "request body missing");
        }
        JsonObject body = json.getAsJsonObject();
        if (CarsEndpoints.str(body, "dealerId") == null) {
            throw new Backend.HttpError(400, "ValidationError", "dealerId is required");
        }
        String id = "request-" + (nextId++);
        ServiceRequest request = new ServiceRequest(id, accountId, type, body, now());
        requests.put(id, request);
        addHistory(request);
        return request;
    }

    private ServiceRequest own(Backend.Request req, String id) {
        ServiceRequest request = requests.get(id);
        if (request == null || !request.accountId.equals(Accounts.of(backend).current(req).id)) {
            throw new Backend.HttpError(404, "NotFound", "no request " + id);
        }
        return request;
    }

    /** The request as the app reads it back: the fields it sent, with id, status and creation time. */
    private static JsonObject view(ServiceRequest request) {
        JsonObject view = request.body.deepCopy();
        view.addProperty("id", request.id);
        view.addProperty("status", String.valueOf(request.status));
        view.addProperty("created", request.created);
        return view;
    }

    private static Map<String, Object> historyItem(ServiceRequest request) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", request.id);
        item.put("requestType", String.valueOf(request.type));
        item.put("status", String.valueOf(request.status));
        item.put("date", request.created);
        item.put("dateStart", CarsEndpoints.str(request.body, "dateStart"));
        item.put("endDate", CarsEndpoints.str(request.body, "dateEnd"));
        item.put("dealerId", CarsEndpoints.str(request.body, "dealerId"));
        item.put("description", CarsEndpoints.str(request.body, "description"));
        item.put("utcDiff", 0);
        return item;
    }

    private static void addHistory(ServiceRequest request) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", request.id + "-" + (request.histories.size() + 1));
        entry.put("status", String.valueOf(request.status));
        entry.put("dateTime", now());
        request.histories.add(entry);
    }

    private static String now() {
        return OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    private Catalog catalog(String source) {
        return catalogs.computeIfAbsent(source, k -> new Catalog());
    }

    // --- state for the start command and tests ---

    /** The dealer's answer: moves the request to the given state and records the change. */
    public synchronized void setStatus(String requestId, int status) {
        ServiceRequest request = requests.get(requestId);
        if (request == null) {
            throw new IllegalArgumentException("no request " + requestId);
        }
        request.status = status;
        addHistory(request);
    }

    /** The requests sent so far, oldest first. */
    public synchronized List<ServiceRequest> requests() {
        return new ArrayList<>(requests.values());
    }

    /**
     * Adds a vehicle to a catalogue ("TestDrive" or "Credit") under its brand, offered by the
     * given dealers.
     */
    public synchronized void addCatalogVehicle(String source, String brandId, String brandName, String vehicleId,
                                               String name, Float price, String currencySymbol, List<String> dealerIds) {
        Catalog catalog = catalog(source);
        Map<String, Object> brand = catalog.brands.computeIfAbsent(brandId, k -> {
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("id", brandId);
            b.put("name", brandName);
            return b;
        });
        Map<String, Object> vehicle = new LinkedHashMap<>();
        vehicle.put("id", vehicleId);
        vehicle.put("name", name);
        vehicle.put("price", price);
        vehicle.put("currencySymbol", currencySymbol);
        vehicle.put("dealersCount", dealerIds.size());
        vehicle.put("brandId", brandId);
        vehicle.put("brand", brand);
        catalog.vehicles.put(vehicleId, vehicle);
        catalog.dealers.put(vehicleId, new ArrayList<>(dealerIds));
    }

    /** Adds an insurance type that dealers of the given national sales company offer. */
    public synchronized void addInsuranceType(String nscId, int value, String name) {
        Map<String, Object> type = new LinkedHashMap<>();
        type.put("id", value);
        type.put("name", name);
        insuranceTypes.computeIfAbsent(nscId, k -> new ArrayList<>()).add(type);
    }

    /** Adds a maintenance service to the grid of a vehicle model in a national sales company. */
    public synchronized void addMaintenanceService(String nscId, String modelId, String id, String name, String summary) {
        Map<String, Object> service = new LinkedHashMap<>();
        service.put("id", id);
        service.put("name", name);
        service.put("summary", summary);
        maintenanceGrid.computeIfAbsent(nscId + "/" + modelId, k -> new ArrayList<>()).add(service);
    }
}
