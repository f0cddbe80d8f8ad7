/*
 * Shows the reader menu, where the buttons visible depend on App.settings.userType. onCreateView
 * inflates the binding, and onActivityCreated then calls setupFragment to set button visibility
 * and click listeners. The six scanning buttons each open ReaderActivity, with an ActionsSection
 * value as the reader type extra. The start-exam button instead calls Exam.startExam
 * asynchronously, hiding its controls until the callback arrives. On success the callback stacks a
 * StatusFragment with the returned message; on failure it shows a toast or delegates the error.
 */
package mx.uv.ingresoadmin.controllers.reader

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import mx.uv.core.ResultData
import mx.uv.core.auth.UserType
import mx.uv.core.exams.Exam
import mx.uv.core.exams.startExam
import mx.uv.core.services.Response
import mx.uv.ingresoadmin.App
import mx.uv.ingresoadmin.R
import mx.uv.ingresoadmin.controllers.ReaderActivity
import mx.uv.ingresoadmin.controllers.reader.adapters.ActionsSection
import mx.uv.ingresoadmin.databinding.FragmentSelectReaderBinding
import mx.uv.ingresoadmin.utils.Extras
import mx.uv.ingresoadmin.utils.handleError

class SelectReaderFragment : Fragment() {
    /**
     * Assigned in onCreateView; being lateinit, any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSelectReaderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        binding = FragmentSelectReaderBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs after onCreateView in the fragment lifecycle, so binding is already set when
     * setupFragment reads it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps this fragment instance across configuration changes instead of recreating it.
        retainInstance = true

        setupFragment()
    }

    private fun setupFragment() {
        // The else branch covers every user type not named above. For example, Security sees only
        // the receive-boxes button, while Coordinator sees everything except receive boxes and
        // start exam.
        when (App.settings.userType) {
            UserType.Coordinator -> {
                binding.btnScanAspirant.visibility = View.VISIBLE
                binding.btnScanPersonal.visibility = View.VISIBLE
                binding.btnDeliveryBoxes.visibility = View.VISIBLE
                binding.btnReceiveBoxes.visibility = View.GONE
                binding.btnDeliveryMaterials.visibility = View.VISIBLE
                binding.btnReceiveMaterials.visibility = View.VISIBLE

                binding.btnStartExam.visibility = View.GONE
            }
            UserType.Security -> {
                binding.btnScanAspirant.visibility = View.GONE
                binding.btnScanPersonal.visibility = View.GONE
                binding.btnDeliveryBoxes.visibility = View.GONE
                binding.btnReceiveBoxes.visibility = View.VISIBLE
                binding.btnDeliveryMaterials.visibility = View.GONE
                binding.btnReceiveMaterials.visibility = View.GONE

                binding.btnStartExam.visibility = View.GONE
            }
            UserType.Operational -> {
                binding.btnScanAspirant.visibility = View.GONE
                binding.btnStartExam.visibility = View.GONE

                binding.btnScanPersonal.visibility = View.VISIBLE

                binding.btnDeliveryBoxes.visibility = View.GONE
                binding.btnReceiveBoxes.visibility = View.GONE
                binding.btnDeliveryMaterials.visibility = View.VISIBLE
                binding.btnReceiveMaterials.visibility = View.VISIBLE
            }
            else -> {
                binding.btnScanAspirant.visibility = View.VISIBLE
                binding.btnStartExam.visibility = View.VISIBLE

                binding.btnScanPersonal.visibility = View.GONE

                binding.btnDeliveryBoxes.visibility = View.GONE
                binding.btnReceiveBoxes.visibility = View.GONE
                binding.btnDeliveryMaterials.visibility = View.GONE
                binding.btnReceiveMaterials.visibility = View.GONE
            }
        }

        // Listeners are attached to all seven buttons whatever their visibility; buttons set to
        // GONE cannot be tapped, so hidden actions never fire.
        binding.btnScanAspirant.setOnClickListener { btnReaderAspirantClick() }
        binding.btnStartExam.setOnClickListener { btnStartExamClick() }
        binding.btnScanPersonal.setOnClickListener { btnReaderPersonalClick() }
        binding.btnDeliveryMaterials.setOnClickListener { btnReaderMaterialsDeliveryClick() }
        binding.btnReceiveMaterials.setOnClickListener { btnReaderMaterialsReceiveClick() }
        binding.btnDeliveryBoxes.setOnClickListener { btnReaderBoxesDeliveryClick() }
        binding.btnReceiveBoxes.setOnClickListener { btnReaderBoxesReceiveClick() }
    }

    /**
     * This method and the five below differ only in the ActionsSection value put under
     * Extras.READER_TYPE. Each one starts ReaderActivity with an explicit intent built from the
     * hosting activity.
     */
    private fun btnReaderAspirantClick() {
        val intent = Intent(activity, ReaderActivity::class.java).apply {
            putExtra(Extras.READER_TYPE, ActionsSection.SCAN_CANDIDATE.value)
        }
        startActivity(intent)
    }

    private fun btnReaderPersonalClick() {
        val intent = Intent(activity, ReaderActivity::class.java).apply {
            putExtra(Extras.READER_TYPE, ActionsSection.SCAN_STAFF.value)
        }
        startActivity(intent)
    }

    private fun btnReaderBoxesDeliveryClick() {
        val intent = Intent(activity, ReaderActivity::class.java).apply {
            putExtra(Extras.READER_TYPE, ActionsSection.DELIVERY_BOXES.value)
        }
        startActivity(intent)
    }

    private fun btnReaderBoxesReceiveClick() {
        val intent = Intent(activity, ReaderActivity::class.java).apply {
            putExtra(Extras.READER_TYPE, ActionsSection.RECEIVE_BOXES.value)
        }
        startActivity(intent)
    }

    private fun btnReaderMaterialsDeliveryClick() {
        val intent = Intent(activity, ReaderActivity::class.java).apply {
            putExtra(Extras.READER_TYPE, ActionsSection.DELIVERY_MATERIALS.value)
        }
        startActivity(intent)
    }

    private fun btnReaderMaterialsReceiveClick() {
        val intent = Intent(activity, ReaderActivity::class.java).apply {
            putExtra(Extras.READER_TYPE, ActionsSection.RECEIVE_MATERIALS.value)
        }
        startActivity(intent)
    }

    /**
     * Hiding both buttons while the request is pending stops repeated taps from starting the exam
     * twice.
     */
    private fun btnStartExamClick() {
        binding.btnScanAspirant.visibility = View.GONE
        binding.btnStartExam.visibility = View.GONE
        binding.loadingView.startAnimating()

        Exam.startExam { result ->
            binding.btnScanAspirant.visibility = View.VISIBLE
            binding.btnStartExam.visibility = View.VISIBLE
            binding.loadingView.stopsAnimating()

            // result.data goes through putString, so a successful result carries the message text
            // shown by StatusFragment.
            if (result is ResultData.Success) {
                val bundle = Bundle().apply {
                    putString(Extras.MESSAGE, result.data)
                }
                val fragment = StatusFragment().apply {
                    arguments = bundle
                }

                // If the fragment is detached when the callback runs, activity is null and nothing
                // is shown.
                activity?.supportFragmentManager?.let { supportFragmentManager ->
                    val transaction = supportFragmentManager.beginTransaction()
                    // add rather than replace puts StatusFragment over this menu, which stays
                    // underneath.
                    transaction.add(R.id.mainFrame, fragment)
                    // The back-stack entry lets the back button pop StatusFragment and return to
                    // this menu.
                    transaction.addToBackStack(SelectReaderFragment::javaClass.name)
                    transaction.commit()
                }
            }
            else if (result is ResultData.Fail) {
                // An unauthorized status shows the login-failure toast; any other error goes to
                // handleError on the activity.
                if (result.error.status == Response.Status.UnauthorizedAccess) {
                    activity?.let { Toast.makeText(it, R.string.alert_fail_login, Toast.LENGTH_SHORT).show() }
                }
                else {
                    activity?.let { it.handleError(result.error) }
                }
            }
        }
    }
}
