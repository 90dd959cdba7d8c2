/*
 * Click stat sender for profile subscription, keyed "knowledgebase_profils_subscription" unless
 * given a non-blank key.
 */
package com.melvonor.knowledgebase.utils.statistic

import com.melvonor.core.statistics.StatSender

class KnowledgeBaseProfilsSubscriptionClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseProfilsSubscriptionKey(key))
