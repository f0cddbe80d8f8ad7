/*
 * Shows an about screen with the app version and two contact buttons. onCreateView inflates the
 * binding, then onActivityCreated calls setupFragment, which fills in the version text and wires
 * each button to build an implicit intent from a string resource and pass it to startActivity.
 */
package mx.uv.ingresoadmin.controllers.settings

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import mx.uv.ingresoadmin.App
import mx.uv.ingresoadmin.R
import mx.uv.ingresoadmin.databinding.FragmentAboutBinding

class AboutFragment : Fragment() {

    /**
     * Assigned in onCreateView, so setupFragment must run only after the view exists.
     */
    private lateinit var binding: FragmentAboutBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentAboutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        retainInstance = true

        setupFragment()
    }

    private fun setupFragment() {
        // Reads versionName for this app's own package; flags 0 asks for no extra package details.
        val version = App.appContext.packageManager
            .getPackageInfo(App.appContext.packageName, 0)
            .versionName

        // The version becomes the format argument of the app_version string.
        binding.aboutAppVersion.text = getString(R.string.app_version, version)

        binding.aboutEmailButton.setOnClickListener {
            this.sendEmail()
        }
        binding.aboutUrlButton.setOnClickListener {
            this.openWebsite()
        }
    }

    private fun sendEmail() {
        val email = getString(R.string.about_contact_mail)

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/html"
        // Mail apps read the recipients as a string array
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        startActivity(intent)
    }

    private fun openWebsite() {
        val url = getString(R.string.about_contact_url)

        // ACTION_VIEW with the parsed URL lets the system pick an app that opens it.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }
}
