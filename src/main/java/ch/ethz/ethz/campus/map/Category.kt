/*
 * Models a map category that may nest subcategories. Construction merges each child's icon
 * dictionary into its own, so a root category holds the icons of its whole tree, keyed by category
 * id.
 */
package ch.ethz.ethz.campus.map

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class Category(
    val id: String,
    val name: String,
    val largeIcon: Base64EncodedIcon,
    val categories: List<Category>? = null,
    val filterExpression: String? = null,
    val layerUri: String? = null,
    val mainCategoryName: String? = null,
    val categoryImageDictionary: MutableMap<String, Base64EncodedIcon> = LinkedHashMap()
) : Serializable {

    // Collects the icons of this category and of all its subcategories, keyed by id
    init {
        categoryImageDictionary[id] = largeIcon
        // putAll runs after the parent's own entry, so a descendant with the same id replaces the
        // parent's icon.
        categories?.forEach { category ->
            categoryImageDictionary.putAll(category.categoryImageDictionary)
        }
    }
}
