/*
 * Checks the values that Course and CourseData derive from loosely typed fields, plus the single
 * last-studied record kept by CourseProgressManager. Models are built directly or parsed with
 * Gson, so a field may hold a number, a string, a map or null. Most assertions map a list of raw
 * inputs to a list of expected derived values. Robolectric supplies the application context the
 * progress manager is built with.
 */
package com.example.udaanlms

import com.example.udaanlms.models.Course
import com.example.udaanlms.models.CourseData
import com.example.udaanlms.models.IntroVideo
import com.example.udaanlms.models.LastStudiedCourse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The derived values of Course and CourseData, and CourseProgressManager's single record. */
@RunWith(RobolectricTestRunner::class)
class CourseRulesTest {
    /**
     * Only true, the number 1 as an integer or 1.0, and the strings 1 or true in upper or lower
     * case count as purchased. The values 2, yes, a padded 1, null and a list do not, and both
     * models apply the same rule.
     */
    @Test fun purchasedFlagForms() {
        val yes = listOf<Any>(true, 1, 1.0, "1", "TRUE", "true")
        val no = listOf<Any?>(false, 0, 2, 0.0, "0", "yes", " 1", null, listOf(1))
        assertEquals(yes.map { true }, yes.map { Course(is_purchased = it).isPurchased })
        assertEquals(yes.map { true }, yes.map { CourseData(1, "c", it).isPurchased() })
        assertEquals(no.map { false }, no.map { Course(is_purchased = it).isPurchased })
        assertEquals(no.map { false }, no.map { CourseData(1, "c", it).isPurchased() })
    }

    @Test fun pricesAndDiscount() {
        // Numeric strings parse, while unparseable text or null becomes 0.0 instead of failing.
        assertEquals(listOf(599.0, 599.5, 0.0, 0.0), listOf<Any?>(599, "599.50", "abc", null).map { Course(price = it).priceValue })
        assertEquals(listOf(999.0, 999.5, 0.0, 0.0), listOf<Any?>(999, "999.50", "abc", null).map { Course(mrp = it).mrpValue })
        // A nonzero discount_percent wins, whether a number or a numeric string. A value of 0 or
        // an unparseable one falls back to the prices: (999 - 599) / 999 is 40.04, giving 40.
        assertEquals(25, Course(mrp = 999, price = 599, discount_percent = 25).discountValue)
        assertEquals(30, Course(mrp = 999, price = 599, discount_percent = "30").discountValue)
        assertEquals(40, Course(mrp = 999, price = 599, discount_percent = 0).discountValue)
        assertEquals(29, Course(mrp = "999", price = "700", discount_percent = "x").discountValue)
        // The computed discount is 0 when price equals MRP, when price exceeds MRP, as in 999
        // against 500, or when both are zero.
        assertEquals(listOf(0, 0, 0), listOf(999 to 999, 500 to 999, 0 to 0).map { (m, p) -> Course(mrp = m, price = p).discountValue })
    }

    @Test fun descriptionOrderAndHtmlStrip() {
        // The description falls back from description_text to short_description to description,
        // and an empty string counts as missing.
        assertEquals("A", Course(description_text = "A", short_description = "B", description = "<p>C</p>").displayDescription)
        assertEquals("B", Course(description_text = "", short_description = "B", description = "<p>C</p>").displayDescription)
        // Tags are stripped and whitespace trimmed for the description field, yet description_text
        // is returned with its tags intact.
        assertEquals("Hello world", Course(short_description = "", description = "  <p>Hello <b>world</b></p> ").displayDescription)
        assertEquals("<i>x</i>", Course(description_text = "<i>x</i>").displayDescription)
        assertEquals("", Course().displayDescription)
    }

    @Test fun featuresFromRawListOrString() {
        // A non-empty features_raw wins over features, and lines are trimmed with blanks dropped.
        // A list drops nulls and blanks and is joined back with newlines by featuresRawString. A
        // number gives an empty list.
        assertEquals(listOf("a", "b"), Course(features_raw = " a \n\n b ", features = listOf("z")).featuresList)
        val fromList = Course(features = listOf("x", null, " ", " y "))
        assertEquals(listOf("x", "y"), fromList.featuresList)
        assertEquals("x\ny", fromList.featuresRawString)
        assertEquals(listOf("p", "q"), Course(features = "p\n\nq").featuresList)
        assertEquals(emptyList<String>(), Course(features = 5).featuresList)
    }

    @Test fun introVideoShapes() {
        // The URL prefers embed_url, then url, then video_id, whether intro_video is an IntroVideo
        // or a plain map. Empty values count as missing, a plain string is used as is, an empty
        // string or a number gives null.
        assertEquals(listOf("e", "u", "v"), listOf(IntroVideo(embed_url = "e", url = "u"), IntroVideo(url = "u", video_id = "v"), IntroVideo(video_id = "v"))
            .map { Course(intro_video = it).introVideoUrl })
        assertNull(Course(intro_video = "").introVideoUrl)
        assertEquals("https://y/v", Course(intro_video = "https://y/v").introVideoUrl)
        assertEquals("vid", Course(intro_video = mapOf("embed_url" to "", "url" to "", "video_id" to "vid")).introVideoUrl)
        assertNull(Course(intro_video = 42).introVideoUrl)
        // The string price parses, and discount 0 falls back to the computed 40. is_purchased 1
        // counts as bought, and the empty embed_url is skipped in favour of url.
        val parsed = Gson().fromJson("""{"price":"599.00","mrp":999,"discount_percent":"0","is_purchased":1,
            "intro_video":{"embed_url":"","url":"https://v/x.mp4"}}""", Course::class.java)
        assertEquals(listOf<Any?>(599.0, 999.0, 40, true, "https://v/x.mp4"),
            listOf(parsed.priceValue, parsed.mrpValue, parsed.discountValue, parsed.isPurchased, parsed.introVideoUrl))
    }

    /**
     * Each save overwrites the one stored record, and omitted lecture fields read back as 0 and
     * empty strings. A fresh manager sees the same record. A save with course id 0 or an empty
     * title reads back as no record.
     */
    @Test fun progressKeepsOnlyTheLatestRecord() {
        val pm = CourseProgressManager(RuntimeEnvironment.getApplication())
        assertNull(pm.getLastStudied())
        pm.saveProgress(1, "Science", 2, "Light", "Reflection", "url", "thumb")
        assertEquals(LastStudiedCourse(1, "Science", 2, "Light", "Reflection", "url", "thumb"), pm.getLastStudied())
        pm.saveProgress(2, "Maths")
        assertEquals(LastStudiedCourse(2, "Maths", 0, "", "", "", ""), CourseProgressManager(RuntimeEnvironment.getApplication()).getLastStudied())
        pm.saveProgress(0, "Science")
        assertNull(pm.getLastStudied())
        pm.saveProgress(3, "")
        assertNull(pm.getLastStudied())
    }
}
