/*
 * Overlay that inflates view_loading into itself once, in init. The two animating methods only
 * switch visibility between VISIBLE and GONE, so a hidden overlay also takes no layout space.
 */
package mx.uv.ingresoadmin.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import mx.uv.ingresoadmin.databinding.ViewLoadingBinding

/**
 * Progress overlay (view_loading), shown while a request runs.
 */
class LoadingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    init {
        ViewLoadingBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun startAnimating() {
        visibility = View.VISIBLE
    }

    fun stopsAnimating() {
        visibility = View.GONE
    }
}
