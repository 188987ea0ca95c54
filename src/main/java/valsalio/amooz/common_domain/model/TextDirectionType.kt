/*
 * Maps a direction name onto one of three singleton objects, and each object carries its name for
 * matching and display.
 */
package valsalio.amooz.common_domain.model

sealed class TextDirectionType(val name: String) {
    object CONTENT: TextDirectionType("content")
    object LTR: TextDirectionType("ltr")
    object RTL: TextDirectionType("rtl")

    companion object {
        fun from(name: String): TextDirectionType {
            // Matching is exact and case-sensitive, so "LTR" or any unknown name falls back to
            // CONTENT.
            return when(name) {
                LTR.name -> LTR
                RTL.name -> RTL
                else -> CONTENT
            }
        }
    }
}
