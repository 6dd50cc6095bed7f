package app.operator;

import app.expr.calc.GreaterThan;
import app.expr.calc.LessThan;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Functions an expression can call by name, e.g. max(a, 1).
 */
public class OperatorFactory {

    public interface Operation {
        Object invoke(JSONObject context, Object[] args);
    }

    private static final Map<String, Operation> OPERATIONS = new HashMap<>();

    static {
        OPERATIONS.put("max", (context, args) -> pick(args, true));
        OPERATIONS.put("min", (context, args) -> pick(args, false));
    }

    /**
     * Throws IllegalArgumentException for a name that is not a function.
     */
    public static Operation create(String name) {
        Operation operation = OPERATIONS.get(name);
        if (operation == null) {
            throw new IllegalArgumentException("Unknown function: " + name);
        }
        return operation;
    }

    /**
     * The greatest (or least) argument as given; null if any argument is null.
     */
    private static Object pick(Object[] args, boolean greatest) {
        if (args.length == 0) {
            throw new IllegalArgumentException("No arguments");
        }
        Number result = null;
        for (Object arg : args) {
            if (arg == null) {
                return null;
            }
            Number n = (Number) arg;
            if (result == null || (Boolean) (greatest ? GreaterThan.compute(n, result) : LessThan.compute(n, result))) {
                result = n;
            }
        }
        return result;
    }
}
