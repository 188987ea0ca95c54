/*
 * Builds AuthenticationInter objects from three injected providers: the user token data provider,
 * the app build config and the unauthorized-response handler. Callers get a factory through either
 * create overload, then call get, which pulls one value from each provider and hands them to
 * newInstance in constructor order. Each get call builds a fresh AuthenticationInter, and the
 * factory itself keeps no instance between calls.
 */
package valsalio.amooz.dataprovider.interceptors;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.AppBuildConfigDP;
import valsalio.amooz.dataprovider_api.HttpUnauthorized;
import valsalio.amooz.dataprovider_api.repository.UserTokenDataProvider;

public final class AuthenticationInter_Factory implements Factory<AuthenticationInter> {
  private final Provider<UserTokenDataProvider> db;

  private final Provider<AppBuildConfigDP> appBuildConfigProvider;

  private final Provider<HttpUnauthorized> httpUnauthorizedProvider;

  public AuthenticationInter_Factory(Provider<UserTokenDataProvider> db,
      Provider<AppBuildConfigDP> appBuildConfigProvider,
      Provider<HttpUnauthorized> httpUnauthorizedProvider) {
    this.db = db;
    this.appBuildConfigProvider = appBuildConfigProvider;
    this.httpUnauthorizedProvider = httpUnauthorizedProvider;
  }

  @Override
  public AuthenticationInter get() {
    return newInstance(db.get(), appBuildConfigProvider.get(), httpUnauthorizedProvider.get());
  }

  public static AuthenticationInter_Factory create(
      javax.inject.Provider<UserTokenDataProvider> db,
      javax.inject.Provider<AppBuildConfigDP> appBuildConfigProvider,
      javax.inject.Provider<HttpUnauthorized> httpUnauthorizedProvider) {
    // The javax.inject overload wraps each provider with Providers.asDaggerProvider, so both
    // overloads end up storing the same provider type.
    return new AuthenticationInter_Factory(Providers.asDaggerProvider(db), Providers.asDaggerProvider(appBuildConfigProvider), Providers.asDaggerProvider(httpUnauthorizedProvider));
  }

  public static AuthenticationInter_Factory create(Provider<UserTokenDataProvider> db,
      Provider<AppBuildConfigDP> appBuildConfigProvider,
      Provider<HttpUnauthorized> httpUnauthorizedProvider) {
    return new AuthenticationInter_Factory(db, appBuildConfigProvider, httpUnauthorizedProvider);
  }

  /**
   * Despite their names, the last two parameters are resolved objects, not providers. Argument
   * order must match the AuthenticationInter constructor.
   */
  public static AuthenticationInter newInstance(UserTokenDataProvider db,
      AppBuildConfigDP appBuildConfigProvider, HttpUnauthorized httpUnauthorizedProvider) {
    return new AuthenticationInter(db, appBuildConfigProvider, httpUnauthorizedProvider);
  }
}
