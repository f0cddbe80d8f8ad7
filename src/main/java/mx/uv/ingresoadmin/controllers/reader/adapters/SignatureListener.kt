package mx.uv.ingresoadmin.controllers.reader.adapters

import java.io.File

/**
 * Receives the signature PNG written by SignatureFragment, before that fragment is dismissed.
 */
interface SignatureListener {
    fun onAddImage(image: File)
}
