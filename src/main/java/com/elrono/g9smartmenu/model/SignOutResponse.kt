package com.elrono.g9smartmenu.model

/**
 * The sign-out reply; callers read only its HTTP status, so no body field is mapped.
 */
class SignOutResponse
