package valsalio.amooz.calender;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int day_freezed = 2131231218;

    public static final int ic_keyboard_arrow_left = 2131231441;

    public static final int ic_keyboard_arrow_right = 2131231442;

    public static final int ic_savior = 2131231520;
  }

  public static final class array {
    private array() {}

    public static final int months = 2130903045;

    public static final int weekDay = 2130903047;
  }
}
