package valsalio.amooz.feature_registration

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import valsalio.amooz.main.presentation.AppUnderTest

/** On the login screen of a new install: types [phone] and asks for a code; returns the code the server sent. */
fun AppUnderTest.askCode(compose: ComposeTestRule, phone: String): String {
    compose.onNodeWithTag("PHONE_NUMBER_INPUT").performTextInput(phone)
    settle(1_000)
    compose.onNodeWithText("Send code").performClick()
    settle(2_000)
    return server.otpFor(phone) ?: error("the server sent no code to $phone")
}

/** Types [code] into the verification code field. */
fun AppUnderTest.typeCode(compose: ComposeTestRule, code: String) {
    compose.onNode(hasSetTextAction()).performTextInput(code)
    settle(6_000)
}

/** Launches a new install and signs [phone] in through the login screen. */
fun AppUnderTest.registerThroughLogin(compose: ComposeTestRule, phone: String) {
    launch()
    settleUntil("Send code")
    typeCode(compose, askCode(compose, phone))
    settleUntil("What is your name?")
}
