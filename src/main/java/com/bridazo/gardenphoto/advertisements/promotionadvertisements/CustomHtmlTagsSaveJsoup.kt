package com.bridazo.gardenphoto.advertisements.promotionadvertisements

import org.jsoup.Jsoup
import java.io.File
import java.io.IOException

/**
 * Saves a promotion page, fetched and parsed with Jsoup, as dir/fileName, so the custom
 * interstitial can fill its tags later without the network.
 */
class CustomHtmlTagsSaveJsoup {
    fun getPage(url: String, dir: String, fileName: String): Boolean {
        return try {
            val document = Jsoup.connect(url).get()
            File(dir, fileName).writeText(document.outerHtml())
            true
        } catch (e: IOException) {
            e.printStackTrace()
            false
        }
    }
}
