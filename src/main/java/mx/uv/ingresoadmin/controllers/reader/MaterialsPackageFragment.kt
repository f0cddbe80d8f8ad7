/*
 * Shows the contents of a materials package passed in through fragment arguments, and lets the
 * user confirm either its delivery or its reception. After the view is inflated, setupFragment
 * reads the arguments, wires the exam list and buttons, then loadMaterialsPackage fills the totals
 * and exams. The accept button calls the confirmation that matches the action type. On success the
 * fragment toasts and goes back; on failure a StatusFragment is stacked on top.
 */
package mx.uv.ingresoadmin.controllers.reader

import android.media.MediaPlayer
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import mx.uv.core.ResultData
import mx.uv.core.materials.Material
import mx.uv.core.materials.MaterialsPackage
import mx.uv.core.materials.confirmDeliveryMaterials
import mx.uv.core.materials.confirmReceptionMaterials
import mx.uv.ingresoadmin.R
import mx.uv.ingresoadmin.controllers.reader.adapters.ActionsSection
import mx.uv.ingresoadmin.controllers.reader.adapters.ExamAdapter
import mx.uv.ingresoadmin.databinding.FragmentMaterialPackageBinding
import mx.uv.ingresoadmin.utils.Extras
import mx.uv.ingresoadmin.utils.totalFormatted
import mx.uv.ingresoadmin.utils.totalRemainingFormatted
import mx.uv.ingresoadmin.utils.totalUsedFormatted

class MaterialsPackageFragment : Fragment() {
    private lateinit var binding: FragmentMaterialPackageBinding
    private var dismissBlock: () -> Unit = {}
    /**
     * Backing list shared with examsAdapter; loadMaterialsPackage mutates it in place, so the
     * adapter must keep this same instance.
     */
    private val exams: ArrayList<Material> = ArrayList()
    /**
     * Created lazily so the adapter is built on first use in setupFragment, wrapping the exams
     * list.
     */
    private val examsAdapter: ExamAdapter by lazy { ExamAdapter(exams) }
    private var material: MaterialsPackage? = null
    private var folio: String? = null
    private var actionType: ActionsSection? = null

    fun onDismiss(dismiss: () -> Unit) {
        dismissBlock = dismiss
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMaterialPackageBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps these fields, including the parsed arguments and the exams list, when the activity
        // is recreated.
        retainInstance = true
        setupFragment()
    }

    private fun setupFragment() {
        // Without a "material_package" argument loadMaterialsPackage plays the fail sound;
        // "folio" and "action_type" may be absent.
        material = arguments?.get(Extras.MATERIAL_PACKAGE) as MaterialsPackage?
        folio = arguments?.get(Extras.FOLIO) as String?
        actionType = arguments?.get(Extras.ACTION_TYPE) as ActionsSection?

        binding.examDivider.headerTitle.text = getString(R.string.text_exam_title)
        binding.rrvExams.adapter = examsAdapter
        binding.rrvExams.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        binding.rrvExams.layoutManager = layoutManager

        binding.btnMaterialCancel.setOnClickListener {
            activity?.onBackPressed()
        }
        // A null or unrecognized actionType makes Accept do nothing.
        binding.btnMaterialAccept.setOnClickListener {
            when (actionType) {
                ActionsSection.RECEIVE_MATERIALS -> onConfirmReceptionMaterials()
                ActionsSection.DELIVERY_MATERIALS -> onConfirmDeliveryMaterials()
                else -> return@setOnClickListener
            }

        }
        loadMaterialsPackage()
    }

    private fun onConfirmDeliveryMaterials() {
        // With no folio nothing happens, not even the loading animation.
        folio?.let { folio ->
            binding.loadingView.startAnimating()
            // The callback stops the loader in both branches, so the spinner never stays up after
            // a reply.
            MaterialsPackage.confirmDeliveryMaterials(folio) { result ->
                binding.loadingView.stopsAnimating()
                when (result) {
                    is ResultData.Success -> {
                        Log.e("DeliveryMaterials",result.toString())
                        // The success payload is shown directly as the toast text.
                        activity?.let { Toast.makeText(it, result.data, Toast.LENGTH_SHORT).show() }
                        activity?.onBackPressed()
                    }
                    is ResultData.Fail -> {
                        // The error screen is added over the reader container and pushed onto the
                        // back stack, so Back removes it and returns here.
                        val status = showErrorDialog(result.error.message)
                        activity?.supportFragmentManager?.run {
                            beginTransaction().apply {
                                add(R.id.activity_reader_fragment, status)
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
     * Same flow as onConfirmDeliveryMaterials, but it calls the reception endpoint.
     */
    private fun onConfirmReceptionMaterials() {
        folio?.let { folio ->
            binding.loadingView.startAnimating()
            MaterialsPackage.confirmReceptionMaterials(folio) { result ->
                binding.loadingView.stopsAnimating()
                when (result) {
                    is ResultData.Success -> {
                        Log.e("ReceptionMaterials",result.toString())
                        activity?.let { Toast.makeText(it, result.data, Toast.LENGTH_SHORT).show() }
                        activity?.onBackPressed()
                    }
                    is ResultData.Fail -> {
                        val status = showErrorDialog(result.error.message)
                        activity?.supportFragmentManager?.run {
                            beginTransaction().apply {
                                add(R.id.activity_reader_fragment, status)
                                addToBackStack("javaClass")
                                commit()
                            }
                        }
                    }
                }
            }
        }
    }

    private fun loadMaterialsPackage() {
        material?.run {
            // Each player releases itself when playback completes, so repeated loads do not leak
            // players.
            MediaPlayer.create(activity, R.raw.success).apply { setOnCompletionListener { it.release() } }.start()
            binding.txvTotalMaterials.text = totalFormatted()
            // The used/remaining row appears only if either count is at least 1. For example, used
            // 0 and remaining 2 shows it, while 0 and 0 hides it.
            if (usedAnswerSheets >= 1 || remainingAnswerSheets >= 1) {
                binding.ctlTotalsLayout.visibility = View.VISIBLE
                binding.txvTotalUsed.text = totalUsedFormatted()
                binding.txvTotalRemaining.text = totalRemainingFormatted()
            } else {
                binding.ctlTotalsLayout.visibility = View.GONE
            }
            // Inside run, plain exams means the package's list, so the fragment's list is
            // qualified. Clearing before addAll replaces the list rather than appending to it.
            this@MaterialsPackageFragment.exams.clear()
            this@MaterialsPackageFragment.exams.addAll(this.exams)
            examsAdapter.notifyDataSetChanged()
        } ?: run {
            // Without a package only the fail sound plays, and the totals and list stay unfilled.
            MediaPlayer.create(activity, R.raw.fail_3).apply { setOnCompletionListener { it.release() } }.start()
        }
    }

    /**
     * Only builds the StatusFragment and attaches the possibly null message. The caller must add
     * it to a fragment manager.
     */
    private fun showErrorDialog(message: String?): StatusFragment {
        val args = Bundle()
        args.putString(Extras.MESSAGE, message)

        val fragment = StatusFragment()
        fragment.arguments = args
        return fragment
    }
}
