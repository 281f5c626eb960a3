/*
 * Turns touch events into edits of one Matrix that is written back to the ImageView after every
 * event. A gesture starts by copying matrix into savedMatrix, and each move rebuilds matrix from
 * that copy plus the total offset or pinch ratio since the gesture began, so small errors do not
 * pile up. mode tracks whether the touch is dragging, pinching or idle. baseScale is measured
 * once, on the first touch, and anchors the zoom limits.
 */
package bee.bee.worldyouthforum.utiles.image_util

import android.graphics.Matrix
import android.graphics.PointF
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import kotlin.math.sqrt

/**
 * Touch listener for an ImageView: one finger drags the image, two fingers pinch-zoom it (between
 * [MIN_ZOOM] and [MAX_ZOOM] times the size it had at the first touch). On the first touch the view
 * switches to ScaleType.MATRIX, starting from the matrix it was drawn with.
 */
class ImageViewZoom : View.OnTouchListener {

    private val matrix = Matrix()
    private val savedMatrix = Matrix()
    private val start = PointF()
    private val mid = PointF()
    private var oldDist = 1f
    private var mode = NONE
    private var baseScale = 0f
    private val values = FloatArray(9)

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // Events on a view that is not an ImageView are left unconsumed.
        val view = v as? ImageView ?: return false
        if (view.scaleType != ImageView.ScaleType.MATRIX) {
            matrix.set(view.imageMatrix)
            view.scaleType = ImageView.ScaleType.MATRIX
            view.imageMatrix = matrix
        }
        // A measured scale of 0 falls back to 1, so the zoom limits never collapse to zero.
        if (baseScale == 0f) baseScale = currentScale(matrix).takeIf { it > 0f } ?: 1f

        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                savedMatrix.set(matrix)
                start.set(event.x, event.y)
                mode = DRAG
            }
            MotionEvent.ACTION_POINTER_DOWN -> {
                oldDist = spacing(event)
                // Fingers closer than 10 px leave the mode unchanged, since a tiny starting
                // spacing would make newDist / oldDist jump.
                if (oldDist > MIN_FINGER_SPACING) {
                    savedMatrix.set(matrix)
                    midPoint(mid, event)
                    mode = ZOOM
                }
            }
            MotionEvent.ACTION_MOVE -> {
                if (mode == DRAG) {
                    matrix.set(savedMatrix)
                    matrix.postTranslate(event.x - start.x, event.y - start.y)
                } else if (mode == ZOOM && event.pointerCount >= 2) {
                    val newDist = spacing(event)
                    if (newDist > MIN_FINGER_SPACING) {
                        matrix.set(savedMatrix)
                        val savedScale = currentScale(savedMatrix)
                        var factor = newDist / oldDist
                        val target = savedScale * factor
                        val min = baseScale * MIN_ZOOM
                        val max = baseScale * MAX_ZOOM
                        // Example with baseScale 1, so limits 1 to 5: at savedScale 4 a ratio of 2
                        // targets 8, so factor becomes 5 / 4 = 1.25 and the result is exactly 5.
                        if (target < min) factor = min / savedScale
                        if (target > max) factor = max / savedScale
                        matrix.postScale(factor, factor, mid.x, mid.y)
                    }
                }
            }
            MotionEvent.ACTION_UP -> {
                // A drag that ends where it began counts as a tap, since this listener consumes
                // the events the view would otherwise turn into a click.
                if (mode == DRAG && event.x == start.x && event.y == start.y) view.performClick()
                mode = NONE
            }
            MotionEvent.ACTION_POINTER_UP, MotionEvent.ACTION_CANCEL -> mode = NONE
        }
        view.imageMatrix = matrix
        return true
    }

    private fun currentScale(m: Matrix): Float {
        m.getValues(values)
        // Scale is read from the first column, so a rotated matrix still reports its zoom; a pure
        // scale of 2 gives sqrt(4 + 0) = 2.
        return sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] +
                values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y])
    }

    private fun spacing(event: MotionEvent): Float {
        if (event.pointerCount < 2) return 0f
        val x = event.getX(0) - event.getX(1)
        val y = event.getY(0) - event.getY(1)
        return sqrt(x * x + y * y)
    }

    private fun midPoint(point: PointF, event: MotionEvent) {
        point.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2)
    }

    companion object {
        private const val NONE = 0
        private const val DRAG = 1
        private const val ZOOM = 2
        private const val MIN_FINGER_SPACING = 10f
        const val MIN_ZOOM = 1f
        const val MAX_ZOOM = 5f
    }
}
