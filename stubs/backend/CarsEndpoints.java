/*
 * Backend stand-in, cars part: the vehicle catalogue (brands, their models, engine and gearbox
 * types), the signed-in user's vehicles (add, list, update, delete) with the users they share a
 * car with, and the telematics device side of adding a car: the preliminary data of a device
 * (found by its serial number or by the VIN of the car it is built into) and its activation.
 *
 * The telematics devices are a plain stand-in: a device is known once addDevice names it (its
 * serial number and, optionally, the VIN, brand, model and year of the car it is built into); an
 * activation binds it to the vehicle the user added. A device that does not answer (reachable
 * false: ignition off, no coverage) fails each activation attempt; after three failed attempts its
 * activation is locked for ten minutes. State starts empty; the catalogue and the
 * devices are filled by the start command or by a test through the public add methods.
 * See Backend.java for how parts plug in.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CarsEndpoints implements Backend.Endpoints {

    /** Catalogue: brand id -> brand; model id -> model (with its brand); per brand engine/gearbox types. */
    private final Map<String, Map<String, Object>> brands = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> models = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> engineTypes = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> transmissionTypes = new LinkedHashMap<>();

    /** Vehicles by id; the accounts that may use each (owner first). */
    private final Map<String, Map<String, Object>> vehicles = new LinkedHashMap<>();
    private final Map<String, String> owners = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> guests = new LinkedHashMap<>();

    /** Telematics devices by serial number. */
    private final Map<String, Device> devices = new LinkedHashMap<>();

    private int nextId = 1;

    /** Failed activation attempts that lock a device's activation, and how long (seconds). */
    static final int MAX_ACTIVATION_ATTEMPTS = 3;
    static final int ACTIVATION_LOCK_SECONDS = 600;

    /** A telematics device built into a car. */
    public static final class Device {
        public final String serial;
        public final String vin;
        public final String brandId;
        public final String modelId;
        public final Integer year;
        /** The dealer that installed and configured it, or null (the app then asks for the car data). */
        public String dealerId;
        /** The vehicle it is activated for, or null. */
        public String vehicleId;
        public boolean activated;
        /**
         * Whether the device answers the activation server (ignition on, in network coverage).
         * While it does not, an activation fails and counts as an attempt.
         */
        public boolean reachable = true;
        /** Failed activation attempts since the last activation or lock. */
        public int failedAttempts;
        /** Until then (when set) the device's activation is locked after too many attempts. */
        public java.time.LocalDateTime lockedUntil;
        /** When it was activated (UTC, ISO local date-time), or null. */
        public String activatedAt;
        /** Whether it carries remote control (RCC); without it the car has telematics only. */
        public boolean rccAvailable = true;

        Device(String serial, String vin, String brandId, String modelId, Integer year) {
            this.serial = serial;
            this.vin = vin;
            this.brandId = brandId;
            this.modelId = modelId;
            this.year = year;
        }
    }

    @Override
    public void register(Backend backend) {
        backend.get("vehicles/brands", req -> list(new ArrayList<>(brands.values())));
        backend.get("vehicles/brands/{id}/models", req -> {
            brand(req.param("id"));
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> model : models.values()) {
                if (req.param("id").equals(((Map<?, ?>) model.get("brand")).get("id"))) {
                    result.add(model);
                }
            }
            return list(result);
        });
        backend.get("vehicles/brands/{id}/enginetypes", req -> list(typesOf(engineTypes, req.param("id"))));
        backend.get("vehicles/brands/{id}/transmissiontypes", req -> list(typesOf(transmissionTypes, req.param("id"))));
        backend.get("vehicles/models/{id}", req -> model(req.param("id")));

        backend.get("users/me/vehicles", req -> {
            // Each vehicle of the list carries its membership and its device's remote-control and
            // proof-of-ownership fields (shop and remote parts).
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> stored : vehiclesOf(Accounts.of(backend).current(req).id)) {
                Map<String, Object> vehicle = new LinkedHashMap<>(stored);
                vehicle.put("membership", backend.part(ShopEndpoints.class).membershipOf((String) vehicle.get("id")));
                backend.part(RemoteEndpoints.class).decorateVehicle(vehicle);
                result.add(vehicle);
            }
            return list(result);
        });
        backend.post("users/me/vehicles", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            Map<String, Object> vehicle = new LinkedHashMap<>();
            String id = "vehicle-" + (nextId++);
            vehicle.put("id", id);
            vehicle.put("created", java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).withNano(0).format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME));
            vehicle.put("accessType", "1");
            vehicle.put("isMileageEditable", true);
            vehicle.put("rccAvailable", false);
            apply(vehicle, req.json().getAsJsonObject());
            vehicles.put(id, vehicle);
            owners.put(id, account.id);
            guests.put(id, new ArrayList<>());
            return Collections.singletonMap("id", id);
        });
        backend.put("users/me/vehicles/{id}", req -> {
            Map<String, Object> vehicle = ownVehicle(req);
            apply(vehicle, req.json().getAsJsonObject());
            return new Backend.Response(204, null);
        });
        backend.delete("users/me/vehicles/{id}", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            String id = req.param("id");
            if (account.id.equals(owners.get(id))) {
                Map<String, Object> vehicle = vehicles.remove(id);
                owners.remove(id);
                guests.remove(id);
                for (Device device : devices.values()) {
                    if (id.equals(device.vehicleId)) {
                        device.vehicleId = null;
                        device.activated = false;
                        device.activatedAt = null;
                    }
                }
                if (vehicle == null) {
                    throw new Backend.HttpError(404, "NotFound", "no vehicle " + id);
                }
            } else if (!removeGuest(id, account.id)) {
                throw new Backend.HttpError(404, "NotFound", "no vehicle " + id);
            }
            return new Backend.Response(204, null);
        });

        backend.get("users/me/vehicles/{id}/users", req -> {
            Map<String, Object> vehicle = usableVehicle(req);
            return list(usersOf((String) vehicle.get("id")));
        });
        backend.post("users/me/vehicles/{id}/users", req -> {
            Map<String, Object> vehicle = ownVehicle(req);
            JsonObject body = req.json().getAsJsonObject();
            String phone = Accounts.normalize(str(body, "phone"));
            if (phone == null || phone.isEmpty()) {
                throw new Backend.HttpError(400, "BadRequest", "phone is required");
            }
            Accounts.Account owner = Accounts.of(backend).byId(owners.get((String) vehicle.get("id")));
            if (owner != null && phone.equals(Accounts.normalize(owner.phone))) {
                throw new Backend.HttpError(409, "Conflict", "the owner already uses this car");
            }
            List<Map<String, Object>> list = guests.get((String) vehicle.get("id"));
            for (Map<String, Object> guest : list) {
                if (phone.equals(guest.get("phone"))) {
                    throw new Backend.HttpError(409, "Conflict", "this phone already uses this car");
                }
            }
            Map<String, Object> guest = new LinkedHashMap<>();
            guest.put("id", "user-" + (nextId++));
            guest.put("phone", phone);
            guest.put("accessType", "2");
            list.add(guest);
            return new Backend.Response(204, null);
        });
        backend.delete("users/me/vehicles/{idVehicle}/users/{idUser}", req -> {
            String vehicleId = req.param("idVehicle");
            Accounts.Account account = Accounts.of(backend).current(req);
            if (!account.id.equals(owners.get(vehicleId))) {
                throw new Backend.HttpError(403, "Forbidden", "only the owner manages the users of a car");
            }
            List<Map<String, Object>> list = guests.get(vehicleId);
            if (list == null || !list.removeIf(g -> req.param("idUser").equals(g.get("id")))) {
                throw new Backend.HttpError(404, "NotFound", "no such user of the car");
            }
            return new Backend.Response(204, null);
        });

        backend.get("telematics/v1/preliminary", req -> preliminary(backend, req));
        backend.get("telematics/activation/{device-number}", req -> activationStatus(backend, req, null));
        // Continuing waits for the device to confirm and times out; a new attempt that the device
        // does not answer at once is to be repeated.
        backend.post("telematics/activation/{device-number}/continue", req -> activationStatus(backend, req, "ActivationTimeout"));
        backend.post("telematics/v1/activation/{device-number}", req -> activationStatus(backend, req, "RetryActivationAttempt"));
    }

    /* ------------------------------------------------------------------ catalogue and devices */

    public synchronized Map<String, Object> addBrand(String id, String name) {
        Map<String, Object> brand = new LinkedHashMap<>();
        brand.put("id", id);
        brand.put("name", name);
        brands.put(id, brand);
        engineTypes.put(id, new ArrayList<>());
        transmissionTypes.put(id, new ArrayList<>());
        return brand;
    }

    public synchronized Map<String, Object> addModel(String brandId, String id, String name, int fromYear, int toYear) {
        Map<String, Object> model = new LinkedHashMap<>();
        model.put("id", id);
        model.put("name", name);
        model.put("brand", brand(brandId));
        model.put("fromYear", fromYear);
        model.put("toYear", toYear);
        models.put(id, model);
        return model;
    }

    public synchronized void addEngineType(String brandId, String id, String name) {
        brand(brandId);
        engineTypes.get(brandId).add(nameId(id, name));
    }

    public synchronized void addTransmissionType(String brandId, String id, String name) {
        brand(brandId);
        transmissionTypes.get(brandId).add(nameId(id, name));
    }

    /** Makes a telematics device known; vin, model and year describe the car it is built into. */
    public synchronized Device addDevice(String serial, String vin, String modelId, Integer year) {
        String brandId = modelId != null ? (String) ((Map<?, ?>) model(modelId).get("brand")).get("id") : null;
        Device device = new Device(serial, vin, brandId, modelId, year);
        devices.put(serial, device);
        return device;
    }

    /**
     * A car the account already owns (as adding it through the app leaves it); with a serial
     * number, the device of that number is built in and activated for it. Returns its id.
     */
    public synchronized String addVehicle(String accountId, String modelId, int year, String vin, String serial) {
        String id = "vehicle-" + (nextId++);
        Map<String, Object> vehicle = new LinkedHashMap<>();
        vehicle.put("id", id);
        vehicle.put("created", java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).withNano(0).format(java.time.format.DateTimeFormatter.ISO_OFFSET_DATE_TIME));
        vehicle.put("accessType", "1");
        vehicle.put("isMileageEditable", true);
        vehicle.put("rccAvailable", false);
        vehicle.put("model", model(modelId));
        vehicle.put("year", year);
        vehicle.put("vin", vin);
        vehicles.put(id, vehicle);
        owners.put(id, accountId);
        guests.put(id, new ArrayList<>());
        if (serial != null) {
            // a device is built into one car at a time
            for (Map<String, Object> other : vehicles.values()) {
                if (serial.equals(other.get("deviceNumber"))) {
                    other.remove("deviceNumber");
                }
            }
            Device device = devices.computeIfAbsent(serial, s -> new Device(s, vin, null, modelId, year));
            vehicle.put("deviceNumber", serial);
            device.vehicleId = id;
            device.activated = true;
            device.activatedAt = nowUtc();
        }
        return id;
    }

    public synchronized Map<String, Object> vehicle(String id) {
        return vehicles.get(id);
    }

    public synchronized List<Map<String, Object>> usersOfVehicle(String id) {
        return usersOf(id);
    }

    public synchronized Device device(String serial) {
        return devices.get(serial);
    }

    /**
     * Refuses (403) the device's data to an account once the device is activated for a car the
     * account may not use (e.g. moved into another owner's car), though the app still names it.
     */
    public synchronized void checkDeviceAccess(String serial, String accountId) {
        Device device = devices.get(serial);
        if (device == null || !device.activated || device.vehicleId == null) {
            return;
        }
        for (Map<String, Object> vehicle : vehiclesOf(accountId)) {
            if (device.vehicleId.equals(vehicle.get("id"))) {
                return;
            }
        }
        throw new Backend.HttpError(403, "Forbidden", "the device is activated for another user");
    }

    /** The vehicles an account may use: those it owns, then those shared with its phone. */
    public synchronized List<Map<String, Object>> vehiclesOf(String accountId) {
        Accounts.Account account = Accounts.of(Backend.current()).byId(accountId);
        String phone = account != null ? Accounts.normalize(account.phone) : null;
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : vehicles.entrySet()) {
            if (accountId.equals(owners.get(e.getKey()))) {
                result.add(e.getValue());
            }
        }
        for (Map.Entry<String, Map<String, Object>> e : vehicles.entrySet()) {
            if (!accountId.equals(owners.get(e.getKey())) && phone != null && isGuest(e.getKey(), phone)) {
                Map<String, Object> shared = new LinkedHashMap<>(e.getValue());
                shared.put("accessType", "2");
                result.add(shared);
            }
        }
        return result;
    }

    /* ------------------------------------------------------------------ handlers */

    /**
     * The device named by its serial number (deviceHash), or the device built into the car with
     * this VIN. A device already activated for another account is refused.
     */
    private Object preliminary(Backend backend, Backend.Request req) {
        Accounts.Account account = Accounts.of(backend).current(req);
        String serial = req.query("deviceHash");
        String vin = req.query("vin");
        Device device = null;
        if (serial != null) {
            device = devices.get(serial);
        } else if (vin != null) {
            for (Device d : devices.values()) {
                if (vin.equalsIgnoreCase(d.vin)) {
                    device = d;
                }
            }
        }
        if (device == null) {
            throw conflict("VehicleNotFound", "no telematics device found for this car");
        }
        if (device.activated && device.vehicleId != null && !account.id.equals(owners.get(device.vehicleId))) {
            throw conflict("DeviceAlreadyActivated", "the device is already activated for another user");
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("deviceNumber", device.serial);
        info.put("vin", device.vin);
        info.put("year", device.year);
        if (device.brandId != null) {
            info.put("brand", nameId(device.brandId, (String) brand(device.brandId).get("name")));
        }
        if (device.modelId != null) {
            info.put("model", nameId(device.modelId, (String) model(device.modelId).get("name")));
        }
        if (device.dealerId != null) {
            Map<String, Object> dealer = new LinkedHashMap<>();
            dealer.put("id", device.dealerId);
            info.put("dealer", dealer);
        }
        boolean known = device.modelId != null && device.year != null;
        info.put("isVehicleDataEditable", !known);
        info.put("isVinEditable", device.vin == null);
        info.put("isMileageEditable", true);
        return info;
    }

    /**
     * The activation state of a device: it becomes activated for the caller's vehicle that carries
     * its serial number; a device of another account is refused.
     */
    private Object activationStatus(Backend backend, Backend.Request req, String unansweredCode) {
        boolean activate = unansweredCode != null;
        Accounts.Account account = Accounts.of(backend).current(req);
        Device device = devices.get(req.param("device-number"));
        if (device == null) {
            throw new Backend.HttpError(404, "NotFound", "no device " + req.param("device-number"));
        }
        if (device.activated && device.vehicleId != null && !account.id.equals(owners.get(device.vehicleId))) {
            throw conflict("DeviceAlreadyActivated", "the device is already activated for another user");
        }
        String vehicleId = null;
        for (Map<String, Object> vehicle : vehiclesOf(account.id)) {
            if (device.serial.equals(vehicle.get("deviceNumber")) && account.id.equals(owners.get((String) vehicle.get("id")))) {
                vehicleId = (String) vehicle.get("id");
            }
        }
        if (activate) {
            JsonElement body = req.json();
            String modelId = body.isJsonObject() ? str(body.getAsJsonObject(), "modelId") : null;
            String year = body.isJsonObject() ? str(body.getAsJsonObject(), "year") : null;
            if (vehicleId == null && modelId != null) {
                // The activation names the car (model and year): the caller's latest own car of
                // that description without a device gets this one.
                for (Map<String, Object> vehicle : vehiclesOf(account.id)) {
                    Map<?, ?> model = (Map<?, ?>) vehicle.get("model");
                    if (account.id.equals(owners.get((String) vehicle.get("id"))) && vehicle.get("deviceNumber") == null
                            && model != null && modelId.equals(model.get("id"))
                            && (year == null || year.equals(String.valueOf(vehicle.get("year"))))) {
                        vehicleId = (String) vehicle.get("id");
                    }
                }
            }
            if (vehicleId == null) {
                throw conflict("VehicleNotFound", "no vehicle of this user carries the device");
            }
            if (device.lockedUntil != null && device.lockedUntil.isAfter(java.time.LocalDateTime.now())) {
                throw tooManyAttempts(device, java.time.Duration.between(java.time.LocalDateTime.now(), device.lockedUntil).getSeconds() + 1);
            }
            if (!device.reachable) {
                if (++device.failedAttempts >= MAX_ACTIVATION_ATTEMPTS) {
                    device.failedAttempts = 0;
                    device.lockedUntil = java.time.LocalDateTime.now().withNano(0).plusSeconds(ACTIVATION_LOCK_SECONDS);
                    throw tooManyAttempts(device, ACTIVATION_LOCK_SECONDS);
                }
                throw conflict(unansweredCode, "the device did not answer the activation");
            }
            device.failedAttempts = 0;
            vehicles.get(vehicleId).put("deviceNumber", device.serial);
            device.vehicleId = vehicleId;
            device.activated = true;
            device.activatedAt = nowUtc();
        }
        Map<String, Object> status = new LinkedHashMap<>();
        // The stand-in device of a car that carries it asks for the engine to be turned off (step
        // 1 of the app's activation); the app then continues the activation.
        status.put("status", device.activated ? "Activated" : vehicleId != null ? "EngineShouldBeOff" : "ConfigurationExpected");
        status.put("canBeContinued", vehicleId != null && !device.activated);
        status.put("vehicleConfigured", device.activated);
        return status;
    }

    /* ------------------------------------------------------------------ helpers */

    private Map<String, Object> brand(String id) {
        Map<String, Object> brand = brands.get(id);
        if (brand == null) {
            throw new Backend.HttpError(404, "NotFound", "no brand " + id);
        }
        return brand;
    }

    private Map<String, Object> model(String id) {
        Map<String, Object> model = models.get(id);
        if (model == null) {
            throw new Backend.HttpError(404, "NotFound", "no model " + id);
        }
        return model;
    }

    private List<Map<String, Object>> typesOf(Map<String, List<Map<String, Object>>> types, String brandId) {
        brand(brandId);
        return types.get(brandId);
    }

    private Map<String, Object> ownVehicle(Backend.Request req) {
        Accounts.Account account = Accounts.of(Backend.current()).current(req);
        String id = req.param("id");
        if (!vehicles.containsKey(id)) {
            throw new Backend.HttpError(404, "NotFound", "no vehicle " + id);
        }
        if (!account.id.equals(owners.get(id))) {
            throw new Backend.HttpError(403, "Forbidden", "only the owner may change this car");
        }
        return vehicles.get(id);
    }

    private Map<String, Object> usableVehicle(Backend.Request req) {
        Accounts.Account account = Accounts.of(Backend.current()).current(req);
        for (Map<String, Object> vehicle : vehiclesOf(account.id)) {
            if (req.param("id").equals(vehicle.get("id"))) {
                return vehicles.get(req.param("id"));
            }
        }
        throw new Backend.HttpError(404, "NotFound", "no vehicle " + req.param("id"));
    }

    private List<Map<String, Object>> usersOf(String vehicleId) {
        List<Map<String, Object>> users = new ArrayList<>();
        Accounts.Account owner = Accounts.of(Backend.current()).byId(owners.get(vehicleId));
        if (owner != null) {
            Map<String, Object> master = new LinkedHashMap<>();
            master.put("id", owner.id);
            master.put("name", owner.name);
            master.put("lastName", owner.lastName);
            master.put("phone", owner.phone);
            master.put("accessType", "1");
            users.add(master);
        }
        users.addAll(guests.get(vehicleId));
        return users;
    }

    private boolean isGuest(String vehicleId, String phone) {
        for (Map<String, Object> guest : guests.get(vehicleId)) {
            if (phone.equals(guest.get("phone"))) {
                return true;
            }
        }
        return false;
    }

    private boolean removeGuest(String vehicleId, String accountId) {
        Accounts.Account account = Accounts.of(Backend.current()).byId(accountId);
        List<Map<String, Object>> list = guests.get(vehicleId);
        return account != null && list != null
                && list.removeIf(g -> Accounts.normalize(account.phone).equals(g.get("phone")));
    }

    /** Copies the fields of a UserVehicleShort body onto the stored vehicle. */
    private void apply(Map<String, Object> vehicle, JsonObject body) {
        if (body == null) {
            return;
        }
        String modelId = str(body, "modelId");
        if (modelId != null) {
            vehicle.put("model", model(modelId));
        }
        String engineTypeId = str(body, "engineTypeId");
        String transmissionTypeId = str(body, "transmissionTypeId");
        Map<?, ?> model = (Map<?, ?>) vehicle.get("model");
        String brandId = model != null ? (String) ((Map<?, ?>) model.get("brand")).get("id") : null;
        vehicle.put("engineType", engineTypeId != null && brandId != null ? find(engineTypes.get(brandId), engineTypeId) : null);
        vehicle.put("transmissionType", transmissionTypeId != null && brandId != null
                ? find(transmissionTypes.get(brandId), transmissionTypeId) : null);
        vehicle.put("year", body.has("year") && !body.get("year").isJsonNull() ? body.get("year").getAsInt() : null);
        vehicle.put("mileage", body.has("mileage") && !body.get("mileage").isJsonNull() ? body.get("mileage").getAsInt() : null);
        vehicle.put("vin", str(body, "vin"));
        vehicle.put("licenseNumber", str(body, "licenseNumber"));
        vehicle.put("regCertNumber", str(body, "regCertNumber"));
        vehicle.put("dateSold", str(body, "dateSold"));
        vehicle.put("lastDealerVisitDate", str(body, "lastDealerVisitDate"));
        String image = str(body, "image");
        if (image != null) {
            Map<String, Object> picture = new LinkedHashMap<>();
            picture.put("id", image);
            vehicle.put("image", picture);
        }
        // A car whose VIN names a known device carries that device.
        String vin = str(body, "vin");
        for (Device device : devices.values()) {
            if (vin != null && vin.equalsIgnoreCase(device.vin) && vehicle.get("deviceNumber") == null
                    && (device.vehicleId == null || device.vehicleId.equals(vehicle.get("id")))) {
                vehicle.put("deviceNumber", device.serial);
            }
        }
    }

    private static Map<String, Object> find(List<Map<String, Object>> items, String id) {
        if (items != null) {
            for (Map<String, Object> item : items) {
                if (id.equals(item.get("id"))) {
                    return item;
                }
            }
        }
        throw new Backend.HttpError(404, "NotFound", "no item " + id);
    }

    private static Map<String, Object> nameId(String id, String name) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("name", name);
        return item;
    }

    private static String nowUtc() {
        return java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).withNano(0).format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    /** The device's activation is locked: for how long (seconds) and until when. */
    private static Backend.HttpError tooManyAttempts(Device device, long secondsLeft) {
        return conflict("TooManyAttempt", "too many activation attempts")
                .with("lockTime", secondsLeft)
                .with("lockedUntil", device.lockedUntil.format(java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME));
    }

    private static Backend.HttpError conflict(String code, String message) {
        return new Backend.HttpError(409, code, message);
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
