/*
 * Builds GetLessonsResourcesUseCase objects for the dependency graph from five providers: the
 * lesson repository and the tips, story, questions and mediacast resource use cases. The providers
 * are stored once at construction. Each get() pulls one value from every provider and hands them,
 * in a fixed order, to newInstance, which calls the use case constructor. The two create overloads
 * differ only in the provider type they accept; the javax.inject one is wrapped into Dagger's own
 * Provider type first.
 */
package valsalio.amooz.feature_home_domain.usecase;

import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.Providers;

import valsalio.amooz.feature_home_domain.repository.LessonRepository;
import valsalio.amooz.feature_mediacast_domain.usecase.GetMediacastResourcesUseCase;
import valsalio.amooz.feature_question_domain.use_case.GetQuestionsResourcesUseCase;
import valsalio.amooz.feature_story_domain.usecase.GetStoryResourcesUseCase;
import valsalio.amooz.feature_tips_domain.usecase.GetTipsResourcesUseCase;

public final class GetLessonsResourcesUseCase_Factory implements Factory<GetLessonsResourcesUseCase> {
  /**
   * Providers are held rather than their values, so each get() call fetches the dependencies
   * afresh; whether that yields shared or new objects is decided by the provider passed in.
   */
  private final Provider<LessonRepository> lessonRepositoryProvider;

  private final Provider<GetTipsResourcesUseCase> getTipsResourcesUseCaseProvider;

  private final Provider<GetStoryResourcesUseCase> getStoryResourcesUseCaseProvider;

  private final Provider<GetQuestionsResourcesUseCase> getQuestionsResourcesUseCaseProvider;

  private final Provider<GetMediacastResourcesUseCase> getMediacastResourcesUseCaseProvider;

  public GetLessonsResourcesUseCase_Factory(Provider<LessonRepository> lessonRepositoryProvider,
      Provider<GetTipsResourcesUseCase> getTipsResourcesUseCaseProvider,
      Provider<GetStoryResourcesUseCase> getStoryResourcesUseCaseProvider,
      Provider<GetQuestionsResourcesUseCase> getQuestionsResourcesUseCaseProvider,
      Provider<GetMediacastResourcesUseCase> getMediacastResourcesUseCaseProvider) {
    this.lessonRepositoryProvider = lessonRepositoryProvider;
    this.getTipsResourcesUseCaseProvider = getTipsResourcesUseCaseProvider;
    this.getStoryResourcesUseCaseProvider = getStoryResourcesUseCaseProvider;
    this.getQuestionsResourcesUseCaseProvider = getQuestionsResourcesUseCaseProvider;
    this.getMediacastResourcesUseCaseProvider = getMediacastResourcesUseCaseProvider;
  }

  @Override
  public GetLessonsResourcesUseCase get() {
    // The five get() calls run left to right before construction, so a provider that throws stops
    // the build and no use case is returned. The argument order must match the
    // GetLessonsResourcesUseCase constructor; because all five types differ, a swapped order fails
    // to compile rather than passing wrong values.
    return newInstance(lessonRepositoryProvider.get(), getTipsResourcesUseCaseProvider.get(), getStoryResourcesUseCaseProvider.get(), getQuestionsResourcesUseCaseProvider.get(), getMediacastResourcesUseCaseProvider.get());
  }

  public static GetLessonsResourcesUseCase_Factory create(
      javax.inject.Provider<LessonRepository> lessonRepositoryProvider,
      javax.inject.Provider<GetTipsResourcesUseCase> getTipsResourcesUseCaseProvider,
      javax.inject.Provider<GetStoryResourcesUseCase> getStoryResourcesUseCaseProvider,
      javax.inject.Provider<GetQuestionsResourcesUseCase> getQuestionsResourcesUseCaseProvider,
      javax.inject.Provider<GetMediacastResourcesUseCase> getMediacastResourcesUseCaseProvider) {
    // Each javax.inject.Provider is adapted with Providers.asDaggerProvider so the constructor can
    // keep a single provider type.
    return new GetLessonsResourcesUseCase_Factory(Providers.asDaggerProvider(lessonRepositoryProvider), Providers.asDaggerProvider(getTipsResourcesUseCaseProvider), Providers.asDaggerProvider(getStoryResourcesUseCaseProvider), Providers.asDaggerProvider(getQuestionsResourcesUseCaseProvider), Providers.asDaggerProvider(getMediacastResourcesUseCaseProvider));
  }

  public static GetLessonsResourcesUseCase_Factory create(
      Provider<LessonRepository> lessonRepositoryProvider,
      Provider<GetTipsResourcesUseCase> getTipsResourcesUseCaseProvider,
      Provider<GetStoryResourcesUseCase> getStoryResourcesUseCaseProvider,
      Provider<GetQuestionsResourcesUseCase> getQuestionsResourcesUseCaseProvider,
      Provider<GetMediacastResourcesUseCase> getMediacastResourcesUseCaseProvider) {
    return new GetLessonsResourcesUseCase_Factory(lessonRepositoryProvider, getTipsResourcesUseCaseProvider, getStoryResourcesUseCaseProvider, getQuestionsResourcesUseCaseProvider, getMediacastResourcesUseCaseProvider);
  }

  /**
   * Builds the use case from values the caller already holds, without any provider.
   */
  public static GetLessonsResourcesUseCase newInstance(LessonRepository lessonRepository,
      GetTipsResourcesUseCase getTipsResourcesUseCase,
      GetStoryResourcesUseCase getStoryResourcesUseCase,
      GetQuestionsResourcesUseCase getQuestionsResourcesUseCase,
      GetMediacastResourcesUseCase getMediacastResourcesUseCase) {
    return new GetLessonsResourcesUseCase(lessonRepository, getTipsResourcesUseCase, getStoryResourcesUseCase, getQuestionsResourcesUseCase, getMediacastResourcesUseCase);
  }
}
