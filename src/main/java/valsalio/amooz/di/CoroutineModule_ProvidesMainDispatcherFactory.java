/*
 * Hands out the dispatcher returned by CoroutineModule.INSTANCE.providesMainDispatcher, failing
 * with NullPointerException on null. The factory is stateless, so create() returns a single shared
 * instance.
 */
package valsalio.amooz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvidesMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainDispatcher();
  }

  public static CoroutineModule_ProvidesMainDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesMainDispatcher() {
    return Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.providesMainDispatcher());
  }

  private static final class InstanceHolder {
    /**
     * The holder class defers construction until create() first runs, and the JVM guarantees it is
     * initialized only once.
     */
    static final CoroutineModule_ProvidesMainDispatcherFactory INSTANCE = new CoroutineModule_ProvidesMainDispatcherFactory();
  }
}
