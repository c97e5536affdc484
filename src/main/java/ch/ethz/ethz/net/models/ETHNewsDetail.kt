/*
 * Holds the full detail of one news item decoded from JSON by a Moshi-generated adapter. It
 * carries the same fields as ETHNews plus pictureDescription, lead, content, images and detailUrl.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonClass

/**
 * Unlike ETHNews, commentCount and hasComments are nullable with no defaults, so a missing key
 * yields null; each element of images is decoded as an ETHNewsImage.
 */
@JsonClass(generateAdapter = true)
data class ETHNewsDetail(val newsId: Int,
                         val title: String?,
                         val authors: String?,
                         val published: Long?,
                         val description: String?,
                         val thumbnail: String?,
                         val bigPicture: String?,
                         val picture: String?,
                         val pictureDescription: String?,
                         val overviewImage: String?,
                         val overviewImageDescription: String?,
                         val category: ETHNewsCategory?,
                         val commentCount: Int?,
                         val externalUrl: String?,
                         val hasComments: Boolean?,
                         val lead: String?,
                         val tags: String?,
                         val content: String?,
                         val images: List<ETHNewsImage>?,
                         val detailUrl: String?)
