/*
 * Shows a staff member's name, folio and site from the fragment arguments, plays a success or fail
 * sound depending on whether a user was passed, and lets coordinators upload a signature. The
 * signature button pushes a SignatureFragment over the reader container with this fragment as its
 * SignatureListener, and the captured image comes back through onAddImage. onAddImage uploads the
 * image under the user's folio. On success it swaps the button for the image, and on failure it
 * restores the button and pushes a StatusFragment with the error message. idPersonal and user are
 * read once in setupFragment and used by the later steps.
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
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.NetworkPolicy
import com.squareup.picasso.Picasso
import java.io.File
import mx.uv.core.ResultData
import mx.uv.core.auth.UserType
import mx.uv.core.personal.User
import mx.uv.core.personal.uploadPersonalSignature
import mx.uv.ingresoadmin.App
import mx.uv.ingresoadmin.R
import mx.uv.ingresoadmin.controllers.reader.adapters.SignatureListener
import mx.uv.ingresoadmin.databinding.FragmentPersonalBinding
import mx.uv.ingresoadmin.utils.Extras
import mx.uv.ingresoadmin.utils.folioFormatted

class PersonalFragment : Fragment(), SignatureListener {

    private var idPersonal: Int = 0
    private var user: User? = null

    private lateinit var binding: FragmentPersonalBinding

    /**
     * Holds the callback registered through onDismiss and starts as a no-op, so it never needs a
     * null check.
     */
    private var dismissBlock: () -> Unit = { }

    fun onDismiss(dismiss: () -> Unit) {
        dismissBlock = dismiss
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPersonalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps this fragment instance across configuration changes, so idPersonal and user
        // persist while the view and binding are recreated in onCreateView.
        retainInstance = true

        setupFragment()
    }

    private fun setupFragment() {
        //Recibir el id_personal así como los datos del mismo
        idPersonal = arguments?.getInt(Extras.ID_USER) ?: 0
        // Without a "user" entry loadUser plays the fail sound. idPersonal falls back to 0
        // when "id_user" is absent.
        user = arguments?.get(Extras.USER) as User?

        loadUser()

        // Closes through the activity's back handling rather than removing the fragment directly.
        binding.btnPersonalAccept.setOnClickListener {
            activity?.onBackPressed()
        }

        binding.btnSignature.setOnClickListener {
            onSignatureUpload()
        }

        // Only the Coordinator user type sees the signature section, so other users cannot start
        // an upload.
        if (App.settings.userType == UserType.Coordinator){
            binding.ctlSignatureLayout.visibility = View.VISIBLE
        }else{
            binding.ctlSignatureLayout.visibility = View.GONE
        }


        loadUser()
    }

    private fun loadUser(){
        if (this.user != null) {
            // Each call creates its own player, and the completion listener releases that player
            // once the sound ends.
            MediaPlayer.create(activity, R.raw.success).apply { setOnCompletionListener { it.release() } }.start()
            //Llenar los datos del candidato
            binding.txvPersonalName.text = user!!.name
            binding.txvPersonalFolio.text = user!!.folioFormatted()
            binding.txvSite.text = user!!.siteName

        } else {
            MediaPlayer.create(activity, R.raw.fail_3).apply { setOnCompletionListener { it.release() } }.start()
        }
    }

    private fun onSignatureUpload(){
        //setup fragment
        val bundle = Bundle()
        // Sends idPersonal as a Serializable Int under the candidate key, which is 0 when it was
        // missing from the arguments.
        bundle.putSerializable(Extras.ID_CANDIDATE, idPersonal)

        val signatureFragment = SignatureFragment(this@PersonalFragment)
        signatureFragment.arguments = bundle

        signatureFragment.onDismiss {

        }

        activity?.apply {
            supportFragmentManager.beginTransaction().let { transaction ->
                transaction.add(R.id.activity_reader_fragment, signatureFragment)
                transaction.addToBackStack("javaClass")
                transaction.commit()
            }
        }
    }

    override fun onAddImage(image: File) {

        binding.loadingView.startAnimating()

        // The upload runs only when a user with a folio is loaded. The whole file is read into
        // memory as bytes.
        user?.folio?.let { folio ->
            val photo = image.readBytes()
            User.uploadPersonalSignature(folio, photo) {
                // Stopping the loader before branching clears it for both outcomes.
                binding.loadingView.stopsAnimating()
                when (it) {
                    is ResultData.Success -> {
                        Log.e("subir archivo", "$it")
                        binding.btnSignature.visibility = View.GONE
                        binding.imvStaffSignature.visibility = View.VISIBLE

                        // Disabling both caches makes a new signature saved to the same file path
                        // show its current content.
                        Picasso.get()
                            .load(image)
                            .memoryPolicy(MemoryPolicy.NO_CACHE)
                            .networkPolicy(NetworkPolicy.NO_CACHE)
                            .into(binding.imvStaffSignature)

                        // The context may be gone if the fragment detached before the callback
                        // ran. The toast text is the success payload.
                        context?.let { context -> Toast.makeText(context, it.data, Toast.LENGTH_SHORT).show() }
                    }
                    is ResultData.Fail -> {
                        binding.btnSignature.visibility = View.VISIBLE
                        binding.imvStaffSignature.visibility = View.GONE
                        val errorFragment = showErrorDialog(it.error.message)

                        activity?.apply {
                            supportFragmentManager.beginTransaction().let { transaction ->
                                transaction.add(R.id.activity_reader_fragment, errorFragment)
                                transaction.addToBackStack("javaClass")
                                transaction.commit()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only builds the StatusFragment with the possibly null message, and the caller adds it to the
     * back stack.
     */
    private fun showErrorDialog(message: String?): StatusFragment {
        val bundle = Bundle()
        bundle.putString(Extras.MESSAGE, message)

        val errorFragment = StatusFragment()
        errorFragment.arguments = bundle

        return errorFragment
    }

}
