package com.valrario.android.cardview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.valrario.android.common.utils.DimensionUtils;

/**
 * A white card that casts a shadow only on the sides chosen with setShadow, so that cards stacked
 * in a list join into one: e.g. the rows in the middle of a group shade only their left and right
 * sides, the last row also its bottom. Each shaded side adds a shadow-wide padding to the padding
 * the view was created with.
 */
public class CardViewOptional extends FrameLayout {
    public static final int SHADOW_LEFT = 0x1;
    public static final int SHADOW_TOP = 0x2;
    public static final int SHADOW_RIGHT = 0x4;
    public static final int SHADOW_BOTTOM = 0x8;

    private static final int SHADOW_SIZE_DP = 2;
    private static final int SHADOW_COLOR = 0x33000000;

    private final Paint mCardPaint = new Paint();
    private final Paint mShadowPaint = new Paint();
    private final int mShadowSize;
    private final int[] mBasePadding;
    private int mShadow;

    public CardViewOptional(@NonNull Context context) {
        this(context, null);
    }

    public CardViewOptional(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardViewOptional(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mShadowSize = DimensionUtils.dpToPx(context, SHADOW_SIZE_DP);
        mBasePadding = new int[]{getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom()};
        mCardPaint.setColor(Color.WHITE);
        setWillNotDraw(false);
    }

    private void drawShadow(@NonNull Canvas canvas, int side, float left, float top, float right, float bottom,
                            float x0, float y0, float x1, float y1) {
        if ((mShadow & side) != 0) {
            mShadowPaint.setShader(new LinearGradient(x0, y0, x1, y1, SHADOW_COLOR, Color.TRANSPARENT, Shader.TileMode.CLAMP));
            canvas.drawRect(left, top, right, bottom, mShadowPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        int left = (mShadow & SHADOW_LEFT) != 0 ? mShadowSize : 0;
        int top = (mShadow & SHADOW_TOP) != 0 ? mShadowSize : 0;
        int right = width - ((mShadow & SHADOW_RIGHT) != 0 ? mShadowSize : 0);
        int bottom = height - ((mShadow & SHADOW_BOTTOM) != 0 ? mShadowSize : 0);

        // Each strip fades from the card edge outwards and runs along the card only.
        drawShadow(canvas, SHADOW_LEFT, 0, top, left, bottom, left, 0, 0, 0);
        drawShadow(canvas, SHADOW_TOP, left, 0, right, top, 0, top, 0, 0);
        drawShadow(canvas, SHADOW_RIGHT, right, top, width, bottom, right, 0, width, 0);
        drawShadow(canvas, SHADOW_BOTTOM, left, bottom, right, height, 0, bottom, 0, height);
        canvas.drawRect(left, top, right, bottom, mCardPaint);
        super.onDraw(canvas);
    }

    /**
     * @param shadow the shaded sides, SHADOW_* flags combined with OR; 0 for none, 15 for all.
     */
    public void setShadow(int shadow) {
        mShadow = shadow;
        setPadding(mBasePadding[0] + ((shadow & SHADOW_LEFT) != 0 ? mShadowSize : 0),
                mBasePadding[1] + ((shadow & SHADOW_TOP) != 0 ? mShadowSize : 0),
                mBasePadding[2] + ((shadow & SHADOW_RIGHT) != 0 ? mShadowSize : 0),
                mBasePadding[3] + ((shadow & SHADOW_BOTTOM) != 0 ? mShadowSize : 0));
        invalidate();
    }
}
