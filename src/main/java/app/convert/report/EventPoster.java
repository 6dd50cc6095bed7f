/*
 * Sends a JSON object as the body of an HTTP POST to the address held in a system property, with
 * three-second connect and read timeouts, printing any failure and always disconnecting.
 */
package app.convert.report;

import java.io.OutputStream;
import java.net.HttpURLConnection;

import org.json.JSONObject;

public class EventPoster {
    private final static Boolean usePpe = false;
    /**
     * System property holding the address the launch event is posted to; unset, nothing is sent.
     */
    public static final String URL_PROPERTY = "convert.report.url";
    public static void post(final JSONObject final_json, String tag) {
        HttpURLConnection conn = null;
        try {
            // When the property is unset, new URL(null) throws MalformedURLException, which the
            // catch below handles.
            java.net.URL url = new java.net.URL(System.getProperty(URL_PROPERTY));

            conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setUseCaches(false);
            conn.setConnectTimeout(3000);
            conn.setReadTimeout(3000);

            if (usePpe){
                conn.setRequestProperty("X-USE-PPE", "1");
                conn.setRequestProperty("X-TT-ENV", "ppe_ysa_unique_id");
            }

            conn.setRequestProperty("Content-Type", "application/json");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.connect();

            OutputStream out = conn.getOutputStream();
            // getBytes uses the platform default charset, which is UTF-8 on Android.
            out.write(final_json.toString().getBytes());
            out.close();

            // Reading the response code waits for the server's reply, so the request completes
            // here or times out.
            int resp_code = conn.getResponseCode();
            String responseLog = "post: response: " + resp_code + "\t" + conn.getHeaderField("X-Tt-Logid");
        } catch (Exception e) {
            e.printStackTrace();
            String errorMessage = "request error" + e.getMessage();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
