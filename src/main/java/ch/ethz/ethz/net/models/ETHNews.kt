/*
 * Describes one news item decoded from JSON by a Moshi-generated adapter. Most fields are
 * nullable, so absent or null keys become null instead of failing the parse, and the nested
 * category is decoded as an ETHNewsCategory.
 */
package ch.ethz.ethz.net.models

import com.squareup.moshi.JsonClass

/**
 * newsId is the only required key; commentCount falls back to 0 and hasComments to true when their
 * keys are absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class ETHNews(val newsId: Int,
                   val title: String?,
                   val authors: String?,
                   val published: Long?,
                   val description: String?,
                   val thumbnail: String?,
                   val bigPicture: String?,
                   val picture: String?,
                   val overviewImage: String?,
                   val overviewImageDescription: String?,
                   val category: ETHNewsCategory?,
                   val tags: String?,
                   val commentCount: Int = 0,
                   val externalUrl: String?,
                   val hasComments: Boolean = true)
