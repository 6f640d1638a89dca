/*
 * Holds fixed build constants: debug flag off, application id, release build type, version code
 * and version name.
 */
package app.build;

public final class BuildInfo {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID =
      "com.example.tasbihwithazkar.lite";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 30;
  public static final String VERSION_NAME = "4.3";
}
