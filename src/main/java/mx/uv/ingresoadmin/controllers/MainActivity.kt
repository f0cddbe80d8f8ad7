/*
 * Main screen after login. onCreate places the action bar in the toolbar, fills the sidebar header
 * from the stored user, and routes both the sidebar and the tab bar. Each tab choice goes through
 * showSection, which sets the title and swaps a new fragment into mainFrame.
 */
package mx.uv.ingresoadmin.controllers

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import mx.uv.ingresoadmin.App
import mx.uv.ingresoadmin.R
import mx.uv.ingresoadmin.controllers.profile.ProfileFragment
import mx.uv.ingresoadmin.controllers.reader.SelectReaderFragment
import mx.uv.ingresoadmin.controllers.settings.AboutFragment
import mx.uv.ingresoadmin.databinding.ActivityMainBinding
import mx.uv.ingresoadmin.databinding.LayoutHeaderSidebarBinding
import mx.uv.ingresoadmin.databinding.ViewActionbarBinding
import mx.uv.ingresoadmin.utils.logout

/**
 * Tab bar over mainFrame (actions, profile, about) and the sidebar with the user and the logout.
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding
    private lateinit var actionbar: ViewActionbarBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Attached to mainToolbar; its menu button opens the drawer from the start edge.
        actionbar = ViewActionbarBinding.inflate(layoutInflater, binding.mainContent.mainToolbar, true)
        actionbar.actionbarMenuButton.setOnClickListener { binding.mainNavDrawer.openDrawer(GravityCompat.START) }

        // These values are read once here, so the header shows a change to the stored user only
        // when the activity is created again.
        LayoutHeaderSidebarBinding.bind(binding.mainSidebar.getHeaderView(0)).apply {
            sidebarName.text = App.settings.name
            sidebarUsername.text = App.settings.username
        }
        binding.mainSidebar.setNavigationItemSelectedListener { item ->
            binding.mainNavDrawer.closeDrawers()
            // Any other sidebar item only closes the drawer.
            if (item.itemId == R.id.sidebar_logout) logout()
            true
        }

        binding.mainContent.mainTabBar.setOnItemSelectedListener { item ->
            showSection(item.itemId, item.title)
            true
        }
        // On a fresh start the actions tab is shown; after recreation the fragment manager
        // restores the last fragment instead.
        if (savedInstanceState == null) {
            binding.mainContent.mainTabBar.menu.findItem(R.id.tab_actions).let { showSection(it.itemId, it.title) }
        }
    }

    private fun showSection(itemId: Int, title: CharSequence?) {
        actionbar.actionbarTitle.text = title
        // tab_actions, like any unknown id, falls through to SelectReaderFragment.
        val fragment = when (itemId) {
            R.id.tab_profile -> ProfileFragment()
            R.id.tab_about -> AboutFragment()
            else -> SelectReaderFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.mainFrame, fragment).commit()
    }
}
