/*
 * Writes one Android log line per call under the instance's tag.
 */
package app.logging;

import android.util.Log;

/**
 * Instance logger: formats "{}" placeholders with the arguments and writes at the given priority.
 */
public class Logger {
    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void log(int priority, String format, Object... args) {
        StringBuilder out = new StringBuilder();
        int from = 0;
        int argIndex = 0;
        int at;
        // Placeholders are filled in order until either the placeholders or the arguments run out:
        // ("{} of {}", 3) gives "3 of {}", extra arguments are dropped, and a null args array
        // leaves the format unchanged.
        while ((at = format.indexOf("{}", from)) >= 0 && args != null && argIndex < args.length) {
            out.append(format, from, at).append(args[argIndex++]);
            from = at + 2;
        }
        out.append(format.substring(from));
        Log.println(priority, tag, out.toString());
    }
}
