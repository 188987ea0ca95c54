/*
 * A function object that takes no arguments and does nothing when invoked.
 */
package valsalio.amooz.common.component

class BaseScaffold1Lambda : Function0<Unit> {
  override fun invoke() {}
}
