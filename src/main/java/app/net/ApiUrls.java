/*
 * Mutable static strings, each empty at start, for the server address parts and the policy page
 * URLs.
 */
package app.net;

public class ApiUrls {

    public static String scheme = "";

    public static String host = "";

    public static String port = "";

    public static String privacyPolicyUrl = "";

    public static String userAgreementUrl = "";

}
