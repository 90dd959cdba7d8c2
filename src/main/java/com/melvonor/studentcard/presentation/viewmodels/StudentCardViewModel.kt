/*
 * Loads user info and student card data through the use case, maps each result to a UI model, and
 * publishes either the model or the failure through LiveData on the main thread. Once a student
 * card has arrived, displayCode turns its barcode or its signature into a BitMatrix for the
 * matching LiveData, and resetCodes clears both. Each load keeps one disposable, so a repeated
 * call or onCleared cancels work that is still pending.
 */
package com.melvonor.studentcard.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.core.presentation.viewmodels.onError
import com.melvonor.studentcard.domain.usecases.StudentCardUseCase
import com.melvonor.studentcard.presentation.mappers.StudentCardDomainMapper
import com.melvonor.studentcard.presentation.mappers.UserInfoDomainMapper
import com.melvonor.studentcard.presentation.models.StudentCardUi
import com.melvonor.studentcard.presentation.models.UserInfoUi
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import io.reactivex.disposables.Disposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class StudentCardViewModel(private val useCase: StudentCardUseCase) : ViewModel() {

    private var studentCardDisposable: Disposable? = null
    private var userInfoDisposable: Disposable? = null

    /**
     * One writer is reused for every displayCode call, and it picks the encoder from the requested
     * format.
     */
    private val multiFormatWriter = MultiFormatWriter()

    private val _onUserInfo = MutableLiveData<UserInfoUi>()
    val onUserInfo: LiveData<UserInfoUi> = _onUserInfo

    private val _onStudentCard = MutableLiveData<StudentCardUi>()
    val onStudentCard: LiveData<StudentCardUi> = _onStudentCard

    /**
     * Each load has its own failure stream, so an error in one load never reaches the other load's
     * observers.
     */
    private val _onStudentCardFail = MutableLiveData<Pair<Int, String>>()
    val onStudentCardFail: LiveData<Pair<Int, String>> = _onStudentCardFail

    private val _onUserInfoFail = MutableLiveData<Pair<Int, String>>()
    val onUserInfoFail: LiveData<Pair<Int, String>> = _onUserInfoFail

    private val _onQrCodeChange = MutableLiveData<BitMatrix>()
    val onQrCodeChange: LiveData<BitMatrix> = _onQrCodeChange

    private val _onBarcodeChange = MutableLiveData<BitMatrix>()
    val onBarcodeChange: LiveData<BitMatrix> = _onBarcodeChange

    fun getUserInfo() {
        val onFail: (Throwable) -> Unit = onError(_onUserInfoFail)

        // A load still running from an earlier call is stopped, so only the latest one delivers.
        userInfoDisposable?.dispose()
        // Work is subscribed on the IO scheduler and results arrive on the main thread, where
        // LiveData.value may be assigned.
        userInfoDisposable = useCase.getUserInfo()
            .map { UserInfoDomainMapper.mapToUi(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _onUserInfo.value = it },
                { onFail(it) })
    }

    fun getStudentCardData() {
        val onFail: (Throwable) -> Unit = onError(_onStudentCardFail)

        studentCardDisposable?.dispose()
        studentCardDisposable = useCase.getStudentCard()
            .map { StudentCardDomainMapper.mapToUi(it) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { _onStudentCard.value = it },
                { onFail(it) })
    }

    /**
     * Disposing both loads here stops callbacks from writing into LiveData after the ViewModel is
     * gone.
     */
    override fun onCleared() {
        userInfoDisposable?.dispose()
        studentCardDisposable?.dispose()
        super.onCleared()
    }

    // The barcode is drawn for non-QR formats, the signature only as a QR code
    fun displayCode(format: BarcodeFormat, width: Int, height: Int) {

        // This reads the last card delivered, so nothing is drawn before getStudentCardData has
        // succeeded; for example, CODE_128 keeps the barcode, and the signature check below drops
        // the signature.
        val barcode = onStudentCard.value?.studentCardDataUi?.barcode
            .takeIfNotNullOrBlank()
            .takeIf { format != BarcodeFormat.QR_CODE }
        if (barcode != null) {
            _onBarcodeChange.value = multiFormatWriter.encode(barcode, format, width, height)
        }

        val signature = onStudentCard.value?.studentCardDataUi?.signature
            .takeIfNotNullOrBlank()
            .takeIf { format == BarcodeFormat.QR_CODE }
        if (signature != null) {
            _onQrCodeChange.value = multiFormatWriter.encode(signature, format, width, height)
        }
    }

    /**
     * Observers of both code streams receive null here and must handle it.
     */
    fun resetCodes() {
        _onQrCodeChange.value = null
        _onBarcodeChange.value = null
    }

}
