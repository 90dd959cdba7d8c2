/*
 * Click stat sender for search, keyed "knowledgebase_search" unless given a non-blank key.
 */
package com.melvonor.knowledgebase.utils.statistic

import com.melvonor.core.statistics.StatSender

class KnowledgeBaseSearchClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseSearchKey(key))
