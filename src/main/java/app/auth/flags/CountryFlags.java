/*
 * Builds a cached list of countries with dial codes, sorted by name, from libphonenumber's
 * supported regions, and finds a flag drawable for a country code by reflection over the fields of
 * DrawableIds. getCountries fills a static list once, under the class lock, and
 * getCountryByCompany searches that list by lower-case code. idForCode derives a field name from
 * the country's English name and falls back to the world flag.
 */
package app.auth.flags;

import android.content.Context;

import app.resources.DrawableIds;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.ralvadex.dm.lib.commons.model.NationalSalesCompany;
import com.ralvadex.dm.lib.features.auth.data.local.AuthCountry;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Country list with dial codes (from libphonenumber's region table) and the flag drawable for a
 * country code. Flags are named after the English country name, e.g. "flag_austria"; a country
 * without its own flag gets the world flag.
 */
public final class CountryFlags {

    /**
     * Filled by the first getCountries call and reused from then on, so display names keep the
     * locale that was the default at that moment.
     */
    private static List<AuthCountry> countries;

    private CountryFlags() {
    }

    /**
     * All regions that have a dial code, sorted by display name.
     */
    public static synchronized List<AuthCountry> getCountries(Context context) {
        if (countries == null) {
            PhoneNumberUtil util = PhoneNumberUtil.getInstance();
            List<AuthCountry> list = new ArrayList<>();
            for (String region : util.getSupportedRegions()) {
                int code = util.getCountryCodeForRegion(region);
                // libphonenumber gives 0 for a region it has no dial code for, so such regions are
                // left out.
                if (code > 0) {
                    // The list keys on lower-case codes: "AT" becomes "at", which matches how
                    // getCountryByCompany lower-cases the code it looks up.
                    String nameCode = region.toLowerCase(Locale.ROOT);
                    list.add(new AuthCountry(nameCode, String.valueOf(code), getCountryNameByCode(nameCode)));
                }
            }
            // Sorts case-insensitively by display name in the default locale, so the order follows
            // the user's language.
            Collections.sort(list, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
            countries = list;
        }
        return countries;
    }

    /**
     * The country of the company, or null when the company or its country code is unknown.
     */
    public static AuthCountry getCountryByCompany(Context context, NationalSalesCompany company) {
        if (company == null || company.getCountry() == null || company.getCountry().getCode() == null) {
            return null;
        }
        String code = company.getCountry().getCode().toLowerCase(Locale.ROOT);
        for (AuthCountry country : getCountries(context)) {
            if (country.getNameCode().equals(code)) {
                return country;
            }
        }
        return null;
    }

    public static String getCountryNameByCode(String nameCode) {
        return new Locale("", nameCode.toUpperCase(Locale.ROOT)).getDisplayCountry(Locale.getDefault());
    }

    public static int getFlagResId(String nameCode) {
        return idForCode(nameCode);
    }

    /**
     * Flag drawable for a two-letter country code (any case).
     */
    public static int idForCode(String code) {
        if (code == null) {
            return DrawableIds.flag_world;
        }
        // Always uses English, so field names don't depend on the device language: "AT" gives
        // "Austria" and then "flag_austria". Each run of non-letters becomes one underscore, so a
        // name like "Saint Lucia" gives "flag_saint_lucia".
        String english = new Locale("", code.toUpperCase(Locale.ROOT)).getDisplayCountry(Locale.ENGLISH)
                .toLowerCase(Locale.ROOT).replaceAll("[^a-z]+", "_");
        int id = drawable("flag_" + english);
        if (id == 0) {
            id = drawable("flag_" + english + "_");
        }
        return id != 0 ? id : DrawableIds.flag_world;
    }

    /**
     * Reads the public static int field of that name by reflection; a missing field gives 0, which
     * idForCode treats as no flag.
     */
    private static int drawable(String name) {
        try {
            Field field = DrawableIds.class.getField(name);
            return field.getInt(null);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            return 0;
        }
    }
}
