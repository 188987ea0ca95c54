/*
 * Maps a stored font name to one of three font families, matching names without regard to case.
 */
package valsalio.amooz.common_domain.model

sealed class FontFamily(val name: String) {
    object IranSansFaNum : FontFamily("iranSansFaNum")
    object HelveticaNeue : FontFamily("helveticaNeue")
    object Comme : FontFamily("Comme")

    companion object {
        /**
         * Null or unrecognised names fall back to IranSansFaNum; for example "HELVETICANEUE"
         * lowercases to match HelveticaNeue and returns Comme.
         */
        fun from(name: String?): FontFamily {
            return when (name?.lowercase()) {
                IranSansFaNum.name.lowercase() -> IranSansFaNum
                // HelveticaNeue is served by Comme
                HelveticaNeue.name.lowercase() -> Comme
                Comme.name.lowercase() -> Comme
                else -> IranSansFaNum
            }
        }
    }
}
