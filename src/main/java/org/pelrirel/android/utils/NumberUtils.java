/*
 * Formats whole numbers as text with a space between thousands and a comma as the decimal mark,
 * and shortens large resource amounts to one decimal place with a K or M suffix. String entry
 * points parse their input first. Every path then ends in one of three shared DecimalFormat
 * instances, whose symbols the static block sets before any method can run.
 */
package org.pelrirel.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class NumberUtils {
    private static final DecimalFormat DECIMAL_SPACE_FORMAT = new DecimalFormat(
            "#,###");

    private static final DecimalFormat MILLION_FORMAT = new DecimalFormat(
            "#.0M");
    
    private static final DecimalFormat THOUSAND_FORMAT = new DecimalFormat(
            "#.0K");
    
    private static final long MILLION = 1000000;

    private static final long HUNDRED_THOUSAND = 100000;
    
    private static final long THOUSAND = 1000;

    static {
        // Symbols start from the default locale and only the grouping and decimal separators are
        // replaced, so the minus sign and digits still follow the locale.
        final DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setGroupingSeparator(' ');
        symbols.setDecimalSeparator(',');
        DECIMAL_SPACE_FORMAT.setDecimalFormatSymbols(symbols);
        MILLION_FORMAT.setDecimalFormatSymbols(symbols);
        THOUSAND_FORMAT.setDecimalFormatSymbols(symbols);
    }

    private NumberUtils() {
        // Non-instantiable
    }

    /**
     * Returns null instead of throwing for null, empty, non-numeric or out-of-range input;
     * "1234567" gives "1 234 567".
     */
    public static String formatNumberWithSpaces(String longString) {
        String result = null;
        if (longString != null && longString.length() > 0) {
            try {
                final long longNumber = Long.parseLong(longString);
                result = format(longNumber, DECIMAL_SPACE_FORMAT);
            } catch (NumberFormatException ex) {
                // Do nothing. Return null
            }
        }
        return result;
    }

    /**
     * The pattern has no fraction digits, so decimals are rounded away; an argument that is not a
     * Number makes DecimalFormat throw.
     */
    public static String formatNumberWithSpaces(Object numberWithDecimals) {
        String result = format(numberWithDecimals, DECIMAL_SPACE_FORMAT);
        return result;
    }

    /**
     * Unlike formatNumberWithSpaces, a malformed string throws NumberFormatException here.
     */
    public static String formatResource(String longString) {
        long resValue = Long.parseLong(longString);
        return formatResource(resValue);
    }

    public static String formatSignedResource(String signedLongString) {
        Double dResValue = Double.parseDouble(signedLongString);
        // longValue truncates toward zero, so "-1500.7" is formatted as -1500, giving "-1 500".
        long longResValue = dResValue.longValue();
        return formatResource(longResValue);
    }

    /**
     * A million or more gets an M suffix, 100000 to 999999 gets a K suffix, and anything smaller,
     * negatives included, is grouped in full: 1234567 gives "1,2M", 250000 gives "250,0K" and
     * 99999 gives "99 999".
     */
    public static String formatResource(long resValue) {
        String result = null;
        if (resValue >= MILLION) {
            result = getMillions(resValue);
        }
        if (resValue < MILLION && resValue >= HUNDRED_THOUSAND) {
            result = getThousands(resValue);
        }
        if (result == null) {
            result = DECIMAL_SPACE_FORMAT.format(resValue);
        }

        return result;
    }
    
    private static String getThousands(long resValue) {
        String result = getFormatted(resValue, THOUSAND, THOUSAND_FORMAT);
        return result;
    }

    private static String getMillions(long value) {
        String result = getFormatted(value, MILLION, MILLION_FORMAT);
        return result;
    }

    private static String getFormatted(long value, double divider,
            DecimalFormat format) {
        // Divides to one decimal with half-up rounding before formatting, so 999999 becomes 1000.0
        // and prints as "1000,0K", because the suffix patterns have no grouping.
        final BigDecimal billionBigDecimal = BigDecimal.valueOf(value).divide(
                BigDecimal.valueOf(divider), 1, RoundingMode.HALF_UP);
        String result = format(billionBigDecimal.setScale(1,
                RoundingMode.HALF_UP).doubleValue(), format);
        return result;
    }
    
    private static String format(Object num, DecimalFormat format) {
        String result = format.format(num);
        return result;
    }
}
