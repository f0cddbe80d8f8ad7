/*
 * Lets the user sign on a pad and turns the drawing into a PNG that goes to a SignatureListener.
 * setupFragment wires the pad and the buttons once the view exists, and keeps submit disabled
 * until a stroke is finished. Submit runs processSignature, which shows a loading animation and
 * writes the pad's transparent bitmap to signature.png in the activity's files directory. It then
 * runs the dismiss block, pops the back stack and passes the file on. The dismiss block is
 * whatever onDismiss last received, so it has to be set before the user submits.
 */
package mx.uv.ingresoadmin.controllers.reader

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.github.gcacace.signaturepad.views.SignaturePad
import java.io.File
import java.io.FileOutputStream
import mx.uv.ingresoadmin.controllers.reader.adapters.SignatureListener
import mx.uv.ingresoadmin.databinding.FragmentSignatureBinding

/**
 * Collects a signature on the pad and passes the saved PNG file to the listener: the screen that
 * opened it, found beneath it when the system recreated this one without a listener.
 */
class SignatureFragment(private val listener: SignatureListener? = null): Fragment() {

    /**
     * Starts as a no-op, so submitting still works if onDismiss was never called.
     */
    private var dismissBlock: () -> Unit = {}

    fun onDismiss(dismiss:() -> Unit) {
        dismissBlock = dismiss
    }

    private lateinit var binding: FragmentSignatureBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSignatureBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Keeps this instance, with its constructor listener and dismiss block, across
        // configuration changes.
        this.retainInstance = true

        // binding is already set here, because onCreateView runs before onActivityCreated.
        this.setupFragment()
    }

    private fun setupFragment() {
        binding.signaturePad.setOnSignedListener(object : SignaturePad.OnSignedListener {
            override fun onStartSigning() {

            }

            override fun onSigned() {
                binding.btnSubmit.isEnabled = true
            }

            override fun onClear() {
                binding.btnSubmit.isEnabled = false
            }
        })

        // Submit starts disabled; onSigned enables it and onClear disables it again.
        binding.btnSubmit.isEnabled = false

        binding.btnClear.setOnClickListener {
            binding.signaturePad.clear()
        }

        binding.btnSubmit.setOnClickListener {
            processSignature()
        }
    }

    private fun createEmptyBitmap(): Bitmap {
        return Bitmap.createBitmap(760, 200, Bitmap.Config.ARGB_8888)
    }

    private fun processSignature() {
        binding.contentLoading.startAnimating()

        val signaturePad = binding.signaturePad
        val transparentSignatureBitmap = signaturePad.transparentSignatureBitmap
        val filePath = this.activity?.filesDir.toString()
        // The name is fixed, so each submission overwrites the previous file.
        val file = File(filePath, "signature.png")
        val fOut:FileOutputStream

        try {
            fOut = FileOutputStream(file)
            // use closes the stream even if compress throws; PNG is lossless, so the quality value
            // of 90 is ignored.
            fOut.use { transparentSignatureBitmap.compress(Bitmap.CompressFormat.PNG, 90, it) }
        } catch (e : Exception) {
            e.printStackTrace()
            binding.contentLoading.stopsAnimating()
            return
        }

        if(file.exists()) {
            Log.d("signature upload", file.absolutePath)
            // Close the modal before the image is handed over: a listener that fails at once (no
            // connection) adds its status screen, which this pop must not take off again.
            this.dismissBlock()
            this.activity?.supportFragmentManager?.popBackStack()

            (this.listener ?: parentFragmentManager.fragments.filterIsInstance<SignatureListener>().last()).onAddImage(file)

            binding.contentLoading.stopsAnimating()
        }
    }
}
