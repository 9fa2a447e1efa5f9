package cn.dorrivio.vod.ui.login;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.HashMap;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An image view that is moved with one finger, rotated with two fingers and zoomed with three fingers.
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0U\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\0\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0002\n\u0002\b\u0007*\u0001\u0010\u0018\u00002\u00020\u0001B\u0017\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\b\u0010\u0004\u001a\u0004\u0018\u00010\u0005\u00a2\u0006\u0002\u0010\u0006J\u0010\u0010\u0017\u001a\u00020\u00182\u0006\u0010\u0019\u001a\u00020\u001aH\u0002J\u0010\u0010\u001b\u001a\u00020\u00182\u0006\u0010\u0019\u001a\u00020\u001aH\u0002J(\u0010\u001c\u001a\u00020\u001d2\u0006\u0010\u001e\u001a\u00020\f2\u0006\u0010\u001f\u001a\u00020\f2\u0006\u0010 \u001a\u00020\f2\u0006\u0010!\u001a\u00020\fH\u0014J\u0010\u0010\"\u001a\u00020\u00182\u0006\u0010#\u001a\u00020\u001aH\u0016R\u000e\u0010\u0007\u001a\u00020\bX\u0082D\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\nX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u000b\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\r\u001a\u00020\u000eX\u0082\u000e\u00a2\u0006\u0002\n\0R\u0010\u0010\u000f\u001a\u00020\u0010X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0011R\u000e\u0010\u0012\u001a\u00020\nX\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0013\u001a\u00020\u0014X\u0082\u0004\u00a2\u0006\u0002\n\0R\u000e\u0010\u0015\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u000e\u0010\u0016\u001a\u00020\fX\u0082\u000e\u00a2\u0006\u0002\n\0\u00a8\u0006$", d2 = {"Lcn/dorrivio/vod/ui/login/RotateZoomImageView;",
        "Landroidx/appcompat/widget/AppCompatImageView;", "context", "Landroid/content/Context;", "attrs",
        "Landroid/util/AttributeSet;", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "TAG", "",
        "mImageMatrix", "Landroid/graphics/Matrix;", "mLastAngle", "", "mScaleGestureDetector",
        "Landroid/view/ScaleGestureDetector;", "mScaleListener",
        "cn/dorrivio/vod/ui/login/RotateZoomImageView$mScaleListener$1",
        "Lcn/dorrivio/vod/ui/login/RotateZoomImageView$mScaleListener$1;", "savedMatrix", "startPoint",
        "Landroid/graphics/PointF;", "x", "y", "doMoveEvent", "", "ev", "Landroid/view/MotionEvent;", "doRotationEvent",
        "onSizeChanged", "", "w", "h", "oldw", "oldh", "onTouchEvent", "event", "app_release"}, k = 1, mv = {1, 1, 15})
public final class RotateZoomImageView extends AppCompatImageView {
    public final String TAG = "RotateZoomImageView";
    public Matrix imageMatrix = new Matrix();
    public final Matrix savedMatrix = new Matrix();
    public final PointF startPoint = new PointF();
    public int pivotX;
    public int pivotY;
    public final ScaleGestureDetector.SimpleOnScaleGestureListener scaleListener = (new ScaleGestureDetector.SimpleOnScaleGestureListener() {
        @Override
        public boolean onScale(@NotNull ScaleGestureDetector detector) {
            Intrinsics.checkParameterIsNotNull(detector, "detector");
            float factor = detector.getScaleFactor();
            RotateZoomImageView.this.imageMatrix.postScale(factor, factor, RotateZoomImageView.this.pivotX, RotateZoomImageView.this.pivotY);
            RotateZoomImageView.this.setImageMatrix(RotateZoomImageView.this.imageMatrix);
            return true;
        }
    });
    public ScaleGestureDetector scaleGestureDetector;
    public int lastAngle;
    public HashMap _$_findViewCache;

    public static final Matrix getImageMatrixOf(RotateZoomImageView view) {
        return view.imageMatrix;
    }

    public static final int getPivotXOf(RotateZoomImageView view) {
        return view.pivotX;
    }

    public static final int getPivotYOf(RotateZoomImageView view) {
        return view.pivotY;
    }

    public static final void setImageMatrixOf(RotateZoomImageView view, Matrix matrix) {
        view.imageMatrix = matrix;
    }

    public static final void setPivotYOf(RotateZoomImageView view, int pivotY) {
        view.pivotY = pivotY;
    }

    public static final void setPivotXOf(RotateZoomImageView view, int pivotX) {
        view.pivotX = pivotX;
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (w != oldw || h != oldh) {
            Drawable drawable = this.getDrawable();
            Intrinsics.checkExpressionValueIsNotNull(drawable, "drawable");
            double contentXOffset = ((double)w - drawable.getIntrinsicWidth()) / 2;
            double contentYOffset = ((double)h - drawable.getIntrinsicHeight()) / 2;
            this.imageMatrix.setTranslate((float)contentXOffset, (float)contentYOffset);
            this.setImageMatrix(this.imageMatrix);
            this.pivotX = w / 2;
            this.pivotY = h / 2;
        }

    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Log.d("drag", "onTouch: x= " + (int)event.getRawX() + ",y=" + (int)event.getRawY());
            this.imageMatrix.set(this.getImageMatrix());
            this.savedMatrix.set(this.imageMatrix);
            this.startPoint.set(event.getX(), event.getY());
            return true;
        } else {
            switch (event.getPointerCount()) {
                case 1:
                    return doMoveEvent(event);
                case 2:
                    return doRotationEvent(event);
                case 3:
                    return this.scaleGestureDetector.onTouchEvent(event);
                default:
                    return super.onTouchEvent(event);
            }
        }
    }

    private final boolean doRotationEvent(MotionEvent event) {
        float xx = event.getX(0) - event.getX(1);
        float yy = event.getY(0) - event.getY(1);
        double radian = Math.atan((double)yy / xx);
        int angle = (int)(radian * 180 / Math.PI);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_POINTER_UP:
                // The finger that stays drags on from the picture as it is now.
                this.savedMatrix.set(this.imageMatrix);
                this.startPoint.set(event.getX(1 - event.getActionIndex()), event.getY(1 - event.getActionIndex()));
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                this.lastAngle = angle;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_OUTSIDE:
            default:
                break;
            case MotionEvent.ACTION_MOVE:
                if (angle - this.lastAngle > 45) {
                    this.imageMatrix.postRotate(-5.0F, this.pivotX, this.pivotY);
                } else if (angle - this.lastAngle < -45) {
                    this.imageMatrix.postRotate(5.0F, this.pivotX, this.pivotY);
                } else {
                    this.imageMatrix.postRotate(angle - this.lastAngle, this.pivotX, this.pivotY);
                }

                this.setImageMatrix(this.imageMatrix);
                this.lastAngle = angle;
        }

        return true;
    }

    private final boolean doMoveEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            this.imageMatrix.set(this.savedMatrix);
            this.imageMatrix.postTranslate(event.getX() - this.startPoint.x, event.getY() - this.startPoint.y);
            this.setImageMatrix(this.imageMatrix);
        }

        return true;
    }

    public RotateZoomImageView(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.setScaleType(ScaleType.MATRIX);
        this.scaleGestureDetector = new ScaleGestureDetector(context, this.scaleListener);
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }

    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }

    }
}
