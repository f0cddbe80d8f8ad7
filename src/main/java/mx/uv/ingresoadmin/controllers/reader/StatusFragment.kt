/*
 * Shows a message taken from the arguments and plays the fail sound. Its OK button runs the
 * dismiss block set through onDismiss, then pops the back stack.
 */
package mx.uv.ingresoadmin.controllers.reader

import android.media.MediaPlayer
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import mx.uv.ingresoadmin.R
import mx.uv.ingresoadmin.utils.Extras

class StatusFragment: Fragment() {

    /**
     * A no-op until onDismiss replaces it.
     */
    private var dismissBlock: () -> Unit = {}

    fun onDismiss(dismiss:() -> Unit) {
        dismissBlock = dismiss
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_status, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.retainInstance = true

        this.setupFragment()
    }

    private fun setupFragment() {
        val msg = this.arguments?.getString(Extras.MESSAGE)
        // view is non-null here because onActivityCreated runs after onCreateView returned the
        // inflated layout; a missing MESSAGE argument leaves the text empty.
        view!!.findViewById<TextView>(R.id.statusMessage).apply {
            text = msg
        }

        view!!.findViewById<Button>(R.id.statusOkButton).apply {
            setOnClickListener {
                dismissBlock.invoke()
                activity?.supportFragmentManager?.popBackStack()
            }
        }

        // The player releases itself when playback completes, so each display creates and frees
        // one player.
        MediaPlayer.create(activity, R.raw.fail).apply { setOnCompletionListener { it.release() } }.start()
    }
}
