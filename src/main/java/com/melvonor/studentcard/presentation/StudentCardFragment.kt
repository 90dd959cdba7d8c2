/*
 * Shows a student card screen with the user's name and avatar, the school logo, a grid of card
 * attributes, up to three custom attributes, and a pager holding a QR code page, a barcode page or
 * both. onCreateView inflates the binding, attaches the adapters and observers, then asks the
 * activity-scoped view model for user info and card data. The LiveData results switch the info
 * card, pager container, loader and error card on or off. When card data arrives,
 * displayStudentCard requests codes sized from the root container width and builds the code pages
 * once, tracked by the fragments list. Screen brightness is forced to full while codes are enabled
 * and restored when the view is destroyed.
 */
package com.melvonor.studentcard.presentation

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvonor.core.extensions.isNotNullOrBlank
import com.melvonor.core.extensions.requireMainActivity
import com.melvonor.core.extensions.takeIfNotNullOrBlank
import com.melvonor.core.presentation.extensions.displayImage
import com.melvonor.core.presentation.extensions.observeError
import com.melvonor.login.data.repository.RepositoryProvider
import com.melvonor.studentcard.R
import com.melvonor.studentcard.databinding.StudentCardLayoutBinding
import com.melvonor.studentcard.presentation.adapters.StudentCardAttributesAdapter
import com.melvonor.studentcard.presentation.adapters.StudentCardCustomAttributesAdapter
import com.melvonor.studentcard.presentation.adapters.StudentCardViewPagerAdapter
import com.melvonor.studentcard.presentation.models.StudentCardAttributesUi
import com.melvonor.studentcard.presentation.models.StudentCardUi
import com.melvonor.studentcard.presentation.models.StudentCardUserAttributeUi
import com.melvonor.studentcard.presentation.viewmodels.StudentCardViewModel
import com.melvonor.studentcard.presentation.viewmodels.factories.StudentCardViewModelFactory
import com.melvonor.studentcard.utils.navargs.StudentCardFragmentNavigator
import com.melvonor.studentcard.utils.navargs.StudentCardFragmentParameters
import com.melvonor.studentcard.utils.statistic.StudentCardOpenStatSender
import com.google.android.material.color.MaterialColors
import com.google.android.material.tabs.TabLayoutMediator
import com.google.zxing.BarcodeFormat

class StudentCardFragment : Fragment() {
    companion object {
        private const val TAG = "StudentCardFragment"
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView. Reading binding outside
     * that window throws a NullPointerException.
     */
    private var _binding: StudentCardLayoutBinding? = null
    private val binding get() = _binding!!

    /**
     * Parsed on first use from the fragment arguments. requireArguments throws if the fragment was
     * created without arguments.
     */
    private val args: StudentCardFragmentParameters by lazy {
        StudentCardFragmentNavigator.getParams(requireArguments())
    }

    private val enableQrCode: Boolean by lazy {
        args.enableQrCode
    }

    private val enableBarcode: Boolean by lazy {
        // The barcode page is enabled whenever the arguments carry a barcode type.
        args.barcodeType != null
    }

    private val refreshTokenRepository by lazy {
        RepositoryProvider(
            requireContext(),
            args.loginConfig
        ).loginRefreshTokenRepository
    }

    /**
     * The view model is shared with the host activity and outlives this view, so onDestroyView
     * resets its codes. The factory runs only when the activity has no instance yet.
     */
    private val viewModel: StudentCardViewModel by activityViewModels {
        StudentCardViewModelFactory(
            requireContext(),
            args.remoteConfigObject,
            refreshTokenRepository
        )
    }

    private val studentCardAttributeAdapter: StudentCardAttributesAdapter by lazy {
        StudentCardAttributesAdapter()
    }

    private val studentCardCustomAttributesAdapter: StudentCardCustomAttributesAdapter by lazy {
        StudentCardCustomAttributesAdapter()
    }

    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * Pages of the code pager. A non-empty list means the pager is already built for the current
     * view.
     */
    private val fragments: ArrayList<StudentCardCodeFragment> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs once per fragment instance, so the open statistic is not resent when only
        // the view is recreated. It is sent only when the main activity's
        // primaryNavigationFragmentCalled flag is set.
        if (requireMainActivity().primaryNavigationFragmentCalled) {
            StudentCardOpenStatSender().send()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = StudentCardLayoutBinding.inflate(inflater, container, false)
        setupUI()
        addObservers()
        // 1.0f is full brightness, which keeps the codes readable while the screen is open.
        if (enableQrCode || enableBarcode) {
            setBrightness(1.0f)
        }
        viewModel.getUserInfo()
        // The info card and pager stay hidden until data arrives. displayStudentCard shows the
        // pager container, and displayAttributes shows the info card.
        binding.userInfoCard.isVisible = false
        binding.viewPagerContainer.isVisible = false
        viewModel.getStudentCardData()
        return binding.root
    }

    override fun onDestroyView() {
        // The view model survives the view, so its code state is cleared here before the view is
        // torn down.
        viewModel.resetCodes()
        binding.viewPager.adapter = null
        binding.recyclerViewField.adapter = null
        binding.recyclerViewCustomInfo.adapter = null
        _binding = null
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        // The list is cleared so that a recreated view builds its pager again, guarded by
        // fragments.isEmpty().
        fragments.forEach {
            it.onDestroy()
        }
        fragments.clear()
        if (enableQrCode || enableBarcode) {
            // A negative value restores the system brightness
            setBrightness(-1.0f)
        }
        super.onDestroyView()
    }

    private fun addObservers() {
        // The display name joins the first and last name with a space.
        viewModel.onUserInfo.observe(viewLifecycleOwner) { userInfoUi ->
            binding.userName.text = "${userInfoUi.firstName} ${userInfoUi.lastName}"
            val uri = userInfoUi.picture
            // A placeholder account icon is tinted with the theme's colorSecondary and handed to
            // displayImage along with the picture URI.
            val icon = ResourcesCompat.getDrawable(
                resources, com.melvonor.core.R.drawable.ic_account_box, null
            )
            icon?.setTint(
                MaterialColors.getColor(
                    context,
                    com.google.android.material.R.attr.colorSecondary, "colorSecondary"
                )
            )
            binding.avatar.displayImage(uri, icon)
        }
        viewModel.onStudentCard.observe(viewLifecycleOwner) { studentCardUi ->
            displayStudentCard(studentCardUi)
        }
        // onStudentCardFail has two observers. This one only logs the second element of the
        // failure value, while the observer below swaps the layout to the error card.
        viewModel.onStudentCardFail.observeError(requireActivity(), viewLifecycleOwner) {
            Log.w(TAG, it.second)
        }
        viewModel.onUserInfoFail.observeError(requireActivity(), viewLifecycleOwner) {
            Log.w(TAG, it.second)
        }
        // Any non-null failure hides the card contents and the loader and shows the error card
        // instead.
        viewModel.onStudentCardFail.observe(viewLifecycleOwner) {
            if (it != null) {
                binding.userInfoCard.isVisible = false
                binding.viewPagerContainer.isVisible = false
                binding.errorCardView.isVisible = true
                binding.userInfoLoader.isVisible = false
            }
        }
    }

    private fun setupUI() {
        binding.schoolIcon.displayImage(
            if (args.logoUri.isNotNullOrBlank()) {
                args.logoUri?.toUri()
            } else {
                args.logo
            }
        )
        binding.recyclerViewField.adapter = studentCardAttributeAdapter
        binding.recyclerViewCustomInfo.adapter = studentCardCustomAttributesAdapter
    }

    private fun displayStudentCard(studentCardUi: StudentCardUi) {
        binding.userInfoLoader.isVisible = false
        binding.viewPagerContainer.isVisible = true
        // If there are no attributes, the info card stays hidden and only the code pager is shown.
        studentCardUi.studentCardDataUi.attributes.let { attributesUi ->
            if (attributesUi != null) {
                displayAttributes(attributesUi)
            } else {
                binding.userInfoCard.isVisible = false
            }
        }
        if (enableQrCode) {
            // The QR code is requested as a square the width of the root container. For example, a
            // width of 1080 gives 1080 by 1080.
            viewModel.displayCode(
                format = BarcodeFormat.QR_CODE,
                width = binding.rootContainer.width,
                height = binding.rootContainer.width
            )
        }

        if (enableBarcode) {
            // The barcode uses the same width but a third of the height. For example, 1080 gives
            // 1080 by 360.
            viewModel.displayCode(
                format = args.barcodeType ?: BarcodeFormat.CODE_128,
                width = binding.rootContainer.width,
                height = binding.rootContainer.width / 3
            )
        }

        // The pager is built only once per view. onDestroyView clears the list so a recreated view
        // builds it again.
        if (fragments.isEmpty()) {
            val labels = arrayListOf<String>()

            // The QR page always comes before the barcode page. labels is filled in step with
            // fragments, so a pager position indexes both lists.
            if (enableQrCode) {
                fragments.add(
                    StudentCardCodeFragment.createFragment(
                        params = args,
                        type = StudentCardCodeFragment.Type.QR_CODE
                    )
                )
                labels.add(getString(R.string.student_card_qr_label))
            }
            if (enableBarcode) {
                fragments.add(
                    StudentCardCodeFragment.createFragment(
                        params = args,
                        type = StudentCardCodeFragment.Type.BARCODE
                    )
                )
                labels.add(getString(R.string.student_card_barcode_label))
            }

            binding.viewPager.adapter =
                StudentCardViewPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, fragments)
            tabLayoutMediator = TabLayoutMediator(
                binding.tabLayout, binding.viewPager
            ) { tab, position ->
                tab.contentDescription = labels[position]
                tab.text = labels[position]
            }
            tabLayoutMediator?.attach()
            // Tabs appear only when both pages exist, because a single page needs no switcher.
            binding.tabLayout.isVisible = enableQrCode && enableBarcode
        }
    }

    private fun displayAttributes(attributes: StudentCardAttributesUi) {
        binding.userInfoCard.isVisible = true
        val studentCardInfo = arrayListOf<StudentCardUserAttributeUi>()
        val maxCol = 2

        // Each attribute is added only when it is not null or blank, in a fixed order: student
        // number, birthdate, expiration date, academic year.
        attributes.studentNumber.takeIfNotNullOrBlank()
            ?.let { studentCardInfo.add(StudentCardUserAttributeUi(getString(R.string.student_card_student_number), it)) }
        attributes.birthdate.takeIfNotNullOrBlank()
            ?.let { studentCardInfo.add(StudentCardUserAttributeUi(getString(R.string.student_card_birthdate), it)) }
        attributes.expirationDate.takeIfNotNullOrBlank()
            ?.let { studentCardInfo.add(StudentCardUserAttributeUi(getString(R.string.student_card_expiration_date), it)) }
        attributes.schoolYear.takeIfNotNullOrBlank()
            ?.let { studentCardInfo.add(StudentCardUserAttributeUi(getString(R.string.student_card_academic_year), it)) }

        studentCardAttributeAdapter.submitList(studentCardInfo)
        // Zero or one attribute gives a single column, and two or more give two columns. For
        // example, three attributes give two rows, the second holding a single cell.
        val nbCol = if (studentCardInfo.size > 1) maxCol else 1
        binding.recyclerViewField.layoutManager = GridLayoutManager(requireContext(), nbCol, GridLayoutManager.VERTICAL, false)

        // Only the first three custom attributes are shown. If the value is null, the adapter
        // keeps whatever list it held before.
        attributes.customAttribute?.take(3)?.let {
            studentCardCustomAttributesAdapter.submitList(it)
        }

        // A new layout manager is set each time card data is displayed.
        binding.recyclerViewCustomInfo.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    /**
     * The window's layout parameters are read, changed and then assigned back, because the window
     * applies the new brightness only on reassignment. Values from 0 to 1 set a fixed brightness.
     */
    private fun setBrightness(value: Float) {
        val attributes = requireActivity().window.attributes
        attributes.screenBrightness = value
        requireActivity().window.attributes = attributes
    }
}
