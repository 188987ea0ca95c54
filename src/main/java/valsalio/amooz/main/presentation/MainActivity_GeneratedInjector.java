/*
 * Declares the hook through which Hilt fills the injected fields of a MainActivity.
 */
package valsalio.amooz.main.presentation;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
