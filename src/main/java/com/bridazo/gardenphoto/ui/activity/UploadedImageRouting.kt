/*
 * Decides where to go once the uploaded image's response is in jsonObject. Prime users and users
 * with no active rewarded_premium_save ad go straight on; others go on only when isRewarded_main
 * is set. Going on means opening PreviewImageActivity with the url when the response has one, or
 * otherwise showing a toast and opening the dashboard; the activity finishes either way.
 */
package com.bridazo.gardenphoto.ui.activity

import android.content.Intent
import android.widget.Toast
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import com.bridazo.gardenphoto.utils.adsIsActive

internal fun SetImageActivity.routeUploadedImage() {
    if (IsPrimeToonPikIsFree == IsPrimeToonPik.IS_PRIME) {
        // jsonObject must be non-null in every branch, because the !! throws otherwise.
        if (jsonObject!!.has("url")) {
            url = jsonObject!!.getString("url")

            val i = Intent(this, PreviewImageActivity::class.java)
            i.putExtra("url", url)
            i.putExtra("myOriginalUri", myOriginalUri.toString())
            startActivity(i)
        } else {
            Toast.makeText(this, "Please choose another image", Toast.LENGTH_LONG).show()
            startActivity(Intent(applicationContext, DashBoardActivity::class.java))
        }
        finish()

    } else if (!adsIsActive("rewarded_premium_save")) {
        if (jsonObject!!.has("url")) {
            url = jsonObject!!.getString("url")

            val i = Intent(this, PreviewImageActivity::class.java)
            i.putExtra("url", url)
            i.putExtra("myOriginalUri", myOriginalUri.toString())
            startActivity(i)
        } else {
            Toast.makeText(this, "Please choose another image", Toast.LENGTH_LONG).show()
            startActivity(Intent(applicationContext, DashBoardActivity::class.java))
        }
        finish()

    } else {
        // When isRewarded_main is false no branch runs, so the activity neither navigates nor
        // finishes.
        if (isRewarded_main) {
            if (jsonObject!!.has("url")) {
                url = jsonObject!!.getString("url")

                val i = Intent(this, PreviewImageActivity::class.java)
                i.putExtra("url", url)
                i.putExtra("myOriginalUri", myOriginalUri.toString())
                startActivity(i)
            } else {
                Toast.makeText(this, "Please choose another image", Toast.LENGTH_LONG).show()
                startActivity(Intent(applicationContext, DashBoardActivity::class.java))
            }
            finish()
        }
    }
}
