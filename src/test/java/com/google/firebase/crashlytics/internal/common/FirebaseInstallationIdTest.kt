package com.google.firebase.crashlytics.internal.common

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class FirebaseInstallationIdTest {
    @Test
    fun equalByFidAndToken() {
        assertEquals(FirebaseInstallationId("a", null), FirebaseInstallationId("a", null))
        assertNotEquals(FirebaseInstallationId("a", null), FirebaseInstallationId("a", "t"))
    }
}
