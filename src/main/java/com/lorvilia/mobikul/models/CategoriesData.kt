package com.lorvilia.mobikul.models

import com.lorvilia.mobikul.models.homepage.Category

/**
 * One row of the categories page: a category (with the id of the category whose rows it belongs
 * to) or a title, drawn as viewType says.
 */
class CategoriesData(
    var category: Category? = null,
    var title: String? = null,
    var parentCategoryId: String? = null,
    var viewType: Int = 0
)
