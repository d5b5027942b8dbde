/*
 * Parses one node of the JSON feature configuration into an enabled flag, a title, an optional
 * "properties" object, an access list of user states and a list of child sections. Each section is
 * itself a FeatureToggle, built recursively from an entry under "sections". Subclasses read their
 * own options from getProperties() after construction. The static helpers return a default or null
 * instead of throwing for missing or mistyped keys. Callers combine isEnabled, hasAccess for the
 * current user state, and getSection to decide what to show.
 */
package com.ralvadex.dm.lib.commons.config;

import com.ralvadex.dm.lib.features.profile.UserStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeatureToggle {
    /**
     * Access rules
     */
    public static final String KEY_ACCESS = "access";
    /**
     * Values accepted in the "access" array; getUserState maps each one to a UserStore.UserState.
     */
    public static final String ACCESS_ANY_USER = "anyUser";
    public static final String ACCESS_VERIFIED_USER = "verifiedUser";
    public static final String ACCESS_USER_WITH_TELEMATICS_PLUS_RCC = "userWithTelematicsPlusRcc";
    public static final String ACCESS_USER_WITH_TELEMATICS = "userWithTelematics";

    public static final String KEY_ENABLED = "enabled";
    public static final String KEY_TITLE = "title";
    public static final String KEY_SECTIONS = "sections";
    public static final String KEY_PROPERTIES = "properties";

    /**
     * Null for toggles built from a title alone. After JSON parsing it is always a list, empty
     * when "access" is absent, and hasAccess treats an empty list as open to every user.
     */
    private List<UserStore.UserState> access;
    private List<FeatureToggle> sections;
    private JSONObject jsonObject;
    private JSONObject properties;
    private final boolean enabled;
    private final String title;

    // a simple "copy" constructor
    public FeatureToggle(FeatureToggle anotherFeatureToggle) {
        // Uses reference assignments only, so the copy and the source share the same JSON objects
        // and lists; editing a section list through one is visible in the other.
        jsonObject = anotherFeatureToggle.jsonObject;
        title = anotherFeatureToggle.title;
        enabled = anotherFeatureToggle.enabled;
        access = anotherFeatureToggle.access;
        sections = anotherFeatureToggle.sections;
        properties = anotherFeatureToggle.properties;
    }

    /**
     * jsonObject must be non-null, because isEnabled and readSections call methods on it directly.
     * Sections are read before properties and access, and each section recursively runs this same
     * constructor.
     */
    public FeatureToggle(JSONObject jsonObject, String title) {
        this.jsonObject = jsonObject;
        this.title = title;
        // A missing or non-boolean "enabled" counts as true, so only an explicit false disables
        // the toggle.
        this.enabled = isEnabled(jsonObject);
        readSections(jsonObject);
        this.properties = getObject(jsonObject, KEY_PROPERTIES);
        readAccess(jsonObject);
    }

    /**
     * Leaves jsonObject, properties and access null. getProperties() then returns null, so
     * subclasses keep their field defaults.
     */
    public FeatureToggle(String title, boolean enabled) {
        this.title = title;
        this.enabled = enabled;
        this.sections = null;
    }

    public FeatureToggle(String title, boolean enabled, List<FeatureToggle> sections) {
        this.title = title;
        this.enabled = enabled;
        this.sections = sections;
    }

    public FeatureToggle(String title, boolean enabled, List<FeatureToggle> sections, List<UserStore.UserState> access) {
        this.title = title;
        this.enabled = enabled;
        this.sections = sections;
        this.access = access;
    }

    /**
     * Unlike getObject, json must be non-null here. A missing key and a value that is not an array
     * both yield null.
     */
    public static JSONArray getArray(JSONObject json, String key) {
        if(json.has(key)) {
            try {
                return json.getJSONArray(key);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    public static JSONObject getObject(JSONObject json, String key) {
        if (json == null) {
            return null;
        }

        if(json.has(key)) {
            try {
                return json.getJSONObject(key);
            } catch (Exception e) {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Falls back to defaultValue when the key is missing or its value cannot be read as a boolean;
     * json must be non-null.
     */
    public static Boolean getProperty(JSONObject json, String key, boolean defaultValue) {
        if(json.has(key)) {
            try {
                return json.getBoolean(key);
            } catch (Exception e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    public static String getProperty(JSONObject json, String key) {
        return getProperty(json, key, null);
    }

    /**
     * Returns defaultValue for a missing key or for any failure reading the value; the
     * two-argument overload passes null as that default.
     */
    public static String getProperty(JSONObject json, String key, String defaultValue) {
        if(json.has(key)) {
            try {
                return json.getString(key);
            } catch (Exception e) {
                return defaultValue;
            }
        } else {
            return defaultValue;
        }
    }

    /**
     * Null when the key is missing or not an array. Otherwise returns a list in which any element
     * whose read throws is logged and left out, so the list can be shorter than the array.
     */
    public static List<String> getStrings(JSONObject json, String key) {
        JSONArray array = getArray(json, key);
        List<String> stringList = null;
        if (array != null) {
            stringList = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    stringList.add(array.getString(i));
                } catch (JSONException e) {
                    Timber.d(e);
                }
            }
        }
        return stringList;
    }

    /**
     * A helper which parses a string representation of the userState as stored in config files
     *
     * @param userStateAsString user state
     * @return - user state enum
     */
    private UserStore.UserState getUserState(String userStateAsString) {
        // Unrecognized strings map to UNDEFINED instead of throwing, so such an entry matches only
        // a caller that passes UNDEFINED to hasAccess.
        switch (userStateAsString) {
            case ACCESS_ANY_USER: return UserStore.UserState.ANY;
            case ACCESS_VERIFIED_USER: return UserStore.UserState.VERIFIED;
            case ACCESS_USER_WITH_TELEMATICS: return UserStore.UserState.TELEMATICS_ONLY;
            case ACCESS_USER_WITH_TELEMATICS_PLUS_RCC: return UserStore.UserState.TELEMATICS_RCC;
        }

        return UserStore.UserState.UNDEFINED;
    }

    private void readAccess(JSONObject json) {
        access = new ArrayList<>();

        JSONArray array = getArray(json, KEY_ACCESS);
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    access.add(getUserState(array.getString(i)));
                } catch (JSONException e) {
                    Timber.d(e);
                }
            }
        }
    }

    private void readSections(JSONObject json) {
        // optJSONObject returns null for a missing or non-object "sections", which leaves sections
        // null rather than empty.
        JSONObject sectionsJson = json.optJSONObject(KEY_SECTIONS);

        if (sectionsJson != null) {
            sections = new ArrayList<>();
            Iterator<String> keysIter = sectionsJson.keys();
            while (keysIter.hasNext()) {
                String key = keysIter.next();
                // Entries that are not JSON objects are skipped, and the map key becomes the
                // section's title.
                JSONObject sectionObject = sectionsJson.optJSONObject(key);
                if (sectionObject != null) {
                    sections.add(new FeatureToggle(sectionObject, key));
                }
            }
        }
    }

    public JSONObject getJsonObject() {
        return jsonObject;
    }

    public JSONObject getProperties() {
        return properties;
    }

    /**
     * Linear search that returns the first section with an equal title. A miss creates a fresh
     * disabled toggle on each call, and that toggle is never stored in sections.
     */
    public FeatureToggle getSection(String title) {
        // A null sections list, as with toggles built from titles alone or JSON without
        // "sections", yields the disabled fallback below.
        for (FeatureToggle section : getSections() != null ? getSections() : new ArrayList<FeatureToggle>()) {
            if (section.getTitle().equals(title)) {
                return section;
            }
        }

        // Any section which is not described in the json configuration is disabled
        return new FeatureToggle(title, false);
    }

    public List<FeatureToggle> getSections() {
        return sections;
    }

    public String getTitle() {
        return title;
    }

    /**
     * A plain membership test with no ranking of states. With access [VERIFIED], the state
     * TELEMATICS_ONLY gets false, so every state that should see the feature must be listed; null
     * or empty access grants every state.
     */
    public boolean hasAccess(UserStore.UserState state) {
        if (access == null || access.isEmpty()) {
            return true;
        }

        for (UserStore.UserState accessState : access) {
            if (accessState.equals(state)) {
                return true;
            }
        }

        return false;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * Replaces only the list reference; toggles copied from this one earlier keep the old list.
     */
    public void setSections(List<FeatureToggle> sections) {
        this.sections = sections;
    }

    /**
     * Applies the same default-true rule as the constructor, and can be used on a raw JSON node
     * before building a toggle from it.
     */
    public static boolean isEnabled(JSONObject json) {
        return getProperty(json, KEY_ENABLED, true);
    }
}
