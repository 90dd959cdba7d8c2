package com.melvonor.knowledgebase.utils.navargs

import android.os.Bundle
import androidx.navigation.NavType
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.core.navigation.FeatureNavigator
import com.melvonor.core.utils.OsUtils

object KnowledgebaseFragmentNavigator : FeatureNavigator<KnowledgebaseFragmentParameters> {

    override val argName: String = "knowledgebase_args"
    override val baseRoute: String = "knowledgebase"

    /** Parcelable in bundles, JSON in routes. */
    override val navType: NavType<KnowledgebaseFragmentParameters> =
        object : NavType<KnowledgebaseFragmentParameters>(false) {
            override fun put(bundle: Bundle, key: String, value: KnowledgebaseFragmentParameters) =
                bundle.putParcelable(key, value)

            override fun get(bundle: Bundle, key: String): KnowledgebaseFragmentParameters? =
                if (OsUtils.isPostTiramisu()) {
                    bundle.getParcelable(key, KnowledgebaseFragmentParameters::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getParcelable(key)
                }

            override fun parseValue(value: String): KnowledgebaseFragmentParameters =
                JsonHelper.moshi.adapter(KnowledgebaseFragmentParameters::class.java).lenient().fromJson(value)
                    ?: throw IllegalArgumentException("value cannot be parse to KnowledgebaseFragmentParameters")
        }

    override fun generateUri(params: KnowledgebaseFragmentParameters): String =
        "$baseRoute/${params.convertToUri()}"
}
