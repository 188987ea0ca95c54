/*
 * Creates LexemePagingSource objects that need an injected LexemeRepository and also a query
 * string known only at call time. On each get(query) call the repository is taken from the stored
 * provider, and the query goes straight to the constructor unchanged.
 */
package valsalio.amooz.feature_leitner_data.util;

import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_leitner_domain.repository.LexemeRepository;

public final class LexemePagingSource_Factory {
  private final Provider<LexemeRepository> lexemeRepositoryProvider;

  public LexemePagingSource_Factory(Provider<LexemeRepository> lexemeRepositoryProvider) {
    this.lexemeRepositoryProvider = lexemeRepositoryProvider;
  }

  public LexemePagingSource get(String query) {
    return newInstance(lexemeRepositoryProvider.get(), query);
  }

  public static LexemePagingSource_Factory create(
      javax.inject.Provider<LexemeRepository> lexemeRepositoryProvider) {
    // Wraps the javax.inject provider so that the field always holds the dagger.internal type.
    return new LexemePagingSource_Factory(Providers.asDaggerProvider(lexemeRepositoryProvider));
  }

  public static LexemePagingSource_Factory create(
      Provider<LexemeRepository> lexemeRepositoryProvider) {
    return new LexemePagingSource_Factory(lexemeRepositoryProvider);
  }

  public static LexemePagingSource newInstance(LexemeRepository lexemeRepository, String query) {
    return new LexemePagingSource(lexemeRepository, query);
  }
}
