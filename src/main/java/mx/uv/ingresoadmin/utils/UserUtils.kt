/*
 * Turns user types and folios into localized display text. The type's value is padded to two
 * digits, so a value of 3 looks up user_type_03, and profileFormatted wraps that name in
 * text_profile.
 */
package mx.uv.ingresoadmin.utils

import mx.uv.core.auth.Profile
import mx.uv.core.auth.UserType
import mx.uv.core.personal.User
import mx.uv.ingresoadmin.App
import mx.uv.ingresoadmin.R

// Looks up the string resource named user_type_NN for this type's value
fun UserType.asString() =  App.appContext.getString(App.appContext.resources.getIdentifier("user_type_%02d".format(value), "string", App.appContext.packageName))
fun User.folioFormatted() = App.appContext.getString(R.string.text_folio, folio)
fun UserType.profileFormatted() = App.appContext.getString(R.string.text_profile, asString())
/**
 * A profile's folio text shows its idUser.
 */
fun Profile.folioFormatted() = App.appContext.getString(R.string.text_folio, idUser)
