package com.lorvarix.mobileuicomponentsandroid.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.lorvarix.driverapp.R

/**
 * Draws a rounded outline that fills in as progress rises, by shifting the dash phase of one dash
 * spanning the whole outline.
 */
class RectangularProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs, 0) {

    var path = Path()
    private var pathLength: Float = 0f
    internal val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dashArray = floatArrayOf(0f, 0f)
    private var currentProgress = 0

    init {
        paint.apply {
            color = ContextCompat.getColor(context, R.color.tachograph_blue)
            style = Paint.Style.STROKE
            strokeWidth = STROKE_WIDTH
        }
    }

    override fun onDraw(canvas: Canvas?) {
        canvas?.drawPath(path, paint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        path.reset()

        val rectF = RectF(0f, 0f, w.toFloat(), h.toFloat())
        // Inset by the stroke width so the stroke, which is centred on the path, stays inside the
        // view bounds.
        rectF.inset(paint.strokeWidth, paint.strokeWidth)

        path.addRoundRect(rectF, RADIUS, RADIUS, Path.Direction.CW)

        pathLength = PathMeasure(path, false).length
        // Dash and gap both equal the outline length, and a phase of that length starts inside the
        // gap, so nothing is drawn at zero progress; the last set progress is applied here.
        dashArray[0] = pathLength
        dashArray[1] = pathLength
        setProgress(currentProgress)
    }

    // Shifting the dash phase reveals the outline in proportion to the progress percentage.
    fun setProgress(progress: Int) {
        // Example: length 1000 and progress 25 give phase 750, so 250 of the outline is drawn.
        // Before layout the length is 0 and nothing is drawn. A later size change reapplies the
        // stored progress.
        currentProgress = progress
        paint.pathEffect = DashPathEffect(
            dashArray,
            (pathLength - (progress * pathLength / 100))
        )
        invalidate()
    }

    companion object {
        const val STROKE_WIDTH = 20f
        const val RADIUS = 44f
    }
}
