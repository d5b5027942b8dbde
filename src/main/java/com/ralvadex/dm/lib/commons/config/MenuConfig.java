/*
 * Turns the "menu" JSON into one MenuConfigForUser per user state, each holding a default item and
 * an ordered list of menu item keys. The static map ties each UserStore.UserState to the JSON key
 * that holds its menu, and COMPLETED reads the same "verifiedUser" entry as VERIFIED. create uses
 * the JSON when it is given and otherwise a built-in default menu. getMenuConfigFor then looks up
 * the state and returns null for any state without an entry, including UNDEFINED on both paths.
 */
package com.ralvadex.dm.lib.commons.config;

import com.ralvadex.dm.lib.features.profile.UserStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MenuConfig {
    public static final String TITLE = "menu";
    public static final String RCC = "remoteControl";
    public static final String DISCOVER = "discover";
    public static final String DASHBOARD = "dashboard";
    public static final String HISTORY = "history";
    public static final String DEALERS = "dealers";
    public static final String HELP_AND_SUPPORT = "helpAndSupport";
    public static final String PRIVACY = "privacy";
    public static final String SETTINGS = "settings";
    public static final String SERVICES = "services";
    public static final String INBOX = "inbox";

    public static final String ANY_USER = "anyUser";
    public static final String VERIFIED_USER = "verifiedUser";
    public static final String USER_WITH_TELEMATICS = "userWithTelematics";
    public static final String USER_WITH_TELEMATICS_PLUS_RCC = "userWithTelematicsPlusRcc";

    /**
     * UNDEFINED has no key in this map, so init never builds a menu for it.
     */
    private static final Map<UserStore.UserState, String> userStateToMenuString = new HashMap<>();

    static {
        userStateToMenuString.put(UserStore.UserState.ANY, ANY_USER);
        userStateToMenuString.put(UserStore.UserState.VERIFIED, VERIFIED_USER);
        userStateToMenuString.put(UserStore.UserState.COMPLETED, VERIFIED_USER);
        userStateToMenuString.put(UserStore.UserState.TELEMATICS_ONLY, USER_WITH_TELEMATICS);
        userStateToMenuString.put(UserStore.UserState.TELEMATICS_RCC, USER_WITH_TELEMATICS_PLUS_RCC);
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing MenuConfig.
     */
    public class MenuConfigForUser {
        private final List<String> items = new ArrayList<>();
        private final String defaultItem;

        MenuConfigForUser(JSONObject menuItems) {
            // Null when "defaultItem" is missing or unreadable, since this getProperty overload
            // has no default.
            defaultItem = FeatureToggle.getProperty(menuItems, "defaultItem");
            parseItems(menuItems);
        }

        /**
         * "items" is an array of rows; rows are flattened in order. A non-array row makes
         * optJSONArray return null and is skipped.
         */
        private void parseItems(JSONObject json) {
            JSONArray rows = json.optJSONArray("items");
            JSONArray row;

            if (rows != null) {
                for (int i = 0; i < rows.length(); i++) {
                    row = rows.optJSONArray(i);
                    if (row == null) {
                        continue;
                    }
                    for (int j = 0; j < row.length(); j++) {
                        // optString never throws, so every index of a row adds an entry. For
                        // example, "items": [["inbox","dashboard"],["settings"]] yields [inbox,
                        // dashboard, settings].
                        items.add(row.optString(j));
                    }
                }
            }
        }

        MenuConfigForUser(String defaultItem, List<String> items) {
            this.defaultItem = defaultItem;
            // Copies the given list into this object's own ArrayList, so the fixed-size
            // Arrays.asList input is not kept.
            this.items.addAll(items);
        }

        /**
         * Returns the internal list itself, so any change a caller makes persists in this config.
         */
        public List<String> getItems() {
            return items;
        }

        public String getDefaultItem() {
            return defaultItem;
        }
    }

    /**
     * Keyed by user state, and filled only by init or by the default constructor.
     */
    Map<UserStore.UserState, MenuConfigForUser> menuConfigs = new HashMap<>();

    private MenuConfig(JSONObject menuConfig) {
        init(menuConfig);
    }

    private void init(JSONObject json) {
        JSONObject items;

        for (Map.Entry<UserStore.UserState, String> entry: userStateToMenuString.entrySet()) {
            try {
                // getJSONObject throws when the user key is missing or not an object. The
                // exception is logged and that state gets no entry, with no fallback to the
                // default menu. So a "menu" object without "userWithTelematics" makes
                // getMenuConfigFor(TELEMATICS_ONLY) return null.
                items = json.getJSONObject(entry.getValue());
                if (items != null) {
                    menuConfigs.put(entry.getKey(), new MenuConfigForUser(items));
                }
            } catch (JSONException e) {
                Timber.d(e);
            }
        }
    }

    public static MenuConfig create(JSONObject menuConfig) {
        if (menuConfig != null) {
            return new MenuConfig(menuConfig);
        } else {
            return new MenuConfig();
        }
    }

    public MenuConfigForUser getMenuConfigFor(UserStore.UserState state) {
        return menuConfigs.get(state);
    }

    // Default menu used when no menu configuration is given
    private MenuConfig() {
        // Every default menu opens on DISCOVER, which is not among its listed items. The item
        // lists grow with the state: TELEMATICS_RCC gets seven entries, with RCC second.
        menuConfigs.put(UserStore.UserState.ANY, new MenuConfigForUser(
                DISCOVER,
                Arrays.asList(DEALERS, HELP_AND_SUPPORT, SETTINGS)));

        menuConfigs.put(UserStore.UserState.VERIFIED, new MenuConfigForUser(
                DISCOVER,
                Arrays.asList(INBOX, DEALERS, HELP_AND_SUPPORT, SETTINGS)));

        menuConfigs.put(UserStore.UserState.COMPLETED, new MenuConfigForUser(
                DISCOVER,
                Arrays.asList(INBOX, DEALERS, HELP_AND_SUPPORT, SETTINGS)));

        menuConfigs.put(UserStore.UserState.TELEMATICS_ONLY, new MenuConfigForUser(
                DISCOVER,
                Arrays.asList(INBOX, DASHBOARD, HISTORY, DEALERS, HELP_AND_SUPPORT, SETTINGS)));

        menuConfigs.put(UserStore.UserState.TELEMATICS_RCC, new MenuConfigForUser(
                DISCOVER,
                Arrays.asList(INBOX, RCC, DASHBOARD, HISTORY, DEALERS, HELP_AND_SUPPORT, SETTINGS)));
    }
}
