/*
 * A camera preview view built on the base CameraView that adds tap-to-focus with a drawn
 * indicator, throttled autofocus that falls back to continuous focus, fixed picture settings, and
 * delivery of preview frames to registered frame handlers. Taps build a focus rectangle that is
 * mapped into camera area coordinates and applied before each autofocus; a shared runnable later
 * cancels autofocus and restores continuous focus. Each preview restart resets focus state,
 * reapplies parameters and restarts frame buffering. Frames go to an inner buffer class that
 * queues handler tasks on one background thread, attaching a finder rectangle derived from the
 * overlay view's layout.
 */
package net.syvodor.snap.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.commonsware.cwac.camera.DeviceProfile;
import com.commonsware.cwac.camera.PictureTransaction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import net.syvodor.snap.R;
import net.syvodor.snap.util.log.Logger;
import net.syvodor.snap.util.log.LoggerProvider;
import net.syvodor.snap.util.snap.Utils;

/**
 * Provides a functional enhancements over the base CameraView.
 */
class CameraView extends com.commonsware.cwac.camera.CameraView {

	/** Milliseconds after which to cancel autofocus attempts and resume continuous autofocus. */
	private static final int FOCUS_RESET_DELAY_MS = 5000;
	/** Minimum milliseconds between consecutive autofocus attempts. */
	private static final int AUTOFOCUS_INTERVAL_MS = 3000;
	/** Milliseconds to show focus indicator for. */
	private static final int INDICATOR_HIDE_DELAY_MS = 1000;
	/** Minimum initialization delay before enabling continous focus mode. */
	private static final int CONTINUOUS_FOCUS_DELAY_MS = 1000;
	/** Delay before the preview callback buffer is added. */
	private static final int BUFFER_START_DELAY_MS = 1000;

	/** Half size of a touch target area for the autofocus with touch. */
	private static final int TOUCH_FOCUS_HALF_SIZE = 75;
	/**
	 * Weight given to the single Camera.Area; 1000 is the top of the range the camera API accepts
	 * for area weights.
	 */
	private static final int FOCUS_AREA_WEIGHT = 1000;
	/**
	 * Bounds of the camera area coordinate space; toCameraCoordinate clamps every edge into them.
	 */
	private static final int MIN_FOCUS_COORDINATE = -1000;
	private static final int MAX_FOCUS_COORDINATE = 1000;

	/**
	 * Scene mode requested by configurePictureParameters, but only when the camera lists it among
	 * its supported modes.
	 */
	private static final String SCENE_MODE_TEXT = "text";
	/** Handler bound to the thread that created the view. */
	private final Handler handler = new Handler();
	/**
	 * Posted on two queues: on handler as the autofocus timeout and on the view itself by
	 * scheduleContinuousFocus, which is why onPause removes it from both.
	 */
	private final Runnable resetFocusRunnable = new Runnable() {
		@Override
		public void run() {
			enableContinuousFocus();
		}
	};
	/**
	 * Time of the last successful autofocus; reset to 0 after a failed one so the next attempt is
	 * not throttled.
	 */
	private long lastFocusTime = 0;
	/**
	 * Normalized 0..1 points used by buildFocusAreas only when there is no touch rectangle;
	 * emptied on every preview start.
	 */
	private List<PointF> focusPoints = Collections.emptyList();
	private boolean autoFocusOnTouch = true;
	/** Memorize when autofocus is in progress to prevent subsequent calls. */
	private boolean autoFocusing = false;
	/** CameraView is marked as a "resumed" only between #onResume() and #onPause() calls.
	 * It is here to prevent {@link #startPreview()} call if we're "paused". */
	private boolean resumed = false;
	private CameraOpenCallback cameraOpenCallback;
	/**
	 * Captured in onCameraOpen; read only by setShutterSoundEnabled.
	 */
	private Camera camera;
	/**
	 * Touch square in view pixels, set on tap and cleared to null on each preview start; drives
	 * focus areas, the drawn indicator and whether showFocusIndicator does anything.
	 */
	private Rect touchRect;
	private final Logger logger = LoggerProvider.getLogger();
	private AutofocusCallback autofocusCallback = AutofocusCallback.NULL;

	/**
	 * focusPaint is declared further down, but its field initializer runs before this body, so it
	 * is already non-null here. The two thresholds are copied into every Frame handed to frame
	 * handlers.
	 */
	public CameraView(Context context) {
		super(context);
		focusPaint.setColor(getResources().getColor(android.R.color.white));
		focusPaint.setStyle(Paint.Style.STROKE);
		focusPaint.setStrokeWidth(getResources().getDimension(R.dimen.touch_focus_polygon_width));
		focusPaint.setAntiAlias(true);
		cameraOpenCallback = CameraOpenCallback.NULL;
		finderInnerThreshold = context.getResources().getDimensionPixelSize(
				R.dimen.default_finder_inner_threshold);
		finderOuterThreshold = context.getResources().getDimensionPixelSize(
				R.dimen.default_finder_outer_threshold);
	}

	@Override
	public void onCameraOpen(Camera camera) throws RuntimeException {
		logger.logMethod();
		// The camera reference is stored before the open callback fires, so the callback can
		// already use setShutterSoundEnabled.
		super.onCameraOpen(camera);
		this.camera = camera;
		cameraOpenCallback.onCameraOpened();
	}

	/** Requires a supporting camera hardware to start aut-focus. Has a throttle to prevent
	 * frequent calls.
	 */
	@Override
	public void autoFocus() {
		logger.logMethod();
		// Skips the attempt if a successful focus happened less than 3000 ms ago, one is running,
		// or the hardware cannot autofocus; the completion callback still fires so callers waiting
		// on it are not left hanging.
		if (System.currentTimeMillis() - lastFocusTime < AUTOFOCUS_INTERVAL_MS
				|| !isAutoFocusAvailable()) {
			autofocusCallback.onAutoFocusCompleted();
			return;
		}
		// Arms a single 5 s timeout; if onAutoFocus never arrives, resetFocusRunnable cancels the
		// attempt and switches back to continuous focus.
		handler.removeCallbacks(resetFocusRunnable);
		handler.postDelayed(resetFocusRunnable, FOCUS_RESET_DELAY_MS);
		// Set before the camera call so isAutoFocusAvailable reports false and further taps are
		// ignored. If the block below throws, the flag stays set until the timeout clears it
		// through cancelAutoFocus.
		autoFocusing = true;
		try {
			Camera.Parameters cameraParameters = getCameraParameters();
			Utils.enableAutoFocus(cameraParameters);
			applyFocusAreas(cameraParameters);
			setCameraParameters(cameraParameters);
			super.autoFocus();
		} catch (RuntimeException e) {
			logger.logException(e);
		}
	}

	@Override
	public void cancelAutoFocus() {
		logger.logMethod();
		super.cancelAutoFocus();
		// With the indicator still white this colors it red and hides it after a second; an
		// already colored indicator is hidden at once.
		showFocusIndicator(false);
		autoFocusing = false;
		handler.removeCallbacks(resetFocusRunnable);
	}

	@Override
	public boolean isAutoFocusAvailable() {
		logger.logMethod();
		// An attempt already in flight counts as unavailable, which blocks both touch focus and
		// new autoFocus calls.
		return super.isAutoFocusAvailable() && !autoFocusing;
	}

	/** Sets the callback notified when an auto-focus attempt completes; null resets it to a no-op callback.
	 */
	public void setAutofocusCallback(AutofocusCallback autofocusCallback) {
		logger.logMethod();
		this.autofocusCallback = null == autofocusCallback? AutofocusCallback.NULL : autofocusCallback;
	}

	/** Same as {@link #setAutofocusCallback(AutofocusCallback)}
	 */
	public void setCameraOpenCallback(CameraOpenCallback callback) {
		logger.logMethod();
		cameraOpenCallback = null == callback? CameraOpenCallback.NULL : callback;
	}

	/**
	 * Each list is set only if the hardware reports support for at least one area of that kind;
	 * buildFocusAreas runs twice so each gets its own list.
	 */
	private void applyFocusAreas(Camera.Parameters cameraParameters) {
		if (cameraParameters.getMaxNumFocusAreas() > 0) {
			cameraParameters.setFocusAreas(buildFocusAreas());
		}
		if (cameraParameters.getMaxNumMeteringAreas() > 0) {
			cameraParameters.setMeteringAreas(buildFocusAreas());
		}
	}

	/**
	 * Builds one area from the touch square, else from focusPoints, else a small centered square.
	 * Example: view 1000x2000 and tap at (500,1000) gives touchRect (425,925,575,1075), mapped to
	 * camera area (-150,-75,150,75).
	 */
	private List<Camera.Area> buildFocusAreas() {
		Rect focusRect;
		if (touchRect != null) {
			int left = toCameraCoordinate((float) touchRect.left / getWidth());
			int top = toCameraCoordinate((float) touchRect.top / getHeight());
			int right = toCameraCoordinate((float) touchRect.right / getWidth());
			int bottom = toCameraCoordinate((float) touchRect.bottom / getHeight());
			focusRect = new Rect(left, top, right, bottom);
		} else if (!focusPoints.isEmpty()) {
			// Lows start at 1 and highs at 0 so any point within 0..1 replaces them.
			float lowX = 1.0f;
			float lowY = 1.0f;
			float highX = 0.0f;
			float highY = 0.0f;
			for (PointF pointF : focusPoints) {
				if (pointF.x < lowX) {
					lowX = pointF.x;
				}
				if (pointF.x > highX) {
					highX = pointF.x;
				}
				if (pointF.y < lowY) {
					lowY = pointF.y;
				}
				if (pointF.y > highY) {
					highY = pointF.y;
				}
			}
			// Horizontally the area spans ±0.075 around (highX - lowX) / 2, and vertically it runs
			// from lowY to highY. Example: x 0.2 and 0.6, y 0.3 and 0.5 give half spread 0.2 and
			// camera rect (-750,-400,-450,0).
			float widthNormalized = highX - lowX;
			float widthNormalizedHalf = widthNormalized / 2f;
			int left = toCameraCoordinate(widthNormalizedHalf - TOUCH_FOCUS_HALF_SIZE / 1000f);
			int top = toCameraCoordinate(lowY);
			int right = toCameraCoordinate(widthNormalizedHalf + TOUCH_FOCUS_HALF_SIZE / 1000f);
			int bottom = toCameraCoordinate(highY);
			focusRect = new Rect(left, top, right, bottom);
		} else {
			// These are camera area units, not pixels: a square of ±75 around the frame centre.
			focusRect = new Rect(
					-TOUCH_FOCUS_HALF_SIZE, -TOUCH_FOCUS_HALF_SIZE,
					TOUCH_FOCUS_HALF_SIZE, TOUCH_FOCUS_HALF_SIZE);
		}
		Camera.Area area = new Camera.Area(focusRect, FOCUS_AREA_WEIGHT);
		List<Camera.Area> focusAreas = new ArrayList<>();
		focusAreas.add(area);
		return focusAreas;
	}

	/** Maps a relative coordinate (0..1) to the camera area range (-1000..1000). */
	private int toCameraCoordinate(float relativeCoordinate) {
		// Example: 0.5 maps to 0, 0.425 to -150; a touch square reaching past the view edge gives
		// values outside -1000..1000, which are clamped.
		int value = Math.round(relativeCoordinate * 2000 - 1000);
		if (value > MAX_FOCUS_COORDINATE) {
			value = MAX_FOCUS_COORDINATE;
		}
		if (value < MIN_FOCUS_COORDINATE) {
			value = MIN_FOCUS_COORDINATE;
		}
		return value;
	}

	@Override
	public void onAutoFocus(boolean success, Camera camera) {
		logger.logMethod();
		// Indicator, timeout removal and the base handling happen only for attempts this view
		// started; lastFocusTime and the callback are updated for every result.
		if (autoFocusing) {
			showFocusIndicator(success);
			handler.removeCallbacks(resetFocusRunnable);
			autoFocusing = false;
			super.onAutoFocus(success, camera);
		}
		lastFocusTime = success? System.currentTimeMillis(): 0;
		autofocusCallback.onAutoFocusCompleted();
	}

	/**
	 * White paint means the indicator has not shown a result yet: the first call colors it green
	 * or red and hides it after a second, and a later call hides it at once. Hiding sets alpha to
	 * 0, which also makes the color differ from WHITE.
	 */
	private void showFocusIndicator(boolean success) {
		if (touchRect != null) {
			if (focusPaint.getColor() != Color.WHITE) {
				focusPaint.setAlpha(0);
				invalidate();
				return;
			}
			focusPaint.setColor(getResources().getColor(success? android.R.color.holo_green_light
					: android.R.color.holo_red_light));
			invalidate();
			// Posted on the view's own queue and not removed on pause; it only hides the rectangle
			// if it is still colored.
			postDelayed(new Runnable() {
				@Override
				public void run() {
					if (focusPaint.getColor() != Color.WHITE) {
						focusPaint.setAlpha(0);
						invalidate();
					}
				}
			}, INDICATOR_HIDE_DELAY_MS);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN is consumed, and only when a focus attempt can start; every other event
		// goes to the base view.
		if (event.getAction() == MotionEvent.ACTION_DOWN && isAutoFocusAvailable()
				&& autoFocusOnTouch) {
			startTouchFocus(event);
			return true;
		}
		return super.onTouchEvent(event);
	}

	private void startTouchFocus(MotionEvent motionEvent) {
		// Resets the color, and with it full alpha, so a fresh white square is drawn until the
		// focus result recolors it.
		focusPaint.setColor(getResources().getColor(android.R.color.white));
		float x = motionEvent.getX();
		float y = motionEvent.getY();
		// A 150x150 pixel square centred on the tap; it may extend past the view edges, which the
		// camera coordinate clamp absorbs.
		touchRect = new Rect(
				(int)(x - TOUCH_FOCUS_HALF_SIZE),
				(int)(y - TOUCH_FOCUS_HALF_SIZE),
				(int)(x + TOUCH_FOCUS_HALF_SIZE),
				(int)(y + TOUCH_FOCUS_HALF_SIZE)
		);
		invalidate();
		autoFocus();
	}

	/** Paint of the touch-focus rectangle.
	 * @see #showFocusIndicator(boolean)
	 */
	private final Paint focusPaint = new Paint();
	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after the children so the square appears over the preview; the field is read once
		// so the null check and the draw use the same rectangle.
		super.dispatchDraw(canvas);
		Rect touchRect = this.touchRect;
		if (touchRect != null) {
			canvas.drawRect(touchRect, focusPaint);
		}
	}

	/**
	 * Resume the camera view. Part of CameraView lifecycle.
	 */
	@Override
	public void onResume() {
		logger.logMethod();
		super.onResume();
		resumed = true;
	}

	@Override
	public void onPause() {
		logger.logMethod();
		// resetFocusRunnable may sit on either queue, so both are cleared before the base pause.
		removeCallbacks(resetFocusRunnable);
		handler.removeCallbacks(resetFocusRunnable);
		super.onPause();
		resumed = false;
		// Detaches the preview callback so no more frames reach the buffer while paused.
		this.previewBuffer.clearPreviewCallback();
	}

	/**
	 * Start the preview, only while resumed and camera parameters are available.
	 */
	@Override
	public void startPreview() {
		logger.logMethod();
		// Preview starts only between onResume and onPause and once parameters can be read.
		if (resumed && getCameraParameters() != null) {
			super.startPreview();
		}
	}

	@Override
	protected void startPreviewSync() {
		// Focus state is reset before parameters are built, so applyFocusAreas falls back to the
		// centered default square. Picture settings and focus areas are applied before the base
		// start so the preview runs with them, and continuous focus is scheduled a second later
		// even when parameters are missing.
		logger.logMethod();
		if (resumed) {
			focusPoints = Collections.emptyList();
			touchRect = null;
			autoFocusing = false;
			Camera.Parameters cameraParameters = getCameraParameters();
			if (null != cameraParameters) {
				configurePictureParameters(cameraParameters);
				applyFocusAreas(cameraParameters);
				setCameraParametersSync(cameraParameters);

				Camera.Size previewSize = getPreviewSize();
				if(null != previewSize) {
					previewBuffer.startBuffering(previewSize.width, previewSize.height);
					updateFinderOverlay(previewSize);
				}

				super.startPreviewSync();
			}
			scheduleContinuousFocus();
		}
	}

	private void scheduleContinuousFocus() {
		postDelayed(resetFocusRunnable, CONTINUOUS_FOCUS_DELAY_MS);
	}

	@Override
	public void takePicture(PictureTransaction xact) {
		logger.logMethod();
		super.takePicture(xact);
	}

	private void configurePictureParameters(Camera.Parameters parameters) {
		// Picture size comes from the camera host; output is JPEG, at quality 100 except on
		// devices the profile marks as custom ROMs.
		Camera.Size maxSize = getCameraHost().getPictureSize(null, parameters);
		parameters.setPictureSize(maxSize.width, maxSize.height);
		parameters.setPictureFormat(ImageFormat.JPEG);
		if (!getCameraHost().getDeviceProfile().isCustomRom()) {
			parameters.setJpegQuality(100);
		}
		List<String> availableSceneModes = parameters.getSupportedSceneModes();
		if (availableSceneModes != null && availableSceneModes.contains(CameraView.SCENE_MODE_TEXT)) {
			parameters.setSceneMode(CameraView.SCENE_MODE_TEXT);
		}
	}

	/**
	 * Hands the finder overlay, looked up in the grandparent view group, the preview size in
	 * display orientation. For 0 or 180 degrees the longer side is the width, otherwise the
	 * shorter. Example: a 1920x1080 preview at 90 degrees becomes 1080 wide and 1920 high. Any
	 * missing parent or overlay silently skips the update.
	 */
	private void updateFinderOverlay(Camera.Size previewSize) {
		if (getParent() == null) {
			return;
		}
		if (getParent().getParent() == null) {
			return;
		}
		ViewParent root =getParent().getParent();
		if (!(root instanceof ViewGroup)) {
			return;
		}
		View finderOverlay = ((ViewGroup) root).findViewById(R.id.finder_overlay);
		if (finderOverlay == null) {
			return;
		}
		int rotation = getDisplayOrientation();
		int previewWidth;
		int previewHeight;
		if (rotation == 0 || rotation == 180) {
			previewWidth = previewSize.width < previewSize.height ? previewSize.height : previewSize.width;
			previewHeight = previewSize.width < previewSize.height ? previewSize.width : previewSize.height;
		} else {
			previewWidth = previewSize.width > previewSize.height ? previewSize.height : previewSize.width;
			previewHeight = previewSize.width > previewSize.height ? previewSize.width : previewSize.height;

		}
		if (finderOverlay instanceof IFinderView) {
			// Assumes the camera host is a SnapCameraHost; the cast throws otherwise.
			CameraPreviewMode cameraPreviewMode = ((SnapCameraHost)getCameraHost()).getCameraPreviewMode();
			((IFinderView) finderOverlay).setCameraParameters(previewWidth, previewHeight, cameraPreviewMode);
		}
	}

	@Override
	public void stopPreview() {
		logger.logMethod();
		// Like startPreview, stopping is ignored outside the resumed window.
		if (resumed) {
			super.stopPreview();
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		logger.logMethod();
		super.onDetachedFromWindow();
		// After shutdown, dispatchFrame drops new frames, while tasks already queued still run to
		// completion.
		previewBuffer.shutdownExecutor();
	}

	public void setAutoFocusOnTouch(boolean autoFocusOnTouch) {
		this.autoFocusOnTouch = autoFocusOnTouch;
	}

	/**
	 * Cancels any running autofocus and switches the camera to continuous focus.
	 */
	public void enableContinuousFocus() {
		// Used as the autofocus timeout and after each preview start; a running autofocus is
		// cancelled first so it does not override the focus mode, and failures are only logged.
		logger.logMethod();
		cancelAutoFocus();
		try {
			Camera.Parameters cameraParameters = getCameraParameters();
			Utils.enableContinuousFocus(cameraParameters);
			setCameraParameters(cameraParameters);
		} catch (RuntimeException e) {
			logger.logException(e);
		}
	}

	private final PreviewFrameBuffer previewBuffer = new PreviewFrameBuffer();

	public PreviewBuffer getPreviewBuffer() {
		return previewBuffer;
	}

	/**
	 * Both picture callback methods delegate to the host and assume it is a SnapCameraHost.
	 */
	public void addPictureCallback(PictureCallback callback) {
		logger.logMethod();
		((SnapCameraHost)getCameraHost()).addPictureCallback(callback);
	}

	public void removePictureCallback(PictureCallback callback) {
		logger.logMethod();
		((SnapCameraHost)getCameraHost()).removePictureCallback(callback);
	}

	public void setShutterSoundEnabled(boolean enabled) {
		logger.logMethod();
		// Capability is read from camera id 0; nothing happens before onCameraOpen has stored a
		// camera, and errors are only logged.
		Camera.CameraInfo info = new Camera.CameraInfo();
		Camera.getCameraInfo(0, info);
		if (info.canDisableShutterSound) {
			Camera camera = this.camera;
			if (camera != null) {
				try {
					camera.enableShutterSound(enabled);
				} catch (RuntimeException e) {
					Log.e(getClass().getSimpleName(), "Could not work with camera?", e);
				}
			}
		}
	}

	/**
	 * Pixel thresholds from resources, passed unchanged with every Frame to the handlers.
	 */
	private int finderInnerThreshold;
	private int finderOuterThreshold;

	/**
	 * Receives preview frames and fans each one out to the frame handlers on a single dispatcher
	 * thread. It admits at most two frames at a time and, on devices that use a callback buffer,
	 * re-adds the buffer only when no handler kept the frame.
	 */
	private class PreviewFrameBuffer implements Camera.PreviewCallback, PreviewBuffer {

		/**
		 * The one callback buffer; kept across restarts unless the frame size changes, and
		 * compared by identity before being re-added.
		 */
		private final AtomicReference<byte[]> frameBuffer = new AtomicReference<>();
		private int previewWidth = 0;
		private int previewHeight = 0;

		/**
		 * Frames already queued on the dispatcher; onPreviewFrame drops new ones once this reaches
		 * two.
		 */
		private final AtomicInteger framesInProcessing = new AtomicInteger(0);
		private static final int MAX_FRAMES_IN_PROCESSING = 2;

		/**
		 * Insertion order is the order handlers are tried for each frame, and a handler added
		 * twice is kept once; guarded by its own lock during add, remove and dispatch.
		 */
		private final Set<FrameHandler> frameHandlers = new LinkedHashSet<>();
		/**
		 * A single thread runs tasks in submission order, so each frame's start, handler and end
		 * tasks finish before the next frame's begin.
		 */
		private final ExecutorService dispatchExecutor = Executors
			.newSingleThreadExecutor(new ThreadFactory() {
				@Override public Thread newThread(Runnable r) {
					Thread thread = new Thread(r);
					thread.setName("FRAME_DISPATCHER");
					return thread;
				}
			});

		@Override public void addFrameHandler(FrameHandler frameHandler) {
			logger.logMethod();
			synchronized (frameHandlers) {
				frameHandlers.add(frameHandler);
			}
		}

		@Override public void removeFrameHandler(FrameHandler frameHandler) {
			logger.logMethod();
			synchronized (frameHandlers) {
				frameHandlers.remove(frameHandler);
			}
		}

		/**
		 * Registers the preview callback and, after a delay, a callback buffer for frames of the given size.
		 * @param frameWidth native camera's sensor frame width
		 * @param frameHeight native camera's sensor frame height
		 */
		private synchronized void startBuffering(final int frameWidth, final int frameHeight) {
			// The preview callback is cleared before the new size is stored and set again at the
			// end, while the buffer is added a second later. Example: 640x480 frames need
			// 640*480*12/8 = 460800 bytes; an existing array of that length is reused.
			clearPreviewCallback();
			this.previewWidth = frameWidth;
			this.previewHeight = frameHeight;
			postDelayed(new Runnable() {
				@Override
				public void run() {
					if (shouldUseBuffers()) {
						byte[] buffer = allocateBuffer(frameWidth, frameHeight);
						if (frameBuffer.get() == null || buffer.length != frameBuffer.get().length) {
							frameBuffer.set(buffer);
						}
						addPreviewCallbackBuffer(frameBuffer.get());
					}
				}
			}, BUFFER_START_DELAY_MS);
			setPreviewCallback(this);
		}

		/**
		 * Devices the profile marks as custom ROMs get no callback buffer, only the plain preview
		 * callback.
		 */
		private boolean shouldUseBuffers() {
			return !DeviceProfile.getInstance(getContext()).isCustomRom();
		}

		private synchronized void clearPreviewCallback() {
			setPreviewCallback(null);
		}

		/**
		 * NV21 uses 12 bits per pixel, so the size is width times height times 1.5.
		 */
		private byte[] allocateBuffer(int width, int height) {
			return new byte[width * height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8];
		}

		private void shutdownExecutor() {
			dispatchExecutor.shutdown();
		}

		@Override
		public synchronized void onPreviewFrame(final byte[] frame, Camera camera) {
			if (isProcessingFull()) {
				logger.e("Camera", "Frame rejected - too many frames in processing");
				return;
			}
			synchronized (frameHandlers) {
				dispatchFrame(frame);
			}
		}

		private boolean isProcessingFull() {
			return framesInProcessing.get() >= MAX_FRAMES_IN_PROCESSING;
		}

		/**
		 * Captures the frame size, orientation and finder geometry on the camera thread, then
		 * queues the tasks; the raw frame width and height go into the Frame, while the finder
		 * rectangle uses the orientation-adjusted preview size.
		 */
		private void dispatchFrame(final byte[] frame) {
			if (dispatchExecutor.isShutdown()) {
				return;
			}
			// The in-flight count rises when the frame is queued here, and
			// falls in the end task; onPreviewFrame drops frames while it is at
			// MAX_FRAMES_IN_PROCESSING.
			Runnable startTask = new Runnable() {
				@Override public void run() {
					logger.logMethod();
				}
			};
			framesInProcessing.incrementAndGet();
			dispatchExecutor.execute(startTask);
			final int width = previewWidth;
			final int height = previewHeight;
			final int orientation = getDisplayOrientation();
			final AtomicBoolean handled = new AtomicBoolean(false);
			Rect finderRect = null;
			// The full unit rectangle when parameters are missing; otherwise replaced by
			// computePreviewRect, which returns null when the view has no ViewGroup grandparent.
			RectF cameraRect = new RectF(0f, 0f, 1f, 1f);
			Camera.Parameters parameters = getCameraParameters();
			if (parameters != null) {
				Camera.Size previewSize = parameters.getPreviewSize();
				int previewWidth;
				int previewHeight;
				if (orientation == 0 || orientation == 180) {
					previewWidth = previewSize.width < previewSize.height ? previewSize.height : previewSize.width;
					previewHeight = previewSize.width < previewSize.height ? previewSize.width : previewSize.height;
				} else {
					previewWidth = previewSize.width > previewSize.height ? previewSize.height : previewSize.width;
					previewHeight = previewSize.width > previewSize.height ? previewSize.width : previewSize.height;
				}
				CameraPreviewMode cameraPreviewMode = ((SnapCameraHost) getCameraHost()).getCameraPreviewMode();
				RectF fractionRect = computeFinderRect(previewWidth, previewHeight, cameraPreviewMode);
				cameraRect = computePreviewRect(previewWidth, previewHeight, cameraPreviewMode);
				if (fractionRect != null) {
					// Fractions are scaled by the orientation-adjusted size. Example: fractions
					// (0.2222,0.34375,0.7778,0.65625) on a 960x1280 preview give
					// (213,440,746,840).
					finderRect = new Rect((int) (fractionRect.left * previewWidth), (int) (fractionRect.top * previewHeight),
							(int) (fractionRect.right * previewWidth), (int) (fractionRect.bottom * previewHeight));
					if ((finderRect.left >= 0 && finderRect.left <= previewWidth)
							&& (finderRect.top >= 0 && finderRect.top <= previewHeight)
							&& (finderRect.right >= 0 && finderRect.right <= previewWidth)
							&& (finderRect.bottom >= 0 && finderRect.bottom <= previewHeight)
							&& (finderRect.width() > 0 && finderRect.height() > 0)) {
						// camera overlay layout is ok
					} else {
						// A finder rectangle outside the preview or of zero size makes
						// onPreviewFrame throw.
						logger.e("Camera", "Finder overlay layout does not fit to the Camera preview frame.");
						throw new IllegalStateException("Finder overlay layout does not fit to the Camera preview frame.");
					}
				}
			}
			for (final FrameHandler handler : frameHandlers) {
				final Rect finderRect1 = finderRect;
				final RectF cameraFractionRect = cameraRect;
				Runnable task = new Runnable() {
					@Override
					public void run() {
						logger.logMethod();
						// Handlers run in registration order and the first to return true claims
						// the frame; later handlers skip it.
						if (handled.get()) {
							// a previous handler has already handled the frame
							return;
						}
						boolean result = handler.handleFrame(new FrameHandler.Frame(frame, width, height, orientation, finderRect1, cameraFractionRect, finderInnerThreshold, finderOuterThreshold));
						handled.set(result);
					}
				};
				dispatchExecutor.execute(task);
			}
			Runnable endTask = new Runnable() {
				@Override public void run() {
					logger.logMethod();
					framesInProcessing.decrementAndGet();

					// A handler that returned true keeps the array, so it is not queued back to
					// the camera.
					if (handled.get()) {
						// a handler has handled the frame, so the buffer is not given back
						return;
					}

					// Only the current buffer is returned; an array from before a size change is
					// dropped.
					if (frameBuffer.get() == frame) {
						addPreviewCallbackBuffer(frame);
					}

				}
			};
			dispatchExecutor.execute(endTask);
		}
	}

	/**
	 * Gives the part of the scaled preview that lies inside the grandparent, as fractions. FILL_IN
	 * scales by the larger factor so the preview covers the parent and crops the rest. Example:
	 * parent 1080x1920 and preview 960x1280 give factors 1.125 and 1.5, a 1440x1920 scaled
	 * preview, a 180 px crop per side, and (0.125,0,0.875,1). Other modes yield the full unit
	 * rectangle.
	 */
	private RectF computePreviewRect(int previewWidth, int previewHeight, CameraPreviewMode cameraPreviewMode) {
		if (getParent() == null) {
			return null;
		}
		if (getParent().getParent() == null) {
			return null;
		}
		ViewParent root = getParent().getParent();
		if (!(root instanceof ViewGroup)) {
			return null;
		}
		View parent = (View) root;
		int bigWidth = parent.getMeasuredWidth();
		int bigHeight = parent.getMeasuredHeight();

		//these may be swapped, so substitute before calling the method!
		double heightCoeff = (double) bigHeight / previewHeight;
		double widthCoeff = (double) bigWidth / previewWidth;
		float topMargin = 0;
		float bottomMargin = 0;
		float leftMargin = 0;
		float rightMargin = 0;
		int scaledWidthPreview = 0;
		int scaledHeightPreview = 0;
		if (cameraPreviewMode == CameraPreviewMode.FILL_IN) {
			if (heightCoeff > widthCoeff) {
				scaledWidthPreview = (int) (previewWidth * heightCoeff);
				scaledHeightPreview = bigHeight;
			} else {
				scaledWidthPreview = bigWidth;
				scaledHeightPreview = (int) (previewHeight * widthCoeff);
			}

			int horizontalMargin = (scaledWidthPreview - bigWidth) / 2;
			int verticalMargin = (scaledHeightPreview - bigHeight) / 2;
			topMargin = (float) verticalMargin / scaledHeightPreview;
			topMargin = clampUnit(topMargin);
			leftMargin = (float) horizontalMargin / scaledWidthPreview;
			leftMargin = clampUnit(leftMargin);
			bottomMargin = (float) (scaledHeightPreview - verticalMargin) / scaledHeightPreview;
			bottomMargin = clampUnit(bottomMargin);
			rightMargin = (float) (scaledWidthPreview - horizontalMargin) / scaledWidthPreview;
			rightMargin = clampUnit(rightMargin);
		} else {
			topMargin = leftMargin = 0f;
			bottomMargin = rightMargin = 1f;
		}
		return new RectF(leftMargin, topMargin, rightMargin, bottomMargin);
	}

	/**
	 * Maps the overlay's padded content area, in grandparent coordinates, to fractions of the
	 * scaled preview by adding the crop margin and dividing by the scaled size. FILL_IN scales by
	 * the larger factor, other modes by the smaller one so the whole preview fits, which makes the
	 * margins negative. Returns null when the overlay is absent or not VISIBLE, so frames then
	 * carry no finder rectangle.
	 */
	private RectF computeFinderRect(int previewWidth, int previewHeight, CameraPreviewMode cameraPreviewMode) {
		if (getParent() == null) {
			return null;
		}
		if (getParent().getParent() == null) {
			return null;
		}
		ViewParent root = getParent().getParent();
		if (!(root instanceof ViewGroup)) {
			return null;
		}
		ViewGroup parent = (ViewGroup) root;
		View finderOverlayView = parent.findViewById(R.id.finder_overlay);
		if (finderOverlayView == null || finderOverlayView.getVisibility() != View.VISIBLE) {
			return null;
		}
		int bigWidth = parent.getMeasuredWidth();
		int bigHeight = parent.getMeasuredHeight();
		Rect finderViewRect = new Rect();
		finderOverlayView.getDrawingRect(finderViewRect);
		parent.offsetDescendantRectToMyCoords(finderOverlayView, finderViewRect);
		finderViewRect = new Rect(finderViewRect.left + finderOverlayView.getPaddingLeft(),
				finderViewRect.top + finderOverlayView.getPaddingTop(), finderViewRect.right
						- finderOverlayView.getPaddingRight(), finderViewRect.bottom
						- finderOverlayView.getPaddingBottom());

		//these may be swapped, so substitute before calling the method!
		double heightCoeff = (double) bigHeight / previewHeight;
		double widthCoeff = (double) bigWidth / previewWidth;
		float topMargin;
		float bottomMargin;
		float leftMargin;
		float rightMargin;
		int scaledWidthPreview = 0;
		int scaledHeightPreview = 0;
		if (cameraPreviewMode == CameraPreviewMode.FILL_IN) {
			if (heightCoeff > widthCoeff) {
				scaledWidthPreview = (int) (previewWidth * heightCoeff);
				scaledHeightPreview = bigHeight;
			} else {
				scaledWidthPreview = bigWidth;
				scaledHeightPreview = (int) (previewHeight * widthCoeff);
			}
		} else if (heightCoeff > widthCoeff) {
			scaledWidthPreview = bigWidth;
			scaledHeightPreview = (int) (previewHeight * widthCoeff);
		} else {
			scaledWidthPreview = (int) (previewWidth * heightCoeff);
			scaledHeightPreview = bigHeight;
		}

		int horizontalMargin = (scaledWidthPreview - bigWidth) / 2;
		int verticalMargin = (scaledHeightPreview - bigHeight) / 2;
		topMargin = (float) (verticalMargin + finderViewRect.top) / scaledHeightPreview;
		topMargin = clampUnit(topMargin);
		leftMargin = (float) (horizontalMargin + finderViewRect.left) / scaledWidthPreview;
		leftMargin = clampUnit(leftMargin);
		bottomMargin = (float) (verticalMargin + finderViewRect.bottom) / scaledHeightPreview;
		bottomMargin = clampUnit(bottomMargin);
		rightMargin = (float) (horizontalMargin + finderViewRect.right) / scaledWidthPreview;
		rightMargin = clampUnit(rightMargin);
		return new RectF(leftMargin, topMargin, rightMargin, bottomMargin);
	}

	/**
	 * Clamps into 0..1, so finder edges beyond the visible preview are cut to its border.
	 */
	private float clampUnit(float rectCoordinates) {
		if (rectCoordinates < 0) {
			return 0;
		}
		if (rectCoordinates > 1.0f) {
			return 1.0f;
		}
		return rectCoordinates;
	}


	/**
	 * NULL is a no-op instance the setter substitutes for null, so the field can be called without
	 * checks.
	 */
	public interface AutofocusCallback {
		AutofocusCallback NULL = new AutofocusCallback() {

			@Override
			public void onAutoFocusCompleted() {

			}
		};
		public void onAutoFocusCompleted();
	}


}
