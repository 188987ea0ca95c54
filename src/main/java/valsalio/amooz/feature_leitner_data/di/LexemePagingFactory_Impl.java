/*
 * Adapts a LexemePagingSource_Factory to the LexemePagingFactory interface, so callers pass the
 * query at call time while the repository still comes from the delegate's provider. Both static
 * creators wrap one new adapter in an InstanceFactory, so the returned provider hands out that
 * same adapter each time.
 */
package valsalio.amooz.feature_leitner_data.di;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import valsalio.amooz.feature_leitner_data.util.LexemePagingSource;
import valsalio.amooz.feature_leitner_data.util.LexemePagingSource_Factory;

public final class LexemePagingFactory_Impl implements LexemePagingFactory {
  private final LexemePagingSource_Factory delegateFactory;

  LexemePagingFactory_Impl(LexemePagingSource_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public LexemePagingSource create(String query) {
    // Each call yields a new paging source for this query, and the delegate asks its repository
    // provider again.
    return delegateFactory.get(query);
  }

  public static Provider<LexemePagingFactory> create(LexemePagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new LexemePagingFactory_Impl(delegateFactory));
  }

  public static dagger.internal.Provider<LexemePagingFactory> createFactoryProvider(
      LexemePagingSource_Factory delegateFactory) {
    return InstanceFactory.create(new LexemePagingFactory_Impl(delegateFactory));
  }
}
