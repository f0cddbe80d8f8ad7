/*
 * Fills one classroom row with its formatted name, its total exams and a breakdown by version.
 */
package mx.uv.ingresoadmin.controllers.reader.adapters

import androidx.recyclerview.widget.RecyclerView
import mx.uv.core.materials.Classroom
import mx.uv.ingresoadmin.databinding.ItemClassroomBinding
import mx.uv.ingresoadmin.utils.nameFormatted
import mx.uv.ingresoadmin.utils.totalFormatted

class ClassroomViewHolder(
    private val binding: ItemClassroomBinding
): RecyclerView.ViewHolder(binding.root)  {

    fun onBindData(item: Classroom) {
        binding.txvClassroomName.text = item.nameFormatted()
        binding.txvClassroomTotalExams.text = item.totalFormatted()
        // Builds one line per exam, so version A with 10 and version B with 5 give "A: 10\nB:
        // 5\n", trailing newline included; a classroom with no exams leaves the field empty.
        var versions = ""
        item.exams.forEach { material ->
            versions += (material.version + ": " + material.total + "\n")
        }
        binding.txvClassroomTotalVersions.text = versions
    }
}
