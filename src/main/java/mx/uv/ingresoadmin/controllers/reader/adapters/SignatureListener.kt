package mx.uv.ingresoadmin.controllers.reader.adapters

import java.io.File

/**
 * Receives the signature PNG written by SignatureFragment, after that fragment is dismissed.
 */
interface SignatureListener {
    fun onAddImage(image: File)
}
