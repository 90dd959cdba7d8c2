package com.melvonor.core.extensions

import androidx.fragment.app.Fragment
import com.melvonor.core.presentation.MainActivity
import com.melvonor.core.worker.BaseWorkerManager

/** The [MainActivity] this fragment is attached to; throws when it is in another activity. */
fun Fragment.requireMainActivity(): MainActivity = requireActivity() as MainActivity

/** The application's worker manager, the one that schedules the periodic workers. */
fun Fragment.requireBaseWorkerManager(): BaseWorkerManager = BaseWorkerManager.flavoredWorkerManager(requireContext())
