/*
 * Supplies FeedRepositoryImpl instances to Dagger, built from a StudentFeedDataProvider obtained
 * through a stored provider. Every get() asks that provider again and passes the result to
 * newInstance. Callers that already hold a data provider can also use newInstance directly.
 */
package valsalio.amooz.feature_feed_data.repository;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider_api.repository.StudentFeedDataProvider;

public final class FeedRepositoryImpl_Factory implements Factory<FeedRepositoryImpl> {
  private final Provider<StudentFeedDataProvider> studentFeedDataProvider;

  public FeedRepositoryImpl_Factory(Provider<StudentFeedDataProvider> studentFeedDataProvider) {
    this.studentFeedDataProvider = studentFeedDataProvider;
  }

  @Override
  public FeedRepositoryImpl get() {
    return newInstance(studentFeedDataProvider.get());
  }

  public static FeedRepositoryImpl_Factory create(
      javax.inject.Provider<StudentFeedDataProvider> studentFeedDataProvider) {
    // The javax.inject provider is wrapped first, because the constructor accepts only Dagger's
    // Provider type.
    return new FeedRepositoryImpl_Factory(Providers.asDaggerProvider(studentFeedDataProvider));
  }

  public static FeedRepositoryImpl_Factory create(
      Provider<StudentFeedDataProvider> studentFeedDataProvider) {
    return new FeedRepositoryImpl_Factory(studentFeedDataProvider);
  }

  public static FeedRepositoryImpl newInstance(StudentFeedDataProvider studentFeedDataProvider) {
    return new FeedRepositoryImpl(studentFeedDataProvider);
  }
}
