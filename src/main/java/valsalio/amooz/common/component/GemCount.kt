package valsalio.amooz.common.component

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.theme.MainTheme

/** The gem icon followed by the number of gems. */
@Composable
fun GemCount(
    modifier: Modifier = Modifier,
    gemCount: Int,
    style: TextStyle = MainTheme.typography.faSubtitle2,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(painter = painterResource(R.drawable.ic_gem), contentDescription = null, modifier = Modifier.size(24.dp))
        Spacer(Modifier.width(4.dp))
        Text(text = gemCount.toString(), style = style)
    }
}
