package com.lorvilia.mobikul.helpers

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import com.kgpedidos.android.R
import com.lorvilia.mobikul.models.product.SwatchData

/**
 * The binding adapters the binding classes call directly.
 */
class BindingAdapterUtils {

    companion object {

        /** A colour from the server ("#rrggbb" or "#aarrggbb"); null when empty or not a colour. */
        private fun parseColor(color: String?): Int? {
            if (color.isNullOrEmpty()) {
                return null
            }
            return try {
                Color.parseColor(color)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        private fun themeColor(view: View) = ContextCompat.getColor(view.context, R.color.colorPrimary)

        private fun accentColor(view: View) = ContextCompat.getColor(view.context, R.color.colorAccent)

        /** The colour of text and icons drawn on the theme colour. */
        private fun onThemeColor(view: View) = parseColor(AppSharedPref.getAppThemeTextColor(view.context)) ?: Color.WHITE

        /** Text and icons of the view (text, compound drawables, image) in one colour. */
        private fun setContentColor(view: View, color: Int) {
            when (view) {
                is TextView -> {
                    view.setTextColor(color)
                    TextViewCompat.setCompoundDrawableTintList(view, ColorStateList.valueOf(color))
                    if (view is MaterialButton) {
                        view.strokeColor = ColorStateList.valueOf(color)
                        view.iconTint = ColorStateList.valueOf(color)
                    }
                }
                is ImageView -> ImageViewCompat.setImageTintList(view, ColorStateList.valueOf(color))
                is Toolbar -> view.setTitleTextColor(color)
            }
        }

        /** The view filled with one colour, its text and icons in another. */
        private fun setFill(view: View, fillColor: Int, contentColor: Int) {
            when (view) {
                is CardView -> view.setCardBackgroundColor(fillColor)
                is CollapsingToolbarLayout -> {
                    view.setContentScrimColor(fillColor)
                    view.setStatusBarScrimColor(fillColor)
                    view.setCollapsedTitleTextColor(contentColor)
                }
                else -> if (view.background == null) {
                    view.setBackgroundColor(fillColor)
                } else {
                    ViewCompat.setBackgroundTintList(view, ColorStateList.valueOf(fillColor))
                }
            }
            if (view !is CardView) {
                setContentColor(view, contentColor)
            }
        }

        /**
         * Colours a view after the app theme. The type tells the part it plays:
         * 0 main action button, 1 toolbar, 3 collapsing header, 6 header card (filled with the theme
         * colour); 4, 5 and 11 icons and titles drawn on such a fill; 8 second action button
         * (filled with the accent colour); 7 outlined button, 9 themed icon or text, 10 link,
         * 12 themed label (drawn in the theme colour).
         */
        @JvmStatic
        @BindingAdapter("appTheme")
        fun setAppThem(view: View, themeType: Int) {
            when (themeType) {
                0, 1, 3, 6 -> setFill(view, themeColor(view), onThemeColor(view))
                4, 5, 11 -> setContentColor(view, onThemeColor(view))
                8 -> setFill(view, accentColor(view), Color.WHITE)
                7, 9, 10, 12 -> setContentColor(view, themeColor(view))
            }
        }

        /** Loads an image, showing its dominant colour until it is there. */
        @JvmStatic
        @BindingAdapter("imageUrl", "dominantColor")
        fun setImageUrl(imageView: ImageView, url: String?, dominantColor: String?) {
            val placeholder = ColorDrawable(parseColor(dominantColor) ?: Color.TRANSPARENT)
            Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView)
        }

        /** Repeats an image over the view's background; no image clears it. */
        @JvmStatic
        @BindingAdapter("tiledBackgroundImageUrl")
        fun setTiledBackgroundImageUrl(view: View, url: String?) {
            if (url.isNullOrEmpty()) {
                Glide.with(view).clear(view)
                view.background = null
                return
            }
            Glide.with(view).asBitmap().load(url).override(Target.SIZE_ORIGINAL).into(object : CustomViewTarget<View, Bitmap>(view) {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    view.background = BitmapDrawable(view.resources, resource).apply {
                        setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                    }
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    view.background = placeholder
                }
            })
        }

        /** A background colour from the server; an empty or bad colour leaves the background as it is. */
        @JvmStatic
        @BindingAdapter("backgroundColor")
        fun setBackgroundColor(view: View, color: String?) {
            parseColor(color)?.let { view.setBackgroundColor(it) }
        }

        @JvmStatic
        @BindingAdapter("layoutHeight")
        fun setLayoutHeight(view: View, height: Int) {
            view.layoutParams.height = height
            view.requestLayout()
        }

        @JvmStatic
        @BindingAdapter("layoutWidth")
        fun setLayoutWidth(view: View, width: Int) {
            view.layoutParams.width = width
            view.requestLayout()
        }

        @JvmStatic
        @BindingAdapter("loadHtmlText")
        fun setLoadHtmlText(textView: TextView, html: String?) {
            textView.text = HtmlCompat.fromHtml(html ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
        }

        @JvmStatic
        @BindingAdapter("loadData")
        fun setLoadData(webView: WebView, html: String?) {
            webView.loadDataWithBaseURL(null, html ?: "", "text/html", "UTF-8", null)
        }

        @JvmStatic
        @BindingAdapter("srcCompat")
        fun setSrcCompat(imageView: ImageView, drawable: Drawable?) {
            imageView.setImageDrawable(drawable)
        }

        /** The heart animation at its end (filled) for a product in the wishlist, at its start otherwise. */
        @JvmStatic
        @BindingAdapter("isInWishList")
        fun setIsInWishList(view: LottieAnimationView, isInWishList: Boolean) {
            view.cancelAnimation()
            view.progress = if (isInWishList) 1f else 0f
        }

        /** Colours a Lottie animation; the type is one of setAppThem's (0: the theme colour). */
        @JvmStatic
        @BindingAdapter("lottieTint")
        fun lottieTint(view: LottieAnimationView, themeType: Int) {
            val color = when (themeType) {
                8 -> accentColor(view)
                4, 5, 11 -> onThemeColor(view)
                else -> themeColor(view)
            }
            view.addValueCallback(KeyPath("**"), LottieProperty.COLOR_FILTER, LottieValueCallback(SimpleColorFilter(color)))
        }

        /** An order's state as a coloured badge. */
        @JvmStatic
        @BindingAdapter("orderStatusBackground")
        fun setOrderStatusBackground(textView: TextView, status: String?) {
            val color = when (status?.lowercase()) {
                "complete" -> R.color.order_status_complete
                "pending", "pending_payment", "holded" -> R.color.order_status_pending
                "processing" -> R.color.order_status_processing
                "canceled", "closed" -> R.color.order_status_canceled
                else -> R.color.order_status_other
            }
            textView.setBackgroundColor(ContextCompat.getColor(textView.context, color))
            textView.setTextColor(Color.WHITE)
        }

        /** The hint of a required field, followed by a red asterisk. */
        @JvmStatic
        @BindingAdapter("hintWithAsterisk")
        fun setHintWithAsterisk(textInputLayout: TextInputLayout, hint: String?) {
            val text = SpannableStringBuilder(hint ?: "").append(" *")
            text.setSpan(ForegroundColorSpan(Color.RED), text.length - 1, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textInputLayout.hint = text
        }

        /** A swatch: type "1" is a colour value, "2" an image URL; other types show no image. */
        @JvmStatic
        @BindingAdapter("swatchData")
        fun loadSwatchData(imageView: ImageView, swatchData: SwatchData?) {
            when (swatchData?.type) {
                "1" -> imageView.setImageDrawable(ColorDrawable(parseColor(swatchData.value) ?: Color.TRANSPARENT))
                "2" -> Glide.with(imageView).load(swatchData.value).into(imageView)
                else -> imageView.setImageDrawable(null)
            }
        }

        @JvmStatic
        @BindingAdapter("walkThroughBackGroundColor")
        fun setWalkThroughBackGroundColor(view: View, colorCode: String?) {
            parseColor(colorCode)?.let { view.setBackgroundColor(it) }
        }

        @JvmStatic
        @BindingAdapter("walkThroughImageUrl", "walkThroughDominantColor")
        fun setWalkThroughImageUrl(imageView: ImageView, url: String?, dominantColor: String?) {
            setImageUrl(imageView, url, dominantColor)
        }
    }
}
