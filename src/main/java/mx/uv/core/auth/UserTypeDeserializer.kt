package mx.uv.core.auth

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads the server's numeric user type (a number or a numeric string) as a [UserType].
 */
class UserTypeDeserializer : JsonDeserializer<UserType?> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): UserType? {
        return json.asString.trim().toIntOrNull()?.let { UserType.fromValue(it) }
    }
}
