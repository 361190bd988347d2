/*
 * Captain screen built from SmartMenuViewModel's state flows. On first composition it asks the
 * server for dinettes and categories, and reads stored dinettes when there are any. Tapping a
 * dinette stores its id and registers a customer. The registration's token then triggers an items
 * fetch, whose list is shown under the dinettes. Each Add button sends a one-unit cart change for
 * the stored dinette through the shared CartViewModel.
 */
package com.elrono.g9smartmenu.component

import android.app.Activity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.elrono.g9smartmenu.R
import com.elrono.g9smartmenu.model.items.Item
import com.elrono.g9smartmenu.screens.CartViewModel
import com.elrono.g9smartmenu.screens.SmartMenuViewModel
import com.elrono.g9smartmenu.ui.theme.foodItemTextStyle
import com.elrono.g9smartmenu.ui.theme.marketHeadingTextStyle

/**
 * The captain's home: the dinettes, and the menu items of the chosen one with their add buttons.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CaptainHome(
    naveController: NavController,
    cartViewModel: CartViewModel,
    viewModel: SmartMenuViewModel = hiltViewModel()
) {
    // The cast throws unless the composition is hosted in an Activity, which the view-model calls
    // below need.
    val context = LocalContext.current as Activity
    // Each collected value recomposes the screen when its flow emits.
    val dinettes by viewModel.dinettesListFromDb.collectAsState()
    val registration by viewModel.customerRegistrationResponse.collectAsState()
    val itemsData by viewModel.itemsData.collectAsState()

    // The view model asks the service only while the tables are empty; stored dinettes come from
    // the database.
    LaunchedEffect(Unit) {
        viewModel.getDinettesAndCategoriesFromServer(context)
        if (viewModel.areDinettesSaved()) {
            viewModel.getAllDinettesFromDB()
        }
    }

    // Each registration that brings a token makes it the dinette's and loads the items.
    LaunchedEffect(registration) {
        // If the response has no data, no body or no authorization, nothing happens.
        registration.data?.body()?.authorization?.let { token ->
            viewModel.saveDinetteToken(context, token)
            viewModel.getItemsFromServer(token, context)
        }
    }

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = { smartText(text = stringResource(R.string.app_name), style = marketHeadingTextStyle) },
                actions = {
                    CartBuySection(cartViewModel, context, naveController)
                    LogoutButton { viewModel.signOut(context, naveController) }
                }
            )
        }
    ) { innerPadding ->
        val foodItems = itemsData.data?.body()?.items.orEmpty()
        // One list holds the dinette rows followed by the item rows, so the items scroll below the
        // dinettes.
        LazyColumn(
            modifier = Modifier
                .padding(innerPadding)
                .padding(dimensionResource(R.dimen.standard_16))
                .fillMaxSize()
        ) {
            items(dinettes) { dinette ->
                Text(
                    text = dinette.identifier,
                    style = foodItemTextStyle,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable {
                            // The id is saved before registering, so later Add taps can read it
                            // back through getDinetteId.
                            viewModel.saveDinetteId(context, dinette.id)
                            viewModel.registerCustomer(dinette.id, context)
                        }
                        .padding(vertical = 12.dp)
                )
                HorizontalDivider()
            }
            // Empty until a registration's items response arrives, because orEmpty replaces any
            // null along the chain.
            items(foodItems) { item ->
                FoodItemHome(item) {
                    // Add does nothing unless a dinette id has been stored.
                    viewModel.getDinetteId(context, "CaptainHome")?.let { dinetteId ->
                        addToCart(context, viewModel, item.id, dinetteId, 1, item.defaultVariantId, cartViewModel)
                        // The local counter rises as soon as the request is sent, without waiting
                        // for its result.
                        viewModel.incrementCartCount()
                    }
                }
            }
        }
    }
}

/**
 * One item row: photo, name and price, with the Add button at the end.
 */
@Composable
fun FoodItemHome(item: Item, onAdd: () -> Unit) {
    SmartSpacer(dimensionResource(R.dimen.standard_16), true)
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        FoodItemPhotoCart(
            photo = item.photo,
            modifier = Modifier
                .size(dimensionResource(R.dimen.standard_70))
                .clip(RoundedCornerShape(10))
        )
        SmartSpacer(dimensionResource(R.dimen.standard_10), false)
        // weight(1f) lets the text take all the width left between the photo and the button.
        Column(modifier = Modifier.weight(1f)) {
            Text(text = item.name, style = foodItemTextStyle)
            Text(text = item.defaultPrice.toString())
        }
        FoodItemAddButton("Add", {}, onAdd)
    }
}
