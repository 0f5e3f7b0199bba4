// The DSL the Api builders in ApiKt.kt run their blocks on.
package com.google.protobuf

object ApiKt {
  /**
   * Setters write straight to the builder, so _build reflects every assignment made in the block.
   */
  class Dsl private constructor(private val _builder: Api.Builder) {
    companion object {
      fun _create(builder: Api.Builder): Dsl = Dsl(builder)
    }

    fun _build(): Api = _builder.build()

    var name: String
      get() = _builder.name
      set(value) { _builder.name = value }

    var version: String
      get() = _builder.version
      set(value) { _builder.version = value }

    /**
     * Reading an unset sourceContext returns the protobuf default instance, not null.
     */
    var sourceContext: SourceContext
      get() = _builder.sourceContext
      set(value) { _builder.sourceContext = value }
  }
}
