/*
 * Encodes a QR matrix with size 0 by 0, letting the writer pick its smallest matrix. It then
 * checks that BarcodeEncoder.createBitmap gives one pixel per cell, set cells in the given colour
 * and all others exactly 0x00FFFFFF, comparing every pixel.
 */
package com.melvonor.studentcard.utils

import android.graphics.Color
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class BarcodeEncoderTest {

    @Test
    fun qrMatrixBecomesColouredCellsOnTransparent() {
        val matrix = QRCodeWriter().encode("student-42", BarcodeFormat.QR_CODE, 0, 0)
        val bitmap = BarcodeEncoder.createBitmap(matrix, Color.BLUE)

        assertEquals(matrix.width, bitmap.width)
        assertEquals(matrix.height, bitmap.height)
        for (y in 0 until matrix.height) for (x in 0 until matrix.width) {
            val expected = if (matrix.get(x, y)) Color.BLUE else 0x00FFFFFF
            assertEquals("cell $x,$y", expected, bitmap.getPixel(x, y))
        }
    }
}
