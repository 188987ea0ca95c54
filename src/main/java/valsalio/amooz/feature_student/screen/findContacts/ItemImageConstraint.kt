package valsalio.amooz.feature_student.screen.findContacts

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * The animation sits centred right above the title, so it follows wherever the title lands.
 */
internal fun itemImageConstraint(title: ConstrainedLayoutReference): ConstrainScope.() -> Unit = {
    centerHorizontallyTo(parent)
    bottom.linkTo(title.top)
}
