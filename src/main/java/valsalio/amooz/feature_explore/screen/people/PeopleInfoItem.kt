/*
 * Builds the info block of a person's page as a lazy list item: a centred column that may start
 * with a follow button, then shows a rating line and the person's description, all read from one
 * PeopleState.
 */
package valsalio.amooz.feature_explore.screen.people

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import valsalio.amooz.common.R
import valsalio.amooz.common.component.RoundedButton
import valsalio.amooz.common.theme.MainTheme

@Composable
fun LazyItemScope.PeopleInfoItem(
    state: PeopleState,
) {
    Column(
        modifier = Modifier
            .padding(start = 16.dp)
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(16.dp))
        // When allowShowFollowingButton is false, both the button and the 24 dp gap below it are
        // left out, so the rating sits 16 dp below the top.
        if(state.allowShowFollowingButton) {
            RoundedButton(
                modifier = Modifier.fillMaxWidth(),
                backgroundColor = MainTheme.colors.primary,
                text = stringResource(R.string.follow),
                icon = painterResource(R.drawable.ic_person_plus_24px)
            ) { }
            Spacer(modifier = Modifier.height(24.dp))
        }
        // Gets the person, which may be null, together with the follower count that the state
        // holds separately.
        Rating(
            modifier = Modifier.fillMaxWidth(),
            model = state.person,
            count = state.followerCount
        )
        // The description is null whenever person is null, because of the safe call.
        PeopleDescription(
            modifier = Modifier.fillMaxWidth(),
            description = state.person?.description
        )
    }
}
