/*
 * States an entry moves through while pairs are matched and cleared.
 */
package valsalio.amooz.feature_shared.component.column_match.ui

enum class ColumnMatchItemState {
    SELECTED,
    WRONG,
    CORRECT,
    DISABLE,
    NONE
}
