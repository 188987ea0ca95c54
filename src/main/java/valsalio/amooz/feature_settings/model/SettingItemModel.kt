/*
 * Describes one settings row for Compose: title, optional icons and styled tags, switch and click
 * options, padding, and a type naming the setting.
 */
package valsalio.amooz.feature_settings.model

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp

@Immutable
data class SettingItemModel(
    val title: String,
    @DrawableRes val icon: Int?=null,
    val firstTag:String?=null,
    val secondTag:String?=null,
    val firstTagStyle:TextStyle?=null,
    val secondTagStyle:TextStyle?=null,
    @DrawableRes val navigationIcon: Int?=null,
    val navigationIconColor: Color = Color.Gray,
    val isSwitchAble:Boolean=false,
    val useCombinedClickable:Boolean=false,
    val checked: Boolean = true,
    val paddingItem: PaddingValues =PaddingValues(start = 8.dp, end = 16.dp),
    val type: SettingType
    )
