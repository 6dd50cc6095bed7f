package app.template;

import org.json.JSONObject;

/**
 * Turns a formula string into an evaluator applied to JSON data.
 */
public interface TemplateResolver {
    Evaluator createEvaluator(String formula);

    public interface Evaluator {
        <T> T evaluate(JSONObject data);
    }
}
