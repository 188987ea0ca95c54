package valsalio.amooz.feature_shared;

public final class R {
  private R() {}

  public static final class drawable {
    private drawable() {}

    public static final int ic_column_match_record_voice_over_blue_24dp = 2131231377;

    public static final int ic_column_match_record_voice_over_green_24dp = 2131231378;

    public static final int ic_column_match_record_voice_over_grey_24dp = 2131231379;

    public static final int ic_column_match_record_voice_over_red_24dp = 2131231380;

    public static final int ic_interpreter_mode_black_24dp = 2131231435;

    public static final int ic_interpreter_mode_black_24dp_disable = 2131231436;

    public static final int ic_pause_black_24dp = 2131231489;

    public static final int ic_play_arrow_black_24dp = 2131231497;

    public static final int ic_record_voice = 2131231503;

    public static final int ic_speed_24dp = 2131231542;
  }

  public static final class raw {
    private raw() {}

    public static final int gif_audio_wave = 2131886096;

    public static final int gif_audio_wave_dark = 2131886097;

    public static final int lottie_file_speak = 2131886125;
  }
}
