/*
 * Converts an onboarding entity into the generic BaseTable model with named arguments, so each
 * field maps by name rather than by position.
 */
package valsalio.amooz.dataprovider.db.tb

import valsalio.amooz.dataprovider_api.model.tb.BaseTable

fun OnboardingTB.toBaseTable(): BaseTable {
    return BaseTable(
        id = this.id,
        version = this.version,
        exp = this.exp,
        token = this.token,
        data_val = this.data_val,
        created_at = this.created_at
    )
}
