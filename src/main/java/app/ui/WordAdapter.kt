package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.model.CategoryData
import com.mk.ksitetaqn.R

class WordAdapter (
    @JvmField val context: Context?,
    val items: List<CategoryData>,
    val onWordSelected: (String) -> Unit
) : RecyclerView.Adapter<WordAdapter.WordViewHolder>(){
    class WordViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    val clipboard : ClipboardManager
    init {
        // The cast runs once at construction, and the one manager is reused for every copy action
        // from this adapter.
        clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    }

    fun copyToClipboard(text: String){
        Log.i("Copy to Clipboard", text)
        val newClip = ClipData.newPlainText("text", text)
        clipboard.setPrimaryClip(newClip)
        Toast.makeText(context, text + " copied to Clipboard", Toast.LENGTH_SHORT).show()
    }

    fun playSound(soundName: String){
        Log.i("Play Sound Clicked", soundName)
        // The sound name is resolved against this package's raw resources, so word.name must
        // match a raw file name without its extension.
        val wordAudio = Uri.parse("android.resource://com.mk.ksitetaqn/raw/" + soundName)
        // MediaPlayer.create returns null when the resource cannot be opened, and the safe calls
        // then skip playback.
        var player = MediaPlayer.create(context, wordAudio)
        player?.start()
        // Each tap creates its own player, which is released when playback finishes.
        player?.setOnCompletionListener {
            it.release()
            player = null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_detail, parent, false)
        return WordViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: WordViewHolder, position: Int) {
        val word = items[position]

        // The drawable is looked up by the word name, so every name must also be the name of a
        // drawable resource.
        val imagePath = "android.resource://com.mk.ksitetaqn/drawable/${word.name}"
        val uri = Uri.parse(imagePath)
        holder.itemView.findViewById<ImageView>(R.id.wordImage).setImageURI(uri)
        holder.itemView.findViewById<TextView>(R.id.eWord).text = word.eTrans
        holder.itemView.findViewById<TextView>(R.id.mWord).text = word.mTrans

        // A tap on the row opens the word dialog, while the play and copy buttons handle their own
        // taps.
        holder.itemView.setOnClickListener(DetailDialog(this, word))

        holder.itemView.findViewById<View>(R.id.playSound).setOnClickListener(ClickHandler(0, this, word))

        holder.itemView.findViewById<View>(R.id.copyToClip).setOnClickListener(ClickHandler(1, this, word))
    }
}
