/*
 * Click stat sender keyed by the caller's key, or "knowledgebase" when none is given.
 */
package com.melvonor.knowledgebase.utils.statistic

import com.melvonor.core.statistics.StatSender

class KnowledgeBaseClickStatSender(key: String? = null) :
    StatSender.ClickStatSender(KnowledgeBaseStatConst.clickOnKnowledgeBaseKey(key))
