/*
 * Small Compose building blocks shared by the screens: spacing, a fixed star row, remote photos,
 * text, back and logout icons, and the cart badge. The cart badge loads the cart when it enters
 * composition and opens the cart screen by route name. addToCart is a plain function that forwards
 * to SmartMenuViewModel.addToCart with the cart view model attached.
 */
package com.elrono.g9smartmenu.component

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import coil.compose.AsyncImage
import com.elrono.g9smartmenu.R
import com.elrono.g9smartmenu.navigation.AppScreens
import com.elrono.g9smartmenu.screens.CartViewModel
import com.elrono.g9smartmenu.screens.SmartMenuViewModel

/**
 * A gap of the given size: a height when vertical, otherwise a width.
 */
@Composable
fun SmartSpacer(size: Dp, vertical: Boolean) {
    // A vertical gap is delegated to VerticalSpacer. Otherwise size becomes a width.
    if (vertical) {
        VerticalSpacer(height = size)
    } else {
        Spacer(modifier = Modifier.width(size))
    }
}

/**
 * Four and a half stars.
 */
@Composable
fun RatingBar() {
    Row {
        // Four full-star images followed by one half-star image, each 16 dp.
        repeat(4) {
            Image(painterResource(R.drawable.fill_start), contentDescription = null, modifier = Modifier.size(16.dp))
        }
        Image(painterResource(R.drawable.half_start), contentDescription = null, modifier = Modifier.size(16.dp))
    }
}

/**
 * The item's photo from its URL, with a placeholder while it loads and another when it fails.
 */
@Composable
fun FoodItemPhotoCart(photo: String, modifier: Modifier = Modifier) {
    // The URL is loaded asynchronously. Crop fills the size set by the caller's modifier, cutting
    // off whatever overflows.
    AsyncImage(
        model = photo,
        contentDescription = null,
        modifier = modifier,
        placeholder = painterResource(R.drawable.loading_img),
        error = painterResource(R.drawable.ic_broken_image),
        contentScale = ContentScale.Crop
    )
}

/**
 * Sends one change of an item's quantity in the dinette's cart; on success cartViewModel reloads
 * the cart.
 */
fun addToCart(
    activity: Activity,
    viewModel: SmartMenuViewModel,
    itemId: Int,
    dinetteId: Int,
    quantity: Int,
    variantId: Int,
    cartViewModel: CartViewModel
) {
    // The argument order changes here: dinetteId comes before itemId in the view model's call.
    viewModel.addToCart(dinetteId, itemId, quantity, variantId, activity, cartViewModel)
}

@Composable
fun smartText(text: String, style: TextStyle) {
    Text(text = text, style = style)
}

@Composable
fun NavigationIcon(navController: NavController) {
    // Pops one entry off the back stack. Nothing happens if there is nothing to pop.
    IconButton(onClick = { navController.popBackStack() }) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}

/**
 * The cart icon with the number of rows in the cart; it opens the cart screen.
 */
@Composable
fun CartBuySection(viewModel: CartViewModel, activity: Activity, navController: NavController) {
    val cartItemsSize by viewModel.cartItemsSize.collectAsState()
    // The cart is fetched each time this section enters composition. Every screen showing the
    // badge therefore triggers one fetch.
    LaunchedEffect(Unit) {
        viewModel.getCartDetails(activity)
    }
    Row(verticalAlignment = Alignment.CenterVertically) {
        // The route is the enum constant's name, which must match the name NavHost registered for
        // the cart screen.
        IconButton(onClick = { navController.navigate(AppScreens.CartDetailsScreen.name) }) {
            Icon(
                painterResource(R.drawable.ic_cart),
                contentDescription = stringResource(R.string.cart),
                tint = Color.Unspecified
            )
        }
        Text(text = cartItemsSize.toString())
    }
}

@Composable
fun CartDetailsActions(viewModel: CartViewModel, activity: Activity, navController: NavController) {
    // Sign-out is the only action offered on the cart details bar.
    LogoutButton { viewModel.signOut(activity, navController) }
}

@Composable
fun LogoutButton(onClick: () -> Unit) {
    IconButton(onClick = onClick) {
        Icon(
            painterResource(R.drawable.logout),
            contentDescription = stringResource(R.string.logout),
            modifier = Modifier.size(dimensionResource(R.dimen.logout_icon_size)),
            tint = Color.Unspecified
        )
    }
}
