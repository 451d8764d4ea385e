/*
 * Builds the settings screen shown inside DashBoardActivity and handles its taps. When the view is
 * created, the fragment asks the host activity to show ads. It then attaches debounced handlers to
 * the back, share, privacy, terms and rate controls. The preferences that initViews loads are
 * reused by rateDialog, which uses the "RateUs" key to choose between a toast and a rating dialog.
 * A five-star confirmation starts the in-app review flow, while a lower rating opens
 * mSuggestionDialog for email feedback.
 */
package com.bridazo.gardenphoto.ui.fragments

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.RatingBar
import android.widget.Toast
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.fragment.app.Fragment
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.gms.tasks.Task
import com.bridazo.gardenphoto.R
import com.bridazo.gardenphoto.advertisements.InterstitialOnClick
import com.bridazo.gardenphoto.databinding.FragmentSettingBinding
import com.bridazo.gardenphoto.ui.activity.DashBoardActivity
import com.bridazo.gardenphoto.ui.activity.PrivacyPolicyActivity
import com.bridazo.gardenphoto.ui.activity.TermOfUseActivity
import com.bridazo.gardenphoto.utils.IsPrimeToonPik
import com.bridazo.gardenphoto.utils.IsPrimeToonPikIsFree
import com.bridazo.gardenphoto.utils.appAdsId

class SettingFragment : Fragment() {

    /**
     * Assigned in onCreateView; initViews runs later from onViewCreated, so the binding is already
     * set when it is read.
     */
    private lateinit var fragmentSettingBinding: FragmentSettingBinding
    val SHARED_PREFERENCE_NAME: String = "toonpik_Preference"
    /**
     * Stays null if the fragment has no activity when initViews runs; every later read goes
     * through safe calls.
     */
    var sharedPreferences: SharedPreferences? = null
    var sharedEditor: SharedPreferences.Editor? = null
    /**
     * Holds the last whole-star value from the rating bar, and stays 0 until the bar is moved. It
     * is a field, so it carries over between openings of the dialog. For example, 4.5 stars
     * truncates to 4, which takes the suggestion path.
     */
    var mRateValue = 0


    // Ignores clicks arriving within debounceTime ms of the last handled one
    fun View.clickWithDebounce(debounceTime: Long = 600L, action: () -> Unit) {
        // Each call gets its own lastClickTime, so every view keeps a separate timer. Because it
        // starts at 0, the first click passes whenever the device has been up longer than
        // debounceTime.
        var lastClickTime: Long = 0
        setOnClickListener {
            if (SystemClock.elapsedRealtime() - lastClickTime >= debounceTime) {
                action()
                // The timestamp is taken after action() returns, so a slow action pushes the
                // window further out.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fragmentSettingBinding = FragmentSettingBinding.inflate(inflater, container, false)
        return fragmentSettingBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as DashBoardActivity?)!!.showFacebookAds()
        initViews()
    }


    private fun initViews() {


        // Keeps the preferences from an earlier view creation instead of fetching them again.
        if (sharedPreferences == null) {
            sharedPreferences =
                activity?.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE)
        }
        sharedEditor = sharedPreferences?.edit()


        fragmentSettingBinding.layHeader.txtHeader.text="Settings"

        fragmentSettingBinding.layHeader.ivBack.clickWithDebounce() {
            // When the flag equals IS_PRIME, back navigates at once. Otherwise the back step waits
            // for the showAds callback, which first starts a full-screen ad load under the
            // "full_common" key.
            if (IsPrimeToonPikIsFree == IsPrimeToonPik.IS_PRIME) {
                requireActivity().onBackPressed()
            } else {
                (activity as DashBoardActivity).showAds(object : InterstitialOnClick {
                    override fun onNextActivity() {
                        (activity as DashBoardActivity).fullScreenAdsLoading(
                            (activity as DashBoardActivity).appAdsId("full_common"),
                            "full_common"
                        )
                        requireActivity().onBackPressed()
                    }
                })
            }
        }


        fragmentSettingBinding.txtVersionName.text = "16"

        fragmentSettingBinding.cardShareApp.clickWithDebounce() {
            try {
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name))
                // trimIndent removes the shared indentation and the blank first and last lines,
                // leaving only the recommendation text and the store address.
                val shareMessage = """
        
Let me recommend you this application

https://play.google.com/store/apps/details?id=com.bridazo.gardenphoto
        """.trimIndent()
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
                // Any failure while starting the chooser is caught and dropped without feedback.
                startActivity(Intent.createChooser(shareIntent, "choose one"))
            } catch (e: Exception) {
            }
        }
        fragmentSettingBinding.cardPrivacyPolicy.clickWithDebounce() {
            startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
        }
        fragmentSettingBinding.cardTermofuse.clickWithDebounce() {
            startActivity(Intent(activity, TermOfUseActivity::class.java))
        }

        fragmentSettingBinding.cardRateApp.clickWithDebounce() {
            rateDialog()
        }

    }


    fun rateDialog() {
        sharedEditor = sharedPreferences?.edit()
        // A missing key returns the "" default, which opens the dialog. Any stored value shows the
        // already-rated toast instead. If sharedPreferences is null, the safe call yields null,
        // which is not "", so the toast also appears.
        if (sharedPreferences?.getString("RateUs", "") != "") {
            val mNetworkError = getResources().getString(R.string.already_rated)
            showError(mNetworkError)
        } else {
            val dialog = Dialog(requireActivity())
            dialog.setContentView(R.layout.dialog_rate_us)
            dialog.window!!.setBackgroundDrawableResource(R.color.dialog_bg)
            // The back key can cancel the dialog, but a touch outside it cannot.
            dialog.setCanceledOnTouchOutside(false)
            dialog.setCancelable(true)

            val btn_yes = dialog.findViewById<View>(R.id.btn_yes)

            dialog.findViewById<View>(R.id.cancle).clickWithDebounce() {
                dialog.dismiss()
            }

            // Five stars go to the in-app review, lower ratings to the feedback dialog
            btn_yes.clickWithDebounce() {
                // Only values of 5 or more reach the review flow; every other value, including an
                // untouched bar at 0, opens the suggestion dialog.
                if (mRateValue >= 5) {
                    // If the activity is gone, nothing starts here, but the dialog is still
                    // dismissed below.
                    if (activity != null && !requireActivity().isFinishing) {
                        val manager: ReviewManager = ReviewManagerFactory.create(requireActivity())
                        val request: com.google.android.gms.tasks.Task<ReviewInfo> =
                            manager.requestReviewFlow()
                        // requestReviewFlow is asynchronous, so this listener runs after the
                        // dialog has already been dismissed.
                        request.addOnCompleteListener(object :
                            com.google.android.gms.tasks.OnCompleteListener<ReviewInfo> {
                            override fun onComplete(task: Task<ReviewInfo>) {
                                if (task.isSuccessful) {
                                    val reviewInfo: ReviewInfo = task.result
                                    val flow: com.google.android.gms.tasks.Task<Void> =
                                        manager.launchReviewFlow(requireActivity(), reviewInfo)
                                    flow.addOnCompleteListener(object :
                                        com.google.android.gms.tasks.OnCompleteListener<Void> {
                                        override fun onComplete(task: Task<Void>) {
                                            // "RateUs" is written after the launched flow
                                            // completes, whatever the user did in it. commit
                                            // writes synchronously, and the stored value makes
                                            // later taps show the already-rated toast.
                                            sharedEditor?.putString("RateUs", "5")
                                            sharedEditor?.commit()
                                            startActivity(
                                                Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse("http://play.google.com/store/apps/details?id=com.bridazo.gardenphoto")
                                                )
                                            )
                                        }
                                    })
                                    flow.addOnFailureListener(object :
                                        com.google.android.gms.tasks.OnFailureListener {
                                        override fun onFailure(e: Exception) {

                                        }
                                    })

                                } else {
                                    // When the review request fails, the store page opens but
                                    // "RateUs" is not written, so the rating dialog can be shown
                                    // again.
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW,
                                            Uri.parse("http://play.google.com/store/apps/details?id=com.bridazo.gardenphoto")
                                        )
                                    )
                                }
                            }
                        })

                    }

                } else {
                    mSuggestionDialog()
                }
                // Runs on both branches, directly after the asynchronous request starts.
                dialog.dismiss()
            }

            // The listener keeps mRateValue current, so the confirm button reads the rating chosen
            // last.
            val ratingBar = dialog.findViewById<View>(R.id.rating) as AppCompatRatingBar

            ratingBar.onRatingBarChangeListener =
                RatingBar.OnRatingBarChangeListener { ratingBar, v, b ->
                    mRateValue = ratingBar!!.rating.toInt()
                }
            // Set after setContentView so the dialog fills the screen.
            dialog.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            // Showing a dialog over a finishing activity is skipped.
            if (!requireActivity().isFinishing) {
                dialog.show()
            }
        }
    }

    /**
     * Used only for the already-rated message, shown as a short toast.
     */
    fun showError(message: String) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }


    fun mSuggestionDialog() {
        val dialog = Dialog(requireActivity())
        dialog.setContentView(R.layout.dialog_suggestion)
        dialog.window?.setBackgroundDrawableResource(R.color.dialog_bg)
        // Asks for the soft keyboard to be shown while this dialog is visible.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(true)
        val btn_yes = dialog.findViewById<View>(R.id.btn_yes)


        btn_yes.clickWithDebounce() {
            if (activity != null && !requireActivity().isFinishing) {
                try {
                    // ACTION_SENDTO with a mailto URI targets email apps; if starting it throws
                    // ActivityNotFoundException, a toast explains that no email client is
                    // installed.
                    val intentEmail = Intent(Intent.ACTION_SENDTO)
                    intentEmail.data = Uri.parse("mailto: ")
                    intentEmail.putExtra(Intent.EXTRA_SUBJECT, "Feedback/Support")
                    startActivity(Intent.createChooser(intentEmail, "Send feedback"))
                } catch (ex: ActivityNotFoundException) {
                    Toast.makeText(
                        activity,
                        "There are no email client installed on your device.",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                // The dialog closes only when the activity is still present; otherwise it stays
                // open.
                dialog.dismiss()
            }
        }

        // The "no" button likewise does nothing once the activity is gone or finishing.
        dialog.findViewById<View>(R.id.no).clickWithDebounce() {
            if (activity != null && !requireActivity().isFinishing) {
                dialog.dismiss()
            }
        }

        dialog.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
        if (!requireActivity().isFinishing) {
            dialog.show()
        }
    }
}
