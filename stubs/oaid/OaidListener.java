// Stand-in for the OAID library's result listener (Android_CN_OAID is not on Maven Central).
package oaid;

public interface OaidListener {
    void onOAIDGetComplete(String result);

    void onOAIDGetError(Exception error);
}
