/*
 * Formats a candidate's folio and seat number as localized display strings.
 */
package mx.uv.ingresoadmin.utils

import mx.uv.core.candidates.Candidate
import mx.uv.ingresoadmin.App
import mx.uv.ingresoadmin.R

fun Candidate.folioFormatted() = App.appContext.getString(R.string.text_folio, folioUV)
fun Candidate.seatFormatted() = App.appContext.getString(R.string.text_seat_number, seatNumber)
