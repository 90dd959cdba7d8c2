/*
 * Domain model produced by both remote mappers and consumed by SocialDomainMapper. Because it is
 * sealed, a when over it needs only the Facebook and Youtube branches.
 */
package com.melvonor.social.domain.models

/** A post of one of the school's social networks. */
sealed interface SocialPost {

    /**
     * Mirrors FacebookRemote field by field, without its default values.
     */
    data class Facebook(
        val senderName: String?,
        val title: String,
        val content: String?,
        val url: String?,
        val rawUrl: String?,
        val picture: String?,
        val externalLink: String?,
        val startAt: String?,
        val likeCount: Int,
        val shareCount: Int
    ) : SocialPost

    data class Youtube(val title: String, val thumbnail: String?, val url: String?) : SocialPost
}
