/*
 * Builds new or copied protobuf Any messages by running a DSL block on a builder and then building
 * it.
 */
package com.google.protobuf

inline fun _initializeany(block: AnyKt.Dsl.() -> Unit): com.google.protobuf.Any {
  val builder = com.google.protobuf.Any.newBuilder()
  val dsl = AnyKt.Dsl._create(builder)
  dsl.block()
  return dsl._build()
}

inline fun com.google.protobuf.Any.copy(block: AnyKt.Dsl.() -> Unit): com.google.protobuf.Any {
  // toBuilder starts from this message's fields, so the block only has to change what differs.
  val builder = this.toBuilder()
  val dsl = AnyKt.Dsl._create(builder)
  dsl.block()
  return dsl._build()
}
