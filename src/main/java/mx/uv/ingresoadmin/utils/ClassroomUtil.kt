/*
 * Formats a classroom's name and exam total as localized display strings.
 */
package mx.uv.ingresoadmin.utils

import mx.uv.core.materials.Classroom
import mx.uv.ingresoadmin.App
import mx.uv.ingresoadmin.R

fun Classroom.nameFormatted() = App.appContext.getString(R.string.text_classroom_name, name)
fun Classroom.totalFormatted() = App.appContext.getString(R.string.text_total_exam, totalExams)
