/*
 * Bundles the full explore data, an item list, three Ints and twelve callbacks into one object of
 * type (Composer, Int) -> Unit. Each invocation passes every captured field in declared order to
 * exploreScreenContent11, followed by the call-time Composer and Int. Nothing is computed or
 * changed here, so the object only carries values from where it is built to where it is called.
 */
package valsalio.amooz.feature_explore.screen.main

import androidx.compose.runtime.Composer
import kotlinx.collections.immutable.ImmutableList
import valsalio.amooz.feature_explore.model.ExploreFullDataModel

/**
 * items is star-projected, so no element type is enforced at this point.
 */
internal class ExploreScreenLambda11(
    val exploreData: ExploreFullDataModel,
    val items: ImmutableList<*>,
    val value2: Int,
    val action3: (Any?) -> Unit,
    val action4: (Any?) -> Unit,
    val action5: () -> Unit,
    val action6: (Any?, Any?, Any?) -> Unit,
    val action7: (Any?, Any?) -> Unit,
    val action8: (Any?, Any?) -> Unit,
    val action9: (Any?) -> Unit,
    val action10: (Any?) -> Unit,
    val action11: (Any?) -> Unit,
    val action12: (Any?, Any?) -> Unit,
    val action13: () -> Unit,
    val action14: (Any?) -> Unit,
    val value15: Int,
    val value16: Int,
) : (Composer, Int) -> Unit {
    /**
     * The Composer and Int received at call time go last, after value15 and value16. Any change to
     * exploreScreenContent11's signature must be mirrored in this call.
     */
    override fun invoke(composer: Composer, value: Int) {
        exploreScreenContent11(
            exploreData,
            items,
            value2,
            action3,
            action4,
            action5,
            action6,
            action7,
            action8,
            action9,
            action10,
            action11,
            action12,
            action13,
            action14,
            value15,
            value16,
            composer,
            value,
        )
    }
}
