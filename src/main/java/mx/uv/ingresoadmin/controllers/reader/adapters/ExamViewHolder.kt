/*
 * Fills one material row with its version and total, plus used and remaining counts that are shown
 * only when they are nonzero.
 */
package mx.uv.ingresoadmin.controllers.reader.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import mx.uv.core.materials.Material
import mx.uv.ingresoadmin.databinding.ItemMaterialBinding
import mx.uv.ingresoadmin.utils.totalFormatted
import mx.uv.ingresoadmin.utils.totalRemainingFormatted
import mx.uv.ingresoadmin.utils.totalUsedFormatted
import mx.uv.ingresoadmin.utils.versionFormatted

class ExamViewHolder(
    private val binding: ItemMaterialBinding
): RecyclerView.ViewHolder(binding.root)  {

    fun onBindData(item: Material) {
        binding.txtVersion.text = item.versionFormatted()
        binding.txtNo.text = item.totalFormatted()
        // Visibility is set on every bind, so a recycled row never keeps the state of an earlier
        // item; for example, used 0 and remaining 4 hides only the used line.
        binding.txtUsed.visibility = if(item.used == 0) View.GONE else View.VISIBLE
        binding.txtRemaining.visibility = if(item.remaining == 0) View.GONE else View.VISIBLE
        binding.txtUsed.text = item.totalUsedFormatted()
        binding.txtRemaining.text = item.totalRemainingFormatted()
    }
}
