package valsalio.amooz.feature_story_data;

public final class R {
  private R() {
  }
}
