/*
 * Shows a login screen in Jetpack Compose, plus small reusable buttons, images, a spacer and a
 * text field palette. LoginComposable reads the stored API key once to choose between the
 * credential form and going straight to "CaptainHomeScreen". The form keeps user name, password
 * and uid in SmartMenuViewModel, and its Login button calls getLoginDetails. The outcome comes
 * back through the view model's loginData. An effect keyed on that value saves profile info and
 * navigates on success, or shows a toast on a failed response or exception. The view model is the
 * only state shared between the form and the result handling, so field text and login result live
 * there rather than in the composables.
 */
package com.elrono.g9smartmenu.component

import android.app.Activity
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBox
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import com.elrono.g9smartmenu.R
import com.elrono.g9smartmenu.screens.SmartMenuViewModel
import com.elrono.g9smartmenu.ui.theme.AppColors

/**
 * Entry point of the login flow: the form starts the request, and this composable both handles its
 * result and decides whether the form is shown at all.
 */
@Composable
fun LoginComposable(
    viewModel: SmartMenuViewModel,
    modifier: Modifier,
    navController: NavController
) {
    // collectAsState turns loginData into Compose state, so each new value recomposes this
    // function and restarts the effect keyed on it.
    val loginResponseState = viewModel.loginData.collectAsState()

    // The cast requires the screen to be hosted in an Activity; with any other context it throws
    // ClassCastException before anything is drawn.
    val context = LocalContext.current as Activity

    // The effect restarts only when the collected value changes, so each distinct result is
    // handled once; an equal value emitted again does not run it a second time.
    LaunchedEffect(loginResponseState.value) {
        // A null data skips this block, so a value carrying only an exception is handled by the
        // check below alone.
        loginResponseState.value.data?.let { response ->
            if (response.isSuccessful) {
                // if login succeed we save the profile info
                viewModel.saveProfileInfo(context)
                // Navigate to another screen after successful login
                navController.navigate("CaptainHomeScreen") {
                    // Profile info is saved before navigating, and the result is reset after it,
                    // so the home screen is reached with the profile already stored.
                    popUpTo(0) // Clear the back stack
                }
                viewModel.resetLoginResponse()
            } else {
                // A failed response shows the server message but the result is not reset here, so
                // it stays in loginData until another value replaces it.
                Toast.makeText(context, "LoginComposable Login fail ${response.message()}", Toast.LENGTH_SHORT).show()
            }
        }

        // Checked separately from data, so a value carrying both a response and an exception runs
        // both branches.
        if (loginResponseState.value.exception != null) {
            Toast.makeText(context, "Login failed", Toast.LENGTH_SHORT).show()
            viewModel.resetLoginResponse()
        }
    }


    // Only an empty key when the screen opens shows the form; a stored key skips it and goes
    // straight to the home screen. Read once, so the key that a login here saves leaves the
    // navigation to the login result instead of navigating a second time.
    val showForm = remember { viewModel.getXApiKey(context, "LoginComposable").isEmpty() }
    if (showForm) {
        // The progress callback given here ignores its flag, so pressing Login only calls
        // getLoginDetails, and the outcome reaches the effect above through loginData.
        CredentialsComposable(viewModel, modifier,{
        },{
            viewModel.getLoginDetails()
        })
    } else {
        // Keyed on Unit, this navigation runs once when the branch enters composition, not on
        // every recomposition.
        LaunchedEffect(Unit) {
            navController.navigate("CaptainHomeScreen") {
                popUpTo(0)
            }
        }
    }
}

/**
 * Each field shows the view model's current value and sends every edit back through the matching
 * update method, so what is displayed depends on the view model storing the edit. The button
 * reports progress first, then asks for the login.
 */
@Composable
fun CredentialsComposable(
    viewModel: SmartMenuViewModel,
    modifier: Modifier,
    onProgressChange: (Boolean) -> Unit,
    onLoginClick: () -> Unit
) {
    // Manages focus within the composable hierarchy
    val focusManager = LocalFocusManager.current

    Surface(modifier = modifier
        .fillMaxWidth()
        .fillMaxHeight(),
        color = AppColors.MLightGray
    ) {

        Column(
            modifier = Modifier.padding(32.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Read during composition, so the field shows whatever the view model holds at that
            // moment.
            val userName = viewModel.userName.value
            // Display a circle image view
            CircleImageView()

            VerticalSpacer(height = 20.dp)  // like swift's Spacer() in stack

            // User name TextField
            TextField(
                value = userName, onValueChange = { newText ->
                    viewModel.updateUserName(newText) // Update the shared text state
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("User name") },
                leadingIcon = { Icon(Icons.Default.Person, contentDescription = null) },
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.moveFocus(FocusDirection.Down) // onDone or onNext or onGo
                }),
                singleLine = true,
                colors = textFieldColors()
            )

            VerticalSpacer(height = 20.dp)  // like swift's Spacer() in stack
            // Reached from the user name field by Next, and Next here moves focus on to the uid
            // field.
            val password = viewModel.password.value
            // Password TextField
            TextField(
                value = password, onValueChange = { newText ->
                    viewModel.updatePassword(newText) // Update the shared text state
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Password") },
                leadingIcon = { Icon(Icons.Default.Lock, contentDescription = null) },
                visualTransformation = PasswordVisualTransformation(),
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
                keyboardActions = KeyboardActions(onNext = {
                    focusManager.moveFocus(FocusDirection.Down) // onDone or onNext or onGo
                }),
                singleLine = true,
                colors = textFieldColors()
            )

            VerticalSpacer(height = 20.dp)  // like swift's Spacer() in stack
            // Last field in the focus chain: Done clears focus instead of moving on.
            val uid = viewModel.uid.value
            // User id
            TextField(
                value = uid, onValueChange = { newText ->
                    viewModel.updateUid(newText) // Update the shared text state
                },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("User id") },
                leadingIcon = { Icon(Icons.Default.AccountBox, contentDescription = null) },
                keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = {
                    focusManager.clearFocus()
                }),
                singleLine = true,
                colors = textFieldColors()
            )

            // Pressing the button always calls onProgressChange(true) before onLoginClick, so a
            // caller can show progress before the request starts.
            VerticalSpacer(height = 20.dp)
            // Button with RoundedCornerShape
            Button(
                onClick = {
                    onProgressChange(true)
                    onLoginClick()
                },
                modifier = Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(10.dp)
            ) {
                Text("Login")
            }
        }


    }
}

/**
 * Centers the button in a full-width box. The Int given to RoundedCornerShape is a percent of the
 * shorter side, not a dp value. For example, on a 40 dp tall button, 10 gives 4 dp corners.
 */
@Composable
fun ButtonWithCutCornerShape(
    label: String,
    onProgressChange: (Boolean) -> Unit,
    onLoginClick: () -> Unit
) {
    // Button with RoundedCornerShape
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Button(
            onClick = {
                onProgressChange(true)
                onLoginClick()
            },
            shape =  RoundedCornerShape(10)
        ) {
            Text(label)
        }
    }
}

/**
 * Uses the same order of callbacks as the login button: progress first, then onClick. With 40
 * percent corners, a 50 dp tall button gets a 20 dp radius, which makes it close to a pill shape.
 */
@Composable
fun FoodItemAddButton(
    label: String,
    onProgressChange: (Boolean) -> Unit,
    onClick: () -> Unit
) {
    Button(
        onClick = {
            onProgressChange(true)
            onClick()
        },
        shape = RoundedCornerShape(40)
    ) {
         Text(label, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}


/*
* The ContentScale.Crop option makes the image fill
* the bounds while maintaining its aspect ratio,
* which, when used with a clip, creates a circular image view.
* */
@Composable
fun CircleImageView(modifier: Modifier = Modifier) {
    // The caller's modifier is applied before clip and size, so padding or alignment passed in
    // sits outside the 128 dp circle.
    Image(
        painter = painterResource(id = R.drawable.smart_logo),
        contentDescription = "Circle Image",
        modifier = modifier
            .clip(CircleShape)
            .size(128.dp),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun RoundCornerImageView() {
    // Size comes from the standard_70 dimension resource, and the corner radius of 10 percent
    // scales with it.
    Image(
        painter = painterResource(id = R.drawable.fruits),
        contentDescription = "Round corner image",
        modifier = Modifier
            .size(dimensionResource(id = R.dimen.standard_70))
            .clip(RoundedCornerShape(10)),
        contentScale = ContentScale.Crop
    )
}

@Composable
fun VerticalSpacer(height: Dp) {
    // Adds only vertical space, so it is meant for Column layouts like the form above.
    Spacer(modifier = Modifier.height(height))
}

@Composable
fun textFieldColors(): TextFieldColors {
    // Builds a new color set on each call, and all three form fields use it. Red marks both the
    // cursor and every error state, blue marks focus, gray marks unfocused parts and light gray
    // marks disabled ones.
    return TextFieldDefaults.textFieldColors(
        containerColor = Color.White,
        cursorColor = Color.Red,
        focusedIndicatorColor = Color.Blue,
        unfocusedIndicatorColor = Color.Gray,
        disabledIndicatorColor = Color.LightGray,
        errorIndicatorColor = Color.Red,
        focusedLeadingIconColor = Color.Blue,
        unfocusedLeadingIconColor = Color.Gray,
        disabledLeadingIconColor = Color.LightGray,
        errorLeadingIconColor = Color.Red,
        focusedTrailingIconColor = Color.Blue,
        unfocusedTrailingIconColor = Color.Gray,
        disabledTrailingIconColor = Color.LightGray,
        errorTrailingIconColor = Color.Red,
        focusedLabelColor = Color.Blue,
        unfocusedLabelColor = Color.Gray,
        disabledLabelColor = Color.LightGray,
        errorLabelColor = Color.Red
        )
}
