/*
 * Supplies AnalyzeMediacastSentencesUseCase to Dagger; the use case takes no dependencies, so
 * every get call just builds a new one with its no-argument constructor.
 */
package valsalio.amooz.feature_mediacast.usecase;

import dagger.internal.Factory;

public final class AnalyzeMediacastSentencesUseCase_Factory implements Factory<AnalyzeMediacastSentencesUseCase> {
  @Override
  public AnalyzeMediacastSentencesUseCase get() {
    return newInstance();
  }

  public static AnalyzeMediacastSentencesUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AnalyzeMediacastSentencesUseCase newInstance() {
    return new AnalyzeMediacastSentencesUseCase();
  }

  /**
   * JVM class initialization creates this one stateless factory on the first create call and never
   * before it.
   */
  private static final class InstanceHolder {
    static final AnalyzeMediacastSentencesUseCase_Factory INSTANCE = new AnalyzeMediacastSentencesUseCase_Factory();
  }
}
