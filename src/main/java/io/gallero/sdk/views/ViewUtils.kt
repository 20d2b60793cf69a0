/*
 * Shared view helpers. One helper runs a task once just before the next draw. Animator listeners
 * deliver a single end callback and hold a hardware layer during an animation. A view's transform
 * and alpha can be saved into and restored from its tag. A fit scale places an optionally rotated
 * image inside a view's padded content area.
 */
package io.gallero.sdk.views

import android.animation.Animator
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewTreeObserver

import kotlin.math.min

object ViewUtils {


    private class RunOnPreDrawListener(private val runnable: Runnable, private val view: View) : ViewTreeObserver.OnPreDrawListener {

        /**
         * Removes itself in finally, so it runs once even if the runnable throws. Returning true
         * lets the pending draw go ahead.
         */
        override fun onPreDraw(): Boolean {
            try {
                runnable.run()
            } finally {
                view.viewTreeObserver.removeOnPreDrawListener(this)
            }
            return true
        }
    }

    open class SimpleAnimatorListener : Animator.AnimatorListener {

        /**
         * Guards against onAnimationEnd arriving more than once per run. onAnimationStart resets
         * it.
         */
        private var ended: Boolean = false

        override fun onAnimationStart(animator: Animator) {
            ended = false
        }

        override fun onAnimationEnd(animator: Animator) {
            if (!ended) {
                onAnimationEndOnce(animator)
                ended = true
            }
        }

        open fun onAnimationEndOnce(animator: Animator) {
        }

        override fun onAnimationCancel(animator: Animator) {
        }

        override fun onAnimationRepeat(animator: Animator) {
        }
    }

    class LayerTypeAnimatorListener(private val view: View) : SimpleAnimatorListener() {
        /**
         * Captured at construction, so the layer type in use when the listener is created is the
         * one restored at the end.
         */
        private val layerType: Int = view.layerType

        override fun onAnimationStart(animator: Animator) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        }

        override fun onAnimationEndOnce(animator: Animator) {
            view.setLayerType(layerType, null)
        }
    }

    val initialScaleX = 1.0f
    val initialTranslationX = 0.0f
    val initialScaleY = 1.0f
    val initialTranslationY = 0.0f
    /**
     * Slots in the six-float array that saveViewState writes into the view's tag.
     */
    private val translationXIndex = 0
    private var translationYIndex = 1
    private var scaleXIndex = 2
    private var scaleYIndex = 3
    private var rotationIndex = 4
    private var alphaIndex = 5

    /**
     * Returning false from onCreateActionMode keeps an action mode from starting, so this callback
     * suppresses it.
     */
    var actionModeCallback: ActionMode.Callback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {}

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }
    }

    fun saveViewState(view: View) {
        val state = FloatArray(6)
        state[translationXIndex] = view.translationX
        state[translationYIndex] = view.translationY
        state[scaleXIndex] = view.scaleX
        state[scaleYIndex] = view.scaleY
        state[rotationIndex] = view.rotation
        state[alphaIndex] = view.alpha
        // Replaces any tag the view already had.
        view.tag = state
    }

    fun restoreViewState(view: View) {
        val state = view.tag
        if (state != null) {
            if (state is FloatArray) {
                view.translationX = state[translationXIndex]
                view.translationY = state[translationYIndex]
                view.scaleX = state[scaleXIndex]
                view.scaleY = state[scaleYIndex]
                view.rotation = state[rotationIndex]
                view.alpha = state[alphaIndex]
            } else {
                // A null tag leaves the view untouched, but any non-array tag throws.
                throw IllegalStateException()
            }
        }
    }

    fun runOnPreDraw(view: View, runnable: Runnable) {
        view.viewTreeObserver.addOnPreDrawListener(RunOnPreDrawListener(runnable, view))
    }

    fun getVisibleRect(view: View): Rect {
        val visibleRect = Rect()
        view.getGlobalVisibleRect(visibleRect)
        return visibleRect
    }

    fun fitBitmapScale(bitmap: Bitmap?, view: View, rotation: Float): Float {
        if (bitmap == null) {
            // A missing image yields a scale of 1.
            return initialScaleY
        }
        val srcRect = RectF(0.0f, 0.0f, bitmap.width.toFloat(), bitmap.height.toFloat())
        return calculateFitScale(view, rotation, srcRect)
    }

    fun fitDrawableScale(drawable: Drawable?, view: View, rotation: Float): Float {
        if (drawable == null) {
            return initialScaleY
        }
        val srcRect = RectF(0.0f, 0.0f, drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
        return calculateFitScale(view, rotation, srcRect)
    }

    @JvmStatic
    fun calculateFitScale(view: View, rotation: Float, imageBounds: RectF): Float {
        // Content area only, so padding is subtracted from the view's width and height.
        val dstRect = RectF(0.0f,
                0.0f,
                (view.width - view.paddingLeft - view.paddingRight).toFloat(),
                (view.height - view.paddingBottom - view.paddingTop).toFloat())

        val matrix = Matrix()
        matrix.setRotate(rotation, imageBounds.centerX(), imageBounds.centerY())
        // mapRect writes the bounds of the rotated image back into the caller's imageBounds
        // rectangle.
        matrix.mapRect(imageBounds)
        matrix.reset()

        // FILL gives independent X and Y scales, and the smaller one fits the whole image. For
        // example, a 200x100 image in a 100x100 area gives 0.5 and 1.0, so the result is 0.5. At a
        // rotation of 90 the bounds become 100x200, and the result is again 0.5.
        matrix.setRectToRect(imageBounds, dstRect, Matrix.ScaleToFit.FILL)
        val values = FloatArray(9)
        matrix.getValues(values)
        return min(values[0], values[4])
    }
}
