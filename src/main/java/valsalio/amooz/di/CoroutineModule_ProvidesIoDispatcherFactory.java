/*
 * Supplies the dispatcher from CoroutineModule.INSTANCE.providesIoDispatcher after a null check.
 * The factory has no inputs or fields, so create() returns one shared factory object.
 */
package valsalio.amooz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static CoroutineModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.providesIoDispatcher());
  }

  private static final class InstanceHolder {
    /**
     * Lazily built on first access to InstanceHolder; class initialization makes this thread-safe
     * without locks.
     */
    static final CoroutineModule_ProvidesIoDispatcherFactory INSTANCE = new CoroutineModule_ProvidesIoDispatcherFactory();
  }
}
