// The DSL the Any builders in AnyKt.kt run their blocks on.
package com.google.protobuf

object AnyKt {
  class Dsl private constructor(private val _builder: com.google.protobuf.Any.Builder) {
    companion object {
      fun _create(builder: com.google.protobuf.Any.Builder): Dsl = Dsl(builder)
    }

    fun _build(): com.google.protobuf.Any = _builder.build()

    var typeUrl: String
      get() = _builder.typeUrl
      set(value) { _builder.typeUrl = value }

    var value: ByteString
      get() = _builder.value
      set(value) { _builder.value = value }
  }
}
