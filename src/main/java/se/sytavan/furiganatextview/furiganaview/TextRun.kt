/*
 * Measures a piece of text with its Paint once, at construction, keeping the width of each
 * character and their sum. draw then paints the text and returns that cached width, so callers can
 * move their x position without measuring again. split cuts the text into two new runs that share
 * the same Paint, and each is measured on its own.
 */
package se.sytavan.furiganatextview.furiganaview

import android.graphics.Canvas
import android.graphics.Paint

/**
 * A part of the text that is displayed using the same styling
 */
internal class TextRun(private val m_text: String, private val m_paint: Paint) {

    val charWidths: FloatArray
    private val totalWidth: Float

    init {
        this.charWidths = FloatArray(m_text.length)
        // getTextWidths writes one width per character into charWidths; if "ab" gives widths 5 and
        // 7, totalWidth becomes 12.
        m_paint.getTextWidths(m_text, charWidths)
        var totalWidth = 0f
        for (width in charWidths) {
            totalWidth += width
        }
        this.totalWidth = totalWidth
    }

    /**
     * The return value is the horizontal advance, so the next run can be drawn at left plus this
     * width.
     */
    fun draw(canvas: Canvas, left: Float, baseline: Float): Float {
        canvas.drawText(m_text, 0, m_text.length, left, baseline, m_paint)
        return totalWidth
    }

    fun length(): Int {
        return m_text.length
    }

    /**
     * splitPosition must lie between 0 and the text length, or substring throws; splitting "abc"
     * at 1 gives the runs "a" and "bc".
     */
    fun split(splitPosition: Int): Array<TextRun> {
        val first = TextRun(m_text.substring(0, splitPosition), m_paint)
        val second = TextRun(m_text.substring(splitPosition), m_paint)
        return arrayOf(first, second)
    }
}
