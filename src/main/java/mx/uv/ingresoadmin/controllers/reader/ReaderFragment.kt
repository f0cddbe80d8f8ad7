/*
 * Scans QR codes with a ZXing camera view and sends each new read to one of several server calls,
 * chosen by the action section passed in the fragment arguments and, for materials, by the
 * logged-in user type. setupFragment runs from onActivityCreated, after onCreateView has inflated
 * the binding, and must create the scanner before onResume starts the camera. The folio field
 * holds the last read text: handleResult drops repeats, and onStart and onPause clear it. Each
 * call's callback hides the loading view and replaces the activity's container with either a
 * result fragment or an error StatusFragment, adding the change to the back stack.
 */
package mx.uv.ingresoadmin.controllers.reader

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import java.util.Locale
import me.dm7.barcodescanner.zxing.ZXingScannerView
import mx.uv.core.ResultData
import mx.uv.core.auth.UserType
import mx.uv.core.boxes.BoxesInfo
import mx.uv.core.boxes.deliverBoxes
import mx.uv.core.boxes.receiveBoxes
import mx.uv.core.candidates.Candidate
import mx.uv.core.candidates.checkInCandidate
import mx.uv.core.materials.MaterialBox
import mx.uv.core.materials.MaterialsPackage
import mx.uv.core.materials.deliverMaterialBox
import mx.uv.core.materials.deliverMaterials
import mx.uv.core.materials.receiveMaterialBox
import mx.uv.core.materials.receiveMaterials
import mx.uv.core.personal.User
import mx.uv.core.personal.checkInPersonal
import mx.uv.ingresoadmin.App
import mx.uv.ingresoadmin.R
import mx.uv.ingresoadmin.controllers.reader.adapters.ActionsSection
import mx.uv.ingresoadmin.databinding.FragmentReaderBinding
import mx.uv.ingresoadmin.utils.Extras

/**
 * Fragment that also acts as the scanner's result handler, so decoded codes arrive in
 * handleResult.
 */
class ReaderFragment : Fragment(), ZXingScannerView.ResultHandler {

    /**
     * Created and added to the layout in setupFragment; the lifecycle methods below touch it, so
     * they depend on setupFragment having run first.
     */
    private lateinit var scanner: ZXingScannerView

    private var flashOn = false
    private var readerType: Int? = null
    /**
     * Text of the last accepted read, used to ignore duplicates and passed to box and material
     * result fragments as the folio.
     */
    private var folio: String? = ""
    /**
     * Chooses which process method handleResult calls; it stays null when fromInt finds no match,
     * and then reads are stored but trigger nothing.
     */
    private var readerTypeSection: ActionsSection? = null

    private lateinit var binding: FragmentReaderBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the fragment manager attaches the returned
        // root.
        binding = FragmentReaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        retainInstance = true
        setHasOptionsMenu(true)
        // Needs the binding from onCreateView, because it adds the scanner to a container inside
        // that layout.
        setupFragment()
    }

    override fun onResume() {
        super.onResume()
        // The handler and camera are set up again on every resume because onPause stops the
        // camera.
        scanner.setResultHandler(this)
        scanner.startCamera()
        scanner.setFlash(flashOn)
        scanner.resumeCameraPreview(this)
    }

    override fun onPause() {
        super.onPause()
        // Cleared so that, after returning from a result screen, scanning the same code again
        // sends a new request.
        folio = ""
        scanner.stopCamera()
    }

    override fun onStop() {
        super.onStop()
        scanner.stopCamera()
    }

    override fun onStart() {
        super.onStart()
        folio = ""
    }

    /**
     * Example: reads "A1", "A1", "B2", "A1" in a row send three requests, because the second "A1"
     * matches folio and is skipped.
     */
    override fun handleResult(rawResult: Result?) {
        if (rawResult != null) {
            // Ignore repeated reads of the same code
            if (folio != rawResult.text) {
                folio = rawResult.text
                when (readerTypeSection) {
                    ActionsSection.SCAN_CANDIDATE -> {
                        processQR(rawResult.text)
                    }
                    ActionsSection.SCAN_STAFF -> {
                        processQRStaff(rawResult.text)
                    }
                    ActionsSection.DELIVERY_BOXES -> {
                        processQRBoxDelivery(rawResult.text)
                    }
                    ActionsSection.RECEIVE_BOXES -> {
                        processQRBoxReceive(rawResult.text)
                    }
                    ActionsSection.DELIVERY_MATERIALS -> {
                        processQRMaterialDelivery(rawResult.text)
                    }
                    ActionsSection.RECEIVE_MATERIALS -> {
                        processQRMaterialReceive(rawResult.text)
                    }
                    else -> {}
                }
            }
        }
    }

    private fun setupFragment() {
        // Bundle.getInt returns 0 when the key is absent, so readerType is non-null here and 0 is
        // what reaches ActionsSection.fromInt.
        readerType = requireArguments().getInt(Extras.READER_TYPE)
        if (readerType != null) {
            readerTypeSection = ActionsSection.fromInt(readerType!!)
        }
        // Only QR codes are decoded; other barcode formats are not reported to handleResult.
        val mFormats = ArrayList<BarcodeFormat>()
        mFormats.add(BarcodeFormat.QR_CODE)
        val titleReader = titleReader()
        // The view is built in code and added to the layout's container rather than declared in
        // XML.
        scanner = ZXingScannerView(activity)
        binding.fmlReaderScannerContainer.addView(scanner)
        binding.txvReaderTitle.text = titleReader
        scanner.setFormats(mFormats)
        scanner.setResultHandler(this)
    }

    private fun titleReader(): String {
        // The resource name is built from the lowercased user type and section names; for example,
        // a user type of "Coordinator" and section SCAN_STAFF give "text_coordinator_scan_staff".
        val userType = App.settings.userType.toString().lowercase(Locale.getDefault())
        // A null section becomes the text "null" here.
        val section = readerTypeSection.toString().lowercase()
        // Title string resource is looked up by user type and section, e.g. "text_<user>_<section>"
        val idString = "text_${userType}_${section}"
        // getIdentifier returns 0 when no string has that name, and getString(0) then throws
        // Resources.NotFoundException.
        val textId = resources.getIdentifier(idString, "string", App.appContext.packageName)
        return getString(textId)
    }

    /**
     * Starts the loading animation, checks the candidate in by folio, then swaps in the result or
     * error fragment; when the fragment is no longer attached to an activity, no transaction is
     * made.
     */
    private fun processQR(folio: String) {
        binding.loadingView.startAnimating()
        Candidate.checkInCandidate(folio) { response ->
            binding.loadingView.visibility = View.GONE
            val fragment = when (response) {
                is ResultData.Fail -> showErrorDialog(response.error.message)
                is ResultData.Success -> showFragment(response.data)
            }
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.activity_reader_fragment, fragment)
                addToBackStack("javaClass")
            }?.commit()
        }
    }

    /**
     * Same flow as processQR, for staff check-in.
     */
    private fun processQRStaff(folio: String) {
        binding.loadingView.startAnimating()
        User.checkInPersonal(folio) { response ->
            binding.loadingView.visibility = View.GONE
            val fragment = when (response) {
                is ResultData.Fail -> showErrorDialog(response.error.message)
                is ResultData.Success -> showFragment(response.data)
            }
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.activity_reader_fragment, fragment)
                addToBackStack("javaClass")
            }?.commit()
        }
    }

    /**
     * Same flow, for handing over boxes.
     */
    private fun processQRBoxDelivery(folio: String) {
        binding.loadingView.startAnimating()
        BoxesInfo.deliverBoxes(folio) { response ->
            binding.loadingView.visibility = View.GONE
            val fragment = when (response) {
                is ResultData.Fail -> showErrorDialog(response.error.message)
                is ResultData.Success -> showFragment(response.data)
            }
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.activity_reader_fragment, fragment)
                addToBackStack("javaClass")
            }?.commit()
        }
    }

    /**
     * Same flow, for receiving boxes.
     */
    private fun processQRBoxReceive(folio: String) {
        binding.loadingView.startAnimating()
        BoxesInfo.receiveBoxes(folio) { response ->
            binding.loadingView.visibility = View.GONE
            val fragment = when (response) {
                is ResultData.Fail -> showErrorDialog(response.error.message)
                is ResultData.Success -> showFragment(response.data)
            }
            activity?.supportFragmentManager?.beginTransaction()?.apply {
                replace(R.id.activity_reader_fragment, fragment)
                addToBackStack("javaClass")
            }?.commit()
        }
    }

    /**
     * Coordinators use the box-level call and operational users the package-level call; other user
     * types send no request.
     */
    private fun processQRMaterialDelivery(folio: String) {
        binding.loadingView.startAnimating()
        // The user type comes from the app-wide settings, not from the fragment arguments.
        when (App.settings.userType) {
            UserType.Coordinator -> {
                MaterialsPackage.deliverMaterialBox(folio) { response ->
                    binding.loadingView.visibility = View.GONE
                    val fragment = when (response) {
                        is ResultData.Fail -> showErrorDialog(response.error.message)
                        is ResultData.Success -> showFragment(response.data)
                    }
                    activity?.supportFragmentManager?.beginTransaction()?.apply {
                        replace(R.id.activity_reader_fragment, fragment)
                        addToBackStack("javaClass")
                    }?.commit()
                }
            }
            UserType.Operational -> {
                MaterialsPackage.deliverMaterials(folio) { response ->
                    binding.loadingView.visibility = View.GONE
                    val fragment = when (response) {
                        is ResultData.Fail -> showErrorDialog(response.error.message)
                        is ResultData.Success -> showFragment(response.data)
                    }
                    activity?.supportFragmentManager?.beginTransaction()?.apply {
                        replace(R.id.activity_reader_fragment, fragment)
                        addToBackStack("javaClass")
                    }?.commit()
                }
            }
            else -> {
            }
        }
    }

    /**
     * Mirrors processQRMaterialDelivery, but uses the receive calls.
     */
    private fun processQRMaterialReceive(folio: String) {
        binding.loadingView.startAnimating()
        when (App.settings.userType) {
            UserType.Coordinator -> {
                MaterialsPackage.receiveMaterialBox(folio) { response ->
                    binding.loadingView.visibility = View.GONE
                    val fragment = when (response) {
                        is ResultData.Fail -> showErrorDialog(response.error.message)
                        is ResultData.Success -> showFragment(response.data)
                    }
                    activity?.supportFragmentManager?.beginTransaction()?.apply {
                        replace(R.id.activity_reader_fragment, fragment)
                        addToBackStack("javaClass")
                    }?.commit()
                }
            }
            UserType.Operational -> {
                MaterialsPackage.receiveMaterials(folio) { response ->
                    binding.loadingView.visibility = View.GONE
                    val fragment = when (response) {
                        is ResultData.Fail -> showErrorDialog(response.error.message)
                        is ResultData.Success -> showFragment(response.data)
                    }
                    activity?.supportFragmentManager?.beginTransaction()?.apply {
                        replace(R.id.activity_reader_fragment, fragment)
                        addToBackStack("javaClass")
                    }?.commit()
                }
            }
            else -> {
            }
        }
    }

    /**
     * The message is passed to StatusFragment in its arguments; dismissing it resumes the camera
     * preview so scanning can continue here.
     */
    private fun showErrorDialog(message: String?): StatusFragment {
        val args = Bundle()
        args.putString(Extras.MESSAGE, message)
        val frag = StatusFragment()
        frag.arguments = args
        // folio is not cleared on dismiss, so scanning the same code again right away is still
        // ignored as a repeat.
        frag.onDismiss {
            scanner.resumeCameraPreview(this)
        }
        return frag
    }

    /**
     * Chooses the result fragment from the runtime type of the response data and fills one shared
     * Bundle for it.
     */
    private fun showFragment(data: Any): Fragment {
        val args = Bundle()
        Log.e("BoxesInfo", "showFragment")
        return when (data) {
            is Candidate -> {
                // Candidates and users pass both their id and the whole object.
                args.putSerializable(Extras.ID_CANDIDATE, data.idCandidate)
                args.putSerializable(Extras.CANDIDATE, data)
                CandidateFragment()
            }
            is User -> {
                args.putSerializable(Extras.ID_USER, data.idUser)
                args.putSerializable(Extras.USER, data)
                PersonalFragment()
            }
            is MaterialBox -> {
                args.putSerializable(Extras.BOXES_PACKAGE, data)
                // Box and material results also pass the current folio and section, so the next
                // screen knows which code was read and which action is running.
                args.putSerializable(Extras.FOLIO, folio)
                args.putSerializable(Extras.ACTION_TYPE, readerTypeSection)
                MaterialBoxFragment()
            }
            is MaterialsPackage -> {
                args.putSerializable(Extras.MATERIAL_PACKAGE, data)
                args.putSerializable(Extras.FOLIO, folio)
                args.putSerializable(Extras.ACTION_TYPE, readerTypeSection)
                MaterialsPackageFragment()
            }
            is BoxesInfo -> {
                args.putSerializable(Extras.BOXES_INFO, data)
                args.putSerializable(Extras.FOLIO, folio)
                args.putSerializable(Extras.ACTION_TYPE, readerTypeSection)
                BoxesInfoFragment()
            }
            else -> MaterialBoxFragment()
        }.apply {
            // Applied after the branch, so whichever fragment was chosen receives the same bundle.
            arguments = args
        }
    }
}
