/*
 * Backend stand-in, health part: the vehicle health check of a telematics device and its reports
 * (the current diagnostic codes and indicators per category, past problems of a category), and
 * the device's trips history (the feed of routes, latest first, one route's path, events and
 * statistics) with the driving statistics computed from the trips: the statistics of one day and
 * those of a period with its daily score chart. A device's data is served only to the accounts that
 * may use the car carrying it.
 *
 * State starts empty. What a device reports is set by the start command or by a test through the
 * public methods: setDiagnostics (the state a health check then reads), addTrip (a finished
 * route) and addEvent (what the device reported during a trip). A health check writes a report
 * from the device's diagnostics at that moment, naming the dealer's request it answers; statistics
 * are summed and averaged over the trips of the asked period. See Backend.java for how parts plug
 * in.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HealthEndpoints implements Backend.Endpoints {

    /** Severities in the app's order, worst last. */
    static final String[] SEVERITIES = {"Unknown", "Ok", "Warning", "Error"};

    /** One finished route of a device. */
    public static final class Trip {
        public final String refId;
        public final LocalDateTime start;
        public final int durationSeconds;
        /** Metres driven. */
        public final int distance;
        /** Driving score 0..100. */
        public final double score;
        public final int speedingSeconds;
        public final int accelerations;
        public final int decelerations;
        public String category = "Private";
        /** Points driven through: {latitude, longitude} pairs. */
        public final List<double[]> path;
        /** What the device reported on the way (feed items of type Event), in the order reported. */
        final List<Map<String, Object>> events = new ArrayList<>();

        public Trip(String refId, LocalDateTime start, int durationSeconds, int distance, double score,
                    int speedingSeconds, int accelerations, int decelerations, List<double[]> path) {
            this.refId = refId;
            this.start = start;
            this.durationSeconds = durationSeconds;
            this.distance = distance;
            this.score = score;
            this.speedingSeconds = speedingSeconds;
            this.accelerations = accelerations;
            this.decelerations = decelerations;
            this.path = path;
        }

        LocalDateTime end() {
            return start.plusSeconds(durationSeconds);
        }
    }

    private static final class Device {
        /** The categories the device reports now (id, name, title, dtcs, indicators). */
        List<Map<String, Object>> diagnostics = new ArrayList<>();
        /** Health reports, oldest first. */
        final List<Map<String, Object>> reports = new ArrayList<>();
        /** Trips by ref id, in the order they were driven. */
        final Map<String, Trip> trips = new LinkedHashMap<>();
    }

    private final Map<String, Device> devices = new LinkedHashMap<>();
    private int nextId = 1;
    private Backend backend;

    @Override
    public void register(Backend backend) {
        this.backend = backend;
        String base = "telematics/devices/{device}";

        backend.post(base + "/health/check", req -> {
            owner(req);
            JsonElement body = req.json();
            JsonObject request = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
            Map<String, Object> report = check(req.param("device"), CarsEndpoints.str(request, "visibility"),
                    CarsEndpoints.str(request, "requestId"), CarsEndpoints.str(request, "source"));
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("reportId", report.get("reportId"));
            return session;
        });
        backend.get(base + "/health/reports", req -> {
            owner(req);
            List<Map<String, Object>> reports = new ArrayList<>(device(req.param("device")).reports);
            Collections.reverse(reports);
            if (req.query("take") != null) {
                return page(reports, req.query("token"), Integer.parseInt(req.query("take")));
            }
            LocalDateTime min = localTime(req.query("minDate"));
            LocalDateTime max = localTime(req.query("maxDate"));
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map<String, Object> report : reports) {
                LocalDateTime time = LocalDateTime.parse((String) report.get("timestamp"));
                if ((min == null || !time.isBefore(min)) && (max == null || !time.isAfter(max))) {
                    result.add(report);
                }
            }
            return items(result);
        });
        backend.get(base + "/health/reports/portioned", req -> {
            owner(req);
            List<Map<String, Object>> reports = new ArrayList<>(device(req.param("device")).reports);
            Collections.reverse(reports);
            String take = req.query("take");
            return page(reports, req.query("token"), take != null ? Integer.parseInt(take) : reports.size());
        });
        backend.get(base + "/health/reports/{report}", req -> {
            owner(req);
            return report(device(req.param("device")), req.param("report"));
        });
        backend.get(base + "/health/reports/{report}/previous/category/{category}/problems", req -> {
            owner(req);
            Device device = device(req.param("device"));
            Map<String, Object> current = report(device, req.param("report"));
            List<Map<String, Object>> problems = new ArrayList<>();
            for (Map<String, Object> report : device.reports) {
                if (report == current) {
                    break;
                }
                for (Object c : (List<?>) report.get("categories")) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> category = (Map<String, Object>) c;
                    if (req.param("category").equals(category.get("id")) && hasIssues(category)) {
                        Map<String, Object> problem = new LinkedHashMap<>();
                        problem.put("reportId", report.get("reportId"));
                        problem.put("date", report.get("timestamp"));
                        problem.put("category", category);
                        problems.add(0, problem);
                    }
                }
            }
            return CarsEndpoints.list(problems);
        });

        backend.get(base + "/feed/aggregate", req -> {
            owner(req);
            LocalDateTime from = localTime(req.query("dateFrom"));
            LocalDateTime till = localTime(req.query("dateTill"));
            String category = req.query("category");
            List<Map<String, Object>> feed = new ArrayList<>();
            List<Trip> trips = new ArrayList<>(device(req.param("device")).trips.values());
            trips.sort((a, b) -> b.start.compareTo(a.start));
            for (Trip trip : trips) {
                if ((from == null || !trip.start.isBefore(from)) && (till == null || !trip.start.isAfter(till))
                        && (category == null || category.isEmpty() || category.contains(trip.category))) {
                    feed.add(routeItem(trip));
                }
            }
            int take = req.query("take") != null ? Integer.parseInt(req.query("take")) : feed.size();
            return items(after(feed, req.query("from"), take));
        });
        backend.get(base + "/feed/{ref}", req -> {
            owner(req);
            return routeItem(trip(req.param("device"), req.param("ref")));
        });
        backend.delete(base + "/feed/{ref}", req -> {
            owner(req);
            trip(req.param("device"), req.param("ref"));
            device(req.param("device")).trips.remove(req.param("ref"));
            return null;
        });
        backend.patch(base + "/feed/{ref}", req -> {
            owner(req);
            Trip trip = trip(req.param("device"), req.param("ref"));
            String category = CarsEndpoints.str(req.json().getAsJsonObject(), "category");
            if (!"Private".equals(category) && !"Business".equals(category)) {
                throw new Backend.HttpError(400, "ValidationError", "unknown category " + category);
            }
            trip.category = category;
            return null;
        });
        backend.get(base + "/feed/{ref}/events", req -> {
            owner(req);
            return items(new ArrayList<>(trip(req.param("device"), req.param("ref")).events));
        });
        backend.get(base + "/feed/{ref}/path", req -> {
            owner(req);
            List<Map<String, Object>> path = new ArrayList<>();
            for (double[] point : trip(req.param("device"), req.param("ref")).path) {
                path.add(latLng(point));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("path", path);
            return result;
        });
        backend.get(base + "/feed/{ref}/statistics", req -> {
            owner(req);
            Trip trip = trip(req.param("device"), req.param("ref"));
            Map<String, Object> statistics = statistics(Collections.singletonList(trip), null);
            statistics.put("date", trip.start.toString());
            return statistics;
        });
        backend.get(base + "/statistics/hourly/{date}", req -> {
            owner(req);
            LocalDate day = localTime(req.param("date")).toLocalDate();
            Device device = device(req.param("device"));
            Map<String, Object> statistics = statistics(tripsBetween(device, day, day),
                    tripsBetween(device, day.minusDays(1), day.minusDays(1)));
            statistics.put("date", day.atStartOfDay().toString());
            return statistics;
        });
        backend.get(base + "/statistics/daily/{range}", req -> {
            owner(req);
            LocalDateTime[] range = range(req.param("range"));
            LocalDate first = range[0].toLocalDate();
            LocalDate last = range[1].toLocalDate();
            long days = Duration.between(first.atStartOfDay(), last.atStartOfDay()).toDays() + 1;
            Device device = device(req.param("device"));
            Map<String, Object> statistics = statistics(tripsBetween(device, first, last),
                    tripsBetween(device, first.minusDays(days), first.minusDays(1)));
            List<Map<String, Object>> chart = new ArrayList<>();
            for (LocalDate day = first; !day.isAfter(last); day = day.plusDays(1)) {
                List<Trip> trips = tripsBetween(device, day, day);
                if (!trips.isEmpty()) {
                    Map<String, Object> value = new LinkedHashMap<>();
                    value.put("date", day.atStartOfDay().toString());
                    value.put("score", score(trips));
                    chart.add(value);
                }
            }
            statistics.put("scoreChart", chart);
            return statistics;
        });
    }

    /** The device's data is served only to an account that may use the car carrying it. */
    private void owner(Backend.Request req) {
        Accounts.Account account = Accounts.of(backend).current(req);
        for (Map<String, Object> vehicle : backend.part(CarsEndpoints.class).vehiclesOf(account.id)) {
            if (req.param("device").equals(vehicle.get("deviceNumber"))) {
                return;
            }
        }
        throw new Backend.HttpError(403, "Forbidden", "not a device of the user's cars");
    }

    private Device device(String number) {
        return devices.computeIfAbsent(number, k -> new Device());
    }

    private Trip trip(String device, String refId) {
        Trip trip = device(device).trips.get(refId);
        if (trip == null) {
            throw new Backend.HttpError(404, "NotFound", "no feed item " + refId);
        }
        return trip;
    }

    private static Map<String, Object> report(Device device, String id) {
        for (Map<String, Object> report : device.reports) {
            if (id.equals(report.get("reportId"))) {
                return report;
            }
        }
        throw new Backend.HttpError(404, "NotFound", "no report " + id);
    }

    /**
     * Writes a report from what the device reports now; its severity is the worst category's. A
     * check asked for by a dealer names the dealer's request (requestId) and its source.
     */
    private Map<String, Object> check(String number, String visibility, String requestId, String source) {
        Device device = device(number);
        List<Map<String, Object>> categories = new ArrayList<>();
        String severity = "Ok";
        for (Map<String, Object> category : device.diagnostics) {
            Map<String, Object> copy = new LinkedHashMap<>(category);
            String own = "Ok";
            for (String key : new String[]{"dtcs", "indicators"}) {
                for (Object issue : (List<?>) category.get(key)) {
                    own = worse(own, (String) ((Map<?, ?>) issue).get("severity"));
                }
            }
            copy.put("severity", own);
            categories.add(copy);
            severity = worse(severity, own);
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("reportId", "report-" + (nextId++));
        report.put("timestamp", LocalDateTime.now().withNano(0).toString());
        report.put("severity", severity);
        report.put("state", "Complete");
        report.put("visibility", visibility != null ? visibility : "Private");
        report.put("categories", categories);
        report.put("requestId", requestId);
        report.put("source", source);
        device.reports.add(report);
        return report;
    }

    private static boolean hasIssues(Map<String, Object> category) {
        return !((List<?>) category.get("dtcs")).isEmpty() || !((List<?>) category.get("indicators")).isEmpty();
    }

    private static String worse(String a, String b) {
        int ia = indexOf(a);
        int ib = indexOf(b);
        return ib > ia ? b : a;
    }

    private static int indexOf(String severity) {
        for (int i = 0; i < SEVERITIES.length; i++) {
            if (SEVERITIES[i].equals(severity)) {
                return i;
            }
        }
        return 0;
    }

    private static Map<String, Object> routeItem(Trip trip) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("type", "Route");
        item.put("refId", trip.refId);
        item.put("routeId", trip.refId);
        item.put("timestamp", trip.start.toString());
        item.put("category", trip.category);
        item.put("canBeRemoved", true);
        item.put("canSetCategory", true);
        item.put("events", new ArrayList<>());
        // in km, as the app reads every distance (the period statistics' mileage too)
        item.put("distance", trip.distance / 1000);
        item.put("durationSeconds", trip.durationSeconds);
        item.put("averageSpeed", trip.durationSeconds > 0 ? (int) Math.round(trip.distance * 3.6 / trip.durationSeconds) : 0);
        item.put("score", trip.score);
        item.put("rank", rank(trip.score));
        item.put("isCurrent", false);
        if (!trip.path.isEmpty()) {
            item.put("start", latLng(trip.path.get(0)));
            item.put("finish", latLng(trip.path.get(trip.path.size() - 1)));
        }
        return item;
    }

    private static Map<String, Object> latLng(double[] point) {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("latitude", point[0]);
        p.put("longitude", point[1]);
        return p;
    }

    /**
     * Sums the trips' distance (as km), driving and speeding time and counts; the score is the
     * average weighted by driving time; the previous period's score is compared against.
     */
    private static Map<String, Object> statistics(List<Trip> trips, List<Trip> previous) {
        int distance = 0;
        int driving = 0;
        int speeding = 0;
        int accelerations = 0;
        int decelerations = 0;
        int maxAccelerations = 0;
        int maxDecelerations = 0;
        int maxSpeeding = 0;
        for (Trip trip : trips) {
            distance += trip.distance;
            driving += trip.durationSeconds;
            speeding += trip.speedingSeconds;
            accelerations += trip.accelerations;
            decelerations += trip.decelerations;
            maxAccelerations = Math.max(maxAccelerations, trip.accelerations);
            maxDecelerations = Math.max(maxDecelerations, trip.decelerations);
            maxSpeeding = Math.max(maxSpeeding, trip.speedingSeconds);
        }
        double score = score(trips);
        Map<String, Object> statistics = new LinkedHashMap<>();
        statistics.put("score", score);
        statistics.put("rank", rank(score));
        statistics.put("previousPeriodScore", previous == null || previous.isEmpty() ? null : score(previous));
        statistics.put("mileage", distance / 1000);
        statistics.put("drivingTimeSeconds", driving);
        statistics.put("speedingTimeSeconds", speeding);
        statistics.put("speedingTimeMaxSeconds", maxSpeeding);
        statistics.put("accelerationCount", accelerations);
        statistics.put("accelerationCountMax", maxAccelerations);
        statistics.put("decelerationCount", decelerations);
        statistics.put("decelerationCountMax", maxDecelerations);
        statistics.put("pips", trips.size());
        return statistics;
    }

    /** Average score weighted by driving time (plain average when no time was driven). */
    static double score(List<Trip> trips) {
        double weighted = 0;
        double plain = 0;
        long seconds = 0;
        for (Trip trip : trips) {
            weighted += trip.score * trip.durationSeconds;
            plain += trip.score;
            seconds += trip.durationSeconds;
        }
        if (trips.isEmpty()) {
            return 0;
        }
        double score = seconds > 0 ? weighted / seconds : plain / trips.size();
        return Math.round(score * 10) / 10.0;
    }

    /** Rank level 1..6 of a score, "0" (unknown) for no score. */
    static String rank(double score) {
        if (score <= 0) {
            return "0";
        }
        double[] limits = {20, 40, 60, 75, 90};
        int level = 1;
        for (double limit : limits) {
            if (score >= limit) {
                level++;
            }
        }
        return String.valueOf(level);
    }

    private static List<Trip> tripsBetween(Device device, LocalDate first, LocalDate last) {
        List<Trip> result = new ArrayList<>();
        for (Trip trip : device.trips.values()) {
            LocalDate day = trip.start.toLocalDate();
            if (!day.isBefore(first) && !day.isAfter(last)) {
                result.add(trip);
            }
        }
        return result;
    }

    private static Map<String, Object> items(List<?> items) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("items", items);
        return result;
    }

    /** The items after the one with the given id (all when none given), at most take of them. */
    private static List<Map<String, Object>> after(List<Map<String, Object>> items, String fromId, int take) {
        int start = 0;
        if (fromId != null && !fromId.isEmpty()) {
            for (int i = 0; i < items.size(); i++) {
                if (fromId.equals(items.get(i).get("refId"))) {
                    start = i + 1;
                }
            }
        }
        return new ArrayList<>(items.subList(start, Math.min(items.size(), start + Math.max(0, take))));
    }

    /** Token paging of reports: the token is the id of the last report of the previous page. */
    private static Map<String, Object> page(List<Map<String, Object>> reports, String token, int take) {
        int start = 0;
        if (token != null && !token.isEmpty()) {
            for (int i = 0; i < reports.size(); i++) {
                if (token.equals(reports.get(i).get("reportId"))) {
                    start = i + 1;
                }
            }
        }
        List<Map<String, Object>> page = new ArrayList<>(reports.subList(start, Math.min(reports.size(), start + take)));
        Map<String, Object> result = items(page);
        result.put("token", page.isEmpty() ? null : page.get(page.size() - 1).get("reportId"));
        return result;
    }

    /** A date-time as the app sends it (ISO with or without offset, or yyyyMMdd'T'HHmm); null for none. */
    static LocalDateTime localTime(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        // The '+' of an offset may arrive decoded as a space.
        text = text.trim().replace(' ', '+');
        try {
            return OffsetDateTime.parse(text).toLocalDateTime();
        } catch (DateTimeParseException ignored) {
            // try the other forms
        }
        try {
            return ZonedDateTime.parse(text).toLocalDateTime();
        } catch (DateTimeParseException ignored) {
            // try the other forms
        }
        try {
            return LocalDateTime.parse(text);
        } catch (DateTimeParseException ignored) {
            // try the other forms
        }
        try {
            return LocalDateTime.parse(text, DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmm"));
        } catch (DateTimeParseException e) {
            throw new Backend.HttpError(400, "ValidationError", "not a date: " + text);
        }
    }

    /** "start-end": both halves are date-times that may contain '-' themselves. */
    static LocalDateTime[] range(String text) {
        for (int i = text.indexOf('-'); i > 0; i = text.indexOf('-', i + 1)) {
            try {
                LocalDateTime start = localTime(text.substring(0, i));
                LocalDateTime end = localTime(text.substring(i + 1));
                if (start != null && end != null) {
                    return new LocalDateTime[]{start, end};
                }
            } catch (Backend.HttpError ignored) {
                // split further on
            }
        }
        throw new Backend.HttpError(400, "ValidationError", "not a date range: " + text);
    }

    // --- state for the start command and tests ---

    /** A diagnostic trouble code for setDiagnostics. */
    public static Map<String, Object> dtc(String code, String title, String severity) {
        Map<String, Object> dtc = new LinkedHashMap<>();
        dtc.put("dtc", code);
        dtc.put("ecu", null);
        dtc.put("title", title);
        dtc.put("severity", severity);
        return dtc;
    }

    /** A measured indicator for setDiagnostics. */
    public static Map<String, Object> indicator(String title, String value, String severity) {
        Map<String, Object> indicator = new LinkedHashMap<>();
        indicator.put("title", title);
        indicator.put("value", value);
        indicator.put("severity", severity);
        return indicator;
    }

    /** A health category with its current codes and indicators, for setDiagnostics. */
    public static Map<String, Object> category(String id, String name, List<Map<String, Object>> dtcs,
                                               List<Map<String, Object>> indicators) {
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("id", id);
        category.put("name", name);
        category.put("title", name);
        category.put("dtcs", new ArrayList<>(dtcs));
        category.put("indicators", new ArrayList<>(indicators));
        return category;
    }

    /** What the device reports from now on; the next health check reads it. */
    public synchronized void setDiagnostics(String deviceNumber, List<Map<String, Object>> categories) {
        device(deviceNumber).diagnostics = new ArrayList<>(categories);
    }

    /** A route the device finished; it appears in the feed and counts in the statistics. */
    public synchronized void addTrip(String deviceNumber, Trip trip) {
        device(deviceNumber).trips.put(trip.refId, trip);
    }

    /**
     * The device reported an event (an ActionType name, e.g. "SpeedAlert") at a place, the given
     * seconds into a trip.
     */
    public synchronized Map<String, Object> addEvent(String deviceNumber, String refId, String actionType,
                                                     int seconds, double latitude, double longitude) {
        Trip trip = trip(deviceNumber, refId);
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("type", "Event");
        event.put("refId", "event-" + (nextId++));
        event.put("timestamp", trip.start.plusSeconds(seconds).toString());
        event.put("actionType", actionType);
        event.put("location", latLng(new double[]{latitude, longitude}));
        trip.events.add(event);
        return event;
    }

    /** A scan that the device itself (or a dealer) runs: writes a report from the diagnostics. */
    public synchronized Map<String, Object> scan(String deviceNumber) {
        return check(deviceNumber, "Private", null, "Regular");
    }

    /** The health reports written for a device, oldest first. */
    public synchronized List<Map<String, Object>> reports(String deviceNumber) {
        return new ArrayList<>(device(deviceNumber).reports);
    }

    /**
     * The statistics of the device's trips from the given moment (the statisticsFrom of the device
     * information; the last 7 days when none) to today, with the period's dates and a
     * motivational message that compares the score with the period before (the home part's
     * dashboard card shows its title).
     */
    public synchronized Map<String, Object> periodStatistics(String deviceNumber, String from) {
        LocalDate last = LocalDate.now();
        LocalDateTime start = localTime(from);
        LocalDate first = start == null ? last.minusDays(6) : start.toLocalDate();
        long days = Math.max(1, Duration.between(first.atStartOfDay(), last.atStartOfDay()).toDays() + 1);
        Device device = device(deviceNumber);
        List<Trip> trips = tripsBetween(device, first, last);
        List<Trip> previous = tripsBetween(device, first.minusDays(days), first.minusDays(1));
        Map<String, Object> statistics = statistics(trips, previous);
        statistics.put("startDate", first.atStartOfDay().toString());
        statistics.put("endDate", last.atTime(23, 59, 59).toString());
        Map<String, Object> message = new LinkedHashMap<>();
        String rank = (String) statistics.get("rank");
        message.put("icon", "0".equals(rank) ? "Unknown" : "Level" + rank);
        if (trips.isEmpty()) {
            message.put("title", "No trips yet");
            message.put("text", "Drive to get your first score.");
        } else if (previous.isEmpty() || score(trips) >= score(previous)) {
            message.put("title", "Well done!");
            message.put("text", "Your driving score is " + statistics.get("score") + ".");
        } else {
            message.put("title", "Keep trying");
            message.put("text", "Your score is below the last period's " + score(previous) + ".");
        }
        statistics.put("motivationalMessage", message);
        return statistics;
    }
}
