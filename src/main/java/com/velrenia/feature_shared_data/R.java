package com.velrenia.feature_shared_data;

public final class R {
  private R() {}
}
