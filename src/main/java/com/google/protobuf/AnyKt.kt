/*
 * Builds new or copied protobuf Any messages by running a DSL block on a builder and then building
 * it.
 */
package com.google.protobuf

inline fun _initializeany(block: AnyKt.Dsl.() -> Unit): com.google.protobuf.Any {
  val dsl = AnyKt.Dsl._create(com.google.protobuf.Any.newBuilder())
  dsl.block()
  return dsl._build()
}

inline fun com.google.protobuf.Any.copy(block: AnyKt.Dsl.() -> Unit): com.google.protobuf.Any {
  // toBuilder starts from this message's fields, so the block only has to change what differs.
  val dsl = AnyKt.Dsl._create(this.toBuilder())
  dsl.block()
  return dsl._build()
}
