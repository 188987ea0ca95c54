/*
 * Shows two sample calls to RichText, each with four Text children whose modifier passes fontTag
 * the child's own text together with a style name such as Bold or noTag.
 */
package valsalio.amooz.common.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import valsalio.amooz.common.component.halilibo.richtext.RichText
import valsalio.amooz.common.theme.MainTheme

@Composable
fun RichTextSample() {
    RichText(
        modifier = Modifier
            .background(MainTheme.colors.background)
            .padding(16.dp),
        enTag = MainTheme.typography.enTag,
        faTag = MainTheme.typography.faTag,
        content = {
            Text("Hello", modifier = Modifier.fontTag("Hello", "Bold"))
            Text("Line", modifier = Modifier.fontTag("Line", "noTag"))
            Text(" ", modifier = Modifier.fontTag(" ", "Regular", isSpan = true))//one space
            Text("Hello", modifier = Modifier.fontTag("Hello", "Italic"))
        },
    )
}

@Composable
fun RichTextSample1() {
    RichText(
        modifier = Modifier
            .background(MainTheme.colors.background)
            .padding(16.dp),
        content = {
            Text("Hello", modifier = Modifier.fontTag("Hello", "Bold"))
            Text("Line", modifier = Modifier.fontTag("Line", "noTag"))
            Text(" ")//one space
            Text("Hello", modifier = Modifier.fontTag("Hello", "Italic"))
        },
    )
}
