/*
 * Builds class names for numbered model and command classes from format templates. It also escapes
 * percent signs for String.format and converts HTML to styled or plain text.
 */
package org.pelrirel.android.utils;

import android.text.Html;
import android.text.Spanned;

public class StringUtils {

    private static final String PACKAGE = "org.pelrirel.android";

    private static final String MODEL_NAME_TEMPLATE = "%s.model.MDL%d";

    private static final String COMMAND_NAME_TEMPLATE = "%s.command.CMD%d";

    private StringUtils() {
        // Hide constructor
    }

    /**
     * Builds a class name from an id, for example 12 → "org.pelrirel.android.model.MDL12".
     */
    public static String getModelClass(int id) {
        String className = String.format(MODEL_NAME_TEMPLATE, PACKAGE, id);
        return className;
    }

    /**
     * Same scheme as getModelClass, so 7 gives "org.pelrirel.android.command.CMD7".
     */
    public static String getCommandClass(int id) {
        String className = String.format(COMMAND_NAME_TEMPLATE, PACKAGE, id);
        return className;
    }
    
    
    
    public static String escapeFormattingString(String text) {
        int index = -1;
        final StringBuilder sb = new StringBuilder();
        sb.append(text);
        int counter = 0;
        final int textLength = text.length();
        while (true) {
            // Scans the unmodified text, so inserted percent signs are never seen again; counter
            // shifts each insert by the number already added.
            index = text.indexOf("%", index + 1);
            if (index == -1) {
                break;
            }
            // Clamped at the end, so a trailing "%" gives a shorter substring, which cannot match
            // and gets doubled.
            int nextIndex = index + 4 < textLength ? index + 4 : textLength;
            String substring = text.substring(index, nextIndex);
            // Only the placeholders %1$s to %9$s are left alone; "50% off %1$s" becomes "50%% off
            // %1$s".
            boolean matches = substring.matches("%[1-9]\\$s");
            if (!matches) {
                sb.insert(index + counter, "%");
                ++counter;
            }
        }
        return sb.toString();
    }

    public static boolean isNull(String value) {
        // ScreenConstants.MISSING_VALUE is the literal "null", so both a missing value and that
        // text count as null.
        final boolean result = value == null || value.equals(ScreenConstants.MISSING_VALUE);
        return result;
    }

    public static Spanned decodeHTML(String htmlString){
        return Html.fromHtml(htmlString);
    }

    public static String decodeHTMLAsText(String htmlString){
        Spanned spanned = decodeHTML(htmlString);
        String result = spanned.toString();
        return result;
    }
}
