/*
 * Shows the signed-in user's profile with a QR code. Once the view exists, the fragment takes the
 * user id from the app settings and, if one is stored, asks for that user's profile. The callback
 * either fills the views or hides the content and passes the error to the hosting activity with a
 * retry. In both cases it then shows or hides the empty view.
 */
package mx.uv.ingresoadmin.controllers.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import mx.uv.core.ResultData
import mx.uv.core.auth.Profile
import mx.uv.core.auth.requestProfile
import mx.uv.ingresoadmin.App
import mx.uv.ingresoadmin.databinding.FragmentProfileBinding
import mx.uv.ingresoadmin.utils.folioFormatted
import mx.uv.ingresoadmin.utils.handleError
import mx.uv.ingresoadmin.utils.profileFormatted
import net.glxn.qrgen.android.QRCode

class ProfileFragment : Fragment() {

    private var idUser: Int? = null
    private var profile: Profile? = null

    /**
     * Set in onCreateView. onActivityCreated runs after it, so loadProfile never touches the
     * binding before it exists.
     */
    private lateinit var binding: FragmentProfileBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProfileBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        retainInstance = true

        setupFragment()
    }

    private fun setupFragment() {
        idUser = App.settings.idUser
        profile = Profile()

        // With no stored user id nothing is requested, and the views keep their layout defaults.
        idUser?.let(::loadProfile)
    }

    internal fun loadProfile(idUser : Int) {
        binding.contentLoading.startAnimating()

        Profile.requestProfile(idUser) { result ->
            binding.contentLoading.stopsAnimating()
            // This local shadows the field of the same name. It stays null on failure, and that
            // null is what shows the empty view below.
            var profile: Profile? = null
            when (result) {
                is ResultData.Success -> {
                    profile = result.data
                    binding.cnlContent.visibility = View.VISIBLE
                    binding.txvProfileName.text = profile.name
                    binding.txvProfileFolio.text = profile.folioFormatted()
                    binding.txvProfileType.text = profile.userType?.profileFormatted()
                    binding.txvProfileSite.text = profile.siteName
                    binding.txvProfileRegion.text = profile.region
                    binding.txvProfileClassroom.text = profile.classroomName
                    binding.txvProfileClassroomNumber.text = profile.classroomExam

                    // An empty region string collapses the row with GONE, so it takes no space.
                    binding.txvProfileRegion.visibility = if (profile.region.isEmpty()) View.GONE else View.VISIBLE
                    // The classroom block is shown only when both name and exam room are known
                    binding.ctlClassroomLayout.visibility = if (profile.classroomName.isEmpty() || profile.classroomExam.isEmpty()) View.GONE else View.VISIBLE

                    // The QR code encodes the profile's own user id, not the requested one.
                    val bitmap = QRCode.from(profile.idUser)
                        .bitmap()
                    binding.imvQrCode.setImageBitmap(bitmap)

                    binding.contentLoading.stopsAnimating()
                }
                is ResultData.Fail -> {
                    binding.cnlContent.visibility = View.GONE

                    // The retry lambda captures the same idUser, so a retry repeats this exact
                    // request.
                    activity?.handleError(result.error, { loadProfile(idUser) })
                }
            }

            // Runs after either branch and shows the empty view only when no profile arrived.
            binding.profileEmptyView.setVisible(profile == null)
        }
    }
}
