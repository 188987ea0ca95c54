package valsalio.amooz.calender

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// Default grid cell: shows the cell index centred in a white 48dp box.
internal val lambda_1: @Composable BoxScope.(Int) -> Unit = {
    Text(
        text = "$it",
        modifier = Modifier
            .size(48.dp)
            .align(Alignment.Center)
            .background(Color.White),
    )
}
