/*
 * Builds new or copied protobuf Api messages through a DSL block on a builder, and reads an
 * optional source context.
 */
package com.google.protobuf

inline fun _initializeapi(block: ApiKt.Dsl.() -> Unit): com.google.protobuf.Api {
  val dsl = ApiKt.Dsl._create(com.google.protobuf.Api.newBuilder())
  dsl.block()
  return dsl._build()
}

inline fun com.google.protobuf.Api.copy(block: ApiKt.Dsl.() -> Unit): com.google.protobuf.Api {
  val dsl = ApiKt.Dsl._create(this.toBuilder())
  dsl.block()
  return dsl._build()
}

/**
 * Yields null when no source context is set, rather than the default instance the plain getter
 * would return.
 */
val ApiOrBuilder.sourceContextOrNull: com.google.protobuf.SourceContext?
  get() = if (this.hasSourceContext()) getSourceContext() else null
