/*
 * Bundles four login strings, with no serialized-name annotations on any field.
 */
package com.elrono.g9smartmenu.model

data class LoginModel(
    val username:String,
    val password:String,
    val uid:String,
    val deviceId:String,
)
