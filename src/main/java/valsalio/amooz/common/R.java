package valsalio.amooz.common;

public final class R {
    private R() {
    }

    public static final class array {
        public static final int chain_random_sentences = 2130903040;

        public static final int day_of_week = 2130903043;

        public static final int tags_sort = 2130903046;

        private array() {
        }
    }

    public static final class drawable {
        public static final int achievement_placeholder = 2131231038;

        public static final int alert_circle = 2131231759;

        public static final int bg_more_reaction = 2131231044;

        public static final int block_red_24dp = 2131231045;

        public static final int chest = 2131231055;

        public static final int close_chest = 2131231056;

        public static final int cloud_sync_black_24dp = 2131231057;

        public static final int com_back_sheet = 2131231760;

        public static final int database = 2131231761;

        public static final int friens = 2131231323;

        public static final int hearing_disabled_black_24dp = 2131231326;

        public static final int ic_a1_level = 2131231327;

        public static final int ic_a2_level = 2131231328;

        public static final int ic_about_us = 2131231329;

        public static final int ic_add_black_24dp = 2131231330;

        public static final int ic_ai_button = 2131231331;

        public static final int ic_appearance = 2131231332;

        public static final int ic_arrow_back_black_24dp = 2131231333;

        public static final int ic_arrow_down = 2131231334;

        public static final int ic_arrow_up = 2131231335;

        public static final int ic_avatar = 2131231762;

        public static final int ic_b1_level = 2131231336;

        public static final int ic_b2_level = 2131231337;

        public static final int ic_back_button_black_24dp = 2131231763;

        public static final int ic_backward = 2131231338;

        public static final int ic_badge_bronze = 2131231339;

        public static final int ic_badge_gold = 2131231340;

        public static final int ic_badge_silver = 2131231341;

        public static final int ic_band_aid = 2131231342;

        public static final int ic_bar_chart_mdeium_24dp = 2131231343;

        public static final int ic_bar_chart_new_24dp = 2131231344;

        public static final int ic_bar_chart_strong_24dp = 2131231345;

        public static final int ic_bar_chart_weak_24dp = 2131231346;

        public static final int ic_block_black_24dp = 2131231347;

        public static final int ic_blue_tick = 2131231348;

        public static final int ic_bookmark_star = 2131231349;

        public static final int ic_buy_booster = 2131231350;

        public static final int ic_c1_level = 2131231351;

        public static final int ic_c2_level = 2131231352;

        public static final int ic_cafe_bazaar_24dp = 2131231353;

        public static final int ic_calender_done_24dp = 2131231354;

        public static final int ic_celebrate_24dp = 2131231361;

        public static final int ic_celebrate_small_dark = 2131231362;

        public static final int ic_celebrate_small_light = 2131231363;

        public static final int ic_chain_break = 2131231364;

        public static final int ic_check_16dp = 2131231365;

        public static final int ic_check_circle_outline_green_24dp = 2131231366;

        public static final int ic_check_circle_outline_white_24dp = 2131231367;

        public static final int ic_check_grad_24dp = 2131231368;

        public static final int ic_chevron_left_black_24dp = 2131231369;

        public static final int ic_circle_close = 2131231370;

        public static final int ic_close = 2131231764;

        public static final int ic_close_24dp = 2131231765;

        public static final int ic_close_black_24dp = 2131231372;

        public static final int ic_close_chest_large = 2131231373;

        public static final int ic_close_r = 2131231766;

        public static final int ic_close_suggestions = 2131231374;

        public static final int ic_close_white_24dp = 2131231375;

        public static final int ic_column_match_record_voice_over_black_24dp = 2131231376;

        public static final int ic_come_back = 2131231381;

        public static final int ic_communication = 2131231382;

        public static final int ic_competition = 2131231383;

        public static final int ic_contacts = 2131231384;

        public static final int ic_copy_black_24dp = 2131231385;

        public static final int ic_correct_w = 2131231386;

        public static final int ic_cross_20px = 2131231767;

        public static final int ic_daily_goal = 2131231387;

        public static final int ic_dangerous_black_24dp = 2131231388;

        public static final int ic_default_empty_24dp = 2131231389;

        public static final int ic_delete = 2131231390;

        public static final int ic_delete_black_24dp = 2131231391;

        public static final int ic_download = 2131231392;

        public static final int ic_download_complete = 2131231393;

        public static final int ic_drag_handle_black_24dp = 2131231394;

        public static final int ic_edit_black_24dp = 2131231395;

        public static final int ic_edit_user = 2131231768;

        public static final int ic_email_colored = 2131231769;

        public static final int ic_error = 2131231396;

        public static final int ic_error_24 = 2131231770;

        public static final int ic_exam_36dp = 2131231397;

        public static final int ic_expand = 2131231771;

        public static final int ic_expand_more_black_24dp = 2131231399;

        public static final int ic_explore = 2131231400;

        public static final int ic_feed_place_holder = 2131231401;

        public static final int ic_fill_close = 2131231402;

        public static final int ic_fire = 2131231403;

        public static final int ic_fire_disabled = 2131231404;

        public static final int ic_fire_disabled_with_border = 2131231405;

        public static final int ic_fire_tik = 2131231406;

        public static final int ic_fire_unchanged = 2131231772;

        public static final int ic_fire_with_border = 2131231407;

        public static final int ic_forward = 2131231408;

        public static final int ic_freeze = 2131231409;

        public static final int ic_freeze_2 = 2131231410;

        public static final int ic_freeze_disable = 2131231411;

        public static final int ic_freeze_empty = 2131231412;

        public static final int ic_freeze_full = 2131231413;

        public static final int ic_freeze_with_border = 2131231414;

        public static final int ic_friendly_challenge_action_celebrate = 2131231415;

        public static final int ic_friendly_challenge_action_nudge = 2131231416;

        public static final int ic_friendly_challenge_action_welcome = 2131231417;

        public static final int ic_gem = 2131231419;

        public static final int ic_gift = 2131231420;

        public static final int ic_globe_24dp = 2131231421;

        public static final int ic_gmail = 2131231422;

        public static final int ic_google_play_24dp = 2131231423;

        public static final int ic_grade_expand_less_black_24dp = 2131231424;

        public static final int ic_grade_expand_more_black_24dp = 2131231425;

        public static final int ic_headphones = 2131231426;

        public static final int ic_heart = 2131231427;

        public static final int ic_heart_small_dark = 2131231428;

        public static final int ic_heart_small_light = 2131231429;

        public static final int ic_highfive_small_dark = 2131231430;

        public static final int ic_highfive_small_light = 2131231431;

        public static final int ic_home = 2131231432;

        public static final int ic_info = 2131231433;

        public static final int ic_instagram = 2131231434;

        public static final int ic_instagram_colored = 2131231773;

        public static final int ic_invite = 2131231437;

        public static final int ic_invite_letter = 2131231438;

        public static final int ic_invited_friend = 2131231439;

        public static final int ic_keyboard = 2131231440;

        public static final int ic_league = 2131231446;

        public static final int ic_leitner = 2131231447;

        public static final int ic_leitner_setting = 2131231448;

        public static final int ic_lesson_player_setting = 2131231449;

        public static final int ic_level = 2131231450;

        public static final int ic_lexeme_add_24dp = 2131231451;

        public static final int ic_lexeme_check_24dp = 2131231452;

        public static final int ic_lexeme_less_24dp = 2131231453;

        public static final int ic_lexeme_more_24dp = 2131231454;

        public static final int ic_library_book = 2131231774;

        public static final int ic_lightbulb_outline_black_24dp = 2131231455;

        public static final int ic_list = 2131231456;

        public static final int ic_lock_black_24dp = 2131231457;

        public static final int ic_mail = 2131231461;

        public static final int ic_medal_bronze = 2131231775;

        public static final int ic_medal_gold = 2131231776;

        public static final int ic_medal_silver = 2131231777;

        public static final int ic_menu_book_24dp = 2131231462;

        public static final int ic_message = 2131231463;

        public static final int ic_mic = 2131231464;

        public static final int ic_mic_off_black_24dp = 2131231465;

        public static final int ic_mic_off_black_24dp__1_ = 2131231466;

        public static final int ic_more = 2131231778;

        public static final int ic_more_vert = 2131231467;

        public static final int ic_myket_24dp = 2131231472;

        public static final int ic_no_fire = 2131231779;

        public static final int ic_no_pic = 2131231780;

        public static final int ic_no_streak = 2131231473;

        public static final int ic_notification = 2131231481;

        public static final int ic_notifications = 2131231484;

        public static final int ic_notifications_active_black_24dp = 2131231485;

        public static final int ic_open_in_new_black_24dp = 2131231486;

        public static final int ic_outlined_flag_black_24dp = 2131231781;

        public static final int ic_pause = 2131231487;

        public static final int ic_pending_check_blue_24dp = 2131231490;

        public static final int ic_pending_warning_orange_24dp = 2131231491;

        public static final int ic_person = 2131231492;

        public static final int ic_person_plus_24px = 2131231493;

        public static final int ic_person_tik_24dp = 2131231494;

        public static final int ic_placeholder2x = 2131231782;

        public static final int ic_play = 2131231495;

        public static final int ic_play_sound_uk = 2131231498;

        public static final int ic_play_sound_us = 2131231499;

        public static final int ic_profile = 2131231500;

        public static final int ic_profile_fill = 2131231501;

        public static final int ic_question_mark_24dp = 2131231502;

        public static final int ic_record_voice_over_black_24dp = 2131231504;

        public static final int ic_record_voice_over_black_app_24dp = 2131231505;

        public static final int ic_register_comment = 2131231506;

        public static final int ic_reply_24dp = 2131231510;

        public static final int ic_report_flag_24dp = 2131231511;

        public static final int ic_report_settings = 2131231512;

        public static final int ic_retry = 2131231513;

        public static final int ic_retry_blue_18dp = 2131231514;

        public static final int ic_review_example = 2131231515;

        public static final int ic_review_meaning = 2131231516;

        public static final int ic_robat = 2131231517;

        public static final int ic_sad_medium = 2131231519;

        public static final int ic_schedule = 2131231521;

        public static final int ic_search = 2131231522;

        public static final int ic_section_easy_24dp = 2131231523;

        public static final int ic_section_easy_dark_24dp = 2131231524;

        public static final int ic_section_hard_24dp = 2131231525;

        public static final int ic_section_hard_dark_24dp = 2131231526;

        public static final int ic_section_intense_24dp = 2131231527;

        public static final int ic_section_intense_dark_24dp = 2131231528;

        public static final int ic_section_medium_24dp = 2131231529;

        public static final int ic_section_medium_dark_24dp = 2131231530;

        public static final int ic_sections_blue_24dp = 2131231531;

        public static final int ic_send = 2131231532;

        public static final int ic_send_log = 2131231533;

        public static final int ic_setting = 2131231534;

        public static final int ic_settings_black_24 = 2131231535;

        public static final int ic_share = 2131231536;

        public static final int ic_sign_out = 2131231537;

        public static final int ic_snackbar_done_black_24dp = 2131231538;

        public static final int ic_snackbar_error = 2131231539;

        public static final int ic_snackbar_person_add_black_24dp = 2131231540;

        public static final int ic_sort_black_24dp = 2131231541;

        public static final int ic_star_36dp = 2131231543;

        public static final int ic_stars_24dp = 2131231544;

        public static final int ic_store = 2131231545;

        public static final int ic_strong_medium = 2131231546;

        public static final int ic_strong_small_dark = 2131231547;

        public static final int ic_strong_small_light = 2131231548;

        public static final int ic_subscription = 2131231549;

        public static final int ic_target = 2131231550;

        public static final int ic_telegram = 2131231551;

        public static final int ic_telegram_colored = 2131231783;

        public static final int ic_tik = 2131231552;

        public static final int ic_time_36dp = 2131231553;

        public static final int ic_translate = 2131231554;

        public static final int ic_verified_black_24dp = 2131231555;

        public static final int ic_vip = 2131231556;

        public static final int ic_volume_off = 2131231557;

        public static final int ic_volume_off_black_24dp = 2131231558;

        public static final int ic_volume_up_black_24dp = 2131231559;

        public static final int ic_web = 2131231560;

        public static final int ic_web_colored = 2131231784;

        public static final int ic_word_36dp = 2131231561;

        public static final int ic_wrong_w = 2131231562;

        public static final int ic_zabanshenas = 2131231563;

        public static final int icon_ai = 2131231564;

        public static final int image_world = 2131231785;

        public static final int img_challenge_passed = 2131231786;

        public static final int img_streak_broke = 2131231787;

        public static final int night = 2131231788;

        public static final int no_media = 2131231698;

        public static final int notif_placeholder = 2131231699;

        public static final int offer = 2131231713;

        public static final int open_chest = 2131231714;

        public static final int person_add = 2131231715;

        public static final int placeholder = 2131231717;

        public static final int splash_gradiant_bg = 2131231719;

        public static final int success = 2131231789;

        public static final int toman = 2131231723;

        public static final int voice_over_off_black_24dp = 2131231758;

        private drawable() {
        }
    }

    public static final class font {
        public static final int b_nazanin = 2131296256;

        public static final int calibri = 2131296257;

        public static final int comme_bold = 2131296258;

        public static final int comme_medium = 2131296259;

        public static final int iransans_fanum = 2131296260;

        public static final int iransans_fanum_bold = 2131296261;

        public static final int iransans_fanum_light = 2131296262;

        public static final int iransans_fanum_medium = 2131296263;

        public static final int iransans_fanum_ultralight = 2131296264;

        private font() {
        }
    }

    public static final class raw {
        public static final int audio_correct_answer = 2131886080;

        public static final int audio_league_demote = 2131886081;

        public static final int audio_league_stay = 2131886082;

        public static final int audio_levelup_in_league = 2131886083;

        public static final int audio_open_prize = 2131886084;

        public static final int audio_send_gift = 2131886085;

        public static final int audio_session_completion = 2131886086;

        public static final int audio_streak = 2131886087;

        public static final int audio_success_shop = 2131886088;

        public static final int audio_wrong_answer = 2131886089;

        public static final int done = 2131886093;

        public static final int gif_audio_wave_dark = 2131886097;

        public static final int gif_button_loading = 2131886098;

        public static final int gif_review_mistakes = 2131886099;

        public static final int gif_rocket = 2131886100;

        public static final int gif_rocket_large = 2131886101;

        public static final int gif_rounded_button_loading = 2131886102;

        public static final int gif_sad_face = 2131886103;

        public static final int lottie_downloading = 2131886106;

        public static final int lottie_error = 2131886107;

        public static final int lottie_file__3uzhjiix = 2131886108;

        public static final int lottie_file_arrow = 2131886109;

        public static final int lottie_file_blue_speak = 2131886110;

        public static final int lottie_file_booster = 2131886111;

        public static final int lottie_file_fire = 2131886112;

        public static final int lottie_file_follow_states = 2131886113;

        public static final int lottie_file_gems_rewards = 2131886114;

        public static final int lottie_file_lock_explore = 2131886115;

        public static final int lottie_file_no_definition = 2131886116;

        public static final int lottie_file_no_example = 2131886117;

        public static final int lottie_file_no_follow_result = 2131886118;

        public static final int lottie_file_no_note = 2131886119;

        public static final int lottie_file_notifications = 2131886120;

        public static final int lottie_file_permission_contacts = 2131886121;

        public static final int lottie_file_permission_notification = 2131886122;

        public static final int lottie_file_searching = 2131886123;

        public static final int lottie_file_siri = 2131886124;

        public static final int lottie_file_splash_for_zabanamooz = 2131886126;

        public static final int lottie_file_splash_for_zabanshenas = 2131886127;

        public static final int lottie_file_star_burst = 2131886128;

        public static final int lottie_file_streak = 2131886129;

        public static final int lottie_file_tik = 2131886130;

        public static final int lottie_file_trophy = 2131886131;

        public static final int lottie_file_voice_recording = 2131886132;

        public static final int lottie_file_white_speak = 2131886133;

        public static final int lottie_leitner_review_result = 2131886134;

        public static final int lottie_loading = 2131886135;

        public static final int lottie_network_error = 2131886136;

        public static final int lottie_question_result = 2131886137;

        public static final int lottie_resource_exception = 2131886138;

        public static final int lottie_story_success = 2131886139;

        public static final int lottie_wave_dark = 2131886140;

        public static final int lottie_wave_light = 2131886141;

        public static final int lottir_file_ai_loading_animation = 2131886142;

        public static final int speak = 2131886150;

        public static final int target_color_red_and_blue = 2131886154;

        public static final int un_safe_direct_purchase = 2131886156;

        public static final int voice_question_result = 2131886157;

        public static final int waiting_cloc = 2131886158;

        private raw() {
        }
    }

    public static final class string {
        public static final int A = 2131951616;

        public static final int Activation = 2131951617;

        public static final int ClearCache = 2131951618;

        public static final int ClearCache_description = 2131951619;

        public static final int Close = 2131952995;

        public static final int Completed = 2131951620;

        public static final int ContinuousChain = 2131951621;

        public static final int Do_not_allow = 2131951622;

        public static final int Do_not_allow_farsi = 2131951623;

        public static final int It_did_not_end = 2131951624;

        public static final int MediaLoadMode_download = 2131951625;

        public static final int MediaLoadMode_stream = 2131951626;

        public static final int Send = 2131952996;

        public static final int a_recent_week = 2131951627;

        public static final int about_us = 2131951655;

        public static final int about_us_content_for_zabanamooz = 2131951656;

        public static final int about_us_content_for_zabanshenas = 2131951657;

        public static final int accent = 2131951658;

        public static final int acceptRuleWarning = 2131951659;

        public static final int achievement_description_reaction = 2131951660;

        public static final int achivments = 2131951661;

        public static final int activate_audio_feedback = 2131951662;

        public static final int active = 2131951663;

        public static final int active_for_another_x_months = 2131951664;

        public static final int active_time_limit = 2131951665;

        public static final int active_to = 2131951666;

        public static final int addNewFriend = 2131951667;

        public static final int add_new_friend = 2131951668;

        public static final int advisory_messages = 2131951669;

        public static final int ago = 2131951670;

        public static final int ai_assistant = 2131951671;

        public static final int ai_chat = 2131951672;

        public static final int ai_chat_result_score_title = 2131951673;

        public static final int ai_chat_result_title = 2131951674;

        public static final int ai_no_silence = 2131951675;

        public static final int ai_play_back_speed = 2131951676;

        public static final int ai_reviewing_response = 2131951677;

        public static final int ai_silence = 2131951678;

        public static final int alef = 2131951679;

        public static final int all = 2131951680;

        public static final int all_courses = 2131952997;

        public static final int allow = 2131951681;

        public static final int allow_farsi = 2131951682;

        public static final int an_error_occurred_try_again = 2131951683;

        public static final int announce_result = 2131951685;

        public static final int anonymous = 2131951686;

        public static final int another_minute = 2131951687;

        public static final int answer_question = 2131951688;

        public static final int app_exit = 2131951689;

        public static final int app_name = 2131951690;

        public static final int app_name_english_of_zabanamooz = 2131951691;

        public static final int app_name_english_of_zabanshenas_pro = 2131951692;

        public static final int app_name_persian_of_zabanamooz = 2131951693;

        public static final int app_name_persian_of_zabanshenas_pro = 2131951694;

        public static final int app_setting = 2131951695;

        public static final int app_version_sheet_title = 2131951696;

        public static final int appearance = 2131951698;

        public static final int arrow_back = 2131951699;

        public static final int askFromAI = 2131951700;

        public static final int audio = 2131951701;

        public static final int audio_and_video = 2131951702;

        public static final int audio_feedback = 2131951703;

        public static final int author_name = 2131951704;

        public static final int auto_play_next_content = 2131951705;

        public static final int auto_scroll_dialogs = 2131951706;

        public static final int automatic_Pronunciation = 2131951707;

        public static final int average = 2131951708;

        public static final int back = 2131951709;

        public static final int backToExam = 2131951710;

        public static final int bad = 2131951711;

        public static final int badges = 2131951712;

        public static final int balanced = 2131951713;

        public static final int base_try_again = 2131952998;

        public static final int based_on_device_settings = 2131951714;

        public static final int be = 2131951715;

        public static final int before_start = 2131951716;

        public static final int bloced = 2131951717;

        public static final int block = 2131951718;

        public static final int block_user = 2131951719;

        public static final int block_user_description = 2131951720;

        public static final int book = 2131951721;

        public static final int booster = 2131951722;

        public static final int booster_gift_description = 2131951723;

        public static final int bravo = 2131951730;

        public static final int build_streak = 2131951731;

        public static final int buy_subscription = 2131951733;

        public static final int calendar_chain_alarm_description = 2131951734;

        public static final int calendar_chain_alarm_only_hour_description = 2131951735;

        public static final int calendar_chain_alarm_only_minute_description = 2131951736;

        public static final int calendar_chain_booster_description = 2131951737;

        public static final int calendar_chain_completed_description = 2131951738;

        public static final int calendar_chain_not_completed_description = 2131951739;

        public static final int calendar_chain_streak_description = 2131951740;

        public static final int calendar_chain_use_freeze_description = 2131951741;

        public static final int calender = 2131951742;

        public static final int calibri_font = 2131951743;

        public static final int call_support = 2131951751;

        public static final int can_be_used = 2131951753;

        public static final int can_be_used_plus = 2131951754;

        public static final int cancel = 2131951755;

        public static final int cancel_registration = 2131951756;

        public static final int cant_speak = 2131951757;

        public static final int cant_speak_or_listen_dialog_description = 2131951758;

        public static final int capabilities = 2131951759;

        public static final int cefr_level_a1_description = 2131951760;

        public static final int cefr_level_a2_description = 2131951761;

        public static final int cefr_level_b1_description = 2131951762;

        public static final int cefr_level_b2_description = 2131951763;

        public static final int cefr_level_c1_description = 2131951764;

        public static final int cefr_level_c2_description = 2131951765;

        public static final int celebrate_message = 2131951766;

        public static final int ch = 2131951767;

        public static final int chain_3or4_day_sub_title = 2131951768;

        public static final int chain_3or4_day_title = 2131951769;

        public static final int chain_5_day_sub_title = 2131951770;

        public static final int chain_5_day_title = 2131951771;

        public static final int chain_6_day_sub_title = 2131951772;

        public static final int chain_6_day_title = 2131951773;

        public static final int chain_7_day_sub_title = 2131951774;

        public static final int chain_7_day_title = 2131951775;

        public static final int chain_break_after = 2131951776;

        public static final int chain_break_day_n = 2131951777;

        public static final int chain_break_description = 2131951778;

        public static final int chain_break_epic_creation = 2131951779;

        public static final int chain_break_title = 2131951780;

        public static final int chain_first_day_sub_title = 2131951781;

        public static final int chain_first_day_title = 2131951782;

        public static final int chain_guide_broke = 2131951783;

        public static final int chain_guide_keep_description = 2131951784;

        public static final int chain_guide_keep_title = 2131951785;

        public static final int chain_guide_title = 2131951786;

        public static final int chain_milestone_days_for_1000_days_sub_title = 2131951787;

        public static final int chain_milestone_days_for_1000_days_title = 2131951788;

        public static final int chain_milestone_days_for_month_sub_title = 2131951789;

        public static final int chain_milestone_days_for_month_title = 2131951790;

        public static final int chain_milestone_days_for_season_sub_title = 2131951791;

        public static final int chain_milestone_days_for_season_title = 2131951792;

        public static final int chain_milestone_days_for_year_sub_title = 2131951793;

        public static final int chain_milestone_days_for_year_title = 2131951794;

        public static final int chain_near_milestone_title = 2131951795;

        public static final int chain_near_milestone_title_sub_title = 2131951796;

        public static final int chain_normal_days_title = 2131951797;

        public static final int chain_re_read_sub_title = 2131951798;

        public static final int chain_re_read_title = 2131951799;

        public static final int chain_rescue_day_n = 2131951800;

        public static final int chain_rescue_description = 2131951801;

        public static final int chain_rescue_from = 2131951802;

        public static final int chain_rescue_protected = 2131951803;

        public static final int chain_rescue_refill = 2131951804;

        public static final int chain_rescue_title = 2131951805;

        public static final int chain_savior = 2131951806;

        public static final int chain_second_day_sub_title = 2131951807;

        public static final int chain_second_day_title = 2131951808;

        public static final int challenge = 2131951809;

        public static final int challenge_daily_not_ready = 2131951810;

        public static final int challenge_friendly_action_celebrate = 2131951811;

        public static final int challenge_friendly_action_did_celebrate = 2131951812;

        public static final int challenge_friendly_action_did_nudge = 2131951813;

        public static final int challenge_friendly_action_did_welcome = 2131951814;

        public static final int challenge_friendly_action_nudge = 2131951815;

        public static final int challenge_friendly_action_welcome = 2131951816;

        public static final int challenge_friendly_not_ready = 2131951817;

        public static final int challenge_friendly_title = 2131951818;

        public static final int challenge_friendly_title_celebrate = 2131951819;

        public static final int challenge_friendly_title_nudge = 2131951820;

        public static final int challenge_friendly_title_welcome = 2131951821;

        public static final int changing_word_state_description = 2131951823;

        public static final int changing_word_states = 2131951824;

        public static final int charge = 2131951828;

        public static final int chat = 2131951833;

        public static final int chat_only_for_mutual_followers = 2131951834;

        public static final int chat_you_are_blocked = 2131951835;

        public static final int choose_all = 2131951836;

        public static final int choose_gift = 2131951837;

        public static final int claim_reward = 2131951838;

        public static final int claim_reward_sub_title = 2131951839;

        public static final int claim_reward_title = 2131951840;

        public static final int claim_your_reward = 2131951841;

        public static final int clear_database = 2131951842;

        public static final int clear_selected_items = 2131951843;

        public static final int color_theme = 2131951848;

        public static final int com_back_description = 2131951849;

        public static final int com_back_description_reaction = 2131951850;

        public static final int com_back_sheet_description = 2131951851;

        public static final int comme_font = 2131951852;

        public static final int commenting = 2131951853;

        public static final int comments = 2131951854;

        public static final int communication_error_please_try_again = 2131951873;

        public static final int competition_end = 2131951875;

        public static final int completed_exclamation_mark = 2131951876;

        public static final int confirm_and_send = 2131951877;

        public static final int confirm_and_send_gift_info_1 = 2131951878;

        public static final int confirm_and_send_gift_info_2 = 2131951879;

        public static final int congratulations = 2131951880;

        public static final int connection_error = 2131951881;

        public static final int contact_support = 2131951882;

        public static final int contacts_access = 2131951883;

        public static final int contacts_permission = 2131951884;

        public static final int content_display_mode = 2131951885;

        public static final int content_display_mode_gray_underline = 2131951886;

        public static final int content_display_mode_yellow_highlight = 2131951887;

        public static final int content_play_priority = 2131951888;

        public static final int content_repeat = 2131951889;

        public static final int continue_registration = 2131951890;

        public static final int continue_text = 2131952999;

        public static final int conversations = 2131951892;

        public static final int course = 2131951894;

        public static final int course_all = 2131951895;

        public static final int course_detail_continue = 2131951896;

        public static final int course_detail_learned_progress = 2131951897;

        public static final int course_detail_preview_description = 2131951898;

        public static final int course_detail_preview_title = 2131951899;

        public static final int course_detail_recap = 2131951900;

        public static final int course_detail_sections_count = 2131951901;

        public static final int course_selected = 2131951902;

        public static final int course_selection = 2131951903;

        public static final int current_chain = 2131952024;

        public static final int d = 2131952025;

        public static final int dailyChallenge = 2131952026;

        public static final int dailyGoal = 2131952027;

        public static final int daily_challenge_completed = 2131952028;

        public static final int daily_challenge_completed_description = 2131952029;

        public static final int daily_goal_description = 2131952030;

        public static final int daily_goal_description_on_has_chain = 2131952031;

        public static final int daily_goal_title_on_has_chain = 2131952032;

        public static final int dark = 2131952033;

        public static final int databaseUploadWarningDialogDescription = 2131952034;

        public static final int databaseUploadWarningDialogTitle = 2131952035;

        public static final int day = 2131952038;

        public static final int dayLeft = 2131952039;

        public static final int default_accent = 2131952040;

        public static final int default_language = 2131952042;

        public static final int default_network_error_message = 2131952043;

        public static final int default_response_error_message = 2131952046;

        public static final int default_response_save_message = 2131952047;

        public static final int default_tip_title = 2131952048;

        public static final int default_user_name = 2131952049;

        public static final int default_user_name_id = 2131952050;

        public static final int default_value_lexeme_download_state = 2131953000;

        public static final int delete_current_avatar = 2131952052;

        public static final int demoteZone = 2131952053;

        public static final int description_of_empty_conversation = 2131952054;

        public static final int description_of_empty_notification = 2131952055;

        public static final int description_of_empty_support = 2131952056;

        public static final int dialog_edit_avatar_title = 2131952057;

        public static final int did_high_five = 2131952058;

        public static final int discount = 2131952059;

        public static final int discountMessage0 = 2131952060;

        public static final int discountMessage1 = 2131952061;

        public static final int discountMessage2 = 2131952062;

        public static final int discountMessage3 = 2131952063;

        public static final int discount_bar_days_hours = 2131952064;

        public static final int discount_bar_days_only = 2131952065;

        public static final int discount_bar_hours_minutes = 2131952066;

        public static final int discount_bar_hours_only = 2131952067;

        public static final int discount_bar_minutes_only = 2131952068;

        public static final int dividerPercent = 2131952069;

        public static final int doNotShowAgain = 2131952070;

        public static final int do_not_want_thanks = 2131952071;

        public static final int dont_do_any_thing = 2131953001;

        public static final int dot = 2131952072;

        public static final int download = 2131952074;

        public static final int download_cancel_confirm = 2131952075;

        public static final int download_cancel_continue = 2131952076;

        public static final int download_cancel_description = 2131952077;

        public static final int download_cancel_title = 2131952078;

        public static final int download_delete_confirm = 2131952079;

        public static final int download_delete_continue = 2131952080;

        public static final int download_delete_description = 2131952081;

        public static final int download_delete_title = 2131952082;

        public static final int download_media_failed = 2131952083;

        public static final int downloaded = 2131952084;

        public static final int downloading = 2131952085;

        public static final int downloading_with_dots = 2131952086;

        public static final int edit = 2131952088;

        public static final int editNumber = 2131952089;

        public static final int edit_daily_goal = 2131952090;

        public static final int edit_profile = 2131952091;

        public static final int email = 2131952092;

        public static final int empty_string = 2131952093;

        public static final int en_accent_american = 2131952094;

        public static final int en_accent_british = 2131952095;

        public static final int en_test_phrase_for_leitner = 2131952096;

        public static final int en_test_phrase_for_lesson_player = 2131952097;

        public static final int end_of_league_title = 2131952098;

        public static final int energyFinished = 2131952099;

        public static final int energy_is_fill = 2131952100;

        public static final int energy_restricted = 2131952101;

        public static final int english = 2131952102;

        public static final int english_textSize_and_font = 2131952103;

        public static final int enterYourPhhoneNumber = 2131952104;

        public static final int enterYourVerificationCode = 2131952105;

        public static final int error_message = 2131953002;

        public static final int every_X_hour_energyWillRefill = 2131952125;

        public static final int exam = 2131952126;

        public static final int example = 2131952127;

        public static final int excellent = 2131952128;

        public static final int exchange_gem_to_credit = 2131952129;

        public static final int exclamation_mark = 2131952130;

        public static final int exit = 2131952131;

        public static final int exitAiChat = 2131952132;

        public static final int exitAiChatDescription = 2131952133;

        public static final int exitONboardingQuizDescription = 2131952134;

        public static final int exitOnboardingQuiz = 2131952135;

        public static final int exitOnboardingTitle = 2131952136;

        public static final int exitQuiz = 2131952137;

        public static final int exitQuizDescription = 2131952138;

        public static final int exitStory = 2131952139;

        public static final int exitStoryDescription = 2131952140;

        public static final int exit_from_ask_ai_button_label = 2131952141;

        public static final int exit_from_ask_ai_description = 2131952142;

        public static final int exit_from_ask_ai_title = 2131952143;

        public static final int exit_section = 2131952144;

        public static final int exit_this_section = 2131952145;

        public static final int exit_warning = 2131952146;

        public static final int exit_warning_description = 2131952147;

        public static final int explore = 2131952202;

        public static final int explore_empty_description = 2131952203;

        public static final int explore_empty_title = 2131952204;

        public static final int explore_search_placeholder = 2131952205;

        public static final int fa_accent_american = 2131952207;

        public static final int fa_accent_british = 2131952208;

        public static final int fa_test_phrase_for_leitner = 2131952209;

        public static final int fa_test_phrase_for_lesson_player = 2131952210;

        public static final int falowers = 2131952216;

        public static final int falowings = 2131952217;

        public static final int field_long_name = 2131952233;

        public static final int field_short_name = 2131952234;

        public static final int field_wrong_email = 2131952235;

        public static final int field_wrong_phone = 2131952236;

        public static final int field_wrong_user_name = 2131952237;

        public static final int fighter = 2131952238;

        public static final int finalMistake = 2131952239;

        public static final int find_contacts = 2131952240;

        public static final int find_contacts_on_zabanamooz = 2131953003;

        public static final int find_contacts_on_zabanamooz_desc = 2131953004;

        public static final int find_your_friends_in_Zabanamooz = 2131952241;

        public static final int find_your_friends_in_the_zabanamooz = 2131952242;

        public static final int finish_exam_to_reach_level = 2131952243;

        public static final int finished = 2131952244;

        public static final int first = 2131952245;

        public static final int firstReadPreCourse = 2131952246;

        public static final int firstReadPreLesson = 2131952247;

        public static final int follow = 2131952248;

        public static final int following = 2131953005;

        public static final int font = 2131952249;

        public static final int font_size = 2131952250;

        public static final int font_size_large = 2131952251;

        public static final int font_size_medium = 2131952252;

        public static final int font_size_small = 2131952253;

        public static final int font_size_somewhat_large = 2131952254;

        public static final int font_size_very_large = 2131952255;

        public static final int font_size_very_small = 2131952256;

        public static final int friend_quest_celebrate_message = 2131952257;

        public static final int friend_quest_completed = 2131952258;

        public static final int friend_quest_description = 2131952259;

        public static final int friend_quest_nudge_message = 2131952260;

        public static final int friend_quest_started = 2131952261;

        public static final int friend_quest_welcome_message = 2131952262;

        public static final int friends = 2131952263;

        public static final int friends_with_username = 2131952264;

        public static final int from_support = 2131952265;

        public static final int gaph_title_challenges = 2131952266;

        public static final int gaph_title_competition = 2131952267;

        public static final int gaph_title_explore = 2131952268;

        public static final int gaph_title_home = 2131952269;

        public static final int gaph_title_league = 2131952270;

        public static final int gaph_title_leitner = 2131952271;

        public static final int gaph_title_notification = 2131952272;

        public static final int gaph_title_profile = 2131952273;

        public static final int gem = 2131952275;

        public static final int gem_amount_acquired = 2131952276;

        public static final int gem_gift_card_description = 2131952277;

        public static final int general = 2131952278;

        public static final int getApp = 2131952280;

        public static final int getDailyGoalDescription = 2131952281;

        public static final int getReward = 2131952282;

        public static final int get_diamonds_by_inviting_friends_desc = 2131952283;

        public static final int get_diamonds_by_inviting_friends_title = 2131952284;

        public static final int get_student_name_description = 2131952285;

        public static final int get_student_name_title = 2131952286;

        public static final int gift_has_been_sent = 2131952287;

        public static final int gift_sheet_description = 2131953006;

        public static final int gift_title_notification = 2131952288;

        public static final int goOn = 2131952289;

        public static final int good = 2131952290;

        public static final int got = 2131952295;

        public static final int halfWayToDailyGoal = 2131952296;

        public static final int hello = 2131952297;

        public static final int hello_how_can_i_help = 2131952298;

        public static final int high_five = 2131952300;

        public static final int hourLeft = 2131952301;

        public static final int i_know_the_rest_blue_words = 2131952302;

        public static final int inactive = 2131952305;

        public static final int index_to_count = 2131952307;

        public static final int infiniteDescription = 2131952308;

        public static final int infiniteEnergy = 2131952309;

        public static final int install_from_cafe_bazaar = 2131952310;

        public static final int install_from_google_play = 2131952311;

        public static final int install_from_myket = 2131952312;

        public static final int installable_tts_engines = 2131952313;

        public static final int introduce_to_friends = 2131952314;

        public static final int invitation_link = 2131952315;

        public static final int invite_friends = 2131952316;

        public static final int invite_to_friendly_quest = 2131953007;

        public static final int invite_to_friendly_quest_message = 2131953008;

        public static final int invitees = 2131952317;

        public static final int inviting_friends_card_desc = 2131952318;

        public static final int inviting_friends_card_title = 2131952319;

        public static final int iransanse_font = 2131952320;

        public static final int j = 2131952322;

        public static final int keep_league_description = 2131952323;

        public static final int keep_league_title = 2131952324;

        public static final int later = 2131952325;

        public static final int latest_played_courses = 2131952326;

        public static final int league = 2131952327;

        public static final int league_not_started_description = 2131952328;

        public static final int league_not_started_title = 2131952329;

        public static final int league_progress = 2131952330;

        public static final int league_promote_description = 2131952331;

        public static final int league_promote_description_for_notification = 2131952332;

        public static final int league_promote_description_greater_than_3 = 2131952333;

        public static final int league_promote_description_reaction = 2131952334;

        public static final int league_rank_promote = 2131952335;

        public static final int league_remaining_day = 2131952336;

        public static final int league_remaining_day_less_than_1 = 2131952337;

        public static final int leitner_delay_recommend = 2131952338;

        public static final int leitner_delay_remember = 2131952339;

        public static final int leitner_delay_tomorrow = 2131952340;

        public static final int leitner_delay_with_value = 2131952341;

        public static final int leitner_meaning_not_remember = 2131952342;

        public static final int leitner_meaning_remember = 2131952343;

        public static final int leitner_meaning_total_remember = 2131952344;

        public static final int leitner_remove_dialog_confirm = 2131952345;

        public static final int leitner_remove_dialog_description = 2131952346;

        public static final int leitner_remove_dialog_list_description = 2131952347;

        public static final int leitner_remove_dialog_title = 2131952348;

        public static final int leitner_review_done = 2131952349;

        public static final int leitner_review_no_word = 2131952350;

        public static final int leitner_review_score_title = 2131952351;

        public static final int leitner_review_title = 2131952352;

        public static final int leitner_review_today_read_words_count = 2131952353;

        public static final int leitner_review_today_words_count = 2131952354;

        public static final int leitner_search_no_result_description = 2131952355;

        public static final int leitner_show_meaning = 2131952356;

        public static final int leitner_start_review_words = 2131952357;

        public static final int leitner_transfer_lexemes = 2131952358;

        public static final int leitner_word_description_grad = 2131952359;

        public static final int leitner_word_description_medium = 2131952360;

        public static final int leitner_word_description_strong = 2131952361;

        public static final int leitner_word_description_weak = 2131952362;

        public static final int leitner_xp_message_with_value = 2131952363;

        public static final int lesrningStatistics = 2131952364;

        public static final int lessThanOneHourLeft = 2131952365;

        public static final int lesson_player = 2131952366;

        public static final int lesson_with_number = 2131952367;

        public static final int level = 2131952368;

        public static final int lexeme_added_to_leitner = 2131952369;

        public static final int lexeme_modal_comment = 2131952370;

        public static final int lexeme_modal_comment_add = 2131952371;

        public static final int lexeme_modal_comment_edit = 2131952372;

        public static final int lexeme_modal_comment_edit_placeholder = 2131952373;

        public static final int lexeme_modal_comment_edit_title = 2131952374;

        public static final int lexeme_modal_comment_empty_description = 2131952375;

        public static final int lexeme_modal_comment_empty_title = 2131952376;

        public static final int lexeme_modal_definition_en = 2131952377;

        public static final int lexeme_modal_definition_fa = 2131952378;

        public static final int lexeme_modal_dic = 2131952379;

        public static final int lexeme_modal_dictionary_delete_confirm = 2131952380;

        public static final int lexeme_modal_dictionary_delete_description = 2131952381;

        public static final int lexeme_modal_dictionary_delete_title = 2131952382;

        public static final int lexeme_modal_dictionary_empty_description = 2131952383;

        public static final int lexeme_modal_dictionary_empty_title = 2131952384;

        public static final int lexeme_modal_dictionary_not_available_offline = 2131952385;

        public static final int lexeme_modal_dictionary_not_downloaded = 2131952386;

        public static final int lexeme_modal_dictionary_settings = 2131952387;

        public static final int lexeme_modal_example = 2131952388;

        public static final int lexeme_modal_example_empty = 2131952389;

        public static final int lexeme_modal_graduated = 2131952390;

        public static final int lexeme_modal_know = 2131952391;

        public static final int lexeme_modal_known = 2131952392;

        public static final int lexeme_modal_learning = 2131952393;

        public static final int lexeme_modal_meaning = 2131952394;

        public static final int lexeme_modal_meaning_empty_description = 2131952395;

        public static final int lexeme_modal_meaning_empty_title = 2131952396;

        public static final int lexeme_modal_other_translations = 2131952397;

        public static final int lexeme_modal_remove_from_leitner = 2131952398;

        public static final int lexeme_modal_review_remove_highlight = 2131952399;

        public static final int lexeme_modal_review_with_leitner = 2131952400;

        public static final int lexeme_modal_review_without_leitner = 2131952401;

        public static final int lexeme_modal_translate_in_context = 2131952402;

        public static final int lexeme_removed_from_leitner = 2131952403;

        public static final int lexemes_in_this_question = 2131952404;

        public static final int light = 2131952405;

        public static final int line_spacing = 2131952406;

        public static final int line_spacing_high = 2131952407;

        public static final int line_spacing_low = 2131952408;

        public static final int line_spacing_normal = 2131952409;

        public static final int line_spacing_very_high = 2131952410;

        public static final int line_tracker_for_media = 2131952411;

        public static final int link_copied_successfully = 2131952412;

        public static final int loadMediaMode_mode = 2131952413;

        public static final int loading = 2131952414;

        public static final int loading_description = 2131952415;

        public static final int loading_description_error = 2131952416;

        public static final int loading_description_network_error = 2131952417;

        public static final int loading_first_lesson = 2131952418;

        public static final int loading_retry = 2131952419;

        public static final int loading_title = 2131952420;

        public static final int loading_title_error = 2131952421;

        public static final int loading_title_network_error = 2131952422;

        public static final int loggedOut = 2131952423;

        public static final int loginWithGoogle = 2131952424;

        public static final int login_term_link = 2131952425;

        public static final int login_term_post = 2131952426;

        public static final int login_term_pre = 2131952427;

        public static final int look_for_your_friends_in_zabanamooz = 2131952428;

        public static final int low = 2131952429;

        public static final int main_bottom_nav_competition = 2131953009;

        public static final int main_bottom_nav_feed = 2131953010;

        public static final int main_bottom_nav_leitner = 2131953011;

        public static final int meaning = 2131952461;

        public static final int mediaContent_type_Voice = 2131952468;

        public static final int mediaContent_type_video = 2131952469;

        public static final int mediaLoadingDescription = 2131952470;

        public static final int mediaRepeat_type_lesson = 2131952471;

        public static final int mediaRepeat_type_off = 2131952472;

        public static final int mediaRepeat_type_sentence = 2131952473;

        public static final int membership_durationIn_months = 2131952475;

        public static final int message_support = 2131952476;

        public static final int million = 2131952477;

        public static final int minute = 2131952478;

        public static final int month = 2131952479;

        public static final int monthly_challenge = 2131952480;

        public static final int monthly_challenge_description = 2131952481;

        public static final int monthly_challenge_description_reaction = 2131952482;

        public static final int monthly_challenge_msg_for_first_day = 2131952483;

        public static final int monthly_challenge_msg_on_has_more_points = 2131952484;

        public static final int monthly_challenge_msg_on_need_more_points = 2131952485;

        public static final int monthly_challenge_msg_on_reached_goal = 2131952486;

        public static final int monthly_score_statistics = 2131952487;

        public static final int my_level = 2131952544;

        public static final int n_Day = 2131952545;

        public static final int n_booster = 2131952546;

        public static final int n_day = 2131952547;

        public static final int n_energy_have_been_successfully_added = 2131952548;

        public static final int n_gems = 2131952549;

        public static final int n_gems_have_been_successfully_added = 2131952550;

        public static final int n_hour = 2131952551;

        public static final int n_hour_and_n_minute = 2131952552;

        public static final int n_minute = 2131952553;

        public static final int n_month = 2131952554;

        public static final int n_part = 2131952555;

        public static final int n_second = 2131952556;

        public static final int n_streak = 2131952557;

        public static final int n_week = 2131952558;

        public static final int n_year = 2131952559;

        public static final int name = 2131952560;

        public static final int nazanin_font = 2131952562;

        public static final int need_gem_sheet_end = 2131952563;

        public static final int need_gem_sheet_to = 2131952564;

        public static final int need_more_gem = 2131952565;

        public static final int neverMind = 2131952566;

        public static final int new_friend = 2131952567;

        public static final int new_one = 2131952568;

        public static final int nextEnergyAt = 2131952570;

        public static final int nextSessionIn = 2131952571;

        public static final int next_challenge_another_day = 2131952572;

        public static final int next_quest_time_n_day = 2131952573;

        public static final int noName = 2131952574;

        public static final int no_back = 2131952575;

        public static final int no_follow_add_new_friends = 2131953012;

        public static final int no_follow_enter_user_unique_id = 2131953013;

        public static final int no_follow_enter_user_unique_id_other = 2131953014;

        public static final int no_follower_description_other = 2131952576;

        public static final int no_follower_description_user = 2131952577;

        public static final int no_follower_title_other = 2131952578;

        public static final int no_follower_title_user = 2131952579;

        public static final int no_following_description_other = 2131952580;

        public static final int no_following_description_user = 2131952581;

        public static final int no_following_title_other = 2131952582;

        public static final int no_following_title_user = 2131952583;

        public static final int no_more_reminders = 2131952584;

        public static final int no_results_found = 2131952585;

        public static final int no_results_found_for_explore = 2131952586;

        public static final int no_reviews_yet = 2131952587;

        public static final int not_completed = 2131952588;

        public static final int not_result_description = 2131952589;

        public static final int not_result_description_for_explore = 2131952590;

        public static final int notification = 2131952592;

        public static final int notification_consent_description_english = 2131952593;

        public static final int notification_consent_description_farsi = 2131952594;

        public static final int notification_consent_title = 2131952595;

        public static final int notification_desc_follow = 2131952596;

        public static final int notification_desc_friend_quest_nudge = 2131952597;

        public static final int notification_desc_friend_quest_success = 2131952598;

        public static final int notification_desc_gift = 2131952599;

        public static final int notification_desc_league_demote = 2131952600;

        public static final int notification_desc_league_lost_rank = 2131952601;

        public static final int notification_desc_league_promote = 2131952602;

        public static final int notification_desc_league_promote_rank = 2131952603;

        public static final int notification_desc_league_remain = 2131952604;

        public static final int notification_description_conversation = 2131952605;

        public static final int notification_description_streak_part_1 = 2131952606;

        public static final int notification_description_streak_part_2 = 2131952607;

        public static final int notification_description_streak_part_3 = 2131952608;

        public static final int notification_title_chat = 2131952609;

        public static final int notification_title_follow = 2131952610;

        public static final int notification_title_friend_quest_celebrate = 2131952611;

        public static final int notification_title_friend_quest_success = 2131952612;

        public static final int notification_title_friend_quest_welcome = 2131952613;

        public static final int notification_title_gift = 2131952614;

        public static final int notification_title_inbox = 2131952615;

        public static final int notification_title_league_demote = 2131952616;

        public static final int notification_title_league_lost_rank = 2131952617;

        public static final int notification_title_league_promote = 2131952618;

        public static final int notification_title_league_remain = 2131952619;

        public static final int notifications_and_reminders = 2131952620;

        public static final int nudge_message = 2131952621;

        public static final int o = 2131952622;

        public static final int oh_no_energy = 2131952623;

        public static final int ok = 2131952624;

        public static final int ok_fine = 2131952625;

        public static final int older = 2131952627;

        public static final int onboarding = 2131952628;

        public static final int onboardingCheckingYourResponses = 2131952629;

        public static final int onboardingPreparingYourQuestions = 2131952630;

        public static final int onboardingQuestions = 2131952631;

        public static final int onboarding_question_result_title = 2131952632;

        public static final int online = 2131952633;

        public static final int opener_exam_description = 2131952634;

        public static final int opener_exam_fail_description = 2131952635;

        public static final int opener_exam_fail_title = 2131952636;

        public static final int opener_exam_successful_description = 2131952637;

        public static final int opener_exam_successful_title = 2131952638;

        public static final int opener_exam_title = 2131952639;

        public static final int orLable = 2131952640;

        public static final int other_level = 2131952641;

        public static final int overall_progress_statistics = 2131952642;

        public static final int p = 2131952643;

        public static final int pay = 2131952650;

        public static final int people_you_invited = 2131952651;

        public static final int percent = 2131952652;

        public static final int permission_description = 2131952653;

        public static final int permission_short_description = 2131952654;

        public static final int persian = 2131952655;

        public static final int persian_textSize_and_font = 2131952656;

        public static final int phone_number = 2131952657;

        public static final int pick_new_avatar = 2131952658;

        public static final int place_holder_email = 2131952659;

        public static final int place_holder_phone_number = 2131952660;

        public static final int place_holder_user_name = 2131952661;

        public static final int place_holder_your_name = 2131952662;

        public static final int playNow = 2131952664;

        public static final int play_back_speed = 2131952665;

        public static final int play_back_speed_fast = 2131952666;

        public static final int play_back_speed_middle = 2131952667;

        public static final int play_back_speed_normal = 2131952668;

        public static final int play_back_speed_slow = 2131952669;

        public static final int playbackError = 2131952670;

        public static final int player_ranked_in_league_description = 2131952671;

        public static final int player_ranked_in_league_description_reaction = 2131952672;

        public static final int pleaseBePatient = 2131952673;

        public static final int please_do_not_leave_comment_empty = 2131952674;

        public static final int please_do_not_leave_rating_empty = 2131952675;

        public static final int please_do_not_leave_reply_empty = 2131952676;

        public static final int please_enable_notification_access_in_phone_settings = 2131952677;

        public static final int points_per_day = 2131952678;

        public static final int postpone = 2131953015;

        public static final int press_back_again_to_exit = 2131952679;

        public static final int previous_questions = 2131952681;

        public static final int pro_gift_card_info = 2131953016;

        public static final int profile = 2131952682;

        public static final int promoteZone = 2131952684;

        public static final int promte_message_notification = 2131953017;

        public static final int purchase_encountered_an_issue = 2131952685;

        public static final int purchase_encountered_an_issue2 = 2131952686;

        public static final int questionFromAI = 2131952687;

        public static final int question_listen_tap_speaker_cant_listen_now = 2131952688;

        public static final int question_listen_tap_speaker_turned_off = 2131952689;

        public static final int question_mic_turned_off_description = 2131952690;

        public static final int question_result_point_title = 2131952691;

        public static final int question_result_point_title_limited = 2131952692;

        public static final int question_result_point_today_title = 2131952693;

        public static final int question_result_score = 2131952694;

        public static final int question_result_score_from = 2131952695;

        public static final int question_result_score_title = 2131952696;

        public static final int question_result_title = 2131952697;

        public static final int question_result_title_limited_zero = 2131952698;

        public static final int question_skipped_in_onboarding = 2131952699;

        public static final int question_speak_cant_talk_now = 2131952700;

        public static final int question_speak_error_sound = 2131952701;

        public static final int question_speak_mic_service_google_unavailable = 2131952702;

        public static final int question_speak_mic_service_google_unavailable_description = 2131952703;

        public static final int question_speak_mic_service_unavailable = 2131952704;

        public static final int question_speak_mic_service_unavailable_description = 2131952705;

        public static final int question_speak_mic_turned_off = 2131952706;

        public static final int question_speak_retry = 2131952707;

        public static final int question_speak_set_permission = 2131952708;

        public static final int question_speak_try_again = 2131952709;

        public static final int question_speak_wrong_skip = 2131952710;

        public static final int questions_review_description = 2131952711;

        public static final int questions_review_title = 2131952712;

        public static final int rate = 2131952715;

        public static final int reCharge = 2131952716;

        public static final int reFillEnergy = 2131952717;

        public static final int reactions = 2131952718;

        public static final int readLessons = 2131952719;

        public static final int read_more = 2131952720;

        public static final int reading_first_lesson = 2131952721;

        public static final int receipt = 2131952722;

        public static final int receive_gift = 2131953018;

        public static final int receive_message = 2131952723;

        public static final int recent_search = 2131952724;

        public static final int register_comment = 2131952725;

        public static final int register_comment_call_to_action = 2131953019;

        public static final int register_comment_description = 2131952726;

        public static final int register_comment_title = 2131952727;

        public static final int relegation_to_previousLeague_description = 2131952728;

        public static final int relegation_to_previousLeague_title = 2131952729;

        public static final int relevant_accounts = 2131953020;

        public static final int remaining_time_less_than_an_hour = 2131952730;

        public static final int remaining_time_n_day = 2131952731;

        public static final int remaining_time_n_hour = 2131952732;

        public static final int remaining_time_n_month = 2131952733;

        public static final int reminder_display = 2131952735;

        public static final int reminder_of_chain = 2131952736;

        public static final int reminder_show = 2131952737;

        public static final int renew_subscription = 2131952738;

        public static final int reply = 2131952743;

        public static final int reply_colon = 2131952744;

        public static final int reply_to_comment = 2131952745;

        public static final int report = 2131952746;

        public static final int report_comment = 2131952747;

        public static final int report_description = 2131952748;

        public static final int report_description_reason_1 = 2131952749;

        public static final int report_description_reason_2 = 2131952750;

        public static final int report_description_reason_3 = 2131952751;

        public static final int report_description_reason_4 = 2131952752;

        public static final int report_place_holder = 2131952753;

        public static final int report_problem = 2131952754;

        public static final int report_problem_title = 2131952755;

        public static final int report_send = 2131952756;

        public static final int report_title = 2131953021;

        public static final int report_title_comment = 2131952757;

        public static final int report_title_default = 2131952758;

        public static final int report_title_question = 2131952759;

        public static final int report_title_student = 2131952760;

        public static final int report_user = 2131952761;

        public static final int resendVerificationCode = 2131952762;

        public static final int resend_verification_link = 2131952763;

        public static final int resource_corruption_agreement = 2131952764;

        public static final int resource_corruption_description = 2131952765;

        public static final int reviewing_your_response = 2131952766;

        public static final int reward_booster_description1 = 2131952767;

        public static final int reward_booster_description2 = 2131952768;

        public static final int reward_booster_description3 = 2131952769;

        public static final int reward_description = 2131952770;

        public static final int reward_streak_description = 2131952771;

        public static final int s = 2131952772;

        public static final int save = 2131952773;

        public static final int score = 2131952774;

        public static final int scoreWithVal = 2131952775;

        public static final int search = 2131952776;

        public static final int search_friend_description = 2131952777;

        public static final int search_recent = 2131953022;

        public static final int search_results = 2131952779;

        public static final int season = 2131952780;

        public static final int second = 2131952781;

        public static final int second_top_winners_description = 2131952782;

        public static final int second_top_winners_title = 2131952783;

        public static final int section_easy = 2131952784;

        public static final int section_hard = 2131952785;

        public static final int section_intense = 2131952786;

        public static final int section_medium = 2131952787;

        public static final int seeAll = 2131952788;

        public static final int seeOptionsRelatedToEnergy = 2131952789;

        public static final int see_challenge = 2131952790;

        public static final int see_friendly_challenge = 2131952791;

        public static final int see_less = 2131952792;

        public static final int see_more = 2131952793;

        public static final int select = 2131952794;

        public static final int select_at_least_one = 2131952795;

        public static final int select_at_least_one_row_to_continue = 2131952796;

        public static final int selected_items_count = 2131952798;

        public static final int send = 2131952799;

        public static final int sendLogButtonDescription = 2131953023;

        public static final int sendLogButtonTitle = 2131952800;

        public static final int sendLogDescription = 2131952801;

        public static final int sendLogSuccess = 2131952802;

        public static final int sendLogTitle = 2131952803;

        public static final int sendVerificationcode = 2131952804;

        public static final int send_comment = 2131952805;

        public static final int send_congratulations = 2131952806;

        public static final int send_gift_to = 2131952807;

        public static final int send_invitation = 2131952808;

        public static final int send_log = 2131952809;

        public static final int send_message = 2131952810;

        public static final int sendingFile = 2131952811;

        public static final int seriously = 2131952812;

        public static final int session_result_xp_will_double = 2131952813;

        public static final int session_xp_message_with_value = 2131952814;

        public static final int set_your_daily_goal = 2131952815;

        public static final int setting = 2131952816;

        public static final int setting_daily_goal = 2131952817;

        public static final int settings_enable_shake_to_report = 2131953024;

        public static final int settings_report = 2131952818;

        public static final int settings_report_switch_disable_description = 2131952819;

        public static final int settings_report_switch_enable_description = 2131952820;

        public static final int settings_shake_to_report = 2131952821;

        public static final int settings_shake_to_report_title = 2131952822;

        public static final int sh = 2131952823;

        public static final int share_description = 2131952824;

        public static final int sheet_report_description = 2131952825;

        public static final int sheet_report_title = 2131952826;

        public static final int sheet_shake_to_report = 2131952827;

        public static final int shop_purchase = 2131952828;

        public static final int show_example = 2131953025;

        public static final int sign_out = 2131952829;

        public static final int sign_out_description = 2131952830;

        public static final int sign_out_from_account = 2131952831;

        public static final int skip = 2131952832;

        public static final int slow_and_steady = 2131952833;

        public static final int sms = 2131952834;

        public static final int sort_by_name = 2131952835;

        public static final int sort_by_study_due = 2131952836;

        public static final int sources = 2131952837;

        public static final int speaker_turned_off_description = 2131952838;

        public static final int special_discount = 2131952839;

        public static final int special_subscription = 2131952840;

        public static final int splashMainSubText = 2131952841;

        public static final int splashMainTextForZabanamooz = 2131952842;

        public static final int splashMainTextForZabanshenas = 2131952843;

        public static final int start = 2131952844;

        public static final int start_exam = 2131952845;

        public static final int start_learning = 2131952846;

        public static final int start_speak = 2131952847;

        public static final int statistics = 2131952851;

        public static final int status = 2131952852;

        public static final int step_m_of_n = 2131952854;

        public static final int store = 2131952856;

        public static final int story_description = 2131952857;

        public static final int story_result_point_title = 2131952858;

        public static final int story_result_score = 2131952859;

        public static final int story_result_score_from = 2131952860;

        public static final int story_result_score_title = 2131952861;

        public static final int story_result_title = 2131952862;

        public static final int streak = 2131952863;

        public static final int students_invited_count = 2131952865;

        public static final int students_purchased_count = 2131952866;

        public static final int subtitle_type_both = 2131952867;

        public static final int subtitle_type_en = 2131952868;

        public static final int subtitle_type_fa = 2131952869;

        public static final int success_block_message = 2131952870;

        public static final int success_follow_message = 2131952871;

        public static final int success_report_message = 2131952872;

        public static final int success_save_message = 2131952873;

        public static final int success_student_report_message = 2131952874;

        public static final int success_unblock_message = 2131952875;

        public static final int suggestedCourses = 2131952876;

        public static final int suggestedFriends = 2131952877;

        public static final int suggested_friends = 2131952878;

        public static final int suggested_starters = 2131952879;

        public static final int support = 2131952880;

        public static final int supportCode = 2131952881;

        public static final int sync_failed_due_to_issues = 2131952883;

        public static final int tab_followers = 2131952885;

        public static final int tab_followings = 2131952886;

        public static final int term = 2131952888;

        public static final int test_achievement_description = 2131952889;

        public static final int text = 2131952890;

        public static final int text_copied_successfully = 2131952891;

        public static final int text_display_mode = 2131952892;

        public static final int thank_you_message = 2131952893;

        public static final int thanks_well_done_my_friend = 2131952894;

        public static final int theme = 2131952895;

        public static final int third = 2131952896;

        public static final int this_gift_is_for_you = 2131952897;

        public static final int thousand = 2131952898;

        public static final int title_of_empty_conversation = 2131952899;

        public static final int title_of_empty_notification = 2131952900;

        public static final int toOpenLessonYouNeedEnergy_part1 = 2131952901;

        public static final int toOpenLessonYouNeedEnergy_part2 = 2131952902;

        public static final int toOpenSessionWithEnergy = 2131952903;

        public static final int to_love = 2131952904;

        public static final int today = 2131952905;

        public static final int toman = 2131952906;

        public static final int toman_with_value = 2131952907;

        public static final int top_winner_description = 2131952910;

        public static final int top_winners1_title = 2131952911;

        public static final int top_winners2_title = 2131952912;

        public static final int top_winners3_title = 2131952913;

        public static final int transient_activate_description = 2131952914;

        public static final int transient_activate_title = 2131952915;

        public static final int translateText = 2131952916;

        public static final int translation_language = 2131952917;

        public static final int tts_engine_settings = 2131952918;

        public static final int unSafeDirectPurchaseTitle = 2131952931;

        public static final int unblock = 2131952932;

        public static final int update = 2131952933;

        public static final int user_and_others_names = 2131952934;

        public static final int user_followed_you = 2131952935;

        public static final int user_name = 2131952936;

        public static final int verificationCode = 2131952937;

        public static final int verificationRemainingTime = 2131952938;

        public static final int version = 2131952939;

        public static final int version_name = 2131952940;

        public static final int version_x_changes = 2131952941;

        public static final int version_x_was_released = 2131952942;

        public static final int very_good = 2131952943;

        public static final int very_much = 2131952944;

        public static final int video = 2131952945;

        public static final int viewpoint = 2131952946;

        public static final int voice = 2131952947;

        public static final int voiceRecordHint = 2131952948;

        public static final int vpnAlarmTitle = 2131952949;

        public static final int wait_for_verification = 2131952950;

        public static final int warning = 2131952951;

        public static final int was = 2131952952;

        public static final int welcome = 2131952953;

        public static final int welcome_back = 2131952954;

        public static final int welcome_message = 2131952955;

        public static final int wellDone_youGotPoint = 2131952956;

        public static final int well_done = 2131952957;

        public static final int whatsApp_bot = 2131952958;

        public static final int whats_chain = 2131952959;

        public static final int when_you_have_not_invited_someone_desc = 2131952960;

        public static final int without_translation = 2131952961;

        public static final int word = 2131952962;

        public static final int word_display_style = 2131952963;

        public static final int word_display_style_leitner = 2131952964;

        public static final int word_with_text = 2131952965;

        public static final int writeSomeThing = 2131952966;

        public static final int write_a_message = 2131952967;

        public static final int write_here = 2131952968;

        public static final int write_the_persian_translation = 2131952969;

        public static final int write_the_phrase_in_english = 2131952970;

        public static final int write_your_comment = 2131952971;

        public static final int write_your_reply = 2131952972;

        public static final int wrongVerificationCode = 2131952973;

        public static final int xp_with_text = 2131952974;

        public static final int y = 2131952975;

        public static final int year = 2131952976;

        public static final int yes = 2131952977;

        public static final int yes_clear = 2131952978;

        public static final int yes_continue = 2131952979;

        public static final int yes_delete = 2131952980;

        public static final int yes_exit = 2131952981;

        public static final int yes_send = 2131952982;

        public static final int you = 2131952983;

        public static final int youAreFlowing = 2131952984;

        public static final int youCanPracticeWithEnergyOnThisWays = 2131952985;

        public static final int youFolowBack = 2131952986;

        public static final int you_congratulated = 2131952987;

        public static final int you_follow = 2131952988;

        public static final int you_got = 2131952989;

        public static final int you_loved = 2131952990;

        public static final int you_were_among_the_top = 2131952991;

        public static final int your_purchase_was_successful = 2131952992;

        public static final int your_purchases = 2131953026;

        public static final int zabanshenas_session_result_score_title = 2131952993;

        public static final int zabanshenas_session_result_title = 2131952994;

        private string() {
        }
    }

    public static final class style {
        public static final int DialogWindowTheme = 2132017464;

        private style() {
        }
    }
}
