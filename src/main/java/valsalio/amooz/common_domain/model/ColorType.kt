/*
 * Names theme colors as singleton objects keyed by lowercase strings, and from turns a stored
 * string back into one, falling back to Grey1 when nothing matches.
 */
package valsalio.amooz.common_domain.model

sealed class ColorType(val name: String) {
    object PrimaryMain : ColorType("primary_main")
    object SystemBlue : ColorType("system_blue")
    object SecondaryMain : ColorType("secondary_main")
    object Accent1Main : ColorType("accent_1_main")
    object Accent2Main : ColorType("accent_2_main")
    object Grey1 : ColorType("grey_1")
    object Grey3 : ColorType("grey_3")
    object Purple : ColorType("purple")

    companion object {
        fun from(name: String?): ColorType {
            // Both sides are lowercased, so "Accent_1_Main" matches Accent1Main; Grey1 needs no
            // branch because else returns it for "grey_1", null and unknown names alike.
            return when (name?.lowercase()) {
                PrimaryMain.name.lowercase() -> PrimaryMain
                SystemBlue.name.lowercase() -> SystemBlue
                SecondaryMain.name.lowercase() -> SecondaryMain
                Accent1Main.name.lowercase() -> Accent1Main
                Accent2Main.name.lowercase() -> Accent2Main
                Grey3.name.lowercase() -> Grey3
                Purple.name.lowercase() -> Purple
                else -> Grey1
            }
        }
    }
}
