/*
 * Holds the server's base address as a compile-time constant string.
 */
package mx.uv.core.services

object Endpoints {

    const val BASE_URL = "https://api.example"
}
