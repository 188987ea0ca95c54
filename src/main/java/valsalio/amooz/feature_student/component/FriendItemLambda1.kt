package valsalio.amooz.feature_student.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R

// Close icon shown on a friend item
internal val friendItemLambda1: @Composable () -> Unit = {
    Image(
        painter = painterResource(R.drawable.ic_close_black_24dp),
        contentDescription = null,
        modifier = Modifier.padding(16.dp)
    )
}
