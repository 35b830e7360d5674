/*
 * Shows the app's about screen: onCreateView sets the action bar title and inflates the layout,
 * and onViewCreated then fills in the text views and wires two buttons. The contact button hands a
 * prefilled feedback message to any app that accepts a send intent. The credits button moves to
 * the credits screen through the navigation graph. No state is kept between calls.
 */
package com.mk.ksitetaqn

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

class AboutFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val actionBar = (activity as AppCompatActivity).supportActionBar
        // The safe call leaves the title unset when the host activity has no support action bar.
        actionBar?.title = "About"
        return inflater.inflate(R.layout.fragment_about, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The about text is set in code, so it replaces any text the layout gives this view.
        requireView().findViewById<TextView>(R.id.about_text).text =
            "We appreciate the support and feedback of our users from Mi'kma'ki and all over the world. If you have any questions, corrections, suggestions, or any other type of feedback, please contact the development team using the \"Contact Us\" button above, or email us at support@mailhost.example" +
                    "\n\nPlease note that there are many dialects throughout Mi'kma'ki. L'nui'suti uses the Unama'ki (Cape Breton) dialect. Some words may differ slightly between districts and even within districts. Final translations are determined by our Elders' Advisory Committee." +
                    "\n\nWe respect all dialects and urge users to speak to your Elders and learn your local dialect whenever possible." +
                    "\n\nWela'liek!\nKsite'taqn Development Team"
        // Scrolling movement lets the text view scroll through text that is longer than its
        // height.
        requireView().findViewById<TextView>(R.id.about_text).movementMethod = ScrollingMovementMethod()

        requireView().findViewById<TextView>(R.id.version_name).text = "Version 1.0"

        // Link movement makes links in the privacy policy view respond to taps. That view's text
        // is not set in this class.
        requireView().findViewById<TextView>(R.id.privacyPolicy).movementMethod = LinkMovementMethod.getInstance()

        requireView().findViewById<Button>(R.id.contact).setOnClickListener{
            val feedbackIntent = Intent(Intent.ACTION_SEND)
            // EXTRA_EMAIL takes an array of addresses, so the single recipient is wrapped in a
            // one-element array.
            feedbackIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf("support@mailhost.example"))
            feedbackIntent.putExtra(Intent.EXTRA_SUBJECT, "Ksite'taqn Feedback (Android version 1.0)")
            feedbackIntent.type = "plain/text"
            // startActivity throws if no installed app handles the send intent, and a toast says so.
            try {
                startActivity(feedbackIntent)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(context, "No app found to send feedback", Toast.LENGTH_SHORT).show()
            }

        }

        requireView().findViewById<Button>(R.id.credits_button).setOnClickListener{
            // The destination id is navigated to directly rather than through an action, so no
            // arguments are passed to the credits screen.
            findNavController().navigate(R.id.creditsFragment)
            println("Show Credits Clicked")
        }
    }


}
