/*
 * Produces LocalCourseDataSourceImpl objects from seven DAO providers, for courses, lessons,
 * sessions, questions, stories, tips and mediacasts, plus an AppStateDataProvider. The providers
 * are stored at construction and resolved only inside get(), once each per call. The results are
 * forwarded to newInstance and from there to the data source's constructor. The two create
 * overloads differ only in whether the providers must first be adapted from javax.inject.
 */
package valsalio.amooz.dataprovider.data_source.db;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.dataprovider.db.dao.CourseDao;
import valsalio.amooz.dataprovider.db.dao.LessonDao;
import valsalio.amooz.dataprovider.db.dao.MediacastDao;
import valsalio.amooz.dataprovider.db.dao.QuestionDao;
import valsalio.amooz.dataprovider.db.dao.SessionDao;
import valsalio.amooz.dataprovider.db.dao.StoryDao;
import valsalio.amooz.dataprovider.db.dao.TipsDao;
import valsalio.amooz.dataprovider_api.repository.AppStateDataProvider;

public final class LocalCourseDataSourceImpl_Factory implements Factory<LocalCourseDataSourceImpl> {
  private final Provider<CourseDao> courseDaoProvider;

  private final Provider<LessonDao> lessonDaoProvider;

  private final Provider<SessionDao> sessionDaoProvider;

  private final Provider<QuestionDao> questionDaoProvider;

  private final Provider<StoryDao> storyDaoProvider;

  private final Provider<TipsDao> tipsDaoProvider;

  private final Provider<MediacastDao> mediacastDaoProvider;

  /**
   * Unlike the other seven, this provider yields an app-state repository rather than a DAO, and it
   * becomes the last constructor argument.
   */
  private final Provider<AppStateDataProvider> appStateProvider;

  /**
   * All eight parameter types differ, so a caller that reorders arguments is stopped at compile
   * time rather than silently miswiring a DAO.
   */
  public LocalCourseDataSourceImpl_Factory(Provider<CourseDao> courseDaoProvider,
      Provider<LessonDao> lessonDaoProvider, Provider<SessionDao> sessionDaoProvider,
      Provider<QuestionDao> questionDaoProvider, Provider<StoryDao> storyDaoProvider,
      Provider<TipsDao> tipsDaoProvider, Provider<MediacastDao> mediacastDaoProvider,
      Provider<AppStateDataProvider> appStateProvider) {
    this.courseDaoProvider = courseDaoProvider;
    this.lessonDaoProvider = lessonDaoProvider;
    this.sessionDaoProvider = sessionDaoProvider;
    this.questionDaoProvider = questionDaoProvider;
    this.storyDaoProvider = storyDaoProvider;
    this.tipsDaoProvider = tipsDaoProvider;
    this.mediacastDaoProvider = mediacastDaoProvider;
    this.appStateProvider = appStateProvider;
  }

  @Override
  public LocalCourseDataSourceImpl get() {
    // Resolution follows the parameter list. If a provider throws, the build stops, and the
    // providers before it in the list have already been called.
    return newInstance(courseDaoProvider.get(), lessonDaoProvider.get(), sessionDaoProvider.get(), questionDaoProvider.get(), storyDaoProvider.get(), tipsDaoProvider.get(), mediacastDaoProvider.get(), appStateProvider.get());
  }

  public static LocalCourseDataSourceImpl_Factory create(
      javax.inject.Provider<CourseDao> courseDaoProvider,
      javax.inject.Provider<LessonDao> lessonDaoProvider,
      javax.inject.Provider<SessionDao> sessionDaoProvider,
      javax.inject.Provider<QuestionDao> questionDaoProvider,
      javax.inject.Provider<StoryDao> storyDaoProvider,
      javax.inject.Provider<TipsDao> tipsDaoProvider,
      javax.inject.Provider<MediacastDao> mediacastDaoProvider,
      javax.inject.Provider<AppStateDataProvider> appStateProvider) {
    // Each javax.inject provider is adapted one by one. Adding a dependency means adding it here
    // and also to the constructor, the other create, get() and newInstance.
    return new LocalCourseDataSourceImpl_Factory(Providers.asDaggerProvider(courseDaoProvider), Providers.asDaggerProvider(lessonDaoProvider), Providers.asDaggerProvider(sessionDaoProvider), Providers.asDaggerProvider(questionDaoProvider), Providers.asDaggerProvider(storyDaoProvider), Providers.asDaggerProvider(tipsDaoProvider), Providers.asDaggerProvider(mediacastDaoProvider), Providers.asDaggerProvider(appStateProvider));
  }

  public static LocalCourseDataSourceImpl_Factory create(Provider<CourseDao> courseDaoProvider,
      Provider<LessonDao> lessonDaoProvider, Provider<SessionDao> sessionDaoProvider,
      Provider<QuestionDao> questionDaoProvider, Provider<StoryDao> storyDaoProvider,
      Provider<TipsDao> tipsDaoProvider, Provider<MediacastDao> mediacastDaoProvider,
      Provider<AppStateDataProvider> appStateProvider) {
    return new LocalCourseDataSourceImpl_Factory(courseDaoProvider, lessonDaoProvider, sessionDaoProvider, questionDaoProvider, storyDaoProvider, tipsDaoProvider, mediacastDaoProvider, appStateProvider);
  }

  /**
   * Callers holding concrete DAOs and app state can build the data source directly through this
   * method, without providers.
   */
  public static LocalCourseDataSourceImpl newInstance(CourseDao courseDao, LessonDao lessonDao,
      SessionDao sessionDao, QuestionDao questionDao, StoryDao storyDao, TipsDao tipsDao,
      MediacastDao mediacastDao, AppStateDataProvider appState) {
    return new LocalCourseDataSourceImpl(courseDao, lessonDao, sessionDao, questionDao, storyDao, tipsDao, mediacastDao, appState);
  }
}
