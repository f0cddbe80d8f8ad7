/*
 * Displays a material box received through the fragment arguments and lets the user confirm its
 * delivery or its reception. setupFragment reads the box, folio and action type, sets up two
 * vertical lists and the buttons, and then calls loadBoxPackage. loadBoxPackage plays a sound and
 * fills in the totals and both lists. The accept button chooses one of two confirmation calls from
 * the action type, and both calls are keyed on the folio. On success the returned text appears as
 * a toast and the screen goes back; on failure a StatusFragment showing the error message is
 * stacked on top.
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
import androidx.recyclerview.widget.RecyclerView
import mx.uv.core.ResultData
import mx.uv.core.materials.Classroom
import mx.uv.core.materials.Material
import mx.uv.core.materials.MaterialBox
import mx.uv.core.materials.MaterialsPackage
import mx.uv.core.materials.confirmDeliveryMaterialBox
import mx.uv.core.materials.confirmReceptionMaterialBox
import mx.uv.ingresoadmin.R
import mx.uv.ingresoadmin.controllers.reader.adapters.ActionsSection
import mx.uv.ingresoadmin.controllers.reader.adapters.ClassroomAdapter
import mx.uv.ingresoadmin.controllers.reader.adapters.ExamAdapter
import mx.uv.ingresoadmin.databinding.FragmentMaterialBoxBinding
import mx.uv.ingresoadmin.utils.Extras
import mx.uv.ingresoadmin.utils.totalFormatted
import mx.uv.ingresoadmin.utils.totalNotPresentedFormatted
import mx.uv.ingresoadmin.utils.totalPresentedFormatted

/**
 * Shows the contents of a material box and confirms its delivery or reception.
 */

class MaterialBoxFragment : Fragment() {
    private lateinit var binding: FragmentMaterialBoxBinding
    private var materialBox: MaterialBox? = null
    private var folio: String? = null
    private var actionType: ActionsSection? = null
    private var dismissBlock: () -> Unit = {}
    fun onDismiss(dismiss: () -> Unit) {
        dismissBlock = dismiss
    }

    /**
     * This is the backing list handed to ExamAdapter when the lazy adapter is first built, and
     * loadBoxPackage refills it in place before notifying that adapter; the classroom list and
     * adapter below work the same way.
     */
    private val exams = ArrayList<Material>()
    private val examsAdapter: ExamAdapter by lazy {
        ExamAdapter(exams)
    }

    private val classrooms = ArrayList<Classroom>()
    private val classroomAdapter: ClassroomAdapter by lazy {
        ClassroomAdapter(classrooms)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMaterialBoxBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A retained instance survives configuration changes, but setupFragment still runs each
        // time the activity is created, so the arguments are read again and the lists are rebound.
        retainInstance = true
        setupFragment()
    }

    private fun setupFragment() {
        // A missing bundle or key gives null through the nullable casts, but a value of another
        // type under the key would throw ClassCastException.
        materialBox = arguments?.get(Extras.BOXES_PACKAGE) as MaterialBox?
        folio = arguments?.get(Extras.FOLIO) as String?
        actionType = arguments?.get(Extras.ACTION_TYPE) as ActionsSection?

        binding.examDivider.headerTitle.text = getString(R.string.text_exam_title)
        binding.rlvExams.adapter = examsAdapter
        binding.rlvExams.setHasFixedSize(true)
        binding.rlvExams.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)

        binding.classroomDivider.headerTitle.text = getString(R.string.text_classroom_title)
        binding.rlvClassrooms.adapter = classroomAdapter
        binding.rlvClassrooms.setHasFixedSize(true)
        binding.rlvClassrooms.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)


        binding.btnBoxCancel.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.btnBoxAccept.setOnClickListener {
            // When the action type is null or any other section, pressing accept does nothing.
            when (actionType) {
                ActionsSection.DELIVERY_MATERIALS -> onConfirmDeliveryBoxes()
                ActionsSection.RECEIVE_MATERIALS -> onConfirmReceptionBoxes()
                else -> return@setOnClickListener
            }
        }
        loadBoxPackage()
    }

    private fun onConfirmDeliveryBoxes() {
        // Without a folio the method returns before the loading animation starts, so nothing
        // visible happens.
        val boxFolio = folio ?: return
        binding.loadingView.startAnimating()

        MaterialsPackage.confirmDeliveryMaterialBox(boxFolio) { result ->
            binding.loadingView.stopsAnimating()
            if (result is ResultData.Success) {
                Log.e("onConfirmDeliveryBoxes", result.toString())
                activity?.let { Toast.makeText(it, result.data, Toast.LENGTH_SHORT).show() }
                // Leaving through the back action returns to the previous screen once the toast
                // has been queued.
                activity?.onBackPressed()
            } else if (result is ResultData.Fail) {
                // The error screen is added over this fragment in the reader container and placed
                // on the back stack, so pressing Back removes it and returns here for another try.
                activity?.supportFragmentManager?.beginTransaction()?.apply {
                    add(R.id.activity_reader_fragment, showErrorDialog(result.error.message))
                    addToBackStack("javaClass")
                    commit()
                }
            }
        }
    }

    /**
     * Follows the same steps as onConfirmDeliveryBoxes but calls the reception confirmation
     * instead.
     */
    private fun onConfirmReceptionBoxes() {
        val boxFolio = folio ?: return
        binding.loadingView.startAnimating()

        MaterialsPackage.confirmReceptionMaterialBox(boxFolio) { result ->
            binding.loadingView.stopsAnimating()
            if (result is ResultData.Success) {
                Log.e("onConfirmReceptionBoxes", result.toString())
                activity?.let { Toast.makeText(it, result.data, Toast.LENGTH_SHORT).show() }
                activity?.onBackPressed()
            } else if (result is ResultData.Fail) {
                activity?.supportFragmentManager?.beginTransaction()?.apply {
                    add(R.id.activity_reader_fragment, showErrorDialog(result.error.message))
                    addToBackStack("javaClass")
                    commit()
                }
            }
        }
    }

    private fun loadBoxPackage() {
        materialBox?.let { box ->
            val mediaPlayer = MediaPlayer.create(activity, R.raw.success)
            // Each player is released as soon as its sound finishes, because a new player is
            // created on every load.
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()

            binding.txvBoxTotal.text = box.totalFormatted()

            // Totals
            if (box.presentedExams > 0) {
                // The totals panel appears only when at least one exam was presented; with
                // presentedExams equal to 0 it is hidden and its texts are not set.
                binding.cnlBoxTotalsLayout.visibility = View.VISIBLE
                binding.txtBoxTotalPresented.text = box.totalPresentedFormatted()
                binding.txtBoxTotalNotPresented.text = box.totalNotPresentedFormatted()
            } else {
                binding.cnlBoxTotalsLayout.visibility = View.GONE
            }

            // Exams List
            binding.cnlBoxExams.visibility = if (box.exams.isEmpty()) {
                // An empty exam list hides its section, so no empty header is shown.
                View.GONE
            } else {
                View.VISIBLE
            }

            // Classroom List
            binding.cnlBoxClassrooms.visibility = if (box.examsByClassroom.isEmpty()){
                View.GONE
            } else {
                View.VISIBLE
            }

            // Clearing before adding keeps a repeat load from duplicating rows, and
            // notifyDataSetChanged redraws every row because individual changes are not tracked.
            exams.clear()
            exams.addAll(box.exams)
            examsAdapter.notifyDataSetChanged()

            classrooms.clear()
            classrooms.addAll(box.examsByClassroom)
            classroomAdapter.notifyDataSetChanged()

        } ?: kotlin.run {
            // With no box in the arguments, only the failure sound plays and the totals and lists
            // stay as the layout defines them.
            val mediaPlayer = MediaPlayer.create(activity, R.raw.fail_3)
            mediaPlayer.setOnCompletionListener { it.release() }
            mediaPlayer.start()
        }
    }

    /**
     * The message is stored under Extras.MESSAGE for the StatusFragment to read, and a null
     * message is stored as null.
     */
    private fun showErrorDialog(message: String?): StatusFragment {
        val bundle = Bundle().apply {
            putString(Extras.MESSAGE, message)
        }

        return StatusFragment().apply {
            arguments = bundle
        }
    }
}
