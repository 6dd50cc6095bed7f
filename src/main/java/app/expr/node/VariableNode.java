/*
 * Node that resolves a dotted path such as a.b[2].c against the JSON object stored under
 * default_key. lookup splits the path on dots. resolvePath then walks one segment per recursive
 * call, going into nested objects, array elements, or strings that parse as JSON objects. JSON
 * null at the end comes back as Java null.
 */
package app.expr.node;

import app.expr.type.ExprType;

import com.bytedance.adsdk.expr.token.TokenType;

import android.text.TextUtils;

import java.util.Map;

import app.expr.model.ExprNode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VariableNode implements ExprNode {

    private final String path;

    public VariableNode(String path) {
        this.path = path;
    }

    private Object resolvePath(String[] path, int depth, JSONObject root) {
        // An empty path, a depth past the end, or a missing object ends the walk with null.
        if (path == null || path.length <= 0) {
            return null;
        }
        if (depth >= path.length) {
            return null;
        }
        if (root == null) {
            return null;
        }
        String key = path[depth];
        Object scope = null;

        // A segment like items[2] reads element 2 of the array items; text after the closing
        // bracket is ignored.
        int indexBegin = key.indexOf("[");
        int indexEnd = key.indexOf("]");
        if (indexBegin >= 0 && indexEnd >= 0 && indexBegin <= indexEnd) {
            String subString = key.substring(0, indexBegin);

            int index = 0;
            try {
                // An index that is not an integer, as in items[x], prints the stack trace and
                // gives null.
                index = Integer.parseInt(key.substring(indexBegin + 1, indexEnd));
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return null;
            }
            Object temp = root.opt(subString);
            // If the named value is not an array, the segment gives null; opt also gives null for
            // an index out of range.
            if (temp instanceof JSONArray) {
                scope = ((JSONArray) temp).opt(index);
            }
        } else {
            scope = root.opt(key);
        }

        // The last segment returns whatever was found, which may be JSONObject.NULL or any JSON
        // value.
        if (depth == path.length - 1) {
            return scope;
        }

        // A string in the middle of the path is parsed as a JSON object and walked further; if
        // parsing fails, the string itself is returned, so a.b with a set to "x" gives "x".
        if (scope instanceof String) {
            JSONObject jsonObject = null;
            try {
                jsonObject = new JSONObject((String) scope);
                return resolvePath(path, ++depth, jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
                return scope;
            }
        }
        if (scope instanceof JSONObject) {
            return resolvePath(path, ++depth, (JSONObject) scope);
        }
        // A number, an array or a missing value before the last segment gives null.
        return null;
    }

    public Object lookup(String name, JSONObject root) {
        if (TextUtils.isEmpty(name)) {
            return null;
        }
        // String.split takes a regex, so the dot must be escaped to split on a literal dot.
        String[] split = name.split("\\.");
        return resolvePath(split, 0, root);
    }

    public ExprType getType() {
        return TokenType.VARIABLE;
    }

    public Object evaluate(Map<String, JSONObject> variableValues) {
        // A null or empty map gives null before any lookup.
        if (variableValues == null || variableValues.size() <= 0) {
            return null;
        }
        Object object = lookup(this.path, variableValues.get("default_key"));
        // JSONObject.NULL becomes Java null, so operator nodes treat JSON null like a missing
        // value.
        if (object == JSONObject.NULL) {
            return null;
        }
        return object;
    }

    public String describe() {
        return this.path;
    }

    public String toString() {
        return "VariableNode [literals=" + this.path + "]";
    }

}
