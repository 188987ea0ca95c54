/*
 * Declares the hook through which a LessonService receives its injected dependencies.
 */
package valsalio.amooz.core.service.service;

public interface LessonService_GeneratedInjector {
  void injectLessonService(LessonService lessonService);
}
