package com.example.zip;

public final class R {
  private R() {}
}
