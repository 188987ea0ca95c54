/*
 * Builds LocalExploreDataSourceImpl objects for Dagger's dependency graph from seven DAO
 * providers. One of the two create overloads stores the providers in final fields. Each get() call
 * then asks every provider for its DAO and passes the seven results to newInstance, which calls
 * the data source constructor. Because the fields are never reassigned, one factory can serve any
 * number of get() calls. Whether those calls share DAO instances is up to each provider, not this
 * class.
 */
package valsalio.amooz.dataprovider.data_source.db;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.db.dao.CourseDao;
import valsalio.amooz.dataprovider.db.dao.ExploreDao;
import valsalio.amooz.dataprovider.db.dao.LessonDao;
import valsalio.amooz.dataprovider.db.dao.MCashDao;
import valsalio.amooz.dataprovider.db.dao.RatingDao;
import valsalio.amooz.dataprovider.db.dao.SessionDao;
import valsalio.amooz.dataprovider.db.dao.TagDao;

public final class LocalExploreDataSourceImpl_Factory implements Factory<LocalExploreDataSourceImpl> {
  private final Provider<MCashDao> cashDaoProvider;

  private final Provider<CourseDao> courseDaoProvider;

  private final Provider<ExploreDao> exploreDaoProvider;

  private final Provider<TagDao> tagDaoProvider;

  private final Provider<RatingDao> ratingDaoProvider;

  /**
   * Supplies the SessionDao passed sixth to the constructor; Java matches arguments by position,
   * so only the field's place in the call matters, not its name.
   */
  private final Provider<SessionDao> sessionTBProvider;

  private final Provider<LessonDao> lessonDaoProvider;

  public LocalExploreDataSourceImpl_Factory(Provider<MCashDao> cashDaoProvider,
      Provider<CourseDao> courseDaoProvider, Provider<ExploreDao> exploreDaoProvider,
      Provider<TagDao> tagDaoProvider, Provider<RatingDao> ratingDaoProvider,
      Provider<SessionDao> sessionTBProvider, Provider<LessonDao> lessonDaoProvider) {
    this.cashDaoProvider = cashDaoProvider;
    this.courseDaoProvider = courseDaoProvider;
    this.exploreDaoProvider = exploreDaoProvider;
    this.tagDaoProvider = tagDaoProvider;
    this.ratingDaoProvider = ratingDaoProvider;
    this.sessionTBProvider = sessionTBProvider;
    this.lessonDaoProvider = lessonDaoProvider;
  }

  /**
   * Providers are queried left to right in the order cash, course, explore, tag, rating, session,
   * lesson, and a new LocalExploreDataSourceImpl is returned on every call; an exception from any
   * provider propagates and nothing is built.
   */
  @Override
  public LocalExploreDataSourceImpl get() {
    return newInstance(cashDaoProvider.get(), courseDaoProvider.get(), exploreDaoProvider.get(), tagDaoProvider.get(), ratingDaoProvider.get(), sessionTBProvider.get(), lessonDaoProvider.get());
  }

  /**
   * Overload for callers holding javax.inject.Provider instances: each is wrapped by
   * Providers.asDaggerProvider so that it fits the dagger.internal.Provider fields.
   */
  public static LocalExploreDataSourceImpl_Factory create(
      javax.inject.Provider<MCashDao> cashDaoProvider,
      javax.inject.Provider<CourseDao> courseDaoProvider,
      javax.inject.Provider<ExploreDao> exploreDaoProvider,
      javax.inject.Provider<TagDao> tagDaoProvider,
      javax.inject.Provider<RatingDao> ratingDaoProvider,
      javax.inject.Provider<SessionDao> sessionTBProvider,
      javax.inject.Provider<LessonDao> lessonDaoProvider) {
    return new LocalExploreDataSourceImpl_Factory(Providers.asDaggerProvider(cashDaoProvider), Providers.asDaggerProvider(courseDaoProvider), Providers.asDaggerProvider(exploreDaoProvider), Providers.asDaggerProvider(tagDaoProvider), Providers.asDaggerProvider(ratingDaoProvider), Providers.asDaggerProvider(sessionTBProvider), Providers.asDaggerProvider(lessonDaoProvider));
  }

  /**
   * Overload for dagger.internal.Provider arguments, which are stored as given with no wrapping.
   */
  public static LocalExploreDataSourceImpl_Factory create(Provider<MCashDao> cashDaoProvider,
      Provider<CourseDao> courseDaoProvider, Provider<ExploreDao> exploreDaoProvider,
      Provider<TagDao> tagDaoProvider, Provider<RatingDao> ratingDaoProvider,
      Provider<SessionDao> sessionTBProvider, Provider<LessonDao> lessonDaoProvider) {
    return new LocalExploreDataSourceImpl_Factory(cashDaoProvider, courseDaoProvider, exploreDaoProvider, tagDaoProvider, ratingDaoProvider, sessionTBProvider, lessonDaoProvider);
  }

  /**
   * Builds the data source straight from ready DAOs without touching any provider; get() also goes
   * through here, so construction happens in one place.
   */
  public static LocalExploreDataSourceImpl newInstance(MCashDao cashDao, CourseDao courseDao,
      ExploreDao exploreDao, TagDao tagDao, RatingDao ratingDao, SessionDao sessionTB,
      LessonDao lessonDao) {
    return new LocalExploreDataSourceImpl(cashDao, courseDao, exploreDao, tagDao, ratingDao, sessionTB, lessonDao);
  }
}
