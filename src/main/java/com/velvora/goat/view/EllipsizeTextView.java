/*
 * Shows text cut to fit its max lines or measured height, ending with an ellipsis followed by a
 * fixed number of characters kept from the end of the full text. The full text lives in
 * originalText. setText records it only while capturingText is true, and ellipsize clears that
 * flag while it writes the shortened text. Each measure pass restores the full text and measures
 * it. If the layout has too many lines or is too tall, it cuts at the last visible line and then
 * drops code points or whole styled spans until the ellipsis and suffix fit.
 */
package com.velvora.goat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.velvora.goat.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EllipsizeTextView extends AppCompatTextView {
    /**
     * While true, setText replaces originalText. ellipsize turns it off so that its own text
     * changes do not overwrite the full text.
     */
    public boolean capturingText;
    public CharSequence originalText;
    public CharSequence ellipsisText;
    /**
     * Count of trailing characters of originalText kept after the ellipsis. It must not exceed the
     * text length, or the subSequence in ellipsize throws, and onMeasure then catches and prints
     * the exception.
     */
    public int suffixLength;
    /**
     * Updated only through setMaxLines. At 0, the default, the line-count check is off.
     */
    public int maxLines;
    /**
     * True when the last width spec was EXACTLY; while it is set, every setText requests a new
     * layout.
     */
    public boolean measuredExactly;


    public EllipsizeTextView(Context context) {
        this(context, null);
    }

    public EllipsizeTextView(Context context, AttributeSet set) {
        super(context, set);
        this.capturingText = true;
        originalText = getText();
        TypedArray array = context.obtainStyledAttributes(set, R.styleable.EllipsizeTextView);
        // Styled attribute index 0 is the suffix length (default 0) and index 1 is the ellipsis
        // text.
        suffixLength = array.getInt(0, 0);
        ellipsisText = array.getText(1);
        if (ellipsisText == null) {
            ellipsisText = "...";
        }
        array.recycle();
    }

    public void setEllipsis(CharSequence charSequence, int i) {
        ellipsisText = charSequence;
        suffixLength = i;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int i) {
        // Restores the full text before super measures, so each pass starts from the untruncated
        // layout and not from a previous shortened one.
        setText(originalText);
        super.onMeasure(widthMeasureSpec, i);
        try {
            measuredExactly = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY;
            Layout layout = getLayout();
            // super.onMeasure has already set the measured height, which exceedsHeight and
            // getVisibleLineCount compare against.
            if (layout != null && (exceedsMaxLines(layout) || exceedsHeight(layout))) {
                ellipsize(layout);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Cuts the text at the last visible line and appends the ellipsis and the kept suffix
    public final void ellipsize(Layout layout) {
        CharSequence text = originalText;
        CharSequence suffix = text.subSequence(text.length() - suffixLength, text.length());
        int paddingWidth = layout.getWidth();
        int line = Math.max(1, getVisibleLineCount(layout)) - 1;
        int lineWidth = (int) layout.getLineWidth(line);
        int lineEnd = layout.getLineEnd(line);
        // Width of ellipsis plus suffix, truncated to int and then padded by one pixel.
        int textWidth = (int) (Layout.getDesiredWidth(ellipsisText, getPaint()) + Layout.getDesiredWidth(suffix, getPaint())) + 1;
        capturingText = false;
        // If the last visible line plus the tail would overflow the width, trailing characters are
        // dropped to free the excess. For example, a line of 280, a tail of 50 and a width of 300
        // means at least 30 pixels are removed.
        if (lineWidth + textWidth > paddingWidth) {
            CharSequence subSequence = text.subSequence(0, lineEnd);
            setText(text.subSequence(0, lineEnd - getEllipsisOffset((textWidth + lineWidth) - paddingWidth, subSequence)));
            append(ellipsisText);
            append(suffix);
        } else {
            setText(text.subSequence(0, lineEnd));
            append(ellipsisText);
            append(suffix);
        }
        capturingText = true;
    }

    public final boolean exceedsMaxLines(Layout layout) {
        // A value of 0 or less never counts as exceeded.
        return layout.getLineCount() > maxLines && maxLines > 0;
    }

    public final boolean exceedsHeight(Layout layout) {
        // Compares the height of the full text with the content area inside the vertical padding.
        return layout.getHeight() > getMeasuredHeight() - getPaddingBottom() - getPaddingTop();
    }

    public final int getVisibleLineCount(Layout layout) {
        // Content height. The loop returns the index of the first line whose bottom passes it,
        // which is the number of lines that fully fit. It returns the line count when every line
        // fits.
        int i = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
        for (int i2 = 0; i2 < layout.getLineCount(); i2++) {
            if (i < layout.getLineBottom(i2)) {
                return i2;
            }
        }
        return layout.getLineCount();
    }

    // Number of chars to drop from the end so that the removed part is at least overflowWidth wide,
    // never splitting a code point or a styled span
    public final int getEllipsisOffset(int overflowWidth, CharSequence charSequence) {
        if (TextUtils.isEmpty(charSequence)) {
            return 0;
        }
        List<Range<Integer>> spanRanges = getSpanRanges(charSequence);
        String text = charSequence.toString();
        int codePointCount = text.codePointCount(0, charSequence.length());
        int removedWidth = 0;
        // Steps back one code point at a time and remeasures the whole removed tail, until it is
        // at least overflowWidth wide or nothing is left.
        while (codePointCount > 0 && overflowWidth > removedWidth) {
            codePointCount--;
            int offset = text.offsetByCodePoints(0, codePointCount);
            Range<Integer> range = findSpanContaining(spanRanges, offset);
            // Moves the cut to the start of the span and recounts code points up to there, so the
            // next step continues in front of the span.
            if (range != null) {
                offset = range.getLower().intValue();
                codePointCount = text.codePointCount(0, offset);
            }
            removedWidth = (int) Layout.getDesiredWidth(charSequence.subSequence(offset, charSequence.length()), getPaint());
        }
        // Turns the remaining code point count back into a char offset; a surrogate pair counts as
        // two chars in the result.
        return charSequence.length() - text.offsetByCodePoints(0, codePointCount);
    }

    public final Range<Integer> findSpanContaining(List<Range<Integer>> list, int offset) {
        if (!(list == null || list.isEmpty())) {
            for (Range<Integer> range : list) {
                // The range is half-open, so the span end itself is outside and a cut just after a
                // span leaves it whole.
                if (range.contains(offset)) {
                    return range;
                }
            }
        }
        return null;
    }

    public final List<Range<Integer>> getSpanRanges(CharSequence charSequence) {
        // Plain text has no CharacterStyle spans and gives an empty immutable list.
        SpannableStringBuilder spannable = SpannableStringBuilder.valueOf(charSequence);
        CharacterStyle[] characterStyleArr = spannable.getSpans(0, spannable.length(), CharacterStyle.class);
        if (characterStyleArr == null || characterStyleArr.length == 0) {
            return Collections.emptyList();
        }
        List<Range<Integer>> arrayList = new ArrayList<>();
        for (CharacterStyle characterStyle : characterStyleArr) {
            arrayList.add(new Range<>(spannable.getSpanStart(characterStyle), spannable.getSpanEnd(characterStyle)));
        }
        return arrayList;
    }

    public static final class Range<T extends Comparable<? super T>> {
        public final T lower;
        public final T upper;

        public Range(T lower, T upper) {
            this.lower = lower;
            this.upper = upper;
            // Inverted bounds throw. Equal bounds are allowed, but then contains matches nothing.
            if (lower.compareTo(upper) > 0) {
                throw new IllegalArgumentException("lower must be less than or equal to upper");
            }
        }

        public T getLower() {
            return lower;
        }

        public boolean contains(T value) {
            return value.compareTo(lower) >= 0 && value.compareTo(upper) < 0;
        }
    }


    @Override
    public void setMaxLines(int maxlines) {
        // Only a changed value reaches super. The field starts at 0, so a first call with 0 is
        // skipped.
        if (maxLines != maxlines) {
            super.setMaxLines(maxlines);
            maxLines = maxlines;
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (capturingText) {
            originalText = text;
        }
        super.setText(text, type);
        if (measuredExactly) {
            requestLayout();
        }
    }
}
