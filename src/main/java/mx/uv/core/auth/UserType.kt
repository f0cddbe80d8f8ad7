package mx.uv.core.auth

/**
 * Staff roles, with the value the server sends for each.
 */
enum class UserType(val value: Int) {
    Applicator(1),
    Coordinator(2),
    Security(3),
    Operational(4);

    companion object {
        /**
         * @return null when no type has the given value
         */
        fun fromValue(value: Int): UserType? = values().firstOrNull { it.value == value }
    }
}
