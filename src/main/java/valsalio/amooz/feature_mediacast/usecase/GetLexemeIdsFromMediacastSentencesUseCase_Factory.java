/*
 * Supplies GetLexemeIdsFromMediacastSentencesUseCase to Dagger; the use case needs no
 * dependencies, so get delegates to newInstance, which returns a new use case on every call.
 */
package valsalio.amooz.feature_mediacast.usecase;

import dagger.internal.Factory;

public final class GetLexemeIdsFromMediacastSentencesUseCase_Factory implements Factory<GetLexemeIdsFromMediacastSentencesUseCase> {
  @Override
  public GetLexemeIdsFromMediacastSentencesUseCase get() {
    return newInstance();
  }

  public static GetLexemeIdsFromMediacastSentencesUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static GetLexemeIdsFromMediacastSentencesUseCase newInstance() {
    return new GetLexemeIdsFromMediacastSentencesUseCase();
  }

  /**
   * Loaded lazily by the JVM on the first create call, so all callers share this single stateless
   * factory.
   */
  private static final class InstanceHolder {
    static final GetLexemeIdsFromMediacastSentencesUseCase_Factory INSTANCE = new GetLexemeIdsFromMediacastSentencesUseCase_Factory();
  }
}
