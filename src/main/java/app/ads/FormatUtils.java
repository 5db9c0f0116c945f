/*
 * Converts byte counts to text: whole megabytes in the default locale, or one decimal with SI or
 * binary prefixes.
 */
package app.ads;

import java.util.Locale;

public class FormatUtils {

    public static String formatMegabytes(long bytes) {
        double mb = (double) bytes / 1024 / 1024;
        return String.format(Locale.getDefault(), "%.0f", mb);
    }

    public static String formatBytes(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) return bytes + " B";
        // Example: 1,500,000 bytes with si true gives exp 2, prefix M and "1.5 MB".
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.ENGLISH, "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }
}
