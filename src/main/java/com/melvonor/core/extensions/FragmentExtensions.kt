package com.melvonor.core.extensions

import androidx.fragment.app.Fragment
import com.melvonor.core.presentation.MainActivity

/** The [MainActivity] this fragment is attached to; throws when it is in another activity. */
fun Fragment.requireMainActivity(): MainActivity = requireActivity() as MainActivity
