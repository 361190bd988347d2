/*
 * Holds an optional result, a loading flag and an optional exception together, all mutable.
 */
package com.elrono.g9smartmenu.data

data class DataOrException<T, Boolean, E : Exception>(
    var data: T? = null,
    var loading: Boolean? = null,
    var exception: E? = null
)
