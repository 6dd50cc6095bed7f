/*
 * Defines how a formula string becomes a reusable evaluator over JSON data. EXPRESSION parses the
 * formula once when the evaluator is created and hands each later data object to the parser's
 * default evaluation, with the result cast unchecked to whatever type the caller expects.
 */
package app.template;

import app.expr.parse.ExpressionParser;

import org.json.JSONObject;

public interface TemplateResolver {

    /**
     * Evaluates formulas with the expression engine; a malformed formula throws on
     * createEvaluator.
     */
    TemplateResolver EXPRESSION = new TemplateResolver() {
        @Override
        public Evaluator createEvaluator(String formula) {
            final ExpressionParser parser = ExpressionParser.parse(formula);
            return new Evaluator() {
                @Override
                public <T> T evaluate(JSONObject data) {
                    return parser.evaluateDefault(data);
                }
            };
        }
    };

    Evaluator createEvaluator(String formula);

    public interface Evaluator {
        <T> T evaluate(JSONObject data);
    }
}
