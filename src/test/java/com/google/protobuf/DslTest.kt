/*
 * Tests for the protobuf Kotlin DSL builders of Any and Api. The initializer block sets fields,
 * and copy changes only what its block assigns while keeping the rest.
 */
package com.google.protobuf

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class DslTest {
  @Test
  fun anyBuildsAndCopiesOnlyWhatTheBlockSets() {
    val any = _initializeany { typeUrl = "type.googleapis.com/T"; value = ByteString.copyFromUtf8("v") }
    assertEquals("type.googleapis.com/T", any.typeUrl)
    // Only typeUrl changes in the copy; value carries over.
    val copy = any.copy { typeUrl = "type.googleapis.com/U" }
    assertEquals("type.googleapis.com/U", copy.typeUrl)
    assertEquals("v", copy.value.toStringUtf8())
  }

  @Test
  fun apiBuildsCopiesAndReadsOptionalSourceContext() {
    val api = _initializeapi { name = "svc"; version = "v1" }
    // sourceContextOrNull is null while the field is unset, and it returns the assigned message
    // once copy sets it.
    assertNull(api.sourceContextOrNull)
    val ctx = SourceContext.newBuilder().setFileName("a.proto").build()
    val copy = api.copy { sourceContext = ctx }
    assertEquals("svc", copy.name)
    assertEquals("v1", copy.version)
    assertEquals(ctx, copy.sourceContextOrNull)
  }
}
