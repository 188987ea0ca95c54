/*
 * Keeps the texts, tab index and list, pager state, three callbacks and one change mask from a
 * restartRelationsPager call, and repeats that call whenever invoke runs.
 */
package valsalio.amooz.feature_student.screen.relations

import androidx.compose.runtime.Composer
import com.google.accompanist.pager.PagerState

// Restart block: replays the captured arguments with the composer it is given.
class RelationsScreenLambda5(
    private val title: String,
    private val subtitle: String,
    private val emptyText: String,
    private val tabIndex: Int,
    private val tabs: List<*>,
    private val pagerState: PagerState,
    private val onTabSelected: Function1<*, *>,
    private val onPageSelected: Function1<*, *>,
    private val onBack: Function0<*>,
    private val changed: Int,
) : Function2<Any?, Any?, Any?> {
    /**
     * Only composer and force vary between calls, and they must be a Composer and an Int or the
     * casts throw.
     */
    override fun invoke(composer: Any?, force: Any?): Any? = restartRelationsPager(
        title,
        subtitle,
        emptyText,
        tabIndex,
        tabs,
        pagerState,
        onTabSelected,
        onPageSelected,
        onBack,
        changed,
        composer as Composer,
        force as Int,
    )
}
