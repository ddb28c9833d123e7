/*
 * A single-line text view that draws an outline around its text. onDraw first paints the text with
 * a stroke-style paint at a position derived from gravity, then lets the superclass paint the
 * normal fill on top, so the fill covers the inner half of the stroke. onMeasure enlarges the
 * measured size so the stroke is not clipped, and may switch gravity to CENTER. Both typeface
 * setters copy typeface and fake bold/italic styling to the stroke paint so outline and fill keep
 * the same glyph shapes.
 */
package com.velvora.goat.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.velvora.goat.R;

import unnamed.DpUtils;

/**
 * 带描边的TextView，目前只支持单行文本
 */
public class StrokeTextView extends AppCompatTextView {
    @ColorInt
    public static final int DEFAULT_STROKE_COLOR = Color.rgb(0xFF, 0x39, 0x39);
    /**
     * Read from the first attribute of the StrokeTextView styleable; DEFAULT_STROKE_COLOR is used
     * when it is absent.
     */
    @ColorInt
    public int strokeColor;
    /**
     * Alternates between 0 and 1 across onMeasure calls; it limits width enlargement to every
     * other pass.
     */
    public int measureCount = 0;
    public float strokeWidth;

    public StrokeTextView(Context context) {
        this(context,null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.StrokeTextView, defStyleAttr, 0);
        strokeColor = a.getColor(0, DEFAULT_STROKE_COLOR);
        a.recycle();
        initStrokePaint();
    }
    //用于描边的Paint
    public TextPaint strokePaint;
    public Rect textBounds;

    /**
     * Text size, typeface, flags and alpha are copied from the text paint only when this runs,
     * which is once from the constructor. Later text size changes reach strokePaint only if it is
     * called again.
     */
    public final void initStrokePaint() {
        if (strokePaint == null) {
            strokePaint = new TextPaint();
        }
        if (textBounds == null) {
            textBounds = new Rect();
        }

        TextPaint paint = getPaint();
        strokePaint.setTextSize(paint.getTextSize());
        strokePaint.setTypeface(paint.getTypeface());
        strokePaint.setFlags(paint.getFlags());
        strokePaint.setAlpha(paint.getAlpha());
        // The stroke is centred on the glyph outline, so half this width lies outside the glyphs;
        // onMeasure adds room for it.
        strokeWidth = DpUtils.dp2px(3f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
    }




    @Override
    public void onDraw(Canvas canvas) {
        String text = getText().toString();
        if (!TextUtils.isEmpty(text)) {
            //目前支持字体靠左，靠右描边，其余位置的对齐方式都当做是居中的
            int currentGravity = getGravity();
            // Tests the full LEFT bit pattern, so START gravity, which contains those bits, takes
            // this path, while CENTER_HORIZONTAL does not.
            if ((currentGravity & Gravity.LEFT) == Gravity.LEFT) {
                canvas.drawText(text, getCompoundPaddingLeft(), getBaseline(), strokePaint);
            } else if ((currentGravity & Gravity.RIGHT) == Gravity.RIGHT) {
                // The width comes from the fill paint; the stroke paint copies its size and
                // typeface, so both paints place the text the same way.
                canvas.drawText(text, getWidth() - getCompoundPaddingRight() - getPaint().measureText(text), getBaseline(), strokePaint);
            } else {
                // Example: width 300, paddings 10 and 10, text 100 wide gives offset 90, so the
                // outline starts at x 100.
                float offset = (getWidth() - getCompoundPaddingRight() - getCompoundPaddingLeft() - getPaint().measureText(text)) / 2f;
                canvas.drawText(text, getCompoundPaddingLeft() + offset, getBaseline(), strokePaint);
            }
        }
        // The fill is drawn last, so it sits over the outline.
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureCount++;

        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        String text = getText().toString();
        float measureWidth = getPaint().measureText(text);
        // Empty text measures 0 wide and falls back to the default measurement.
        if (measureWidth == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        Paint.FontMetrics metrics = getPaint().getFontMetrics();
        float textHeight = metrics.descent - metrics.top;
        //这里需要加入描边的大小 stroke两边是各占一半的，是从中心向两侧画的
        float measureContentWidth = measureWidth + strokeWidth + getCompoundPaddingLeft() + getCompoundPaddingRight();
        float measureContentHeight = textHeight + getCompoundPaddingTop() + getCompoundPaddingBottom () + strokeWidth / 2f;
        //默认尽可能的宽高值按照EXACTLY的来
        int targetWidthSize = widthSize;
        int targetHeightSize = heightSize;
        // The AT_MOST branch below runs only when neither dimension is EXACTLY. With an exact
        // width and an AT_MOST height, the height is left unchanged.
        if (widthMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.EXACTLY) {
            if (widthMode == MeasureSpec.EXACTLY) {
                // measureCount is 1 here on alternate calls (0 becomes 1, then 1 becomes 2 and
                // resets to 0), so an exact width is enlarged on every other pass only.
                if (measureCount < 2) {
                    targetWidthSize = (int)Math.max(widthSize, measureContentWidth);
                    if (targetWidthSize != widthSize) {
                        // The gravity change persists after measuring, and onDraw then takes its
                        // centred path.
                        setGravity(Gravity.CENTER);
                    }
                }
            }
            if (heightMode == MeasureSpec.EXACTLY) {
                targetHeightSize = (int)Math.max(heightSize, measureContentHeight);
                if (targetHeightSize != heightSize) {
                    setGravity(Gravity.CENTER);
                }
            }
        } else if (widthMode == MeasureSpec.AT_MOST || heightMode == MeasureSpec.AT_MOST) {
            if (widthMode == MeasureSpec.AT_MOST) {
                // Replaces the parent's limit with the content size, so the view asks for exactly
                // what the text and stroke need.
                targetWidthSize = (int)measureContentWidth;
                setGravity(Gravity.CENTER);
            }
            if (heightMode == MeasureSpec.AT_MOST) {
                targetHeightSize = (int)measureContentHeight;
                setGravity(Gravity.CENTER);
            }
        } else {
            //这个分支的逻辑就是不重置尺寸
        }
        measureCount %= 2;
        super.onMeasure(MeasureSpec.makeMeasureSpec(targetWidthSize, widthMode),
                MeasureSpec.makeMeasureSpec(targetHeightSize, heightMode));
    }

    @Override
    public void setTypeface(@Nullable Typeface tf) {
        // strokePaint is null until initStrokePaint runs, so calls made before that reach only the
        // superclass.
        if (strokePaint != null  && strokePaint.getTypeface() != tf) {
            strokePaint.setTypeface(tf);
        }
        super.setTypeface(tf);
    }

    @Override
    public void setTypeface(@Nullable Typeface tf, int style) {
        if (style > 0) {
            if (tf == null) {
                tf = Typeface.defaultFromStyle(style);
            } else {
                tf = Typeface.create(tf, style);
            }

            setTypeface(tf);
            // now compute what (if any) algorithmic styling is needed
            int typefaceStyle = tf != null ? tf.getStyle() : 0;
            // Style bits the typeface cannot supply are faked. Example: style BOLD_ITALIC with a
            // bold typeface leaves only ITALIC, giving a -0.25 skew and no fake bold.
            int need = style & ~typefaceStyle;
            getPaint().setFakeBoldText((need & Typeface.BOLD) != 0);
            getPaint().setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);

            if (strokePaint != null) {
                strokePaint.setFakeBoldText((need & Typeface.BOLD) != 0);
                strokePaint.setTextSkewX((need & Typeface.ITALIC) != 0 ? -0.25f : 0);
            }
        } else {
            // A style of 0 or below clears any fake bold or skew left by an earlier call, on both
            // paints.
            getPaint().setFakeBoldText(false);
            getPaint().setTextSkewX(0);

            if (strokePaint != null) {
                strokePaint.setFakeBoldText(false);
                strokePaint.setTextSkewX(0);
            }

            setTypeface(tf);
        }
    }
}
