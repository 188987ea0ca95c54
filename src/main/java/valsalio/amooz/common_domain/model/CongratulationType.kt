/*
 * Congratulation kinds, each tied to a fixed string key, with a lookup from a raw string back to
 * its singleton.
 */
package valsalio.amooz.common_domain.model

sealed class CongratulationType(val name: String) {
    object Achievement : CongratulationType("achievement")
    object Challenge : CongratulationType("challenge")
    object ComeBack : CongratulationType("come_back")
    object League : CongratulationType("league")

    companion object {
        /**
         * Matching ignores case, so "Come_Back" yields ComeBack. A null or unknown name returns
         * null.
         */
        fun from(name: String?): CongratulationType? {
            return when (name?.lowercase()) {
                ComeBack.name.lowercase() -> ComeBack
                Challenge.name.lowercase() -> Challenge
                Achievement.name.lowercase() -> Achievement
                League.name.lowercase() -> League
                else -> null
            }
        }
    }
}
