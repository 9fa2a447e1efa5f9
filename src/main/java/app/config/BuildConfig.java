package app.config;

/**
 * Compile-time constants: Java inlines these values into the code that reads them, so changing one
 * means recompiling those callers.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.example.vodapp";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 2;
    public static final String VERSION_NAME = "4.2.0";
}
