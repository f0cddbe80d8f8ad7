package mx.uv.ingresoadmin.controllers

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import mx.uv.ingresoadmin.R
import mx.uv.ingresoadmin.controllers.reader.ReaderFragment
import mx.uv.ingresoadmin.databinding.ActivityReaderBinding

/**
 * Hosts the reader; the result screens go over it into activity_reader_fragment.
 * Asks for the camera when it is not granted; ReaderFragment starts it on resume.
 */
class ReaderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityReaderBinding.inflate(layoutInflater).root)
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), 0)
        }

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_reader_fragment, ReaderFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
