/*
 * Holds the short string keys used for analytics entries, written into a sink as JSON keys.
 */
package app.analytics;

public class AnalyticsKeys {

    /**
     * The fields are public static but not final, so any code can reassign a key and change what
     * every later read of that field gets. Keys are case-sensitive strings taken exactly as
     * written.
     */
    public static String KEY_EX = "ex";
    public static String KEY_HIT="hit";
    public static String KEY_HD = "hd";
    public static String KEY_EMA = "emA";
    public static String KEY_TE = "te";
    public static String KEY_DT = "dt";
    public static String KEY_U = "u";
    public static String KEY_AD = "ad";
    public static String KEY_HO = "ho";
    public static String KEY_ABI = "abi";
    public static String KEY_ABL = "abl";
    public static String KEY_MA = "ma";
    public static String KEY_ST = "st";
    public static String KEY_EMJ = "emJ";
    public static String KEY_RO = "ro";
    public static String KEY_DE = "de";
    public static String KEY_AB = "ab";
    public static String KEY_MO = "mo";
    public static String KEY_BT = "bt";
    public static String KEY_SR = "sr";
    public static String KEY_PROBE = "probe";
    public static String KEY_PR = "pr";
    public static String KEY_ABF = "abf";
    public static String KEY_BR = "br";
    public static String KEY_IK = "ik";
    public static String KEY_VM = "vm";

}
