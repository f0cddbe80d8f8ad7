/*
 * Formats a material box's total, presented and not-presented exam counts; the total shares
 * text_total_exam with the classroom and material totals.
 */
package mx.uv.ingresoadmin.utils

import mx.uv.core.materials.MaterialBox
import mx.uv.ingresoadmin.App
import mx.uv.ingresoadmin.R

fun MaterialBox.totalFormatted() = App.appContext.getString(R.string.text_total_exam, totalExams)
fun MaterialBox.totalPresentedFormatted() = App.appContext.getString(R.string.text_total_exam_presented, presentedExams)
fun MaterialBox.totalNotPresentedFormatted() = App.appContext.getString(R.string.text_total_exam_not_presented, notPresentedExams)
