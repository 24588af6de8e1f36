/*
 * setFuriganaText turns the markup into Ruby cells, one per plain character and one per ruby
 * group, and gives the TextView the text without markup. onMeasure packs the cells into lines
 * against the available width and stores them, and onDraw paints those stored lines, so a draw
 * reflects the last measure.
 */
package se.sytavan.furiganatextview.furiganaview

import android.content.Context
import android.graphics.Canvas
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import kotlin.math.ceil

/**
 * A TextView for text with <ruby>base<rt>reading</rt></ruby> markup: each reading is drawn at half
 * the text size, centred above its base, and lines wrap to the view's width.
 */
class FuriganaTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = android.R.attr.textViewStyle) :
        TextView(context, attrs, defStyle) {

    private class Ruby(val base: TextRun, val reading: TextRun?) {
        val baseWidth = base.charWidths.sum()
        val readingWidth = reading?.charWidths?.sum() ?: 0f
        /**
         * A cell is as wide as the wider of its base and its reading, and onDraw centres both
         * parts in it; a plain character has no reading, so its width is baseWidth.
         */
        val width = maxOf(baseWidth, readingWidth)
    }

    private val readingPaint = TextPaint()
    private var rubies = emptyList<Ruby>()
    private val lines = ArrayList<List<Ruby>>()

    private val rowHeight: Float
        get() = readingPaint.fontSpacing + paint.fontSpacing

    fun setFuriganaText(furiganaText: String) {
        // The reading paint copies the main paint only at this call, so a text size set later
        // leaves the readings at the old half size.
        readingPaint.set(paint)
        readingPaint.textSize = paint.textSize / 2
        val result = ArrayList<Ruby>()
        val plain = StringBuilder()
        var start = 0
        fun addPlain(end: Int) {
            for (c in furiganaText.substring(start, end)) {
                result.add(Ruby(TextRun(c.toString(), paint), null))
                plain.append(c)
            }
        }
        // The lazy groups stop at the first <rt> and at the first </rt></ruby>; text outside a
        // full match, broken markup included, becomes plain cells. Example:
        // a<ruby>X<rt>yz</rt></ruby>b gives cells a, X over yz, and b, with plain text aXb.
        for (match in RUBY.findAll(furiganaText)) {
            addPlain(match.range.first)
            result.add(Ruby(TextRun(match.groupValues[1], paint), TextRun(match.groupValues[2], readingPaint)))
            plain.append(match.groupValues[1])
            start = match.range.last + 1
        }
        addPlain(furiganaText.length)
        rubies = result
        text = plain
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val maxWidth = if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.UNSPECIFIED) Float.MAX_VALUE
        else (View.MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight).toFloat()
        lines.clear()
        var line = ArrayList<Ruby>()
        var x = 0f
        for (ruby in rubies) {
            // A break comes only when the line already holds a cell, so a cell wider than maxWidth
            // still gets a line of its own.
            if (x + ruby.width > maxWidth && line.isNotEmpty()) {
                lines.add(line)
                line = ArrayList()
                x = 0f
            }
            line.add(ruby)
            x += ruby.width
        }
        if (line.isNotEmpty()) lines.add(line)
        // Example: lines of 30.2 and 41.5 px with 8 px padding on each side give ceil(41.5) + 16 =
        // 58.
        val width = ceil(lines.maxOfOrNull { l -> l.sumOf { it.width.toDouble() } } ?: 0.0).toInt() + paddingLeft + paddingRight
        val height = (lines.size * rowHeight).toInt() + paddingTop + paddingBottom
        setMeasuredDimension(View.resolveSize(width, widthMeasureSpec), View.resolveSize(height, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        // super.onDraw is never called, so the TextView's own text is not painted; the colours are
        // copied on each frame so that setTextColor shows.
        paint.color = currentTextColor
        readingPaint.color = currentTextColor
        var top = paddingTop.toFloat()
        for (line in lines) {
            var x = paddingLeft.toFloat()
            for (ruby in line) {
                // Subtracting the negative ascent puts a line's top at top; the base line sits one
                // reading line lower.
                ruby.reading?.draw(canvas, x + (ruby.width - ruby.readingWidth) / 2, top - readingPaint.ascent())
                ruby.base.draw(canvas, x + (ruby.width - ruby.baseWidth) / 2, top + readingPaint.fontSpacing - paint.ascent())
                x += ruby.width
            }
            top += rowHeight
        }
    }

    private companion object {
        val RUBY = Regex("<ruby>(.*?)<rt>(.*?)</rt></ruby>")
    }
}
