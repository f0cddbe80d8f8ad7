/*
 * Numbers the six reader actions from 0 to 5; fromInt maps a number back and throws if none
 * matches.
 */
package mx.uv.ingresoadmin.controllers.reader.adapters

enum class ActionsSection(var value: Int)  {
    SCAN_CANDIDATE(0),
    SCAN_STAFF(1),
    DELIVERY_BOXES(2),
    RECEIVE_BOXES(3),
    DELIVERY_MATERIALS(4),
    RECEIVE_MATERIALS(5);

    companion object {
        fun fromInt(value: Int): ActionsSection = values().first { it.value ==value }
    }
}
