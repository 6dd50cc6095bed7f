/*
 * Holds the inputs for one render: an Android Context, the template JSON, the data JSON and a
 * parameter map. It only stores and returns them, and each field stays null until its setter is
 * called.
 */
package animation;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

public class RenderContext {

    private Context context;
    private JSONObject template;
    private Map<String, Object> params;
    private JSONObject data;

    public JSONObject getTemplate() {
        return template;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    public void setTemplate(JSONObject template) {
        this.template = template;
    }

    public JSONObject getData() {
        return data;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Context getContext() {
        return context;
    }
}
