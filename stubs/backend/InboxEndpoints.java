/*
 * Backend stand-in, inbox part: the push subscriptions of the signed-in user, the push inbox (list,
 * mark read, delete), the news (articles with likes and comments, news providers, special offers
 * of dealers and personal offers) and the search results of the news feed.
 *
 * Push delivery itself cannot be had here: a test adds a message with addMessage and hands the
 * same payload to the app's own push entry point. State starts empty; news, providers and offers
 * are filled by the start command or by a test through the public add methods.
 * See Backend.java for how parts plug in.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class InboxEndpoints implements Backend.Endpoints {

    /** Inbox event types as the app reads them (InboxMessage.EventType). */
    public static final String EVENT_SPECIAL_OFFER = "11";
    public static final String EVENT_PERSONAL_OFFER = "10";
    public static final String EVENT_DEALER_CHAT = "12";
    public static final String EVENT_DIRECT_PUSH = "99";

    /** Push tokens by account id. */
    private final Map<String, Set<String>> subscriptions = new LinkedHashMap<>();
    /** Inbox messages by account id, newest first. */
    private final Map<String, List<Map<String, Object>>> inboxes = new LinkedHashMap<>();

    /** News providers, articles (by id) with their likes and comments, and offers. */
    private final Map<String, Map<String, Object>> providers = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> news = new LinkedHashMap<>();
    private final Map<String, Set<String>> likes = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> comments = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> specials = new LinkedHashMap<>();
    private final Map<String, Map<String, Object>> personalOffers = new LinkedHashMap<>();
    /** Actions reported on offers: offer id -> action names, in order. */
    private final Map<String, List<String>> specialEvents = new LinkedHashMap<>();

    private Backend backend;
    private int nextId = 1;

    @Override
    public void register(Backend backend) {
        this.backend = backend;

        backend.post("subscriptions", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            JsonObject body = req.json().getAsJsonObject();
            String token = str(body, "token");
            if (token == null || token.isEmpty()) {
                throw new Backend.HttpError(400, "BadRequest", "no push token");
            }
            synchronized (this) {
                subscriptions.computeIfAbsent(account.id, k -> new LinkedHashSet<>()).add(token);
            }
            return new Backend.Response(204, null);
        });
        backend.delete("subscriptions/{token}", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            synchronized (this) {
                Set<String> tokens = subscriptions.get(account.id);
                if (tokens == null || !tokens.remove(req.param("token"))) {
                    throw new Backend.HttpError(404, "NotFound", "no subscription " + req.param("token"));
                }
            }
            return new Backend.Response(204, null);
        });

        backend.get("pushinbox/users/me/messages/portioned", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            int take = req.query("take") != null ? Integer.parseInt(req.query("take")) : 20;
            List<Map<String, Object>> all = inboxOf(account.id);
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("items", new ArrayList<>(all.subList(0, Math.min(take, all.size()))));
            page.put("totalCount", all.size());
            return page;
        });
        backend.patch("pushinbox/users/me/messages/{id}", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            Map<String, Object> message = message(account.id, req.param("id"));
            JsonObject body = req.json().getAsJsonObject();
            synchronized (this) {
                if (body.has("read")) {
                    message.put("read", body.get("read").getAsBoolean());
                    message.put("updateDate", now());
                }
            }
            return new Backend.Response(204, null);
        });
        backend.delete("pushinbox/users/me/messages", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            String ids = req.query("ids");
            if (ids == null) {
                throw new Backend.HttpError(400, "BadRequest", "no message ids");
            }
            synchronized (this) {
                for (String id : ids.split(",")) {
                    inboxOf(account.id).remove(message(account.id, id.trim()));
                }
            }
            return new Backend.Response(204, null);
        });

        backend.get("feed/providers", req -> {
            Accounts.of(backend).current(req);
            return dmList(new ArrayList<>(providers.values()));
        });
        backend.get("news/{id}", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            return article(account, req.param("id"));
        });
        backend.get("news/{id}/comments", req -> {
            Accounts.of(backend).current(req);
            article(null, req.param("id"));
            synchronized (this) {
                return dmList(new ArrayList<>(comments.get(req.param("id"))));
            }
        });
        backend.post("news/{id}/comments", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            Map<String, Object> item = article(account, req.param("id"));
            if (!Boolean.TRUE.equals(item.get("isCommentsEnabled"))) {
                throw new Backend.HttpError(409, "CommentsDisabled", "comments are off for this article");
            }
            String text = str(req.json().getAsJsonObject(), "text");
            if (text == null || text.trim().isEmpty()) {
                throw new Backend.HttpError(400, "BadRequest", "empty comment");
            }
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", account.id);
            user.put("name", account.name);
            user.put("lastName", account.lastName);
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("user", user);
            comment.put("time", nowZoned());
            comment.put("text", text.trim());
            synchronized (this) {
                comments.get(req.param("id")).add(comment);
            }
            return new Backend.Response(204, null);
        });
        backend.post("news/{id}/like", req -> like(req, true));
        backend.delete("news/{id}/like", req -> like(req, false));

        backend.get("searchresults", req -> {
            Accounts.Account account = Accounts.of(backend).current(req);
            return dmList(search(account, req));
        });

        backend.get("dealers/specials/{id}", req -> {
            Accounts.of(backend).current(req);
            return found(specials, req.param("id"), "special offer");
        });
        backend.get("users/me/personaloffers/{id}", req -> {
            Accounts.of(backend).current(req);
            return found(personalOffers, req.param("id"), "personal offer");
        });
        backend.post("dealers/specials/{id}/activity/{type}", req -> {
            Accounts.of(backend).current(req);
            String id = req.param("id");
            synchronized (this) {
                if (!specials.containsKey(id) && !personalOffers.containsKey(id)) {
                    throw new Backend.HttpError(404, "NotFound", "no offer " + id);
                }
                specialEvents.computeIfAbsent(id, k -> new ArrayList<>()).add(req.param("type"));
            }
            return new Backend.Response(204, null);
        });
    }

    /* ------------------------------------------------------------------ content for tests */

    /** Adds a news provider (a channel the feed can be filtered by). */
    public synchronized Map<String, Object> addProvider(String id, String name) {
        Map<String, Object> provider = new LinkedHashMap<>();
        provider.put("id", id);
        provider.put("name", name);
        providers.put(id, provider);
        return provider;
    }

    /** Adds a news article of a provider; videoUrl null for a text article. */
    public synchronized Map<String, Object> addNews(String providerId, String title, String text, String videoUrl,
                                                    boolean commentsEnabled) {
        String id = "news-" + (nextId++);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("title", title);
        item.put("text", text);
        item.put("content", text);
        item.put("date", nowZoned());
        item.put("providerId", providerId);
        Map<String, Object> provider = providers.get(providerId);
        item.put("providerName", provider != null ? provider.get("name") : null);
        item.put("videoUrl", videoUrl);
        item.put("isCommentsEnabled", commentsEnabled);
        item.put("isTitleVisibleInFeed", true);
        news.put(id, item);
        likes.put(id, new LinkedHashSet<>());
        comments.put(id, new ArrayList<>());
        return item;
    }

    /** Adds a dealer's special offer; phone is the dealer's number for the call button. */
    public synchronized Map<String, Object> addSpecial(String dealerId, String dealerName, String phone,
                                                       String title, String description) {
        return offer(specials, "special-", 2, dealerId, dealerName, phone, title, description);
    }

    /** Adds a personal offer to the users. */
    public synchronized Map<String, Object> addPersonalOffer(String dealerId, String dealerName, String phone,
                                                             String title, String description) {
        return offer(personalOffers, "offer-", 3, dealerId, dealerName, phone, title, description);
    }

    /**
     * Puts a message into the account's push inbox, as the push service does when it delivers a
     * push; returns the message (its "id" is the one the push payload carries).
     */
    public synchronized Map<String, Object> addMessage(String accountId, String eventType, String eventId,
                                                       String title, String text) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", "message-" + (nextId++));
        message.put("userId", accountId);
        message.put("eventType", eventType);
        message.put("eventId", eventId);
        message.put("title", title);
        message.put("text", text);
        message.put("read", false);
        message.put("createDate", now());
        message.put("updateDate", now());
        inboxOf(accountId).add(0, message);
        return message;
    }

    /** The push tokens the account has registered. */
    public synchronized Set<String> subscriptionsOf(String accountId) {
        return new LinkedHashSet<>(subscriptions.getOrDefault(accountId, Collections.emptySet()));
    }

    /** The account's inbox messages, newest first. */
    public synchronized List<Map<String, Object>> inboxOf(String accountId) {
        return inboxes.computeIfAbsent(accountId, k -> new ArrayList<>());
    }

    /** The actions reported on an offer. */
    public synchronized List<String> specialEvents(String offerId) {
        return new ArrayList<>(specialEvents.getOrDefault(offerId, Collections.emptyList()));
    }

    /* ------------------------------------------------------------------ handlers */

    private synchronized Map<String, Object> message(String accountId, String id) {
        for (Map<String, Object> message : inboxOf(accountId)) {
            if (id.equals(message.get("id"))) {
                return message;
            }
        }
        throw new Backend.HttpError(404, "NotFound", "no message " + id);
    }

    /** The article with the caller's like state and the like count (account null: no like state). */
    private synchronized Map<String, Object> article(Accounts.Account account, String id) {
        Map<String, Object> item = news.get(id);
        if (item == null) {
            throw new Backend.HttpError(404, "NotFound", "no news " + id);
        }
        Map<String, Object> result = new LinkedHashMap<>(item);
        result.put("likesCount", likes.get(id).size());
        result.put("isLikedByCurrentUser", account != null && likes.get(id).contains(account.id));
        return result;
    }

    /** Liking twice or unliking what is not liked answers 400, as the app expects. */
    private Object like(Backend.Request req, boolean like) {
        Accounts.Account account = Accounts.of(backend).current(req);
        String id = req.param("id");
        synchronized (this) {
            article(account, id);
            boolean changed = like ? likes.get(id).add(account.id) : likes.get(id).remove(account.id);
            if (!changed) {
                throw new Backend.HttpError(400, "BadRequest", like ? "already liked" : "not liked");
            }
        }
        return new Backend.Response(204, null);
    }

    /**
     * News and special offers, newest first, of the given types and providers (none given: all),
     * whose title or text contains the text; paged by take and skip.
     */
    private synchronized List<Object> search(Accounts.Account account, Backend.Request req) {
        List<String> types = values(req, "types");
        List<String> providerIds = values(req, "providers");
        String text = req.query("text");
        List<Map<String, Object>> found = new ArrayList<>();
        if (types.isEmpty() || types.contains("News")) {
            for (Map<String, Object> item : news.values()) {
                if (providerIds.isEmpty() || providerIds.contains(item.get("providerId"))) {
                    Map<String, Object> result = article(account, (String) item.get("id"));
                    result.put("searchType", "News");
                    result.put("thumbnail", null);
                    found.add(result);
                }
            }
        }
        if (types.isEmpty() || types.contains("SpecialOffers")) {
            for (Map<String, Object> item : specials.values()) {
                Map<String, Object> result = new LinkedHashMap<>(item);
                result.put("searchType", "SpecialOffers");
                found.add(result);
            }
        }
        if (text != null && !text.isEmpty()) {
            String needle = text.toLowerCase();
            found.removeIf(item -> !String.valueOf(item.get("title")).toLowerCase().contains(needle)
                    && !String.valueOf(item.get("text") != null ? item.get("text") : item.get("description"))
                    .toLowerCase().contains(needle));
        }
        // Newest date first; of the same date, the one added later first
        Collections.reverse(found);
        found.sort(Comparator.comparing(item -> OffsetDateTime.parse((String) item.get("date")), Comparator.reverseOrder()));
        int skip = req.query("skip") != null ? Integer.parseInt(req.query("skip")) : 0;
        int take = req.query("take") != null ? Integer.parseInt(req.query("take")) : found.size();
        List<Object> page = new ArrayList<>();
        for (int i = skip; i < found.size() && page.size() < take; i++) {
            page.add(found.get(i));
        }
        return page;
    }

    private Map<String, Object> offer(Map<String, Map<String, Object>> target, String prefix, int feedType,
                                      String dealerId, String dealerName, String phone,
                                      String title, String description) {
        String id = prefix + (nextId++);
        Map<String, Object> contact = new LinkedHashMap<>();
        contact.put("dealerId", dealerId);
        contact.put("dealerName", dealerName);
        contact.put("Phone", phone);
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", id);
        item.put("type", feedType);
        item.put("title", title);
        item.put("description", description);
        item.put("date", nowZoned());
        item.put("isTitleVisibleInFeed", true);
        item.put("callContacts", Collections.singletonList(contact));
        target.put(id, item);
        return item;
    }

    private synchronized Object found(Map<String, Map<String, Object>> items, String id, String what) {
        Map<String, Object> item = items.get(id);
        if (item == null) {
            throw new Backend.HttpError(404, "NotFound", "no " + what + " " + id);
        }
        return item;
    }

    /** Values of a repeated (or comma-joined) query parameter. */
    private static List<String> values(Backend.Request req, String name) {
        List<String> result = new ArrayList<>();
        String raw = req.query(name);
        if (raw != null) {
            for (String value : raw.split(",")) {
                if (!value.trim().isEmpty()) {
                    result.add(value.trim());
                }
            }
        }
        return result;
    }

    private static Map<String, Object> dmList(List<?> items) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("result", items);
        list.put("total", items.size());
        return list;
    }

    private static String str(JsonObject body, String name) {
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String now() {
        return LocalDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME);
    }

    private static String nowZoned() {
        return OffsetDateTime.now(ZoneOffset.UTC).withNano(0).format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }
}
