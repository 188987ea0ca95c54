/*
 * Lists congratulation kinds and parses a raw name into one.
 */
package valsalio.amooz.feature_feed_domain.model.feedSheet

enum class CongratulationTypeEntity {
    COME_BACK,CHALLENGE,ACHIEVEMENT,LEAGUE;
    companion object{
        /**
         * Case-insensitive: input and each constant name are lowercased, so "League" gives LEAGUE;
         * null or unknown input returns null.
         */
        fun from(name : String?): CongratulationTypeEntity?{
            val lowerName = name?.lowercase()
            return when(lowerName){
                COME_BACK.name.lowercase() -> COME_BACK
                CHALLENGE.name.lowercase() -> CHALLENGE
                ACHIEVEMENT.name.lowercase() -> ACHIEVEMENT
                LEAGUE.name.lowercase() -> LEAGUE
                else -> null
            }
        }
    }
}
