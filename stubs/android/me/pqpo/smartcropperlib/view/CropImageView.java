// A stand-in for SmartCropper's CropImageView: no edge detection, the corners start at the whole picture and the user drags them.
package me.pqpo.smartcropperlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class CropImageView extends ImageView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Handler handler;
    private Bitmap bitmap;
    // top left, top right, bottom right, bottom left, in the picture's pixels
    private final float[] corners = new float[8];
    private int dragged = -1;

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(Color.rgb(0x00, 0xAA, 0xFF));
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    public void setImageToCrop(Bitmap bitmap) {
        if (handler != null && Looper.myLooper() != handler.getLooper()) {
            handler.post(() -> setImageToCrop(bitmap));
            return;
        }
        this.bitmap = bitmap;
        setImageBitmap(bitmap);
        setFullImgCrop();
    }

    public boolean isAlreadyCrop() {
        return bitmap != null;
    }

    public void setFullImgCrop() {
        if (bitmap == null) return;
        float w = bitmap.getWidth(), h = bitmap.getHeight();
        float[] full = {0, 0, w, 0, w, h, 0, h};
        System.arraycopy(full, 0, corners, 0, 8);
        invalidate();
    }

    public void smartCrop() {
        setFullImgCrop();
    }

    public Bitmap crop() {
        int width = Math.max(1, Math.round(Math.max(side(0, 2), side(6, 4))));
        int height = Math.max(1, Math.round(Math.max(side(0, 6), side(2, 4))));
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(corners, 0, new float[]{0, 0, width, 0, width, height, 0, height}, 0, 4);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }

    private float side(int a, int b) {
        return (float) Math.hypot(corners[a] - corners[b], corners[a + 1] - corners[b + 1]);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) return;
        float[] shown = new float[8];
        getImageMatrix().mapPoints(shown, corners);
        Path path = new Path();
        path.moveTo(shown[0], shown[1]);
        for (int i = 2; i < 8; i += 2) path.lineTo(shown[i], shown[i + 1]);
        path.close();
        canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.drawPath(path, paint);
        for (int i = 0; i < 8; i += 2) canvas.drawCircle(shown[i], shown[i + 1], 16, paint);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) return false;
        float[] point = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        Matrix inverse = new Matrix();
        getImageMatrix().invert(inverse);
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            // Any touch grabs whichever of the four corners lies nearest, in picture pixels.
            // SmartCropper's own view also offers edge midpoints and a magnifier while dragging;
            // this one has neither.
            case MotionEvent.ACTION_DOWN:
                dragged = 0;
                for (int i = 2; i < 8; i += 2) {
                    if (Math.hypot(corners[i] - point[0], corners[i + 1] - point[1])
                            < Math.hypot(corners[dragged] - point[0], corners[dragged + 1] - point[1])) dragged = i;
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                corners[dragged] = Math.max(0, Math.min(bitmap.getWidth(), point[0]));
                corners[dragged + 1] = Math.max(0, Math.min(bitmap.getHeight(), point[1]));
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
