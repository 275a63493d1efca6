/*
 * Feeds SafeJsonParser valid inputs, some padded with spaces, and lists of inputs it must turn
 * into null instead of throwing.
 */
package com.example.udaanlms

import com.example.udaanlms.api.SafeJsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SafeJsonParser: objects, arrays, "data" fields and the inputs that give null. */
@RunWith(RobolectricTestRunner::class)
class SafeJsonParserTest {
    @Test fun parseObjectTakesObjectOrFirstArrayElement() {
        assertEquals("ok", SafeJsonParser.parseObject("  {\"status\":\"ok\"}\n")!!.getString("status"))
        assertEquals(1, SafeJsonParser.parseObject("[{\"id\":1},{\"id\":2}]")!!.getInt("id"))
        // Each bad input doubles as the assertion message, so a failure names it. An array whose
        // first element is not an object is rejected too.
        for (bad in listOf(null, "", "   ", "[]", "[5,{\"id\":1}]", "{\"id\":", "[{", "<html>error</html>", "42", "\"text\""))
            assertNull(bad, SafeJsonParser.parseObject(bad))
    }

    @Test fun parseArrayTakesBareArrayOrDataField() {
        assertEquals(2, SafeJsonParser.parseArray(" [1,2] ")!!.length())
        assertEquals("x", SafeJsonParser.parseArray("{\"status\":true,\"data\":[\"x\"]}")!!.getString(0))
        // A data field holding an object, or an array under any other key, gives null.
        for (bad in listOf(null, "", "{\"data\":{\"a\":1}}", "{\"items\":[1]}", "{\"data\":[1", "[1,", "oops", "7"))
            assertNull(bad, SafeJsonParser.parseArray(bad))
    }
}
