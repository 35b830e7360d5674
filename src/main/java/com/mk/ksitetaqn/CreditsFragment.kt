/*
 * Shows the credits screen: onCreateView sets the action bar title and inflates the layout.
 * onViewCreated then fills one text view with the full credits text and makes it scrollable. The
 * text is joined from string literals, and its line breaks and blank lines come only from the
 * embedded newline sequences.
 */
package com.mk.ksitetaqn

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

class CreditsFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val actionBar = (activity as AppCompatActivity).supportActionBar
        // The safe call skips the title when the host has no support action bar. The cast before
        // it throws if the host is not an AppCompatActivity.
        actionBar?.title = "Credits"
        return inflater.inflate(R.layout.fragment_credits, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Each role heading is followed by one name per line. The extra newline at the end of one
        // literal and the start of the next leaves a blank line between sections.
        requireView().findViewById<TextView>(R.id.credits_textview).text =
            "All Content © 2021 Example Education Board. All rights reserved." +
                    "\n\nThe Ksite'taqn development team would like to say “Wela’liek” to the many contributors to the success of the app." +
                    "\n\nNarration:\nAlex Morgan\n" +
                    "\nProgramming and Layout:\nSam Rivers\nChris Lane\n" +
                    "\nGraphics:\nChris Lane\n" +
                    "\nIllustrations:\nDana Brooks\nRobin Hale\n" +
                    "\nAudio Recording:\nTaylor Quinn\nExample Recording House, Sampletown" +
                    "\n" +
                    "\nL'nui'suti Development Team:\nJordan Price\nSam Rivers\nCasey Ford\nChris Lane\nAlex Morgan" +
                    "\n" +
                    "\nSpecial Thanks to the following:" +
                    "\nRegional Education Support Office\n" +
                    "Example Education Board\n" +
                    "Example Speech Review Panel\n" +
                    "Example Tech Partners\n" +
                    "Drew Ellis\n" +
                    "Jesse Cole\n" +
                    "Pat Stone Jr.\n" +
                    "Riley West\n" +
                    "Avery North" +
                    "\n\nWela'liek to the Mi'kmaw Community for your continued advice and feedback."
        // Scrolling movement lets this view scroll the credits when they are taller than the view
        // itself.
        requireView().findViewById<TextView>(R.id.credits_textview).movementMethod = ScrollingMovementMethod()
    }


}
