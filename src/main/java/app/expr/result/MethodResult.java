/*
 * Mutable holder for a function name and its argument values, which FunctionCallNode fills in
 * before invoking the operator.
 */
package app.expr.result;

import java.util.Arrays;

public class MethodResult {

    private Object[] args;
    private String methodName;

    public String getMethodName() {
        return methodName;
    }

    public void setMethodName(String methodName) {
        this.methodName = methodName;
    }

    public void setArgs(Object[] args) {
        // Stores the array reference as given, so later writes to that array show here.
        this.args = args;
    }

    public Object[] getArgs() {
        return args;
    }

    @Override
    public String toString() {
        // Arrays.toString prints the elements, e.g. MethodResult{methodName='max', args=[1, 2]}.
        return "MethodResult{" +
                "methodName='" + methodName + '\'' +
                ", args=" + Arrays.toString(args) +
                '}';
    }
}
