/*
 * Phone helpers built on libphonenumber. digitsOnly strips a number down to the digits the server
 * takes. formatAsYouType feeds those digits, with a leading plus, through a fresh as-you-type
 * formatter, and keeps the last text it returns. isValidNumber parses with a fallback region and
 * turns a parse failure into false. The PhoneNumberUtil instance is always passed in by the
 * caller.
 */
package app.text.util;

import com.google.i18n.phonenumbers.AsYouTypeFormatter;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

/**
 * Phone number helpers over libphonenumber: the digits the server takes, display formatting and
 * validation.
 */
public final class PhoneNumberUtils2 {

    private PhoneNumberUtils2() {
    }

    /** Only the digits of the number, as the server expects them ("+44 (20) 1234" to "44201234"). */
    public static String digitsOnly(String phone) {
        // Every character outside 0 to 9 is removed, including the plus sign. Null stays null
        // rather than becoming an empty string.
        return phone == null ? null : phone.replaceAll("[^0-9]", "");
    }

    /** The number formatted as it would be while typed, in international form. */
    public static String formatAsYouType(PhoneNumberUtil util, String phone) {
        if (phone == null) {
            return null;
        }
        String digits = digitsOnly(phone);
        // A new formatter is made on every call, so digits from an earlier call never carry over.
        // The region is the default locale's country.
        AsYouTypeFormatter formatter = util.getAsYouTypeFormatter(Locale.getDefault().getCountry());
        String formatted = "";
        // The plus is prepended so the formatter reads the first digits as a country code,
        // whatever form was typed. An input with no digits becomes "+" alone.
        String input = "+" + digits;
        for (int i = 0; i < input.length(); i++) {
            // Each inputDigit call returns the whole formatted text so far. Only the result after
            // the last character is kept.
            formatted = formatter.inputDigit(input.charAt(i));
        }
        return formatted;
    }

    /** True when the text is a valid number, read in the given region when it has no country code. */
    public static boolean isValidNumber(PhoneNumberUtil util, String phone, String region) {
        if (phone == null || phone.trim().isEmpty()) {
            return false;
        }
        try {
            // The region is consulted only when the text carries no international prefix. Text
            // that cannot be parsed becomes false through the catch below, not an exception.
            Phonenumber.PhoneNumber number = util.parse(phone, region);
            return util.isValidNumber(number);
        } catch (NumberParseException e) {
            return false;
        }
    }
}
