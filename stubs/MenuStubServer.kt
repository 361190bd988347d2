// Stand-in for the app's REST backend, which can't be had here: a small working replacement of it,
// written from MenuApi and the models alone. It serves on 127.0.0.1 at the port its caller picks (0:
// any free one), reads its users, dinettes, categories and items from stubs/menu-data.json, and keeps
// keys, customers, carts and orders in memory. Tests and the start command run it in their own JVM.
package stubs

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

class MenuStubServer(port: Int = 0, dataFile: File = File("stubs/menu-data.json")) {
    private val gson = Gson()
    private val data = JsonParser.parseString(dataFile.readText()).asJsonObject
    private val taxPercent = data["tax_percent"].asDouble
    private val items = data["items"].asJsonArray.map { it.asJsonObject }
    private val apiKeys = ConcurrentHashMap.newKeySet<String>()
    private val customers = ConcurrentHashMap<String, Customer>()
    private val ids = AtomicInteger(100)
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    /** The address to hand the app as its base URL. */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    /** Each request it got, as "METHOD path", in order. */
    val requests = CopyOnWriteArrayList<String>()

    private class Customer(val id: Int, val dinetteId: Int, val session: String) {
        /** Quantity by variant id, in the order the variants were first added. */
        val cart = LinkedHashMap<Int, Int>()
        var order: JsonObject? = null
    }

    private class Reply(val status: Int, val body: JsonElement, val cookie: String? = null)

    fun start(): MenuStubServer {
        server.createContext("/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        server.start()
        return this
    }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trimStart('/')
        requests += "${exchange.requestMethod} $path"
        if (path.startsWith("photos/")) {
            // Every item's photo is the app's placeholder picture.
            val png = File("src/main/res/drawable/fruits.png").readBytes()
            exchange.responseHeaders.add("Content-Type", "image/png")
            exchange.sendResponseHeaders(200, png.size.toLong())
            exchange.responseBody.write(png)
            return
        }
        val reply = synchronized(this) {
            try {
                route(exchange, path)
            } catch (e: RuntimeException) {
                error(400, "Bad request: ${e.message}")
            }
        }
        val bytes = gson.toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json")
        reply.cookie?.let { exchange.responseHeaders.add("Set-Cookie", it) }
        exchange.sendResponseHeaders(reply.status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(exchange: HttpExchange, path: String): Reply {
        val method = exchange.requestMethod
        val body = exchange.requestBody.readBytes().decodeToString()
        if (method == "POST" && path == "authenticate") return authenticate(JsonParser.parseString(body).asJsonObject)

        val key = exchange.requestHeaders.getFirst("x-api-key")
        if (key == null || key !in apiKeys) return error(401, "Invalid x-api-key")
        val dinetteId = exchange.requestURI.query.orEmpty().split('&')
            .firstOrNull { it.startsWith("dinette_id=") }?.substringAfter('=')?.toIntOrNull()
        when ("$method $path") {
            "DELETE signout" -> {
                apiKeys.remove(key)
                return Reply(200, json("message" to "Signed out"))
            }
            "GET dinettes" -> return Reply(200, json("data" to data["dinettes"]))
            "GET customers/categories" -> return Reply(200, json("categories" to data["categories"]))
            "POST customers/registrations" -> return register(dinetteId)
        }

        val customer = customers[exchange.requestHeaders.getFirst("Authorization").orEmpty()]
            ?: return error(401, "Invalid authorization")
        if ("$method $path" == "GET customers/items") return Reply(200, itemsOf(customer))
        if (dinetteId != customer.dinetteId) return error(401, "Authorization is not for dinette $dinetteId")
        val cookie = "session=${customer.session}; Path=/"
        return when ("$method $path") {
            "POST customers/cart_items" -> changeCart(customer, JsonParser.parseString(body).asJsonObject, cookie)
            "GET customers/cart_items" -> Reply(200, json("data" to cartOf(customer)), cookie)
            "POST customers/orders" -> placeOrder(customer, cookie)
            "GET customers/orders" -> customer.order?.let { Reply(200, json("order" to it), cookie) }
                ?: error(404, "No order yet")
            else -> error(404, "No route for $method $path")
        }
    }

    private fun authenticate(login: JsonObject): Reply {
        val user = data["users"].asJsonArray.map { it.asJsonObject }.firstOrNull { user ->
            listOf("username", "password", "uid").all { field ->
                login[field]?.takeIf { it.isJsonPrimitive }?.asString == user[field].asString
            }
        } ?: return error(401, "Invalid user name, password or user id")
        val key = UUID.randomUUID().toString()
        apiKeys.add(key)
        return Reply(200, json("captain" to user["captain"], "restaurant" to data["restaurant"], "x-api-key" to key))
    }

    private fun register(dinetteId: Int?): Reply {
        if (data["dinettes"].asJsonArray.none { it.asJsonObject["id"].asInt == dinetteId }) {
            return error(404, "No dinette $dinetteId")
        }
        val token = UUID.randomUUID().toString()
        customers[token] = Customer(ids.incrementAndGet(), dinetteId!!, UUID.randomUUID().toString())
        return Reply(200, json("authorization" to token))
    }

    private fun changeCart(customer: Customer, request: JsonObject, cookie: String): Reply {
        val item = items.firstOrNull { it["id"].asInt == request["item_id"].asInt }
            ?: return error(422, "No item ${request["item_id"]}")
        val variantId = request["variant_id"].asInt
        if (item["variants"].asJsonArray.none { it.asJsonObject["id"].asInt == variantId }) {
            return error(422, "Variant $variantId is not of item ${item["id"]}")
        }
        val held = customer.cart[variantId] ?: 0
        when (request["quantity"].asInt) {
            1 -> customer.cart[variantId] = held + 1
            0 -> if (held > 1) customer.cart[variantId] = held - 1 else if (held == 1) customer.cart.remove(variantId)
                else return error(422, "Variant $variantId is not in the cart")
            else -> return error(422, "Quantity is 1 to add one or 0 to take one away")
        }
        return Reply(200, json("item" to item["name"]), cookie)
    }

    /** The menu items, each with its variants and the customer's quantities. */
    private fun itemsOf(customer: Customer): JsonObject {
        val list = JsonArray().apply { items.forEach { add(withQuantities(it, customer)) } }
        return json("cart_quantity" to customer.cart.values.sum(), "current_page" to 1, "items" to list, "total_pages" to 1)
    }

    private fun withQuantities(item: JsonObject, customer: Customer): JsonObject {
        val copy = item.deepCopy()
        var count = 0
        copy["variants"].asJsonArray.forEach { variant ->
            val quantity = customer.cart[variant.asJsonObject["id"].asInt] ?: 0
            variant.asJsonObject.addProperty("quantity", quantity)
            count += quantity
        }
        copy.addProperty("photo", baseUrl + "photos/" + item["photo"].asString)
        copy.addProperty("quantity", count)
        return copy
    }

    private fun itemsInCart(customer: Customer) =
        items.map { withQuantities(it, customer) }.filter { it["quantity"].asInt > 0 }

    private fun variantLines(item: JsonObject) = item["variants"].asJsonArray.map { it.asJsonObject }
        .filter { it["quantity"].asInt > 0 }

    private fun amountOf(item: JsonObject) = variantLines(item).sumOf { it["price"].asDouble * it["quantity"].asInt }

    private fun cartOf(customer: Customer): JsonObject {
        val cartItems = itemsInCart(customer)
        cartItems.forEach { it.remove("ratings") }
        val total = money(cartItems.sumOf { amountOf(it) })
        val tax = money(total * taxPercent / 100)
        return json("cart_items" to cartItems, "total_amount" to total, "total_tax" to tax, "grand_total" to money(total + tax))
    }

    private fun placeOrder(customer: Customer, cookie: String): Reply {
        val cartItems = itemsInCart(customer)
        if (cartItems.isEmpty()) return error(422, "The cart is empty")
        val orderId = ids.incrementAndGet()
        val orderItems = cartItems.map { item ->
            val orderItemId = ids.incrementAndGet()
            val amount = amountOf(item)
            json(
                "id" to orderItemId, "order_id" to orderId, "item" to item, "comment" to null,
                "amount" to text(amount), "tax" to text(amount * taxPercent / 100),
                "order_variants" to variantLines(item).map { variant ->
                    json(
                        "id" to ids.incrementAndGet(), "order_item_id" to orderItemId, "variant" to variant,
                        "quantity" to variant["quantity"].asInt,
                        "amount" to text(variant["price"].asDouble * variant["quantity"].asInt)
                    )
                }
            )
        }
        val amount = money(cartItems.sumOf { amountOf(it) })
        val tax = (amount * taxPercent / 100).roundToInt()
        val order = json(
            "id" to orderId, "customer_id" to customer.id, "status" to "placed", "accepted" to null,
            "comment" to null, "discount_percent" to null, "est_cooking_time" to null, "parent_id" to null,
            "amount" to text(amount), "total" to text(amount), "tax" to tax, "grand_total" to text(amount + tax),
            "order_items" to orderItems
        )
        customer.order = order
        customer.cart.clear()
        return Reply(200, json("order" to order), cookie)
    }

    private fun money(value: Double) = (value * 100).roundToInt() / 100.0

    private fun text(value: Double) = String.format(Locale.ROOT, "%.2f", value)

    private fun error(status: Int, message: String) = Reply(status, json("error" to message))

    private fun json(vararg fields: Pair<String, Any?>) = JsonObject().apply {
        fields.forEach { (name, value) -> add(name, gson.toJsonTree(value)) }
    }
}
