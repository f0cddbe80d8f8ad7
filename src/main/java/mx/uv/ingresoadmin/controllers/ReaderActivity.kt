package mx.uv.ingresoadmin.controllers

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mx.uv.ingresoadmin.R
import mx.uv.ingresoadmin.controllers.reader.ReaderFragment
import mx.uv.ingresoadmin.databinding.ActivityReaderBinding

/**
 * Hosts the reader; the result screens go over it into activity_reader_fragment.
 */
class ReaderActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityReaderBinding.inflate(layoutInflater).root)

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.activity_reader_fragment, ReaderFragment().apply { arguments = intent.extras })
                .commit()
        }
    }
}
