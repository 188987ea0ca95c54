package valsalio.amooz;

/**
 * The root component implements this to fill App's injected fields (what Hilt's processor writes for an
 * application class; the first commit lacks it).
 */
public interface App_GeneratedInjector {
  void injectApp(App app);
}
