/*
 * Formats a box count as localized text for display.
 */
package mx.uv.ingresoadmin.utils

import mx.uv.core.boxes.BoxesInfo
import mx.uv.ingresoadmin.App
import mx.uv.ingresoadmin.R

fun BoxesInfo.totalFormatted() = App.appContext.getString(R.string.num_boxes, numBoxes)
