/*
 * Puts typed fields into a protobuf Struct under construction.
 */
package app.structs

import com.google.protobuf.Struct
import com.google.protobuf.Value

object StructFields {
    /**
     * Putting a key again replaces its earlier value, as with any protobuf map field.
     */
    fun putString(struct: Struct.Builder, key: String, value: String) {
        struct.putFields(key, Value.newBuilder().setStringValue(value).build())
    }

    fun putNumber(struct: Struct.Builder, key: String, value: Double) {
        struct.putFields(key, Value.newBuilder().setNumberValue(value).build())
    }
}
