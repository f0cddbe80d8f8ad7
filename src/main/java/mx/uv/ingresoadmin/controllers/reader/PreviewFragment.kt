/*
 * Shows a Bitmap passed in the arguments in a zoomable PhotoView, and its close button pops the
 * most recent back-stack entry.
 */
package mx.uv.ingresoadmin.controllers.reader

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import com.github.chrisbanes.photoview.PhotoView
import mx.uv.ingresoadmin.R
import mx.uv.ingresoadmin.utils.Extras

class PreviewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_preview, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps the instance across configuration changes, and setupFragment runs again on each
        // new view.
        retainInstance = true

        setupFragment()
    }

    private fun setupFragment() {
        // With no bitmap under the image key the PhotoView stays empty, but the close button is
        // still wired.
        val image = arguments?.getParcelable<Bitmap>(Extras.IMAGE)
        image?.let {
            requireView().findViewById<PhotoView>(R.id.preview_photo).setImageBitmap(it)
        }
        requireView().findViewById<ImageButton>(R.id.preview_close_button).setOnClickListener {
            // Pops the latest back-stack transaction instead of removing this fragment by
            // reference.
            activity?.supportFragmentManager?.popBackStack()
        }
    }
}
