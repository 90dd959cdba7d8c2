/*
 * Shows one student card code, either a QR code or a barcode, chosen by the type stored in the
 * fragment's arguments. The image is redrawn whenever the activity-scoped view model emits a new
 * bit matrix. createFragment packs the shared parameters and the type into the arguments, and args
 * reads them back lazily, also feeding the view model factory. For the QR type, card data drives a
 * progress bar that counts down to expiry and asks the view model for fresh data near the end.
 */
package com.melvonor.studentcard.presentation

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import com.melvonor.core.utils.unit.Dp
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.studentcard.databinding.StudentCardCodeFragmentBinding
import com.melvonor.studentcard.presentation.viewmodels.StudentCardViewModel
import com.melvonor.studentcard.presentation.viewmodels.factories.StudentCardViewModelFactory
import com.melvonor.studentcard.utils.BarcodeEncoder
import com.melvonor.studentcard.utils.navargs.StudentCardCodeFragmentNavigator
import com.melvonor.studentcard.utils.navargs.StudentCardCodeFragmentParameters
import com.melvonor.studentcard.utils.navargs.StudentCardFragmentParameters
import com.google.android.material.color.MaterialColors

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class StudentCardCodeFragment : Fragment() {

    private var _binding: StudentCardCodeFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window _binding is null and
     * this getter throws.
     */
    private val binding get() = _binding!!

    private val args by lazy { StudentCardCodeFragmentNavigator.getParams(requireArguments()) }
    /**
     * The view model is scoped to the activity, so code fragments of the same activity share one
     * instance, and the factory runs only if none exists yet.
     */
    private val viewModel: StudentCardViewModel by activityViewModels {
        StudentCardViewModelFactory(
            requireContext(),
            args.remoteConfigObject,
            RepositoryProvider(requireContext(), args.loginConfig).loginRefreshTokenRepository
        )
    }

    private var progressAnimator: ObjectAnimator? = null

    // region Companion

    companion object {

        fun createFragment(
            params: StudentCardFragmentParameters,
            type: Type
        ): StudentCardCodeFragment =
            StudentCardCodeFragment().apply {
                // The parameters must be stored under the navigator's argument name, because args
                // reads them back from this bundle with getParams.
                arguments = Bundle().apply {
                    StudentCardCodeFragmentNavigator.navType.put(
                        this,
                        StudentCardCodeFragmentNavigator.argName,
                        StudentCardCodeFragmentParameters(
                            params.remoteConfigObject,
                            params.loginConfig,
                            type
                        )
                    )
                }
            }
    }

    // endregion

    // region Fragment methods

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StudentCardCodeFragmentBinding.inflate(inflater, container, false)

        // Only the QR type gets the expiry countdown; the barcode type only gets 16 dp vertical
        // margins, and the cast requires the image view's parent to be a LinearLayoutCompat.
        when (args.fragmentType) {
            Type.QR_CODE -> {
                setupRefresh()
            }
            Type.BARCODE -> {
                binding.codeImageView.layoutParams = (binding.codeImageView.layoutParams as LinearLayoutCompat.LayoutParams).apply {
                    topMargin = Dp(16f).toInt()
                    bottomMargin = Dp(16f).toInt()
                }
            }
        }

        addObservers()

        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the image and the binding stops the fragment from holding the destroyed view
        // hierarchy.
        binding.codeImageView.setImageDrawable(null)
        _binding = null
        super.onDestroyView()
    }

    // endregion

    // region Private methods

    private fun addObservers() {
        // The string argument only names the attribute in the error raised when the theme lacks
        // it.
        val color = MaterialColors.getColor(requireContext(), com.google.android.material.R.attr.colorOnSurface, "colorOnSurface")

        when (args.fragmentType) {
            Type.QR_CODE -> {
                // Null matrices are skipped and the previous image stays; viewLifecycleOwner
                // removes the observer with the view.
                viewModel.onQrCodeChange.observe(viewLifecycleOwner) { bitMatrix ->
                    bitMatrix?.let {
                        binding.codeImageView.setImageBitmap(BarcodeEncoder.createBitmap(bitMatrix, color))
                    }
                }
            }
            Type.BARCODE -> {
                viewModel.onBarcodeChange.observe(viewLifecycleOwner) { bitMatrix ->
                    bitMatrix?.let {
                        binding.codeImageView.setImageBitmap(BarcodeEncoder.createBitmap(bitMatrix, color))
                    }
                }
            }
        }
    }

    private fun setupRefresh() {
        viewModel.onStudentCard.observe(viewLifecycleOwner) { studentCard ->
            studentCard?.let {
                // This timestamp is the start of validity, and if parsing yields null the
                // countdown starts from now.
                val timestamp = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss Z",
                    Locale.getDefault()
                )
                    .parse(studentCard.timestamp)
                var timeMillis = timestamp?.let {
                    Calendar.getInstance().apply {
                        time = it
                    }.timeInMillis
                } ?: Calendar.getInstance().timeInMillis
                // expiresIn is in seconds, so time is the full validity in milliseconds,
                // timeInterval is what remains and progressInterval is what has passed. For
                // example, expiresIn 30 with a timestamp 10 s ago gives 30000, 20000 and 10000.
                val time = studentCard.studentCardDataUi.expiresIn * 1000
                timeMillis += time
                val nowTimeMillis = Calendar.getInstance().timeInMillis
                val timeInterval = (timeMillis - nowTimeMillis).toInt()
                val progressInterval = time - timeInterval
                // In the example, max becomes 20000 and progress animates from 10000 to 20000 over
                // 20000 ms; an already expired card hides the bar instead.
                if (timeInterval > 0) {
                    binding.progressBar.max = timeInterval
                    // A new card emission cancels the old countdown, so two never run at once.
                    progressAnimator?.cancel()
                    var reloaded = false
                    progressAnimator = ObjectAnimator.ofInt(binding.progressBar, "progress",progressInterval, timeInterval)
                    progressAnimator?.let { progress ->
                        progress.duration = timeInterval.toLong()
                        // Reload the card data once, during the last second of validity
                        progress.addUpdateListener { animation ->
                            val progressValue = animation.getAnimatedValue("progress") as Int
                            // With timeInterval 20000, the first progress value from 19000 to
                            // 20000 triggers the reload; the flag and the listener removal limit
                            // it to one call per animator.
                            if (!reloaded && (timeInterval - 1000) <= progressValue && progressValue <= timeInterval) {
                                reloaded = true
                                viewModel.getStudentCardData()
                                progress.removeAllUpdateListeners()
                            }
                        }
                        progress.start()
                    }

                    progressAnimator?.start()
                } else {
                    binding.progressBar.isGone = true
                }
            }
        }
    }

    // endregion

    // region Public types

    enum class Type {
        QR_CODE,
        BARCODE
    }

    // endregion
}
