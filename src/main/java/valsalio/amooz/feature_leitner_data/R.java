package valsalio.amooz.feature_leitner_data;

public final class R {
    private R() { }
}
