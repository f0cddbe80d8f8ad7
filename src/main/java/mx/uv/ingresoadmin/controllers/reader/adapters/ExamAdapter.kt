/*
 * Shows a fixed list of exam materials with one ExamViewHolder row each; the list is given at
 * construction and its size is the row count.
 */
package mx.uv.ingresoadmin.controllers.reader.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.uv.core.materials.Material
import mx.uv.ingresoadmin.databinding.ItemMaterialBinding

class ExamAdapter(
    private var content: List<Material>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding = ItemMaterialBinding.inflate(layoutInflater, viewGroup, false)
        return ExamViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // The cast holds because onCreateViewHolder creates only ExamViewHolder, for every
        // viewType.
        val item = content[index]
        (holder as ExamViewHolder).apply {
            this.onBindData(item)
        }
    }

    override fun getItemCount(): Int { return this.content.size }

}
