package valsalio.amooz.feature_story;

public final class R {
  private R() { }
}
