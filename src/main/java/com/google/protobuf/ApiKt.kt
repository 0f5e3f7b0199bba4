/*
 * Builds new or copied protobuf Api messages through a DSL block on a builder, and reads an
 * optional source context.
 */
package com.google.protobuf

inline fun _initializeapi(block: ApiKt.Dsl.() -> Unit): com.google.protobuf.Api {
  val builder = com.google.protobuf.Api.newBuilder()
  val dsl = ApiKt.Dsl._create(builder)
  dsl.block()
  return dsl._build()
}

inline fun com.google.protobuf.Api.copy(block: ApiKt.Dsl.() -> Unit): com.google.protobuf.Api {
  val builder = this.toBuilder()
  val dsl = ApiKt.Dsl._create(builder)
  dsl.block()
  return dsl._build()
}

/**
 * Yields null when no source context is set, rather than the default instance the plain getter
 * would return.
 */
val ApiOrBuilder.sourceContextOrNull: com.google.protobuf.SourceContext?
  get() = if (this.hasSourceContext()) getSourceContext() else null
