/*
 * Describes a page by its path and title and can render itself as a JSON object.
 */
package app.log;

import org.json.JSONObject;

public interface PageInfo {
    String path();
    String title();

    JSONObject toJson();
}
