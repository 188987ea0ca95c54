package valsalio.amooz;

/**
 * The app's build values (its original build generated this class; this build has no such step).
 * BASE_URL comes from the system property "amooz.baseUrl" and points at this machine by default, where
 * the stand-in server of stubs/server answers.
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "valsalio.amooz";
  public static final String BUILD_TYPE = "production";
  public static final String FLAVOR = "myket";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0";
  public static final String MARKET = "myket";
  public static final String API_KEY = "amooz-android";
  public static final String API_TYPE = "production";
  public static final boolean IS_PRODUCTION = true;
  public static final boolean IS_PRODUCTION_API = true;
  public static final boolean IS_CAFFE = false;
  public static final boolean ALLOW_SESSION_REPLAY = false;
  public static final boolean CHECK_FOR_DIRECT_PAY_SAFETY = true;
  public static final String BASE_URL = System.getProperty("amooz.baseUrl", "http://127.0.0.1:8085/");
  public static final String INVITED_LINK = BASE_URL + "invite/";
  public static final String WEBSITE_ID = "amooz-support";
}
