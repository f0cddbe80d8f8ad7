/*
 * Formats counts for one material and for a whole package as localized text. Both reuse the same
 * three resources for total, used and remaining, so the two read alike.
 */
package mx.uv.ingresoadmin.utils

import mx.uv.core.materials.Material
import mx.uv.core.materials.MaterialsPackage
import mx.uv.ingresoadmin.App
import mx.uv.ingresoadmin.R

fun Material.versionFormatted() = App.appContext.getString(R.string.text_version_exam, version)
fun Material.totalFormatted() = App.appContext.getString(R.string.text_total_exam, total)
fun Material.totalUsedFormatted() = App.appContext.getString(R.string.text_total_material_used, used)
fun Material.totalRemainingFormatted() = App.appContext.getString(R.string.text_total_material_remaining, remaining)

/**
 * For a package the counts are answer sheets, yet the wording still comes from text_total_exam.
 */
fun MaterialsPackage.totalFormatted() = App.appContext.getString(R.string.text_total_exam, totalAnswerSheets)
fun MaterialsPackage.totalUsedFormatted() = App.appContext.getString(R.string.text_total_material_used, usedAnswerSheets)
fun MaterialsPackage.totalRemainingFormatted() = App.appContext.getString(R.string.text_total_material_remaining, remainingAnswerSheets)
