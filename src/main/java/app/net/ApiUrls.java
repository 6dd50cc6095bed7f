package app.net;

/**
 * Fields are public and non-final, so any code can reassign them.
 */
public class ApiUrls {

    public static String baseUrl = "";

    public static String imageUrl = "";

    public static String h5Url = "";

    public static String uploadUrl = "";

    public static String wsUrl = "";

}
