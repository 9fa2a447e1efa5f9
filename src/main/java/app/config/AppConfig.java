package app.config;

/**
 * Compile-time constants: Java inlines these values into the code that reads them, so changing one
 * means recompiling those callers.
 */
public final class AppConfig {
    public static final boolean debug = false;
    public static final String host = "com.example.vodapp";
    public static final String buildType = "release";
    public static final String flavor = "";
    public static final int versionCode = 2;
    public static final String versionName = "4.2.0";
}
