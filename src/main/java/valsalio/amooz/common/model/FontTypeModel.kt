/*
 * Font families the user can pick, and FontTypeModelKt gives each one a title resource.
 */
package valsalio.amooz.common.model

enum class FontTypeModel {
    IranSansFaNum,
    Nazanin,
    Comme,
    Calibri,
}
