/*
 * Holds two mutable global settings, a country code and an ads switch, with their defaults.
 */
package app.ads;

public class AppConfig {
    public static String countryCode = "us";
    public static boolean adsEnabled = true;
}
