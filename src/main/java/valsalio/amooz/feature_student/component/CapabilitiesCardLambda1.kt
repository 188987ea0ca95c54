package valsalio.amooz.feature_student.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

// Content of the hint button: a centered white info icon
internal val capabilitiesCardLambda1: @Composable BoxScope.() -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_info),
        contentDescription = "",
        modifier = Modifier
            .size(18.dp)
            .align(Alignment.Center),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(MainTheme.colors.whiteFix)
    )
}
