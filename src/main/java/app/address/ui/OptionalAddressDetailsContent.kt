/*
 * Lays out the optional address details form and wires each field to a state object owned by the
 * caller. Reading each state's value here makes the form recompose when it changes. The three
 * short fields pass every edit straight through StateUpdater with index 0. The extra details field
 * goes through MaxLengthStateSetter, which rejects text over 120 characters. Nothing here
 * validates or saves input; it only shows the address name and writes the four text states.
 */
package app.address.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.alvora.tbapp.R
import com.alvora.tbapp.features.location.models.user.UserAddress
import designsystem.appTextFieldColors as defaultTextFieldColors
import theme.AppColors

/**
 * Scrollable body of the optional address details screen: the address name, a subtitle,
 * a row of three single-line fields and a multi-line extra details field.
 */
@Composable
internal fun OptionalAddressDetailsContent(
    paddingValues: PaddingValues,
    address: MutableState<UserAddress>,
    firstLine: MutableState<TextFieldValue>,
    secondLine: MutableState<TextFieldValue>,
    thirdLine: MutableState<TextFieldValue>,
    extraDetails: MutableState<TextFieldValue>,
) {
    // Modifier order matters here. The background comes first, so the white fill also covers the
    // padded margins. verticalScroll comes last, so the padding stays outside the scrolling
    // content. Top padding adds 24dp to the scaffold's inset; for example, a 64dp top bar gives
    // 88dp.
    Column(
        modifier = Modifier
            .background(Color.White)
            .padding(horizontal = 16.dp)
            .padding(
                top = paddingValues.calculateTopPadding() + 24.dp,
                bottom = paddingValues.calculateBottomPadding(),
            )
            .verticalScroll(rememberScrollState()),
    ) {
        // Reading address.value subscribes this text to the address state, and a null display name
        // shows as empty text.
        Text(
            text = address.value.addressDisplayName ?: "",
            style = TextStyle(
                color = AppColors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight(700),
                fontFamily = FontFamily(Font(R.font.takeaway_sans_bold)),
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
            ),
        )
        Spacer(modifier = Modifier.height(4.dp))
        Text(
            text = stringResource(R.string.optional_address_details_screen_subtitle),
            style = TextStyle(
                color = AppColors.textPrimary,
                fontSize = 14.sp,
                fontWeight = FontWeight(400),
                fontFamily = FontFamily(Font(R.font.takeaway_sans_regular)),
                textAlign = TextAlign.Start,
                lineHeight = 20.sp,
            ),
        )
        Spacer(modifier = Modifier.height(24.dp))
        // IntrinsicSize.Max makes the row as tall as its tallest field, so all three fields share
        // one height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(IntrinsicSize.Max),
        ) {
            // Each field has weight 1f, so the three split the remaining width equally. On a 360dp
            // screen that is 360 − 32 padding − 32 spacers = 296dp, about 98.7dp per field.
            // remember keeps one StateUpdater across recompositions, and its index 0 makes it
            // write each edit directly into firstLine.
            OutlinedTextField(
                value = firstLine.value,
                onValueChange = remember { StateUpdater(firstLine, 0) },
                modifier = Modifier.weight(1f),
                label = { FirstLineLabel() },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Done),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = defaultTextFieldColors(),
            )
            Spacer(modifier = Modifier.width(16.dp))
            // This field and the third request a numeric keyboard. Done only sets the IME action
            // on all three fields, since no keyboardActions handler is given.
            OutlinedTextField(
                value = secondLine.value,
                onValueChange = remember { StateUpdater(secondLine, 0) },
                modifier = Modifier.weight(1f),
                label = { SecondLineLabel() },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = defaultTextFieldColors(),
            )
            Spacer(modifier = Modifier.width(16.dp))
            // Same wiring as the second field, but writing into thirdLine.
            OutlinedTextField(
                value = thirdLine.value,
                onValueChange = remember { StateUpdater(thirdLine, 0) },
                modifier = Modifier.weight(1f),
                label = { ThirdLineLabel() },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                singleLine = true,
                shape = RoundedCornerShape(12.dp),
                colors = defaultTextFieldColors(),
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Without singleLine, this field wraps its text and grows from its 112dp minimum height.
        // ExtraDetailsSupportingText is given the same state object the field edits.
        OutlinedTextField(
            value = extraDetails.value,
            onValueChange = remember { MaxLengthStateSetter(extraDetails) },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 112.dp),
            label = { ExtraDetailsLabel() },
            supportingText = { ExtraDetailsSupportingText(extraDetails) },
            shape = RoundedCornerShape(12.dp),
            colors = defaultTextFieldColors(),
        )
    }
}
