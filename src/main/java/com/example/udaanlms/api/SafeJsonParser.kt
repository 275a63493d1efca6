/*
 * Turns server text into org.json values without throwing: parse errors are swallowed, and blank,
 * null or wrongly shaped input yields null.
 */
package com.example.udaanlms.api

import org.json.JSONArray
import org.json.JSONObject

object SafeJsonParser {

    /**
     * Accepts an object, or takes the first element of an array: "[{..},{..}]" gives the first
     * object, while "[]" or "[1]" gives null.
     */
    fun parseObject(jsonStr: String?): JSONObject? {
        if (jsonStr.isNullOrEmpty()) return null
        val cleanStr = jsonStr.trim()
        try {
            if (cleanStr.startsWith("{")) {
                return JSONObject(cleanStr)
            }
            if (cleanStr.startsWith("[")) {
                val array = JSONArray(cleanStr)
                if (array.length() > 0) {
                    val obj = array.opt(0)
                    if (obj is JSONObject) return obj
                }
            }
        } catch (e: Exception) {
            // do nothing
        }
        // Also reached for text starting with neither bracket.
        return null
    }

    /**
     * Accepts a bare array, or unwraps an object's "data" array; {"data":{}} gives null.
     */
    fun parseArray(jsonStr: String?): JSONArray? {
        if (jsonStr.isNullOrEmpty()) return null
        val cleanStr = jsonStr.trim()
        try {
            if (cleanStr.startsWith("[")) {
                return JSONArray(cleanStr)
            }
            if (cleanStr.startsWith("{")) {
                val obj = JSONObject(cleanStr)
                if (obj.has("data")) {
                    val data = obj.get("data")
                    if (data is JSONArray) return data
                }
            }
        } catch (e: Exception) {
            // Ignore
        }
        return null
    }
}
