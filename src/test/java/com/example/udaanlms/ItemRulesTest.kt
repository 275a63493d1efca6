/*
 * Checks, with Gson alone and no Android runtime, how Note, PaidTest and User turn numbers,
 * numeric strings or missing fields into usable values. Each helper wraps a JSON fragment in a
 * minimal object, so a test supplies only the fields it probes.
 */
package com.example.udaanlms

import com.example.udaanlms.models.Note
import com.example.udaanlms.models.PaidTest
import com.example.udaanlms.models.User
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/** Derived values of Note, PaidTest and User, read from JSON the way the API sends them. */
class ItemRulesTest {
    private val gson = Gson()
    private fun note(json: String) = gson.fromJson("""{"id":1,"title":"N","type":"paid",$json}""", Note::class.java)
    private fun paidTest(json: String) = gson.fromJson("""{"id":1,"title":"T",$json}""", PaidTest::class.java)

    @Test fun noteMrpAndDiscount() {
        // An MRP sent as a string parses, while an unparseable or missing one becomes 0.
        assertEquals(299.0, note(""""price":149,"mrp":"299"""").getMrpValue(), 0.0)
        assertEquals(0.0, note(""""price":149,"mrp":"n/a"""").getMrpValue(), 0.0)
        assertEquals(0.0, note(""""price":149""").getMrpValue(), 0.0)
        // A nonzero discount wins. Otherwise it is computed: (500 - 400) / 500 gives 20, (299.99 -
        // 200) / 299.99 is 33.3, truncated to 33, and a price above MRP gives 0.
        assertEquals(50, note(""""price":149,"mrp":299,"discount_percent":"50"""").getDiscountValue())
        assertEquals(20, note(""""price":400,"mrp":500,"discount_percent":0""").getDiscountValue())
        assertEquals(33, note(""""price":200,"mrp":"299.99"""").getDiscountValue())
        assertEquals(0, note(""""price":300,"mrp":299""").getDiscountValue())
    }

    @Test fun paidTestNumbersFromNumbersOrStrings() {
        val t = paidTest(""""price":"199","total_questions":25,"duration_minutes":"30"""")
        assertEquals(listOf(199.0, 25, 30), listOf(t.priceValue, t.totalQuestionsInt, t.durationMinutesInt))
        // An unparseable price gives 0.0. A decimal string count gives 0, but a decimal number
        // such as 45.9 is truncated to 45.
        val odd = paidTest(""""price":"free","total_questions":"12.5","duration_minutes":45.9""")
        assertEquals(listOf(0.0, 0, 45), listOf(odd.priceValue, odd.totalQuestionsInt, odd.durationMinutesInt))
        val none = paidTest(""""type":"free"""")
        assertEquals(listOf(0.0, 0, 0), listOf(none.priceValue, none.totalQuestionsInt, none.durationMinutesInt))
    }

    @Test fun userIdFromNumberOrString() {
        // A numeric string parses, the number 3.7 truncates to 3, and text or null gives 0.
        assertEquals(listOf(7, 3, 0, 0), listOf(""""7"""", "3.7", """"abc"""", "null").map { gson.fromJson("""{"id":$it}""", User::class.java).idValue })
    }
}
