/*
 * Shows a placed order on screen. OrderDetails builds a scaffold whose top bar holds the title, a
 * back icon and CartBuySection, and puts ShowOrderData in the body. ShowOrderData reads
 * CartViewModel.placedOrderData, lists each OrderItem through FoodItemOrderDetails, then prints
 * subtotal, tax and grand total from the same order object. ShowOrderData and FoodItemOrderDetails
 * only read that data, and the final button leaves the screen by navigating to the
 * "CaptainHomeScreen" route.
 */
package com.elrono.g9smartmenu.component

import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.elrono.g9smartmenu.R
import com.elrono.g9smartmenu.model.cartitems.OrderItem
import com.elrono.g9smartmenu.screens.CartViewModel
import com.elrono.g9smartmenu.ui.theme.foodItemTextStyle
import com.elrono.g9smartmenu.ui.theme.marketHeadingTextStyle
import com.elrono.g9smartmenu.ui.theme.subTitleTextStyle

/**
 * This is the screen's entry point. It takes the view model and nav controller from its caller and
 * passes both down, so the top bar and the body work on the same cart state.
 */
@Suppress("UNUSED_EXPRESSION")
@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun OrderDetails(
    modifier: Modifier = Modifier,
    viewModel: CartViewModel,
    naveController: NavController,
) {

    val context = LocalContext.current
    // The cast throws ClassCastException if the composition's context is not an Activity, so this
    // screen must be hosted directly in one. CartBuySection receives the activity.
    val activity = context as Activity

    val orderData = viewModel.orderData.collectAsState()
    var isShowProgress by remember { mutableStateOf(false) }


    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(
                title = {
                    smartText(
                        text = stringResource(R.string.order_details),
                        style = marketHeadingTextStyle
                    )
                },
                navigationIcon = {
                    NavigationIcon(naveController)
                },
                actions = {
                    CartBuySection(viewModel, activity, naveController)
                }
            )
        }
    ) {
        // Padding by the scaffold's inner values keeps the body below the top app bar, and the
        // width and height fills make the box take the rest of the screen.
        Box(
            modifier = Modifier
                .padding(it)
                .fillMaxWidth()
                .fillMaxHeight()

        ) {

            isShowProgress = true
            // The caller's modifier, plus the standard_16 padding, goes to the inner column.
            // ShowOrderData passes the same modifier on to its LazyColumn as well.
            ShowOrderData(
                modifier = modifier.padding(dimensionResource(R.dimen.standard_16)),
                viewModel = viewModel,naveController)
            }

        }
    }

@Composable
fun ShowOrderData(modifier: Modifier = Modifier, viewModel: CartViewModel,naveController: NavController) {

    Column(
        modifier = modifier
    ) {
        // Every row below reads from this one object, going through data, then body(), then order.
        // A null at any step makes that field's value null instead of throwing.
        val orderData = viewModel.placedOrderData



        HorizontalDivider(
            thickness = DividerDefaults.Thickness,
        )
        SmartSpacer(10.dp, true)
        val items: List<OrderItem>? =
            orderData.data?.body()?.order?.orderItems
        // When the item list is null, no list is drawn, but the divider and the total rows still
        // render.
        items?.let {
            LazyColumn(
                modifier = modifier
            ) {
                items(it) { orderItem ->

                    FoodItemOrderDetails(orderItem)
                }
            }
        }


        SmartSpacer(10.dp, true)
        HorizontalDivider(
            thickness = DividerDefaults.Thickness,
        )
        SmartSpacer(10.dp, true)


        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The weight(1f) text takes the leftover width and pushes the second text to the right
            // edge. The subtotal, tax and total rows below repeat this layout.
            Text(
                text = stringResource(R.string.your_cart),
                modifier = Modifier.weight(1f),
                style = foodItemTextStyle
            )

            Text(
                text = stringResource(R.string.amount),
                style = foodItemTextStyle
            )
        }

        SmartSpacer(10.dp, true)

        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.subTotal),
                modifier = Modifier
                    .weight(1f),
                fontWeight = FontWeight.SemiBold
            )

            val balance = orderData.data?.body()?.order?.total
            // If the total is null, toString gives the text "null" rather than throwing. The tax
            // and grand total rows behave the same way.
            Text(
                text = balance.toString(),
                fontWeight = FontWeight.SemiBold
            )

        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.tax),
                modifier = Modifier
                    .weight(1f),
                fontWeight = FontWeight.SemiBold
            )

            val tax = orderData.data?.body()?.order?.tax
            Text(
                text = tax.toString(),
                fontWeight = FontWeight.SemiBold
            )

        }


        Row(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.totalAmount),
                modifier = Modifier
                    .weight(1f),
                fontWeight = FontWeight.SemiBold
            )

            val grandTotal = orderData.data?.body()?.order?.grandTotal
            Text(
                text = grandTotal.toString(),
                fontWeight = FontWeight.SemiBold
            )

        }

        HorizontalDivider(
            thickness = DividerDefaults.Thickness,
        )

        SmartSpacer(30.dp, true)

        // The third argument navigates to the "CaptainHomeScreen" route, and the second is an
        // empty lambda.
        ButtonWithCutCornerShape("Order Again", {}, {
            naveController.navigate("CaptainHomeScreen")
        })
    }
}

@Composable
fun FoodItemOrderDetails(orderItem: OrderItem) {
    // Draws one order line: a photo, then a column with the name, the quantity line and a rating
    // bar, then the price on the right.
    val item = orderItem.item

    // The starting count comes from the first variant only, so an empty orderVariants list throws
    // IndexOutOfBoundsException. remember has no key, so the stored count is kept across
    // recompositions even if a different orderItem is passed in.
    var itemCount by remember {
        mutableIntStateOf(orderItem.orderVariants[0].quantity)
    }

    // The price multiplies the item's defaultPrice by the first variant's quantity. For example, a
    // defaultPrice of 120 and a quantity of 2 give 240, no matter what other variants hold.
    val totalPrice = item.defaultPrice * itemCount
    SmartSpacer(dimensionResource(R.dimen.standard_16), true)


    Row(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        FoodItemPhotoCart(
            photo =  orderItem.item.photo,
            modifier = Modifier
                .size(dimensionResource(R.dimen.standard_70))
                .clip(RoundedCornerShape(10))
        )
        SmartSpacer(dimensionResource(R.dimen.standard_10), false)

        Column(
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = item.name,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.standard_150)),
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
                style = foodItemTextStyle
            )

            // The label text is fixed and only the count changes, for example "full plate * 2".
            Text(
                text = "full plate * $itemCount",
                modifier = Modifier
                    .width(dimensionResource(R.dimen.standard_150)),
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
                style = subTitleTextStyle
            )

            RatingBar()
        }

        Column(
            horizontalAlignment = Alignment.End
        ) {
            // The price is right-aligned within a standard_150 width. With maxLines 1 and ellipsis
            // overflow, a value too long for that width is cut off.
            Text(
                text = totalPrice.toString(),
                modifier = Modifier
                    .width(dimensionResource(R.dimen.standard_150)),
                textAlign = TextAlign.End,
                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
                style = foodItemTextStyle
            )

        }
    }
}
