/*
 * Parses an expression string into an ExprNode tree once, at construction, and evaluates that tree
 * against JSON data. A static chain of links is built from the tokenizers. At each position, a
 * link calls its tokenizer and hands it the following link. Tokens collect on a deque, are
 * reversed into a list, and go to ExprUtils.buildTree. The resulting root is reused by every
 * evaluate call.
 */
package app.expr.parse;

import app.expr.util.ExprUtils;

import com.bytedance.adsdk.engine.error.IllegalExpressionException;
import com.bytedance.adsdk.expr.parser.BaseTokenizer;
import com.bytedance.adsdk.expr.parser.CommaTokenizer;
import com.bytedance.adsdk.expr.parser.FunctionNameTokenizer;
import com.bytedance.adsdk.expr.parser.IdentifierTokenizer;
import com.bytedance.adsdk.expr.parser.LeftParenTokenizer;
import com.bytedance.adsdk.expr.parser.NumberTokenizer;
import com.bytedance.adsdk.expr.parser.OperatorTokenizer;
import com.bytedance.adsdk.expr.parser.RightParenTokenizer;
import com.bytedance.adsdk.expr.parser.StringTokenizer;
import com.bytedance.adsdk.expr.parser.WhitespaceTokenizer;

import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.expr.model.ExprNode;
import app.parser.TokenParser;

import org.json.JSONObject;

public class ExpressionParser {

    private static final TokenParser ROOT_MATCHER;

    static {
        // Array order becomes chain order: the first entry is the outermost link, and the last
        // sits just before the terminal link.
        BaseTokenizer[] es = new BaseTokenizer[]{
                new WhitespaceTokenizer(),
                new StringTokenizer(),
                new LeftParenTokenizer(),
                new RightParenTokenizer(),
                new CommaTokenizer(),
                new NumberTokenizer(),
                new FunctionNameTokenizer(),
                new IdentifierTokenizer(),
                new OperatorTokenizer()
        };

        // The terminal link returns pos unchanged, which buildTree reports as an unrecognized
        // character.
        TokenParser parser = new TokenParser() {
            @Override
            public int parse(String source, int pos, Deque<ExprNode> s) {
                return pos;
            }
        };

        // Building from the end wraps each new link around the one built before it, so after the
        // loop the chain starts at es[0].
        for (int i = es.length - 1; i >= 0; i--) {
            BaseTokenizer e = es[i];
            // Held in a local so that each anonymous link captures this step's successor, not the
            // parser variable that is reassigned later.
            TokenParser next = parser;
            parser = new TokenParser() {

                @Override
                public int parse(String source, int pos, Deque<ExprNode> s) {
                    return e.tokenize(source, pos, s, next);
                }
            };
        }
        ROOT_MATCHER = parser;
    }

    private final TokenParser matcher;

    private String expression;

    /**
     * Holds tokens only during construction; buildTree sets it to null when it finishes.
     */
    private Deque<ExprNode> pendingNodes = new LinkedList<>();

    private ExprNode root;

    private ExpressionParser(String expression, TokenParser matcher) {
        this.matcher = matcher;
        this.expression = expression;
        // Any failure while building, including an unrecognized character, is rethrown as
        // IllegalExpressionException with the expression text.
        try {
            buildTree();
        } catch (Exception e) {
            throw new IllegalExpressionException(expression, e);
        }
    }

    /**
     * Each call parses the string again; no tree is kept per expression text.
     */
    public static ExpressionParser parse(String expression) {
        return new ExpressionParser(expression, ROOT_MATCHER);
    }

    private void buildTree() {
        int len = expression.length();
        int readPos = 0;
        // Each pass must move readPos forward; a pass that returns the same position throws with
        // the text read so far.
        while (readPos < len) {
            int p = readPos;
            readPos = matcher.parse(expression, readPos, pendingNodes);
            if (readPos == p) {
                throw new IllegalArgumentException("Unrecognized expression, unrecognized characters encountered during parsing:" + expression.substring(0, p));
            }
        }
        List<ExprNode> l = new ArrayList<>();
        // pollFirst empties the deque and insertion at index 0 reverses it: polling C, B, A yields
        // the list A, B, C.
        for (ExprNode e; (e = pendingNodes.pollFirst()) != null; ) {
            l.add(0, e);
        }
        // At this point readPos equals the expression length.
        root = ExprUtils.buildTree(l, expression, readPos);

        pendingNodes = null;
    }

    public <T> T evaluate(Map<String, JSONObject> o) {
        // The cast is unchecked, so a T that does not match the root's result type fails with
        // ClassCastException at the caller.
        return (T) root.evaluate(o);
    }

    /**
     * 使用默认键值
     */
    public <T> T evaluateDefault(JSONObject o) {
        // The object goes under default_key, the key that VariableNode and FunctionCallNode read.
        Map<String, JSONObject> variables = new HashMap<>();
        variables.put("default_key", o);
        return (T) root.evaluate(variables);
    }

}
