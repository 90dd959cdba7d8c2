package com.melvonor.knowledgebase.utils.navargs

import com.melvonor.core.navigation.ParcelableFeatureNavigator

/** Parcelable in bundles, JSON in routes. */
object KnowledgebaseFragmentNavigator : ParcelableFeatureNavigator<KnowledgebaseFragmentParameters>(
    KnowledgebaseFragmentParameters::class.java,
    argName = "knowledgebase_args",
    baseRoute = "knowledgebase"
)
