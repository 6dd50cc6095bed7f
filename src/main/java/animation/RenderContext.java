package animation;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * Holder for one render: Android context, template, params and JSON data.
 */
public class RenderContext {

    /**
     * Field names are crossed: data holds the Android Context, and context holds the JSON passed
     * to setData, which getData returns.
     */
    private Context data;
    private JSONObject template;
    private Map<String, Object> params;
    private JSONObject context;

    public JSONObject getTemplate() {
        return template;
    }

    public void setContext(Context context) {
        this.data = context;
    }

    public void setParams(Map<String, Object> params) {
        this.params = params;
    }

    public void setData(JSONObject context) {
        this.context = context;
    }

    public void setTemplate(JSONObject template) {
        this.template = template;
    }

    public JSONObject getData() {
        return context;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Context getContext() {
        return data;
    }
}
