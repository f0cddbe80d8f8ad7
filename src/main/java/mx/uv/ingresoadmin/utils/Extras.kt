/*
 * Collects key strings in one object; since each is a const val, it is inlined where used, so code
 * that writes and reads a value by the same constant always agrees on the key.
 */
package mx.uv.ingresoadmin.utils

object Extras {
    const val FOLIO               = "folio"
    const val ID_CANDIDATE        = "id_candidate"
    const val ID_USER             = "id_user"
    const val USER                = "user"
    const val CANDIDATE           = "candidate"
    const val BOXES_PACKAGE       = "boxes_package"
    const val BOXES_INFO          = "boxes_info"
    const val MATERIAL_PACKAGE    = "material_package"
    const val MESSAGE             = "message"
    const val IMAGE               = "image"
    const val ACTION_TYPE         = "action_type"
    const val READER_TYPE         = "reader_type"
}
