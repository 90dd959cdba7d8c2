/*
 * Turns a ZXing BitMatrix into an ARGB_8888 bitmap of the same size, one pixel per module. Set
 * modules get the given color and unset ones get zero alpha.
 */
package com.melvonor.studentcard.utils

import android.graphics.Bitmap
import androidx.annotation.ColorInt
import com.google.zxing.common.BitMatrix

object BarcodeEncoder {
    @ColorInt
    private const val TRANSPARENT: Int = 0x00FFFFFF

    fun createBitmap(matrix: BitMatrix, color: Int): Bitmap {
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            // Row-major index that matches the width stride given to setPixels; with width 3, cell
            // (2,1) lands at index 5.
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (matrix.get(x, y)) color else TRANSPARENT
            }
        }

        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)
        return bitmap
    }
}
