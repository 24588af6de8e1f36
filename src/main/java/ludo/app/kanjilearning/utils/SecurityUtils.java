package ludo.app.kanjilearning.utils;

/**
 * Returns a string from native code; native-lib is loaded when the class is initialized.
 */
public final class SecurityUtils {
    public static final SecurityUtils instance = new SecurityUtils();

    private SecurityUtils() {
    }

    public final native String getSecretKey();

    static {
        System.loadLibrary("native-lib");
    }
}
