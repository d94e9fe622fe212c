package com.fenrebex.citysharehouse.utils;

import java.util.regex.Pattern;

/**
 * Checks of what the user types before it is sent.
 */
public class RegexUtil {

    /** A mainland mobile number: 11 digits starting with 1. */
    public static boolean validateMobileNumber(String mobile) {
        // Pattern.matches needs the whole string to match, so a twelfth digit fails; null fails
        // without throwing.
        return mobile != null && Pattern.matches("1\\d{10}", mobile);
    }

    /** A login password: 6 to 16 letters or digits. */
    public static boolean validatePassword(String password) {
        // Spaces and symbols are rejected; null returns false.
        return password != null && Pattern.matches("[A-Za-z0-9]{6,16}", password);
    }
}
