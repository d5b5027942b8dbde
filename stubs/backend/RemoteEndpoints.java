/*
 * Backend stand-in, remote part: the telematics device of a car as the app's remote control,
 * map, settings and proof-of-ownership screens see it, the remote-command (RCC) server, the
 * road-side assistance service, and the map service's reverse geocoding (the app's mapbox_api_url
 * points here: the address of a position is the nearest place a test or the start command added).
 *
 * The RCC server and the device in the car are a plain stand-in: every device that CarsEndpoints
 * knows reports a state kept here (online, engine, locks, trunk, position, fuel, battery); a
 * command sent to it is accepted, and when the app asks for its result it is carried out on that
 * state and reported as done (an offline device fails it). A proof of ownership is confirmed by
 * the device when it is online with the engine off. An assistance call request is recorded and
 * answered with the assistance service's phone number. State starts empty; devices come from
 * CarsEndpoints, assistance services and device positions are set by the start command or by a
 * test through the public methods. See Backend.java for how parts plug in.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RemoteEndpoints implements Backend.Endpoints {

    /** What the stand-in device in a car reports. */
    public static final class DeviceStatus {
        public boolean online = true;
        public boolean engineOn;
        public boolean locked = true;
        public boolean trunkOpen;
        public double latitude = 55.7558;
        public double longitude = 37.6173;
        public double heading;
        public float fuelLiters = 30f;
        public float tankVolume = 50f;
        public float voltage = 12.4f;
        public int outsideTemperature = 18;
        /** Version of the firmware the device runs (major.minor...). */
        public String firmwareVersion = "240.1.0.0";
        /** The device's settings as the app last saved them (geofence, auto start ...). */
        public final JsonObject settings = new JsonObject();
        /** Proof of ownership: procedure None, InProcess, Confirmed, Failure; the user status. */
        public String proofProcedure = "None";
        public String proofStatus = "None";
        public String proofConfirmed;
        public String proofExpiry;

        public DeviceStatus() {
            // a new device's settings: location tracking on, the geofence off with no zone
            JsonObject tracking = new JsonObject();
            tracking.addProperty("enabled", true);
            settings.add("locationTracking", tracking);
            JsonObject geofence = new JsonObject();
            geofence.addProperty("enabled", false);
            geofence.add("polygon", new com.google.gson.JsonArray());
            settings.add("geofence", geofence);
            // trips are private by default and reported by e-mail weekly
            JsonObject operations = new JsonObject();
            operations.addProperty("defaultCategory", "Private");
            operations.addProperty("reportingPeriod", "Weekly");
            settings.add("vehicleOperations", operations);
        }
    }

    private final Map<String, DeviceStatus> statuses = new LinkedHashMap<>();
    /** Commands by id: the device, the type and the state. */
    private final Map<String, Map<String, Object>> commands = new LinkedHashMap<>();
    /** Road-side assistance services and the call requests made; the company of each service by its id. */
    private final List<Map<String, Object>> assistances = new ArrayList<>();
    private final Map<Object, String> assistanceCompany = new LinkedHashMap<>();
    private final List<Map<String, Object>> callRequests = new ArrayList<>();
    /** Places the map service names (reverse geocoding): name, country code, position. */
    private final List<Object[]> places = new ArrayList<>();

    private Backend backend;
    private int nextId = 1;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        String device = "telematics/devices/{device-number}";

        backend.get(device, req -> {
            Map<String, Object> info = information(req.param("device-number"), ownDevice(req));
            // the period's driving statistics, computed by the health part from the device's trips
            info.put("statistics", backend.part(HealthEndpoints.class)
                    .periodStatistics(req.param("device-number"), req.query("statisticsFrom")));
            return info;
        });
        backend.get(device + "/firmware", req -> {
            DeviceStatus status = ownDevice(req);
            Map<String, Object> firmware = new LinkedHashMap<>();
            firmware.put("hardwareId", req.param("device-number"));
            firmware.put("isActual", true);
            firmware.put("status", "Actual");
            firmware.put("version", status.firmwareVersion);
            return java.util.Collections.singletonMap("items", java.util.Collections.singletonList(firmware));
        });
        backend.post(device + "/commands", req -> {
            DeviceStatus status = ownDevice(req);
            String type = str(req.json().getAsJsonObject(), "commandType");
            if (type == null) {
                throw new Backend.HttpError(400, "BadRequest", "no command type");
            }
            Map<String, Object> command = new LinkedHashMap<>();
            synchronized (this) {
                command.put("id", "command-" + (nextId++));
                command.put("deviceNumber", req.param("device-number"));
                command.put("type", type);
                if (!"StartEngine StopEngine Blink TrunkLock TrunkUnlock Lock Unlock".contains(type)) {
                    command.put("state", "RejectedByServer");
                    command.put("failReason", "unknown command " + type);
                } else {
                    command.put("state", "ServerProcessing");
                }
                commands.put((String) command.get("id"), command);
            }
            return publicCommand(command);
        });
        backend.get(device + "/commands/{commandId}", req -> {
            DeviceStatus status = ownDevice(req);
            Map<String, Object> command;
            synchronized (this) {
                command = commands.get(req.param("commandId"));
                if (command == null || !req.param("device-number").equals(command.get("deviceNumber"))) {
                    throw new Backend.HttpError(404, "NotFound", "no command " + req.param("commandId"));
                }
                carryOut(command, status);
            }
            return publicCommand(command);
        });
        backend.get("telematics/v1/devices/{device-number}/settings", req -> {
            DeviceStatus status = ownDevice(req);
            synchronized (this) {
                return status.settings.deepCopy();
            }
        });
        backend.patch(device + "/settings", req -> {
            DeviceStatus status = ownDevice(req);
            JsonElement body = req.json();
            if (!body.isJsonObject()) {
                throw new Backend.HttpError(400, "BadRequest", "no settings");
            }
            synchronized (this) {
                merge(status.settings, body.getAsJsonObject());
            }
            return new Backend.Response(204, null);
        });

        backend.post("telematics/proofs/{deviceNumber}", req -> {
            DeviceStatus status = ownDevice(req, req.param("deviceNumber"));
            synchronized (this) {
                if ("InProcess".equals(status.proofProcedure)) {
                    throw new Backend.HttpError(409, "AlreadyStarted", "the proof is already being processed");
                }
                status.proofProcedure = "InProcess";
                status.proofStatus = "Requested";
            }
            return new Backend.Response(204, null);
        });
        backend.get("telematics/proofs/{deviceNumber}", req -> {
            DeviceStatus status = ownDevice(req, req.param("deviceNumber"));
            synchronized (this) {
                if ("InProcess".equals(status.proofProcedure)) {
                    if (status.online && !status.engineOn) {
                        OffsetDateTime now = OffsetDateTime.now(ZoneOffset.UTC).withNano(0);
                        status.proofProcedure = "Confirmed";
                        status.proofStatus = "Confirmed";
                        status.proofConfirmed = now.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                        status.proofExpiry = now.plusYears(1).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
                    } else {
                        status.proofProcedure = "Failure";
                        status.proofStatus = "None";
                    }
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("status", status.proofProcedure);
                return info;
            }
        });
        backend.get("telematics/proofs/{deviceNumber}/readiness", req -> {
            DeviceStatus status = ownDevice(req, req.param("deviceNumber"));
            synchronized (this) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("online", status.online);
                info.put("engineIsOff", !status.engineOn);
                info.put("isReady", status.online && !status.engineOn);
                return info;
            }
        });

        // the map service's reverse geocoding: "<longitude>,<latitude>.json" -> the nearest known
        // place within 5 km (its country for types=country); none -> no features
        backend.get("geocoding/v5/{dataset}/{query}", req -> {
            // Unlike the Mapbox reverse geocoding service, this handler ignores the {dataset} part
            // and any access token in the query. It can name only places added through addPlace
            // that lie within 5 km. Mapbox names positions from its own data and refuses a request
            // that has no valid token.
            String[] lonLat = req.param("query").replace(".json", "").split(",");
            double lon = Double.parseDouble(lonLat[0]);
            double lat = Double.parseDouble(lonLat[1]);
            List<Map<String, Object>> features = new ArrayList<>();
            Object[] nearest = null;
            double best = 5.0;
            synchronized (this) {
                for (Object[] place : places) {
                    double dLat = Math.toRadians((double) place[2] - lat);
                    double dLon = Math.toRadians((double) place[3] - lon) * Math.cos(Math.toRadians(lat));
                    double km = 6371 * Math.sqrt(dLat * dLat + dLon * dLon);
                    if (km <= best) {
                        best = km;
                        nearest = place;
                    }
                }
            }
            // Mapbox, when no types are given, can answer with several features of different kinds
            // for one position (address, place, region, country). This stub answers with at most
            // one feature, and with none when no added place is near.
            if (nearest != null) {
                // A feature here has only place_name and properties.short_code. A Mapbox feature
                // also carries fields such as id, center and geometry, so app code that reads
                // those gets nothing from this stub.
                Map<String, Object> feature = new LinkedHashMap<>();
                // For types=country, Mapbox gives the country's name as place_name. This stub
                // gives the country code there instead, the same value it puts in short_code.
                feature.put("place_name", "country".equals(req.query("types")) ? nearest[1] : nearest[0]);
                feature.put("properties", java.util.Collections.singletonMap("short_code", nearest[1]));
                features.add(feature);
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("type", "FeatureCollection");
            answer.put("features", features);
            return answer;
        });

        backend.get("roadsideassistances", req -> {
            Accounts.of(backend).current(req);
            synchronized (this) {
                List<Map<String, Object>> offered = assistancesOf(req.query("nationalSalesCompanyId"));
                Map<String, Object> list = new LinkedHashMap<>();
                list.put("result", offered);
                list.put("total", offered.size());
                return list;
            }
        });
        backend.post("rsa/bcall", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            synchronized (this) {
                String phone = null;
                // the service of the user's company
                for (Map<String, Object> assistance : assistancesOf(account.nscId)) {
                    if ("PHONE".equals(assistance.get("type"))) {
                        phone = (String) assistance.get("value");
                        break;
                    }
                }
                if (phone == null) {
                    throw new Backend.HttpError(409, "AssistanceUnavailable", "no assistance service to call");
                }
                Map<String, Object> call = new LinkedHashMap<>();
                call.put("id", "bcall-" + (nextId++));
                call.put("phone", phone);
                call.put("accountId", account.id);
                callRequests.add(call);
                Map<String, Object> answer = new LinkedHashMap<>(call);
                answer.remove("accountId");
                return answer;
            }
        });
    }

    /* ------------------------------------------------------------------ content for tests */

    /** The stand-in state of a device CarsEndpoints knows (made on first use). */
    public synchronized DeviceStatus status(String serial) {
        if (backend.part(CarsEndpoints.class).device(serial) == null) {
            throw new IllegalArgumentException("no device " + serial);
        }
        return statuses.computeIfAbsent(serial, k -> new DeviceStatus());
    }

    /** Adds a road-side assistance service of a national sales company, reached by phone. */
    public synchronized Map<String, Object> addAssistance(String companyId, String title, String phone) {
        Map<String, Object> assistance = new LinkedHashMap<>();
        assistance.put("id", "rsa-" + (nextId++));
        assistance.put("orderType", 1);
        assistance.put("type", "PHONE");
        assistance.put("title", title);
        assistance.put("description", title);
        assistance.put("value", phone);
        assistance.put("Order", assistances.size());
        assistances.add(assistance);
        assistanceCompany.put(assistance.get("id"), companyId);
        return assistance;
    }

    /** The assistance services of a company. */
    private List<Map<String, Object>> assistancesOf(String companyId) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> assistance : assistances) {
            if (assistanceCompany.get(assistance.get("id")).equals(companyId)) {
                result.add(assistance);
            }
        }
        return result;
    }

    /** Adds a place the map service names (e.g. "Westminster, London", "gb"). */
    public synchronized void addPlace(String name, String countryCode, double latitude, double longitude) {
        places.add(new Object[]{name, countryCode, latitude, longitude});
    }

    /** The assistance call requests made by the account. */
    public synchronized List<Map<String, Object>> callRequestsOf(String accountId) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> call : callRequests) {
            if (accountId.equals(call.get("accountId"))) result.add(call);
        }
        return result;
    }

    /**
     * Adds the device's remote-control and proof-of-ownership fields to a vehicle of the vehicle
     * list (a vehicle with a deviceNumber).
     */
    public synchronized void decorateVehicle(Map<String, Object> vehicle) {
        Object serial = vehicle.get("deviceNumber");
        if (serial == null || backend.part(CarsEndpoints.class).device((String) serial) == null) {
            return;
        }
        DeviceStatus status = status((String) serial);
        vehicle.put("rccAvailable", backend.part(CarsEndpoints.class).device((String) serial).rccAvailable);
        vehicle.put("proofOfOwnershipStatus", status.proofStatus);
        vehicle.put("proofConfirmed", status.proofConfirmed);
        vehicle.put("proofExpiry", status.proofExpiry);
    }

    /* ------------------------------------------------------------------ handlers */

    private DeviceStatus ownDevice(Backend.Request req) {
        return ownDevice(req, req.param("device-number"));
    }

    /** The device must be in one of the caller's vehicles. */
    private DeviceStatus ownDevice(Backend.Request req, String serial) {
        Accounts.Account account = Accounts.of(backend).current(req);
        backend.part(CarsEndpoints.class).checkDeviceAccess(serial, account.id);
        for (Map<String, Object> vehicle : backend.part(CarsEndpoints.class).vehiclesOf(account.id)) {
            if (serial != null && serial.equals(vehicle.get("deviceNumber"))) {
                return status(serial);
            }
        }
        throw new Backend.HttpError(404, "NotFound", "no device " + serial);
    }

    /** Carries out a command the server has accepted, on the device's state. */
    private void carryOut(Map<String, Object> command, DeviceStatus status) {
        if (!"ServerProcessing".equals(command.get("state"))) {
            return;
        }
        if (!status.online) {
            command.put("state", "DeviceFail");
            command.put("failReason", "The car is offline");
        } else {
            switch ((String) command.get("type")) {
                case "StartEngine": status.engineOn = true; break;
                case "StopEngine": status.engineOn = false; break;
                case "Lock": status.locked = true; break;
                case "Unlock": status.locked = false; break;
                case "TrunkLock": status.trunkOpen = false; break;
                case "TrunkUnlock": status.trunkOpen = true; break;
                default: break;
            }
            command.put("state", "DeviceSuccess");
        }
        command.put("completedAt", LocalDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
    }

    /** The command as the app reads it (DeviceCommandInfo: commandId, commandState ...). */
    private static Map<String, Object> publicCommand(Map<String, Object> command) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("commandId", command.get("id"));
        result.put("commandState", command.get("state"));
        result.put("failReason", command.get("failReason"));
        result.put("completedAt", command.get("completedAt"));
        return result;
    }

    /** The device information: state, sensors, location and capabilities. */
    private synchronized Map<String, Object> information(String serial, DeviceStatus status) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("deviceNumber", serial);

        Map<String, Object> state = new LinkedHashMap<>();
        state.put("status", status.online ? "Online" : "Offline");
        state.put("movingState", "Parking");
        // the device reports its sensors (the dashboard shows indicators only for a tracked device)
        state.put("sensorsState", "Tracked");
        state.put("rccAvaliable", backend.part(CarsEndpoints.class).device(serial).rccAvailable);
        state.put("serviceMode", false);
        state.put("lastSync", LocalDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        state.put("activationDate", backend.part(CarsEndpoints.class).device(serial).activatedAt);
        info.put("state", state);

        Map<String, Object> doors = new LinkedHashMap<>();
        doors.put("centralLock", status.locked);
        doors.put("trunk", status.trunkOpen);
        Map<String, Object> fuel = new LinkedHashMap<>();
        fuel.put("liters", status.fuelLiters);
        fuel.put("tankVolume", status.tankVolume);
        Map<String, Object> sensors = new LinkedHashMap<>();
        sensors.put("engineOn", status.engineOn);
        sensors.put("ignitionOn", status.engineOn);
        sensors.put("doors", doors);
        Map<String, Object> windows = new LinkedHashMap<>();
        for (String window : new String[]{"driver", "passenger", "leftRear", "rightRear", "trunk", "sunroof"}) {
            windows.put(window, false);
        }
        sensors.put("windows", windows);
        sensors.put("fuelLevelInfo", fuel);
        sensors.put("voltage", status.voltage);
        sensors.put("speed", 0);
        sensors.put("outsideTemperature", status.outsideTemperature);
        info.put("sensors", sensors);

        Map<String, Object> location = new LinkedHashMap<>();
        location.put("latitude", status.latitude);
        location.put("longitude", status.longitude);
        location.put("heading", status.heading);
        info.put("location", location);

        Map<String, Object> capabilities = new LinkedHashMap<>();
        capabilities.put("doorsAutoLockAvailable", true);
        capabilities.put("doorsAutoOpenAvailable", true);
        capabilities.put("minAutoStartDuration", 5);
        capabilities.put("maxAutoStartDuration", 20);
        capabilities.put("serviceModeAvailable", true);
        capabilities.put("travelModeAvailable", true);
        info.put("capabilities", capabilities);
        return info;
    }

    /**
     * A merge patch: a section the patch names replaces the setting, but a section given as an
     * object changes only the members it gives (vehicleOperations {defaultCategory} keeps the
     * reportingPeriod).
     */
    private static void merge(JsonObject target, JsonObject patch) {
        for (Map.Entry<String, JsonElement> e : patch.entrySet()) {
            JsonElement old = target.get(e.getKey());
            if (old != null && old.isJsonObject() && e.getValue().isJsonObject()) {
                merge(old.getAsJsonObject(), e.getValue().getAsJsonObject());
            } else {
                target.add(e.getKey(), e.getValue());
            }
        }
    }

    private static String str(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }
}
