/*
 * Builds the Compose UI for an energy panel and a compact energy button from a nullable
 * EnergyModel. EnergyContent either shows an infinite-energy message or the regular view: a row of
 * slot icons from Energies, a status title from EnergyTitle, an info box, and up to three purchase
 * rows from EnergyCard. No card handles a purchase itself; each one forwards a TopBarAction to the
 * caller's actions callback. Null counts are read as 0 and null strings as empty, so a partly
 * filled model still renders.
 */
package valsalio.amooz.feature_home.component

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.ImageLoader
import valsalio.amooz.common.extension.clickableNoRippleWithDelay
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.feature_home.model.EnergyModel
import valsalio.amooz.feature_home.model.TopBarAction

@Composable
@Preview
fun EnergyContentPreview(){
    // Remaining equals max (8 of 8), so the preview shows the "full" title and only the infinite
    // card, because the one-energy and refill cards need missing slots.
    EnergyContent(
        modifier = Modifier,
        model = EnergyModel(
            purchasableName = "",
            infiniteThumbnail = "",
            refillThumbnail = "",
            thumbnail = "",
            name = "energy",
            maxAmount = 8,
            remainingAmount = 8,
            minutesPerRefill = 8,
            price = 8,
        ), actions = {}
    )
}
/**
 * Draws the full energy panel. The slot counts decide which title and which purchase cards appear,
 * and each card's click is reported through actions.
 */
@Composable
fun EnergyContent(
    modifier: Modifier = Modifier,
    model: EnergyModel?,
    actions: (TopBarAction) -> Unit,
) {
    Column(
        modifier
            .background(MainTheme.colors.background)
            .padding(
                16.dp
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Column is inline, so this return leaves EnergyContent itself. A null model therefore
        // leaves only the padded, coloured column with no children.
        if (model == null) return
        // The infinite state replaces the whole regular view, so no slot icons or purchase cards
        // are drawn.
        if (model.isInfinite) {
            EnergyInfiniteContent(
                date = model.name ?: "",
                infiniteDescription = model.purchasableName
            )
            return
        }
        Energies(
            model = model
        )
        Spacer(Modifier.height(16.dp))
        // The counts are defaulted once here so that the title, the card conditions and the refill
        // price all compare the same numbers.
        val maxAmount = model.maxAmount ?: 0
        val remainingAmount = model.remainingAmount ?: 0
        val name = model.name ?: ""
        // If remaining exceeds max, neither branch matches and no title is shown.
        if (maxAmount == remainingAmount) {
            // The name is passed both into the formatted string and as subTitle, so EnergyTitle
            // can find it in the text and colour it.
            EnergyTitle(
                title = stringResource(
                    R.string.energy_is_fill,
                    name
                ),
                subTitle = name
            )
        } else if (maxAmount > remainingAmount) {
            EnergyTitle(
                title = stringResource(
                    R.string.nextEnergyAt,
                    model.nextRefillDateStr ?: "",
                    name,
                ),
                subTitle = name
            )
        }
        // Unlike the title, this line is not inside any count condition and is drawn on every
        // non-infinite render.
        Text(
            text = stringResource(R.string.energyFinished, name),
            modifier = Modifier
                .fillMaxWidth(),
            style = MainTheme.typography.faTag.copy(
                color = MainTheme.colors.grey2,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Content
            )
        )
        Spacer(Modifier.height(16.dp))
        // 1440 minutes: one refill per day
        if (model.minutesPerRefill == 1440) {
            Row(
                modifier = Modifier
                    .padding(bottom = 16.dp)
                    .fillMaxWidth()
                    .clip(
                        RoundedCornerShape(8.dp)
                    )
                    .background(MainTheme.colors.whiteFlexible)
                    .border(4.dp, MainTheme.colors.border, RoundedCornerShape(8.dp))
                    .padding(
                        16.dp
                    ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                Text(
                    text = stringResource(R.string.energy_restricted),
                    modifier = Modifier
                        .weight(1f),
                    style = MainTheme.typography.faSubtitle2.copy(
                        color = MainTheme.colors.grey1,
                        textAlign = TextAlign.Right,
                        textDirection = TextDirection.ContentOrRtl
                    )
                )
                Spacer(
                    modifier = Modifier
                        .width(4.dp)
                )
                Image(
                    painter = painterResource(id = R.drawable.ic_info),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                )
            }
        }
        // This card appears once at least one slot is empty. For example, max 8 and remaining 7
        // gives one missing slot, which shows this card but not the refill card below.
        if (maxAmount > remainingAmount) {
            EnergyCard(
                icon = model.thumbnail ?: "",
                title = "1 $name",
                value = model.price ?: 0,
                onClick = {actions(TopBarAction.onOneEnergyClick)}
            )
            Spacer(Modifier.height(16.dp))
        }
        // The refill card appears only when two or more slots are missing, because with exactly
        // one missing it would repeat the single-energy card. For example, max 8, remaining 5 and
        // price 10 gives 3 missing and a card value of 30.
        if (maxAmount - remainingAmount > 1)
        {
            EnergyCard(
                icon = model.refillThumbnail ?: "",
                title = stringResource(R.string.reFillEnergy),
                value = (model.price ?: 1) * (maxAmount - remainingAmount),
                onClick = {actions(TopBarAction.onFillEnergyClick)}
            )
            Spacer(Modifier.height(16.dp))
        }
        // Always shown in the regular view. Its value is purchasableName rather than an Int, so
        // EnergyCard draws it as plain text without the gem icon.
        EnergyCard(
            icon = model.infiniteThumbnail ?: "",
            title = "$name ${stringResource(R.string.infiniteEnergy)}",
            value = model.purchasableName,
            onClick = {actions(TopBarAction.onInfiniteEnergyClick)}
        )
    }
}

@Composable
@Preview
fun EnergyCardPreview(){
    EnergyCard("", "1 energy", "100", {})
}
/**
 * Draws one clickable purchase row: an icon and title on the start side, then the value pushed to
 * the end by a weighted spacer. The runtime type of value decides how the value is styled.
 */
@Composable
private fun EnergyCard(
    icon: String,
    title:String,
    value: Any,
    onClick: () -> Unit
){
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding()
            .shadow(
                elevation = 1.dp,
                shape = RoundedCornerShape(8.dp),
            )
            .clip(
                RoundedCornerShape(8.dp)
            )
            .background(MainTheme.colors.whiteFlexible)
            .clickableNoRippleWithDelay(onClick = onClick)
            .padding(
                16.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        ImageLoader(
            modifier = Modifier
                .size(24.dp),
            model = icon,
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(8.dp))
        Text(
            text = title,
            modifier = Modifier,
            style = MainTheme.typography.faSubtitle2.copy(
                color = MainTheme.colors.grey1,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Content
            )
        )
        // The weight-1 spacer takes all the leftover width, so the value stays at the far edge
        // whatever the title length.
        Spacer(Modifier.weight(1f))
        // an Int value is a gem price
        val isGem = value is Int
        // Only an Int gets the gem icon and blue text. Any other type, such as a String, is shown
        // in grey through toString.
        if (isGem) {
            Image(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(24.dp),
                painter = painterResource(R.drawable.ic_gem),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            Spacer(Modifier.height(8.dp))
        }
        Text(
            text = value.toString(),
            modifier = Modifier,
            style = MainTheme.typography.faSubtitle2.copy(
                color = if (isGem) MainTheme.colors.systemColorBlue else MainTheme.colors.grey1,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Content
            )
        )
    }
}


/**
 * Draws the status line in grey and recolours the first occurrence of subTitle inside title with
 * the success colour.
 */
@Composable
private fun EnergyTitle(title: String, subTitle: String) {
    Text(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                bottom = 8.dp
            ),
        text = buildAnnotatedString {
            append(title)
            // The range comes from indexOf on the formatted title. With an empty subTitle, indexOf
            // returns 0 and the range is zero-length, so nothing is recoloured.
            addStyle(
                MainTheme.typography.faBody.copy(
                    color = MainTheme.colors.success,
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.Content
                ).toSpanStyle(), title.indexOf(subTitle), title.indexOf(subTitle) + subTitle.length
            )
        },
        maxLines = 2,
        style = MainTheme.typography.faBody.copy(
            color = MainTheme.colors.grey1,
            textAlign = TextAlign.Center,
            textDirection = TextDirection.Content
        )
    )
}

/**
 * Draws one icon for each of the maxAmount slots, using the same thumbnail for every slot.
 */
@Composable
private fun Energies(
    model: EnergyModel
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // A null or zero maxAmount gives an empty range, so no icons are drawn.
        for (i in 0 until (model.maxAmount ?: 0)) {
            // Slots are filled from the start. With max 8 and remaining 3, indices 0 to 2 are
            // drawn opaque and indices 3 to 7 at half alpha.
            val isFill =  i < (model.remainingAmount ?: 0)
            val alpha = if (isFill)
                1f
            else
                0.5f
            ImageLoader(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .size(24.dp)
                    .alpha(alpha),
                model = model.thumbnail,
                contentScale = ContentScale.Crop,
                alpha = alpha
            )
        }
    }
}

@Composable
@Preview
fun EnergyInfiniteContentPreview(){
    EnergyInfiniteContent(" a ", " b ")
}
/**
 * Shows the infinite-energy heading over a description. Both parameters are nullable and read as
 * empty when null.
 */
@Composable
private fun EnergyInfiniteContent(
    date: String?,
    infiniteDescription: String?
){
    Column(
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(R.string.infiniteEnergy),
            modifier = Modifier
                .fillMaxWidth(),
            style = MainTheme.typography.faBody.copy(
                color = MainTheme.colors.secondary,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Content
            )
        )
        Spacer(Modifier.height(8.dp))
        // infiniteDescription fills the first format argument and date the second, so their order
        // must match the format string R.string.infiniteDescription.
        Text(
            text = stringResource(R.string.infiniteDescription,infiniteDescription.orEmpty() ,date.orEmpty()),
            modifier = Modifier
                .fillMaxWidth(),
            style = MainTheme.typography.faTag.copy(
                color = MainTheme.colors.grey2,
                textAlign = TextAlign.Center,
                textDirection = TextDirection.Content
            )
        )
    }
}

/**
 * Shows the compact energy indicator. In the infinite state it shows only the infinite thumbnail;
 * otherwise it shows the regular thumbnail followed by the remaining count.
 */
@Composable
fun EnergyButton(model: EnergyModel?){
    // The explicit comparison to true sends a null model into the else branch, which shows the
    // plain thumbnail slot with a count of 0.
    if (model?.isInfinite == true){
        ImageLoader(
            modifier = Modifier
                .size(24.dp),
            model = model.infiniteThumbnail,
            contentScale = ContentScale.Crop
        )
    }
    else
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ImageLoader(
            modifier = Modifier
                .size(24.dp),
            model = model?.thumbnail,
            contentScale = ContentScale.Crop
        )
        Spacer(Modifier.width(4.dp))
        // One line with ellipsis keeps a large count from widening the row.
        Text(
            text = (model?.remainingAmount ?: 0).toString(),
            style = MainTheme.typography.faSubtitle1.copy(
                color = MainTheme.colors.secondary
            ),
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }

}
