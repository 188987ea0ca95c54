/*
 * Returns the dispatcher from CoroutineModule.INSTANCE.providesMainImmediateDispatcher,
 * null-checked. The factory keeps no state, so create() shares one instance held in a nested
 * holder class.
 */
package valsalio.amooz.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class CoroutineModule_ProvidesMainImmediateDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesMainImmediateDispatcher();
  }

  public static CoroutineModule_ProvidesMainImmediateDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesMainImmediateDispatcher() {
    // A null from the module becomes a NullPointerException rather than a null dependency.
    return Preconditions.checkNotNullFromProvides(CoroutineModule.INSTANCE.providesMainImmediateDispatcher());
  }

  private static final class InstanceHolder {
    static final CoroutineModule_ProvidesMainImmediateDispatcherFactory INSTANCE = new CoroutineModule_ProvidesMainImmediateDispatcherFactory();
  }
}
