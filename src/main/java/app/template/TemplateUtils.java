/*
 * Expands a whole-string "${...}" placeholder by passing the inner formula to the resolver
 * registered with WidgetManager.
 */
package app.template;

import app.callback.WidgetManager;

import android.text.TextUtils;

import org.json.JSONObject;

public class TemplateUtils {

    // Evaluates a "${...}" expression against the data; any other string is returned unchanged.
    public static String resolve(String s, JSONObject data) {
        if (TextUtils.isEmpty(s) || data == null) {
            return s;
        }

        try {
            // "${user.name}" passes "user.name", while "Hi ${name}" is returned as is; a null
            // result returns null, but a missing resolver or evaluator, or any thrown error,
            // returns the original string.
            if (s.startsWith("${") && s.endsWith("}")) {
                TemplateResolver resolver = WidgetManager.getInstance().getTemplateResolver();
                if (resolver == null) {
                    return s;
                }
                TemplateResolver.Evaluator evaluator = resolver.createEvaluator(s.substring(2, s.length() - 1));
                if (evaluator == null) {
                    return s;
                }
                Object result = evaluator.evaluate(data);
                return result == null ? null : String.valueOf(result);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return s;

    }
}
