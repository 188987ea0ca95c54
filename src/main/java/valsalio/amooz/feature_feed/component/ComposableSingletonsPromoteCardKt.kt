package valsalio.amooz.feature_feed.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

object `ComposableSingletons$PromoteCardKt` {
    /**
     * icon.second goes to painterResource, so it must be a valid drawable resource id. With 8dp
     * padding on each side, each icon takes 48dp of width.
     */
    internal val lambda_1: @Composable BoxScope.(Pair<String, Int>, Int) -> Unit = { icon, index ->
        Image(
            painter = painterResource(icon.second), contentDescription = null, modifier = Modifier
                .padding(horizontal = 8.dp)
                .size(32.dp)
                .align(Alignment.Center),
            alignment = Alignment.Center
        )
    }
}
