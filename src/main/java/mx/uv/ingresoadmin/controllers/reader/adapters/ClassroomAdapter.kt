/*
 * Shows a fixed list of classrooms with one ClassroomViewHolder row each; the list is given at
 * construction and its size is the row count.
 */
package mx.uv.ingresoadmin.controllers.reader.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import mx.uv.core.materials.Classroom
import mx.uv.ingresoadmin.databinding.ItemClassroomBinding

class ClassroomAdapter(
    private var content: List<Classroom>
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        val binding = ItemClassroomBinding.inflate(layoutInflater, viewGroup, false)
        return ClassroomViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, index: Int) {
        // The cast holds because onCreateViewHolder returns only ClassroomViewHolder, whatever the
        // viewType.
        val item = content[index]
        (holder as ClassroomViewHolder).apply {
            this.onBindData(item)
        }
    }

    override fun getItemCount(): Int { return this.content.size }

}
