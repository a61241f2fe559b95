package com.app.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks resident identity numbers (GB 11643-1999): 18 characters are 17 digits whose first
 * six are the region, then the birth date as yyyyMMdd, then a check character computed from the
 * weighted sum of the 17 digits; 15 digits are the older form with a two-digit year and no check
 * character.
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public boolean isValidIdNumber(String idNumber) {
        if (idNumber == null) {
            return false;
        }
        if (idNumber.length() == 15) {
            return idNumber.matches("\\d{15}") && isValidDate("19" + idNumber.substring(6, 12));
        }
        return idNumber.length() == 18 && idNumber.matches("\\d{17}[0-9Xx]")
                && isValidDate(idNumber.substring(6, 14))
                && Character.toUpperCase(idNumber.charAt(17)) == checkCode(idNumber.substring(0, 17));
    }

    /**
     * A 15-digit number becomes 18 characters: "19" goes before the two-digit year and the check
     * character is appended.
     */
    public String convertTo18Digits(String idNumber) {
        String body = idNumber.substring(0, 6) + "19" + idNumber.substring(6);
        return body + checkCode(body);
    }

    private static char checkCode(String first17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (first17.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11);
    }

    // a real calendar date, not after today
    private static boolean isValidDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        format.setLenient(false);
        try {
            return !format.parse(yyyyMMdd).after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
