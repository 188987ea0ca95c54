/*
 * Supplies LocalLexemeDataSourceImpl instances built from a LexemeDao, a DefinitionDao and a
 * SyncLexemeCustomExampleDao. Either create overload fixes the three providers in final fields.
 * Each get() pulls one value from each provider and hands them to newInstance in constructor
 * order, so every call yields a new data source.
 */
package valsalio.amooz.dataprovider.data_source.db;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.db.dao.DefinitionDao;
import valsalio.amooz.dataprovider.db.dao.LexemeDao;
import valsalio.amooz.dataprovider.db.dao.SyncLexemeCustomExampleDao;

public final class LocalLexemeDataSourceImpl_Factory implements Factory<LocalLexemeDataSourceImpl> {
  private final Provider<LexemeDao> lexemeDaoProvider;

  private final Provider<DefinitionDao> definitionDaoProvider;

  /**
   * Feeds the third constructor argument, named customExampleDao in newInstance.
   */
  private final Provider<SyncLexemeCustomExampleDao> customExampleDaoProvider;

  public LocalLexemeDataSourceImpl_Factory(Provider<LexemeDao> lexemeDaoProvider,
      Provider<DefinitionDao> definitionDaoProvider,
      Provider<SyncLexemeCustomExampleDao> customExampleDaoProvider) {
    this.lexemeDaoProvider = lexemeDaoProvider;
    this.definitionDaoProvider = definitionDaoProvider;
    this.customExampleDaoProvider = customExampleDaoProvider;
  }

  /**
   * Calls each provider once per invocation, lexeme first, and returns a fresh data source; a
   * provider failure aborts the call before construction.
   */
  @Override
  public LocalLexemeDataSourceImpl get() {
    return newInstance(lexemeDaoProvider.get(), definitionDaoProvider.get(), customExampleDaoProvider.get());
  }

  /**
   * Adapts javax.inject providers with Providers.asDaggerProvider before storing them; the next
   * overload keeps dagger.internal providers unchanged.
   */
  public static LocalLexemeDataSourceImpl_Factory create(
      javax.inject.Provider<LexemeDao> lexemeDaoProvider,
      javax.inject.Provider<DefinitionDao> definitionDaoProvider,
      javax.inject.Provider<SyncLexemeCustomExampleDao> customExampleDaoProvider) {
    return new LocalLexemeDataSourceImpl_Factory(Providers.asDaggerProvider(lexemeDaoProvider), Providers.asDaggerProvider(definitionDaoProvider), Providers.asDaggerProvider(customExampleDaoProvider));
  }

  public static LocalLexemeDataSourceImpl_Factory create(Provider<LexemeDao> lexemeDaoProvider,
      Provider<DefinitionDao> definitionDaoProvider,
      Provider<SyncLexemeCustomExampleDao> customExampleDaoProvider) {
    return new LocalLexemeDataSourceImpl_Factory(lexemeDaoProvider, definitionDaoProvider, customExampleDaoProvider);
  }

  public static LocalLexemeDataSourceImpl newInstance(LexemeDao lexemeDao,
      DefinitionDao definitionDao, SyncLexemeCustomExampleDao customExampleDao) {
    return new LocalLexemeDataSourceImpl(lexemeDao, definitionDao, customExampleDao);
  }
}
