/**
 * Collects compile-time strings: an API base URL, a preferences file name, and key names for
 * credential, dinette and cookie values.
 */
object Constants {
  const val BASE_URL = "https://menu-service.example/api/v1/"

  const val X_API_KEY = "x_api_key"
  const val PREFS_NAME = "com.elrono.g9smartmenu.prefs"
  const val UID = "uid"
  const val PASSWORD = "password"
  const val USER_NAME = "username"
  const val DINETTE_ID = "dinette_id"
  const val DINETTE_TOKEN = "dinette_token"
  const val COOKIE = "cookie"
}
