package com.lorvilia.mobikul.models.product

/**
 * The price rules that a product tile and the product page show their prices by.
 */
interface ProductPrices {
    val price: Double
    val finalPrice: Double
    val minPrice: Double
    val maxPrice: Double
    val groupedPrice: String?

    fun hasPrice(): Boolean = finalPrice > 0 || price > 0

    fun hasSpecialPrice(): Boolean = finalPrice > 0 && finalPrice < price

    fun hasMinPrice(): Boolean = minPrice > 0

    fun hasMaxPrice(): Boolean = maxPrice > 0

    fun hasMinMaxRange(): Boolean = minPrice != maxPrice

    fun hasGroupedPrice(): Boolean = !groupedPrice.isNullOrEmpty()
}
