/*
 * Shows a scanned box package passed in arguments and lets the user confirm its delivery or
 * reception with the backend. setupFragment reads the package, folio and action type from
 * arguments, wires the buttons and fills the views. The accept button then dispatches on the
 * action type to one of the two confirm calls. For Security users accepting stays locked until a
 * signature upload succeeds in onAddImage, which this fragment implements for SignatureListener.
 * Every backend call runs the loading view around its callback and, on failure, pushes a
 * StatusFragment onto the reader container's back stack.
 */
package mx.uv.ingresoadmin.controllers.reader

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.io.File
import mx.uv.core.ResultData
import mx.uv.core.auth.UserType
import mx.uv.core.boxes.BoxesInfo
import mx.uv.core.boxes.confirmDeliveryBoxes
import mx.uv.core.boxes.confirmReceptionBoxes
import mx.uv.core.boxes.uploadReceptionSignature
import mx.uv.ingresoadmin.App
import mx.uv.ingresoadmin.R
import mx.uv.ingresoadmin.controllers.reader.adapters.ActionsSection
import mx.uv.ingresoadmin.controllers.reader.adapters.SignatureListener
import mx.uv.ingresoadmin.databinding.FragmentBoxInfoBinding
import mx.uv.ingresoadmin.utils.Extras
import mx.uv.ingresoadmin.utils.totalFormatted

class BoxesInfoFragment : Fragment(), SignatureListener {

    private var dismissBlock: () -> Unit = {}
    private lateinit var binding: FragmentBoxInfoBinding

    fun onDismiss(dismiss: () -> Unit) {
        this.dismissBlock = dismiss
    }

    /**
     * Filled from arguments in setupFragment; a null folio turns the upload and confirm calls into
     * no-ops, and a null actionType makes accept do nothing.
     */
    private var folio: String? = null
    private var actionType: ActionsSection? = null
    private var boxesPackage: BoxesInfo? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBoxInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setupFragment reads binding, so it has to run after onCreateView has inflated it, which this
     * callback guarantees.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        retainInstance = true
        setupFragment()
    }

    private fun setupFragment() {
        // Without a "boxes_info" argument loadBoxPackage plays the fail sound.
        boxesPackage = arguments?.get(Extras.BOXES_INFO) as BoxesInfo?
        folio = arguments?.get(Extras.FOLIO) as String?
        actionType = arguments?.get(Extras.ACTION_TYPE) as ActionsSection?

        binding.btnBoxCancel.setOnClickListener { activity?.onBackPressed() }
        // Security users must sign first, so accept starts disabled with the signature area shown,
        // and onAddImage decides when to enable it; other users can accept at once and never see
        // the signature area.
        if (App.settings.userType == UserType.Security) {
            binding.btnBoxAccept.isEnabled = false
            binding.ctlSignatureLayout.visibility = VISIBLE
        } else {
            binding.btnBoxAccept.isEnabled = true
            binding.ctlSignatureLayout.visibility = GONE
        }
        binding.btnBoxAccept.setOnClickListener {
            // Any other action type, or none, leaves the click without effect.
            when (actionType) {
                ActionsSection.DELIVERY_BOXES -> onConfirmDeliveryBoxes()
                ActionsSection.RECEIVE_BOXES -> onConfirmReceptionBoxes()
                else -> {}
            }
        }
        binding.btnSignature.setOnClickListener { onSignatureUpload() }

        loadBoxPackage()
    }

    private fun onSignatureUpload() {
        val bundle = Bundle()
        bundle.putSerializable(Extras.ID_CANDIDATE, boxesPackage)
        // This fragment is passed to SignatureFragment's constructor.
        SignatureFragment(this).apply {
            arguments = bundle
            onDismiss { }
        }.apply {
            // Added over the reader container rather than replacing it, and put on the back stack,
            // so pressing back removes the signature screen and shows this one again.
            this@BoxesInfoFragment.activity?.supportFragmentManager?.beginTransaction()?.add(
                R.id.activity_reader_fragment, this
            )?.addToBackStack("javaClass")?.commit()
        }
    }

    private fun loadBoxPackage() {
        // A present package plays the success sound and fills the views; each MediaPlayer releases
        // itself when playback completes.
        boxesPackage?.let { box ->

            MediaPlayer.create(activity, R.raw.success).apply { setOnCompletionListener { it.release() } }.start()

            binding.txvBoxTotal.text = box.totalFormatted()
            binding.txvBoxSite.text = box.siteName

            // An empty coordinatorName hides the whole coordinator row, leaving only total and
            // site visible.
            binding.ctlCoordinatorLayout.visibility =
                if (box.coordinatorName.isEmpty()) GONE else VISIBLE
            binding.txvCoordinatorName.text = box.coordinatorName
        } ?: run {
            MediaPlayer.create(activity, R.raw.fail_3).apply { setOnCompletionListener { it.release() } }.start()
        }
    }

    /**
     * On security upload signature to backend
     * @param image as File
     * */
    override fun onAddImage(image: File) {
        // Without a folio nothing is uploaded and the loading view never starts.
        folio?.let {
            binding.loadingView.startAnimating()
            BoxesInfo.uploadReceptionSignature(it, image.readBytes()) { result ->
                binding.loadingView.stopsAnimating()
                when (result) {
                    is ResultData.Fail -> {
                        // A failure still unlocks accept when the backend message equals the
                        // duplicate-signature text; any other failure keeps accept disabled and
                        // shows the signature button again so the user can retry.
                        binding.btnBoxAccept.isEnabled =
                            result.error.message == App.appContext.getString(R.string.text_signature_duplicate)
                        binding.btnSignature.visibility = VISIBLE
                        binding.imvBoxSignature.visibility = GONE
                        showErrorDialog(result.error.message)
                            .apply {
                                this@BoxesInfoFragment.activity?.supportFragmentManager?.beginTransaction()?.add(
                                    R.id.activity_reader_fragment, this
                                )?.addToBackStack("javaClass")?.commit()
                            }
                    }
                    is ResultData.Success -> {
                        Log.e("subir archivo", result.toString())
                        binding.btnSignature.visibility = GONE
                        binding.imvBoxSignature.visibility = VISIBLE
                        // Memory and network caches are both skipped so the preview is read from
                        // the file now, not from an earlier cached bitmap.
                        Picasso.get()
                            .load(image)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(binding.imvBoxSignature)
                        context?.let { Toast.makeText(it, result.data, Toast.LENGTH_SHORT).show() }
                        // Unlocking accept here completes the Security signing requirement set up
                        // in setupFragment.
                        binding.btnBoxAccept.isEnabled = true
                    }
                }
            }
        }
    }

    /**
     * @param message as String description for show error
     * @return StatusFragment
     * */
    private fun showErrorDialog(message: String?) = StatusFragment().apply {
        // Only builds the StatusFragment with the message; each caller adds it to the fragment
        // manager itself.
        arguments = Bundle().apply { putString(Extras.MESSAGE, message) }
    }

    /**
     * Confirm delivery boxes for backend
     */
    private fun onConfirmDeliveryBoxes() {
        // The folio is sent as the hash; on success the backend's message is toasted and back is
        // pressed to close this screen.
        folio?.let { hash ->
            binding.loadingView.startAnimating()
            BoxesInfo.confirmDeliveryBoxes(folio = hash) { result ->
                binding.loadingView.stopsAnimating()
                when (result) {
                    is ResultData.Fail -> {
                        // On failure this screen stays open beneath the error, so accept can be
                        // pressed again.
                        showErrorDialog(result.error.message)
                            .apply {
                                this@BoxesInfoFragment.activity?.supportFragmentManager?.beginTransaction()?.add(
                                    R.id.activity_reader_fragment, this
                                )?.addToBackStack("javaClass")?.commit()
                            }
                    }
                    is ResultData.Success -> {
                        Log.e("subir archivo", result.toString())
                        activity?.let { Toast.makeText(it, result.data, Toast.LENGTH_SHORT).show() }
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }

    /**
     * Confirm received boxes for backend
     */
    private fun onConfirmReceptionBoxes() {
        // Same flow as onConfirmDeliveryBoxes but against the reception call, also closing this
        // screen only on success.
        folio?.let { hash ->
            binding.loadingView.startAnimating()
            BoxesInfo.confirmReceptionBoxes(folio = hash) { result ->
                binding.loadingView.stopsAnimating()
                when (result) {
                    is ResultData.Fail -> {
                        showErrorDialog(result.error.message)
                            .apply {
                                this@BoxesInfoFragment.activity?.supportFragmentManager?.beginTransaction()?.add(
                                    R.id.activity_reader_fragment, this
                                )?.addToBackStack("javaClass")?.commit()
                            }
                    }
                    is ResultData.Success -> {
                        Log.e("onConfirmReceptionBoxes", result.toString())
                        activity?.let { Toast.makeText(it, result.data, Toast.LENGTH_SHORT).show() }
                        activity?.onBackPressed()
                    }
                }
            }
        }
    }
}
