package valsalio.amooz.downloader;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int fetch_notification_cancel = 0x7f080257;

    public static final int fetch_notification_pause = 0x7f080258;

    public static final int fetch_notification_resume = 0x7f080259;

    public static final int fetch_notification_retry = 0x7f08025a;

    private drawable() {}
  }

  public static final class string {
    public static final int app_name = 0x7f13004a;

    public static final int fetch_notification_default_channel_id = 0x7f13025b;

    public static final int fetch_notification_default_channel_name = 0x7f13025c;

    public static final int fetch_notification_download_cancel = 0x7f13025d;

    public static final int fetch_notification_download_complete = 0x7f13025e;

    public static final int fetch_notification_download_downloading = 0x7f13025f;

    public static final int fetch_notification_download_eta_hrs = 0x7f130260;

    public static final int fetch_notification_download_eta_min = 0x7f130261;

    public static final int fetch_notification_download_eta_sec = 0x7f130262;

    public static final int fetch_notification_download_failed = 0x7f130263;

    public static final int fetch_notification_download_pause = 0x7f130264;

    public static final int fetch_notification_download_paused = 0x7f130265;

    public static final int fetch_notification_download_resume = 0x7f130266;

    public static final int fetch_notification_download_retry = 0x7f130267;

    public static final int fetch_notification_download_starting = 0x7f130268;

    private string() {}
  }
}
