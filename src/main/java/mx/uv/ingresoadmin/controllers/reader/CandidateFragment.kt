/*
 * Shows one candidate taken from the fragment arguments, plays an audio cue and lets applicators
 * capture and upload a signature. onCreateView inflates the binding, and onActivityCreated then
 * runs setupFragment, which reads the arguments, wires the listeners and calls loadCandidate to
 * fill the views. The signature button opens a SignatureFragment with this fragment as its
 * listener. That fragment hands the captured file back through onAddImage, which uploads it and
 * then shows either the image or a StatusFragment error. Every child screen is added over the same
 * container and pushed on the back stack.
 */
package mx.uv.ingresoadmin.controllers.reader

import android.graphics.Bitmap
import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.graphics.drawable.toBitmap
import androidx.fragment.app.Fragment

import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso

import java.io.File

import mx.uv.core.ResultData
import mx.uv.core.auth.UserType
import mx.uv.core.candidates.Candidate
import mx.uv.core.candidates.uploadCandidateSignature
import mx.uv.ingresoadmin.App
import mx.uv.ingresoadmin.R
import mx.uv.ingresoadmin.controllers.reader.adapters.SignatureListener
import mx.uv.ingresoadmin.databinding.FragmentCandidateBinding
import mx.uv.ingresoadmin.utils.Extras
import mx.uv.ingresoadmin.utils.folioFormatted
import mx.uv.ingresoadmin.utils.seatFormatted

/**
 * Implements SignatureListener so SignatureFragment can return the captured image through
 * onAddImage.
 */
class CandidateFragment : Fragment(), SignatureListener {

    /**
     * Assigned in onCreateView, so any use before that callback throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCandidateBinding
    /**
     * Stays null when the arguments lack a Candidate; onAddImage then skips the upload and
     * loadCandidate plays the fail sound.
     */
    private var candidate: Candidate? = null
    private var dismissBlock: () -> Unit = {}
    /**
     * Defaults to 0 when the argument is absent; it is only forwarded to SignatureFragment.
     */
    private var idCandidate: Int = 0

    fun onDismiss(dismiss: () -> Unit) {
        dismissBlock = dismiss
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCandidateBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        // Keeps this instance and its fields across activity recreation while the view is rebuilt,
        // so setupFragment runs again on the new binding.
        retainInstance = true

        // Safe to touch the binding here because onCreateView has already inflated it.
        setupFragment()
    }

    private fun setupFragment() {

        // getInt already yields 0 for a missing key; the elvis covers null arguments.
        idCandidate = arguments?.getInt(Extras.ID_CANDIDATE) ?: 0
        // Without a Candidate under "candidate", loadCandidate plays the fail sound.
        candidate = arguments?.get(Extras.CANDIDATE) as Candidate?

        // Only applicators can capture the candidate's signature
        with(binding) {
            // Any user type other than Applicator hides the signature layout.
            when(App.settings.userType){
                UserType.Applicator ->  {
                    ctlSignatureLayout.visibility = View.VISIBLE
                }
                else -> {
                    ctlSignatureLayout.visibility = View.GONE
                }
            }
        }
        binding.btnCandidateAccept.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.btnSignature.setOnClickListener {
            onSignatureUpload()
        }

        // Each disability icon explains itself with a short toast when tapped.
        binding.ctlDisHearing.setOnClickListener {
            Toast.makeText(context, getString(R.string.text_hearing_disability), Toast.LENGTH_SHORT).show()
        }

        binding.ctlDisIntellectual.setOnClickListener {
            Toast.makeText(context, getString(R.string.text_intellectual_disability), Toast.LENGTH_SHORT).show()

        }

        binding.ctlDisPhysical.setOnClickListener {
            Toast.makeText(context, getString(R.string.text_physical_disability), Toast.LENGTH_SHORT).show()

        }

        binding.ctlDisPsychosocial.setOnClickListener {
            Toast.makeText(context, getString(R.string.text_psychosocial_disability), Toast.LENGTH_SHORT).show()

        }

        binding.ctlDisVisual.setOnClickListener {
            Toast.makeText(context, getString(R.string.text_visual_disability), Toast.LENGTH_SHORT).show()

        }

        loadCandidate()
    }

    /**
     * Passes idCandidate as a serializable Int; the onDismiss block given below is empty.
     */
    private fun onSignatureUpload() {
        val bundle = Bundle()
        bundle.putSerializable(Extras.ID_CANDIDATE, idCandidate)
        val signatureFragment = SignatureFragment(this@CandidateFragment)
        signatureFragment.arguments = bundle
        signatureFragment.onDismiss {
        }

        // Adding with a back stack entry lets back navigation return to this screen.
        activity?.supportFragmentManager?.run {
            beginTransaction().run {
                add(R.id.activity_reader_fragment, signatureFragment)
                addToBackStack("javaClass")
                commit()
            }
        }
    }

    private fun loadCandidate() {

        // The elvis at the end applies to the result of let, which is the last Log.d call's Int
        // and never null, so the fail sound plays only when candidate itself is null.
        candidate?.let { candidate ->

            val audioResult: MediaPlayer
            // A candidate with any disability gets the disability cue and per-flag icons;
            // otherwise the success cue plays and the whole disability block is hidden.
            if (candidate.hasAnyDisability) {
                audioResult = MediaPlayer.create(activity, R.raw.disability)
                with(binding) {
                    ctlDisabilityLayout.visibility = View.VISIBLE
                    ctlDisHearing.visibility = if (candidate.hasHearingDisability) View.VISIBLE else View.GONE
                    ctlDisIntellectual.visibility = if (candidate.hasIntellectualDisability) View.VISIBLE else View.GONE
                    ctlDisPhysical.visibility = if (candidate.hasPhysicalDisability) View.VISIBLE else View.GONE
                    ctlDisPsychosocial.visibility = if (candidate.hasPsychosocialDisability) View.VISIBLE else View.GONE
                    ctlDisVisual.visibility = if (candidate.hasVisualDisability) View.VISIBLE else View.GONE
                }
            } else {
                audioResult = MediaPlayer.create(activity, R.raw.success)
                binding.ctlDisabilityLayout.visibility = View.GONE
            }
            // The listener is set before start so the player releases itself after a single
            // playback.
            audioResult.setOnCompletionListener { it.release() }
            audioResult.start()


            // def_avatar shows until photoUrl finishes loading.
            Picasso.get()
                .load(candidate.photoUrl)
                .placeholder(R.drawable.def_avatar)
                .into(binding.cliCandidateAvatar)

            with(binding) {
                // Hiding this layout does not stop the identification load at the line marked 165.
                ctlIdentificationLayout.visibility = if (!candidate.hasIdentification) View.GONE else View.VISIBLE
                txvCandidateName.text = candidate.fullName
                txvCandidateFolio.text = candidate.folioFormatted()
                txvCandidateSite.text = candidate.siteName
                txvCandidateSiteAddress.text = candidate.siteAddress
                txvCandidateClassroom.text = candidate.classroomName
                ctxvCandidateSeatNumber.text = candidate.seatFormatted()

                // This load has no placeholder, so the view can hold no drawable until it
                // finishes.
                Picasso.get().load(candidate.identificationUrl).into(imvCandidateIdentification)
                imvCandidateIdentification.setOnClickListener {
                    // This previews whatever drawable the view holds when tapped; there is none
                    // while the identification loads or after its load failed.
                    binding.imvCandidateIdentification.drawable?.toBitmap()?.also {
                        showPreview(it)
                    }
                }
            }

            Log.d("AVATAR", candidate.photo)
            Log.d("ID", candidate.identification)
        } ?: MediaPlayer.create(activity, R.raw.fail_3).apply { setOnCompletionListener { it.release() } }.start()
    }

    /**
     * Sends the bitmap as a Parcelable argument to PreviewFragment, added over the same container
     * with a back stack entry.
     */
    private fun showPreview(bitmap: Bitmap) {
        val bundle = Bundle()
        bundle.putParcelable(Extras.IMAGE, bitmap)
        val preview = PreviewFragment()
        preview.arguments = bundle
        activity?.supportFragmentManager?.run {
            beginTransaction().run {
                add(R.id.activity_reader_fragment, preview)
                addToBackStack("javaClass")
                commit()
            }
        }
    }

    /**
     * The upload is keyed by folioUV, not idCandidate, and readBytes loads the whole file into
     * memory.
     */
    override fun onAddImage(image: File) {
        binding.loadingView.startAnimating()
        candidate?.folioUV?.let { folio ->
            Candidate.uploadCandidateSignature(folio, image.readBytes()) {
                // Runs first in the callback, so the animation stops for both outcomes.
                binding.loadingView.stopsAnimating()
                when(it) {
                    is ResultData.Success -> {
                        Log.e("subir archivo", it.toString())
                        binding.btnSignature.visibility = View.GONE
                        binding.imvCandidateSignature.visibility = View.VISIBLE
                        // The NO_CACHE policies make Picasso read the file fresh instead of
                        // reusing a cached image for the same path from an earlier capture.
                        Picasso.get().load(image)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(binding.imvCandidateSignature)
                        // context?.let skips the toast when the fragment is no longer attached.
                        context?.let { context -> Toast.makeText(context, it.data, Toast.LENGTH_SHORT).show() }
                    }
                    is ResultData.Fail -> {
                        // Restores the button and hides the image so the applicator can try the
                        // capture again.
                        binding.btnSignature.visibility = View.VISIBLE
                        binding.imvCandidateSignature.visibility = View.GONE
                        // The error message may be null and is passed on as it is.
                        val fragment = showErrorDialog(it.error.message)
                        activity?.supportFragmentManager?.run {
                            beginTransaction().run {
                                add(R.id.activity_reader_fragment, fragment)
                                addToBackStack("javaClass")
                                commit()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only builds the fragment with the message in its arguments; the caller commits the
     * transaction.
     */
    private fun showErrorDialog(message: String?) : StatusFragment{
        val bundle = Bundle()
        bundle.putString(Extras.MESSAGE, message)
        val result = StatusFragment()
        result.arguments = bundle
        return result
    }
}
