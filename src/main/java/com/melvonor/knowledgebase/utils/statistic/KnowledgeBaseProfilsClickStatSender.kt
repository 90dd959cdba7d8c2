/*
 * Click stat sender for profiles, keyed "knowledgebase_profils" unless given a non-blank key.
 */
package com.melvonor.knowledgebase.utils.statistic

import com.melvonor.core.statistics.StatSender

class KnowledgeBaseProfilsClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseProfilsKey(key))
