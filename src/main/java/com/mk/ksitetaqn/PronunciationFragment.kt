/*
 * Builds the pronunciation guide. A fixed list pairs each letter as displayed with the name of its
 * raw audio resource, and onViewCreated adds one button per pair to a grid, in list order. Tapping
 * a button plays that sound with a new MediaPlayer, which releases itself when playback ends.
 * Unlike the other screens, the action bar title is set in onViewCreated rather than in
 * onCreateView.
 */
package com.mk.ksitetaqn

import android.annotation.SuppressLint
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.gridlayout.widget.GridLayout

class PronunciationFragment : Fragment() {
    /**
     * title is the button label. filename is a raw resource name without extension, resolved
     * against this package.
     */
    data class Pronunciation(val title: String, val filename: String)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pronunciation, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("ResourceAsColor")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val actionBar = (activity as AppCompatActivity).supportActionBar
        actionBar?.title = "Pronunciation Guide"

        requireView().findViewById<TextView>(R.id.pronunciation_textview).text =
            "Apps developed by Example Education Board use the Smith-Francis Orthography. It is a phonetic writing system, with each letter representing a sound." +
                    "\n\nClick a button below to hear the sound each letter makes."

        // Each of the twenty-two entries becomes one button, and the list order is the order the
        // buttons are added to the grid.
        val mkusList = listOf(
            Pronunciation("P", "p"),
            Pronunciation("T", "t"),
            Pronunciation("K", "k"),
            Pronunciation("Q", "q"),
            Pronunciation("J", "j"),
            Pronunciation("S", "s"),
            Pronunciation("L", "l"),
            Pronunciation("M", "m"),
            Pronunciation("N", "n"),
            Pronunciation("W", "w"),
            Pronunciation("Y", "y"),
            Pronunciation("ɨ", "schwa"),
            Pronunciation("A", "a"),
            Pronunciation("A'", "a_long"),
            Pronunciation("E", "e"),
            Pronunciation("E'", "e_long"),
            Pronunciation("I", "i"),
            Pronunciation("I'", "i_long"),
            Pronunciation("O", "o"),
            Pronunciation("O'", "o_long"),
            Pronunciation("U", "u"),
            Pronunciation("U'", "u_long")
        )

        for (item in mkusList){
            val button = Button(activity)
            // Wrap-content sizing makes each button only as large as its label needs.
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            button.layoutParams = params

            button.text = item.title
            button.setOnClickListener{
                var wordAudio = Uri.parse("android.resource://com.mk.ksitetaqn/raw/" + item.filename)
                // MediaPlayer.create returns null when the resource cannot be prepared, and the
                // safe calls then skip playback. Each tap makes its own player, so quick taps can
                // play sounds over one another.
                var player = MediaPlayer.create(context, wordAudio)
                player?.start()
                player?.setOnCompletionListener {
                    // Releasing on completion frees the player's resources as soon as the sound
                    // finishes.
                    it.release()
                }
            }
            // The grid is looked up again on every pass, and each button is appended after
            // whatever the grid already holds.
            requireView().findViewById<GridLayout>(R.id.pronunciation_button_layout).addView(button)
        }
    }

}
