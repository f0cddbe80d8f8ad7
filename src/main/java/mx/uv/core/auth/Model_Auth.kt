package mx.uv.core.auth

import mx.uv.core.IngresoCore
import mx.uv.core.ResultData
import mx.uv.core.services.ConnectionManager
import mx.uv.core.services.Response
import mx.uv.core.services.ResponseError

/**
 * Inicia sesión y guarda al usuario en IngresoCore.settings
 *
 * @param username Usuario
 * @param password Contraseña
 * @param completed Respuesta con el usuario que inició sesión
 */
fun LoginInfo.Companion.login(username: String, password: String, completed: (result: ResultData<LoginInfo>) -> Unit) {
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.login(
            username,
            password,
            { result, _ ->
                IngresoCore.settings.save(result)
                completed(ResultData.Success(result))
            },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}

/**
 * Obtiene el perfil del usuario
 *
 * @param idUser Id del usuario
 * @param completed Respuesta con el perfil
 */
fun Profile.Companion.requestProfile(idUser: Int, completed: (result: ResultData<Profile>) -> Unit) {
    if (ConnectionManager.isInternetAvailable()) {
        ConnectionManager.requestProfile(
            idUser,
            { result, _ -> completed(ResultData.Success(result)) },
            { error -> completed(ResultData.Fail(error)) }
        )
    } else {
        completed(ResultData.Fail(ResponseError(Response.Status.NoInternet)))
    }
}
