/*
 * Closed set of four selectable font types, separate from FontFamily's three entries.
 */
package valsalio.amooz.common_domain.model

enum class FontTypeEntity {
    IranSansFaNum,
    Nazanin,
    Comme,
    Calibri
}
