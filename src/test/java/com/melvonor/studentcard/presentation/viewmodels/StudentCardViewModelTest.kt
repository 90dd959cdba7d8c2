/*
 * Checks how StudentCardViewModel turns a loaded card into codes. After getStudentCardData,
 * displayCode with QR_CODE encodes the signature into onQrCodeChange, and another format encodes
 * the barcode value into onBarcodeChange. Expected matrices come from the same ZXing writers at
 * the same sizes. The I/O scheduler is replaced by trampoline, so the card loads synchronously and
 * only the main looper needs idling before the codes are requested.
 */
package com.melvonor.studentcard.presentation.viewmodels

import android.os.Looper
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.zxing.BarcodeFormat
import com.google.zxing.oned.Code128Writer
import com.google.zxing.qrcode.QRCodeWriter
import com.melvonor.studentcard.domain.models.StudentCard
import com.melvonor.studentcard.domain.models.StudentCardData
import com.melvonor.studentcard.domain.models.UserInfo
import com.melvonor.studentcard.domain.usecases.StudentCardUseCase
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class StudentCardViewModelTest {

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun theQrCodeShowsTheSignatureAndEveryOtherFormatTheBarcode() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val card = StudentCard("2026-01-01 00:00:00 +0000", StudentCardData("signed-42", 60, "0042", null))
        val viewModel = StudentCardViewModel(object : StudentCardUseCase {
            override fun getStudentCard() = Single.just(card)
            // never emits, so user info plays no part and only the card drives the codes.
            override fun getUserInfo() = Single.never<UserInfo>()
        })
        viewModel.getStudentCardData()
        shadowOf(Looper.getMainLooper()).idle()

        viewModel.displayCode(BarcodeFormat.QR_CODE, 90, 90)
        val qrCode = viewModel.onQrCodeChange.value
        assertEquals(QRCodeWriter().encode("signed-42", BarcodeFormat.QR_CODE, 90, 90), qrCode)
        assertNull(viewModel.onBarcodeChange.value)

        viewModel.displayCode(BarcodeFormat.CODE_128, 300, 100)
        assertEquals(Code128Writer().encode("0042", BarcodeFormat.CODE_128, 300, 100), viewModel.onBarcodeChange.value)
        // Asking for the barcode leaves the QR value as the very same instance, untouched.
        assertSame(qrCode, viewModel.onQrCodeChange.value)
    }
}
