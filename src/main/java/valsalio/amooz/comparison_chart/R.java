package valsalio.amooz.comparison_chart;

public final class R {
  private R() {}

  public static final class string {
    public static final int chart_sample_content = 2131951829;

    public static final int chart_sample_name_mohammad = 2131951830;

    public static final int chart_sample_name_suggest = 2131951831;

    public static final int chart_sample_name_you = 2131951832;

    public static final int compare_chart_score = 2131951874;

    private string() {}
  }
}
