/*
 * Names the app's bundled sound effects; each entry's uri holds the numeric raw resource id as a
 * decimal string rather than a full resource URI.
 */
package valsalio.amooz.common

enum class LocalAudio(val uri: String){
    SessionCompletion(R.raw.audio_session_completion.toString()),
    CorrectAnswer(R.raw.audio_correct_answer.toString()),
    WrongAnswer(R.raw.audio_wrong_answer.toString()),
    LeaguePromote(R.raw.audio_levelup_in_league.toString()),
    LeagueDemote(R.raw.audio_league_demote.toString()),
    LeagueStay(R.raw.audio_league_stay.toString()),
    OpenPrize(R.raw.audio_open_prize.toString()),
    SendGift(R.raw.audio_send_gift.toString()),
    Streak(R.raw.audio_streak.toString()),
    ShopSuccess(R.raw.audio_success_shop.toString()),
}
