package com.lorvilia.mobikul.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.widget.ImageViewCompat
import com.google.android.material.floatingactionbutton.FloatingActionButton

/** An image button with no art: it shows a word or a few letters (its android:text) instead. */
class LabelImageButton(context: Context, attrs: AttributeSet?) : AppCompatImageButton(context, attrs) {
    private val label = Label(this, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        label.draw(canvas)
    }
}

/** A floating action button with no art: it shows a word (its android:text) instead. */
class LabelFloatingActionButton(context: Context, attrs: AttributeSet?) : FloatingActionButton(context, attrs) {
    private val label = Label(this, attrs)

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        label.draw(canvas)
    }
}

/** The button's text, drawn in its middle in the colour its icon would have (its image tint, else dark grey). */
private class Label(private val view: ImageView, attrs: AttributeSet?) {
    private val text = view.context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text)).run {
        getString(0).orEmpty().also { recycle() }
    }
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12f, view.resources.displayMetrics)
    }

    fun draw(canvas: Canvas) {
        val tint = ImageViewCompat.getImageTintList(view)
        paint.color = tint?.getColorForState(view.drawableState, tint.defaultColor) ?: Color.DKGRAY
        canvas.drawText(text, view.width / 2f, view.height / 2f - (paint.descent() + paint.ascent()) / 2, paint)
    }
}
