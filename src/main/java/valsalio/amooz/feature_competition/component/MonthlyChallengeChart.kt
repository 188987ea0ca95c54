/*
 * Renders a monthly challenge trend chart and, below it, a centered right-to-left status message.
 * MonthlyChallengeChart picks a gradient color from the optional theming model for light or dark
 * mode. It passes the data and theme styles to TrendChart, along with a bottom-content lambda that
 * receives a range and a step from the chart. That lambda calls getAnnotatedString, which chooses
 * one of four localized messages and colors the number inside it by cutting the formatted string
 * at fixed character offsets.
 */
package valsalio.amooz.feature_competition.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.extension.hexToJetpackColor
import valsalio.amooz.common.theme.MainTheme
import valsalio.amooz.comparison_chart.model.ChartData
import valsalio.amooz.comparison_chart.ui.component.ChartStyle
import valsalio.amooz.comparison_chart.ui.component.TrendChart
import valsalio.amooz.feature_competition.model.ThemingModel

/**
 * targetPoints and pointsStep go only to TrendChart; the message instead uses maxYValue as its
 * target and the step that the chart passes back to the lambda.
 */
@Composable
fun MonthlyChallengeChart(
    modifier: Modifier = Modifier,
    data: List<ChartData>,
    maxYValue: Float,
    name: Pair<String, Int>,
    model: ThemingModel? = null,
    targetPoints: Int = 5000,
    pointsStep:Int = 5,
    labelCount:Int = 6,
    isFirstDay:Boolean = false,showLabels:Boolean = true
) {
    val isLight = MainTheme.colors.isLight
    // With no model, or with the field for the current mode unset, gradientColor is null.
    val gradientColor = if (isLight){
        model?.backgroundGradiantSecondaryLight?.hexToJetpackColor()
    }else{
        model?.backgroundGradiantSecondaryDark?.hexToJetpackColor()
    }
    // Index 1 is the highlight color for the message, and it falls back to the theme primary when
    // no gradient color was resolved.
    val brushColor = listOf(MainTheme.colors.grey3,gradientColor?:MainTheme.colors.primary)
    TrendChart(modifier, data, maxYValue, name, brushColor, targetPoints, pointsStep,labelCount,showLabels, ChartStyle(
        backgroundColor = MainTheme.colors.whiteFlexible,
        shape = MainTheme.shapes.round10,
        mainTitleStyle = MainTheme.typography.faPlaceholder,
        secondaryTitleStyle = MainTheme.typography.enPlaceHolder,
        borderColor = MainTheme.colors.border,
        xAxisDrawerColor = MainTheme.colors.grey2,
        yAxisDrawerColor = MainTheme.colors.grey1,
    ), chartBottomContent = { range, step ->
        Column(
            modifier = Modifier
                .padding(top = 16.dp)
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // maxYValue is truncated before use as the target, so 4999.9 becomes 4999 when
            // compared with the user's points.
            Text(
                text = getAnnotatedString(data,step,maxYValue.toInt(),name,range,brushColor[1],isFirstDay),
                modifier = Modifier.padding(horizontal = 16.dp),
                style = androidx.compose.ui.text.TextStyle(
                    textAlign = TextAlign.Center,
                    textDirection = TextDirection.Rtl
                )
            )
        }
    })
}
/**
 * Cases are checked in order: first day, then name.second at or above targetPoint, then pointRange
 * above name.second, and otherwise the fallback. Each of the first three splits its message into
 * three spans and colors only the middle one.
 */
@Composable
fun getAnnotatedString(data:List<ChartData>,pointStep:Int,targetPoint:Int,name:Pair<String,Int>,pointRange:Int,color:Color,isFirstDay:Boolean):AnnotatedString{
    return if (isFirstDay){
        val fullMsg = stringResource(R.string.monthly_challenge_msg_for_first_day, targetPoint)
        buildAnnotatedString {
            withStyle(MainTheme.typography.faSubtitle2.copy(textDirection = TextDirection.Content).toSpanStyle()) {
                // The offsets assume the formatted number starts at index 6, so with targetPoint
                // 5000 (four digits) the middle span is substring(6, 11) and the tail starts at
                // 11.
                append(fullMsg.substring(0,6))
            }
            withStyle(MainTheme.typography.faSubtitle2.copy(color = color,textDirection = TextDirection.Content).toSpanStyle()){
                append(fullMsg.substring(6,(targetPoint.toString().length)+7))
            }
            withStyle(MainTheme.typography.faSubtitle2.copy(textDirection = TextDirection.Content).toSpanStyle()) {
                append(fullMsg.substring((targetPoint.toString().length)+7))
            }
        }
    }else if (name.second>=targetPoint){
        // The shown value uses integer division, so 5200 points with step 5 gives 1040.
        val fullMsg = stringResource(R.string.monthly_challenge_msg_on_reached_goal, name.second/pointStep)
        buildAnnotatedString {
            withStyle(MainTheme.typography.faSubtitle2.copy(textDirection = TextDirection.Content).toSpanStyle()) {
                append(fullMsg.substring(0,25))
            }
            withStyle(MainTheme.typography.faSubtitle2.copy(color = color,textDirection = TextDirection.Content).toSpanStyle()){
                // For 1040 (four digits) the colored span is substring(25, 30), and the tail
                // starts at 30.
                append(fullMsg.substring(25,((name.second/pointStep).toString().length)+26))
            }
            withStyle(MainTheme.typography.faSubtitle2.copy(textDirection = TextDirection.Content).toSpanStyle()) {
                append(fullMsg.substring(((name.second/pointStep).toString().length)+26))
            }
        }
    }else if (pointRange>name.second){
        // The shown value is the remaining gap, so a range of 3000 with 2400 points gives 600.
        val fullMsg = stringResource(R.string.monthly_challenge_msg_on_need_more_points, pointRange-name.second)
        buildAnnotatedString {
            withStyle(MainTheme.typography.faSubtitle2.copy(textDirection = TextDirection.Content).toSpanStyle()) {
                append(fullMsg.substring(0,5))
            }
            withStyle(MainTheme.typography.faSubtitle2.copy(color = color,textDirection = TextDirection.Content).toSpanStyle()){
                // For 600 the colored span is substring(5, 9), and each extra or missing digit
                // moves that end by one.
                append(fullMsg.substring(5,((pointRange-name.second).toString().length)+6))
            }
            withStyle(MainTheme.typography.faSubtitle2.copy(textDirection = TextDirection.Content).toSpanStyle()) {
                append(fullMsg.substring(((pointRange-name.second).toString().length)+6))
            }
        }
    }else{
        // Reached when points are below targetPoint but not below pointRange, and here no part of
        // the message is colored.
        buildAnnotatedString {
            withStyle(MainTheme.typography.faSubtitle2.copy(textDirection = TextDirection.Content).toSpanStyle()) {
                append(stringResource(R.string.monthly_challenge_msg_on_has_more_points))
            }
        }
    }
}
