/*
 * Menu item record parsed by Gson, carrying its price, food type, ratings and the ItemVariant list
 * read from the "variants" key.
 */
package com.elrono.g9smartmenu.model.items

import com.google.gson.annotations.SerializedName

/**
 * averageRating and ratings are typed Any, so Gson yields untyped values, such as Double for
 * numbers or maps for objects.
 */
data class Item(
    @SerializedName("average_rating")
    val averageRating: Any,
    @SerializedName("category_id")
    val categoryId: Int,
    @SerializedName("default_price")
    val defaultPrice: Double,
    @SerializedName("default_variant_id")
    val defaultVariantId: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("food_type")
    val foodType: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("name")
    val name: String,
    @SerializedName("photo")
    val photo: String,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("ratings")
    val ratings: List<Any>,
    @SerializedName("variants")
    val itemVariants: List<ItemVariant>
)
