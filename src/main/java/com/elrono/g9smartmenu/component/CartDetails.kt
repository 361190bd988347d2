/*
 * Shows the cart screen. CartDetails asks CartViewModel for the cart once, watches its cartData
 * and cartItemsSize flows, and renders the cart only after a successful response. ShowCartData
 * then lays out the item rows, a special-instructions field, the totals taken from the response
 * body, and an order button. Each row, FoodItemCartDetails, keeps its own quantity. Its minus and
 * plus buttons call addToCart with 0 or 1 and adjust the cart count on SmartMenuViewModel. The
 * same CartViewModel instance is passed down from the screen to every row.
 */
package com.elrono.g9smartmenu.component

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.elrono.g9smartmenu.R
import com.elrono.g9smartmenu.data.DataOrException
import com.elrono.g9smartmenu.model.CartItem
import com.elrono.g9smartmenu.model.CartItemsResponse
import com.elrono.g9smartmenu.screens.CartViewModel
import com.elrono.g9smartmenu.screens.SmartMenuViewModel
import com.elrono.g9smartmenu.ui.theme.foodItemTextStyle
import retrofit2.Response

/**
 * Screen entry point. The top bar holds the back icon and CartDetailsActions, and the body depends
 * on the latest cartData emission.
 */
@Composable
fun CartDetails(
    modifier: Modifier= Modifier,
    viewModel: CartViewModel,
    naveController : NavController
) {
    // The cast throws if the composition's context is not an Activity. The Activity is needed by
    // getCartDetails and CartDetailsActions.
    val context = LocalContext.current as Activity
   // Collected as state so that every new count recomposes the screen, including the size text
   // below.
   val cartItemsSize by viewModel.cartItemsSize.collectAsState()
    var isShowProgress by remember {
        mutableStateOf(false)
    }
    Log.i("Mahakaal","Item size is = ${cartItemsSize}")

    Scaffold(
        topBar = {
            CenterAlignedTopAppBar(title = { Text(stringResource(R.string.cart)) },
                navigationIcon = {
                    NavigationIcon(navController = naveController)
                },actions ={
                    CartDetailsActions(viewModel,context,naveController)
                })
        }
    ) {
        innerPadding ->
        Box(
            modifier = Modifier
                .padding(innerPadding)
                .fillMaxWidth()
                .fillMaxHeight()
        ){

                // Each new cartData value recomposes this Box, so a reload in the view model
                // redraws the whole cart.
                val cartData by viewModel.cartData.collectAsState()
                // Requested once when the screen opens; later loads come from the rows' + and -.
                LaunchedEffect(Unit) {
                    viewModel.getCartDetails(context)
                }
            // Until the view model publishes a response, data is null and only the size text is
            // drawn.
            val cartItemsData = cartData.data
            Text(text = "size is ${cartItemsSize}")


            if (cartItemsData != null) {
                // isSuccessful is Retrofit's 2xx check, so a non-2xx response leaves the body area
                // empty rather than showing an error.
                if (cartItemsData.isSuccessful) {
                    isShowProgress = true
                    // The empty lambda becomes isItemRemoved for every row, so the minus button's
                    // callback has no effect on this screen.
                    ShowCartData(modifier = modifier
                        .padding(dimensionResource(R.dimen.standard_16)),viewModel, naveController,cartData, cartItemsSize,{})

                } else {
                    isShowProgress = false
                }


        }




    }
    }


}

/**
 * Builds the scrollable rows and the summary from a single cartData value. Every figure shown
 * comes from the same response body, not from the rows' local quantities.
 */
@Composable
fun ShowCartData(modifier: Modifier=Modifier
, viewModel: CartViewModel,
                 naveController: NavController,
                 cartData: DataOrException<Response<CartItemsResponse>, Boolean, Exception>, cartItemsSize: Int,isItemRemoved:()->Unit) {
    Column(
        modifier = modifier
    ) {
        // Any null link in the chain (body, data or cart_items) yields null. The item list is then
        // skipped, while the instructions, totals and button still render.
        val cartItemsList = cartData.data?.body()?.data?.cart_items?.toMutableList()

        HorizontalDivider(thickness = DividerDefaults.Thickness)
        SmartSpacer(10.dp, true)
        cartItemsList?.let {
            // Rows appear only when the view model returns a dinette id, because each row needs it
            // for addToCart.
            viewModel.getDinetteId()?.let { dinetteId ->
                ShowFoodItemsCartDetails(
                    foodItems = it,
                    dinetteId = dinetteId, isItemRemoved = isItemRemoved, cartViewModel = viewModel

                )
            }
        }


        Text(text = stringResource(R.string.special_instructions), fontWeight = FontWeight.Bold)

        // A controlled field: it shows specialInstructions.value, and each keystroke goes through
        // updateSpecialInstructions. Typing appears only once that call updates the state.
        OutlinedTextField(
            value = viewModel.specialInstructions.value, onValueChange =
            { newText -> viewModel.updateSpecialInstructions(newText) }, modifier = Modifier.fillMaxWidth().height(
                dimensionResource(
                    R.dimen.standard_150
                )
            ), label = { Text("Any special instruction") }
        )
        SmartSpacer(10.dp, true)

        HorizontalDivider(thickness = DividerDefaults.Thickness)
        SmartSpacer(10.dp, true)
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.your_cart), modifier = Modifier.weight(1f),
                fontWeight = FontWeight.Bold
            )
            Text(
                text = stringResource(R.string.amount),
                fontWeight = FontWeight.Bold
            )
        }
        SmartSpacer(10.dp, true)
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.subTotal), modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold
            )
            // The value goes through Kotlin's nullable toString, so a missing amount is shown as
            // the text "null". The same applies to the tax and grand total rows below.
            Text(
                text = cartData.data?.body()?.data?.total_amount.toString(),
                fontWeight = FontWeight.SemiBold
            )
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.tax), modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = cartData.data?.body()?.data?.total_tax.toString(),
                fontWeight = FontWeight.SemiBold
            )
        }
        Row(modifier = Modifier.fillMaxWidth()) {
            Text(
                text = stringResource(R.string.totalAmount), modifier = Modifier.weight(1f),
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = cartData.data?.body()?.data?.grand_total.toString(),
                fontWeight = FontWeight.SemiBold
            )
        }
        SmartSpacer(30.dp, true)
        // The third argument runs placeOrder with the NavController, which leaves any navigation
        // after ordering to the view model.
        ButtonWithCutCornerShape(
            "Place Order",{},
            {
                viewModel.placeOrder(naveController)
            }
        )


    }
}





@Preview
@Composable
fun CartDetailsPreview() {
}

/**
 * Lists one row per cart item. The key is item.id, so ids must be unique: LazyColumn rejects
 * duplicate keys. The key also keeps each row's remembered quantity tied to its own item.
 */
@Composable
fun ShowFoodItemsCartDetails(modifier: Modifier = Modifier, foodItems: MutableList<CartItem>, dinetteId: Int,isItemRemoved: () -> Unit, cartViewModel: CartViewModel) {
    LazyColumn(
        modifier = modifier
    ) {


        items(foodItems, key = { it.id }) { item ->
            FoodItemCartDetails(item,dinetteId,isItemRemoved, cartItemViewModel = cartViewModel)
        }
    }
}

/**
 * One cart row. The total price and the quantity shown both come from local state, and each button
 * press sends a change through addToCart and adjusts the shared cart count.
 */
@Composable
fun FoodItemCartDetails(item: CartItem,dinetteId: Int,isItemRemoved: () -> Unit, viewModel: SmartMenuViewModel = hiltViewModel(), cartItemViewModel: CartViewModel = hiltViewModel()) {
    // The same cast as on the screen, so this throws for a non-Activity context. The Activity is
    // handed to addToCart.
    val context = LocalContext.current as Activity
    // The quantity is seeded from item.quantity only on this item's first composition; the row is
    // keyed by item id, so it stays with its item when rows above it go. A later item.quantity does
    // not reset it.
    var quantity by remember { mutableIntStateOf(item.quantity) }
    // Recomputed on each recomposition from the local quantity. For example, a default_price of
    // 120 and a quantity of 3 show 360, whatever the server's totals say.
    val totalPrice = item.default_price * quantity
    SmartSpacer(dimensionResource(R.dimen.standard_16),true)
    Row(
        modifier = Modifier
            .fillMaxWidth()

        ,

        ) {

        FoodItemPhotoCart(
            photo = item.photo, modifier = Modifier
                .size(dimensionResource(R.dimen.standard_70))
                .clip(RoundedCornerShape(10))
        )
        SmartSpacer(dimensionResource(R.dimen.standard_10),false)

        Column (


        ){
            Text(
                text = item.name,
                modifier = Modifier
                    .width(dimensionResource(R.dimen.standard_150)),

                overflow = TextOverflow.Ellipsis,
                softWrap = true,
                maxLines = 1,
                style = foodItemTextStyle

            )


                RatingBar()


        }


        Column(
            horizontalAlignment = Alignment.End,

        ){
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


            Row (
                verticalAlignment = Alignment.CenterVertically,
            ){

                // The guard keeps the local quantity from going below zero; at 0 a press does
                // nothing. The steps run in order: local decrement, addToCart with 0,
                // decrementCartCount, then the isItemRemoved callback.
                IconButton(onClick = {
                    if (quantity > 0) {
                        quantity -= 1
                        addToCart(
                            context,
                            viewModel,
                            item.id,
                            dinetteId,
                            0,item.default_variant_id,cartItemViewModel
                        )
                        viewModel.decrementCartCount()
                        isItemRemoved()
                    }
                }){
                    Icon(
                        painter = painterResource(id = R.drawable.baseline_remove_circle_outline_24),
                        contentDescription = "",tint=Color.Red
                    )
                }

                // Shows the local counter, which can differ from the server's quantity after a
                // failed addToCart.
                Text(text = quantity.toString(), style = foodItemTextStyle)

                // There is no upper bound: each press adds one locally, sends 1 through addToCart
                // and increments the shared count, without waiting for the request result.
                IconButton(onClick = {
                    quantity++
                    addToCart(
                        context,
                        viewModel,
                        item.id,
                        dinetteId,
                        1,item.default_variant_id,cartItemViewModel
                    )
                    viewModel.incrementCartCount()
                }){
                    Icon(
                        painter = painterResource(id = R.drawable.baseline_add_circle_outline_24),
                        contentDescription = "",tint=Color.Green
                    )
                }

            }



        }


    }

}
