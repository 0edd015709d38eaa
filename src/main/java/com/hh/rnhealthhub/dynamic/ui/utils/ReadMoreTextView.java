package com.hh.rnhealthhub.dynamic.ui.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.hh.rnhealthhub.R;

/**
 * A {@link TextView} which is used to show long text with "View More" and "View Less"
 * feature(show truncated text in collapsed state and show complete text in expanded state).
 */
public class ReadMoreTextView extends AppCompatTextView {
    private boolean showExpandedText;
    /**
     * While this is true the collapsed form with the "more" label is shown. Each tap on the label
     * flips it.
     */
    private boolean expanded = true;
    private int trimLines;
    private int trimLength;
    private int trimEndIndex;
    private CharSequence trimCollapsedText;
    private CharSequence trimExpandedText;
    // 0 trims by lines, 1 trims by length
    private int trimMode;
    private CharSequence text;
    private int clickableColor;
    private BufferType bufferType;
    private ReadMoreClickSpan clickSpan;
    private ReadMoreClickListener viewMoreClickListener;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView);

        //Initialize default property values if not present
        trimLength = a.getInt(R.styleable.ReadMoreTextView_trimLength, 240);
        int trimCollapsedTextId = a.getResourceId(R.styleable.ReadMoreTextView_trimCollapsedText, R.string.read_more);
        int trimExpandedTextId = a.getResourceId(R.styleable.ReadMoreTextView_trimExpandedText, R.string.read_less);
        trimCollapsedText = getResources().getString(trimCollapsedTextId);
        trimExpandedText = getResources().getString(trimExpandedTextId);
        trimLines = a.getInt(R.styleable.ReadMoreTextView_trimLines, 2);
        clickableColor = a.getColor(R.styleable.ReadMoreTextView_colorClickableText, ContextCompat.getColor(context, R.color.blue));

        showExpandedText = a.getBoolean(R.styleable.ReadMoreTextView_showTrimExpandedText, true);

        trimMode = a.getInt(R.styleable.ReadMoreTextView_trimMode, 0);

        a.recycle();

        clickSpan = new ReadMoreClickSpan();

        // Must run after trimMode is read above. The layout listener is registered only here, and
        // only for mode 0.
        registerLayoutListener();
        refreshText();
    }

    private void registerLayoutListener() {
        if (trimMode == 0) {
            ViewTreeObserver vto = getViewTreeObserver();
            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    ViewTreeObserver vto = getViewTreeObserver();
                    // removeOnGlobalLayoutListener exists from API 16 on; older releases only have
                    // the deprecated name.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // The listener removes itself after the first layout pass, so trimEndIndex
                        // is computed once. Later text changes reuse that index.
                        vto.removeOnGlobalLayoutListener(this);
                    } else {
                        vto.removeGlobalOnLayoutListener(this);
                    }

                    computeTrimEndIndex();
                    refreshText();
                }
            });
        }
    }

    /**
     * Compute the last index to display if number of lines are greater than trim lines
     */
    private void computeTrimEndIndex() {
        try {
            if (trimLines == 0) {
                // With trimLines set to 0, the text is cut at the end of the first line.
                trimEndIndex = getLayout().getLineEnd(0);
            } else if (trimLines > 0 && getLineCount() >= trimLines) {
                trimEndIndex = getLayout().getLineEnd(trimLines - 1);
            } else {
                //Reset the value of trim end index
                trimEndIndex = -1;
            }
        } catch (Exception e) {
            // Exceptions, such as having no layout yet, are printed and leave trimEndIndex
            // unchanged.
            e.printStackTrace();
        }
    }

    /**
     * This method is used to refresh text view to display trimmed or expanded form of text
     */
    private void refreshText() {
        CharSequence text = getDisplayableText();
        super.setText(text, bufferType);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps. The transparent
        // highlight hides the tint on press.
        setMovementMethod(LinkMovementMethod.getInstance());
        setHighlightColor(Color.TRANSPARENT);
    }

    /**
     * Get's displayable text for TextView
     *
     * @return text to display
     */
    private CharSequence getDisplayableText() {
        return applyTrimming(text);
    }

    /**
     * Applying trimming based on selected mode
     */
    private CharSequence applyTrimming(CharSequence text) {
        // Mode 1 trims only text longer than trimLength; shorter text is returned as is.
        if (trimMode == 1 && text != null && text.length() > trimLength) {
            if (expanded) {
                return buildCollapsedText();
            } else {
                return buildExpandedText();
            }
        }
        // Mode 0 trims only after a layout pass has set trimEndIndex and the text spans more than
        // trimLines lines.
        if (trimMode == 0 && text != null && trimEndIndex > 0) {
            if (expanded) {
                if (getLayout().getLineCount() > trimLines) {
                    return buildCollapsedText();
                }
            } else {
                return buildExpandedText();
            }
        }
        return text;
    }

    /**
     * Build SpannableStringBuilder for "View More"
     *
     * @return SpannableStringBuilder instance
     */
    private CharSequence buildCollapsedText() {
        int endIndex = text.length();
        switch (trimMode) {
            case 0:
                // Reserves room for "... " (4 characters), the label and one extra character, so
                // the suffix fits on the last kept line. Example: trimEndIndex 120 with a
                // 9-character label keeps 120 - 14 = 106 characters.
                endIndex = trimEndIndex - (4 + trimCollapsedText.length() + 1);
                if (endIndex < 0)
                    endIndex = trimLength + 1;
                break;
            case 1:
                // Keeps trimLength + 1 characters, e.g. 241 for the default of 240. applyTrimming
                // calls this only when the text is longer than trimLength.
                endIndex = trimLength + 1;
                break;
        }
        endIndex = Math.min(endIndex, text.length());
        String str = "text= " + text + " trimEndIndex= " + endIndex + " trimCollapsedText= " + trimCollapsedText;
        SpannableStringBuilder builder = new SpannableStringBuilder(text, 0, endIndex)
                .append("... ").append(trimCollapsedText);

        return attachClickSpan(builder, trimCollapsedText);
    }

    /**
     * Build SpannableStringBuilder for "View Less"
     *
     * @return SpannableStringBuilder instance
     */
    private CharSequence buildExpandedText() {
        // The label is appended straight after the text, with no separator. With showExpandedText
        // false, the full text is shown without a label, so tapping cannot collapse it.
        if (showExpandedText) {
            SpannableStringBuilder builder = new SpannableStringBuilder(text, 0, text.length())
                    .append(trimExpandedText);
            return attachClickSpan(builder, trimExpandedText);
        } else {
            return text;
        }
    }

    /**
     * Extracted a method for common tasks of applying click span on "View More"/"View Less" text
     * or any trimmed text.
     */
    private CharSequence attachClickSpan(SpannableStringBuilder builder, CharSequence text) {
        // The span covers only the trailing label, so only that part can be tapped. The same span
        // instance is reused on every refresh.
        builder.setSpan(clickSpan, builder.length() - text.length(), builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * This Method is use to set clickable color.
     * take color code.
     * can call from screen.
     *
     * @param color -> color code.
     */
    public void setColorClickableText(int color) {
        // The color is read when the span is next drawn; no redraw is requested here.
        clickableColor = color;
    }

    /**
     * Cache BufferType and TextView text for further use
     */
    @Override
    public void setText(CharSequence text, BufferType type) {
        // Keeps the untrimmed text so trimming can be recomputed from it on every toggle.
        this.text = text;
        this.bufferType = type;
        refreshText();
    }

    /**
     * Changes the text to be displayed at the end of text in the collapsed state
     *
     * @param trimCollapsedText text for more
     */
    public void setTrimCollapsedText(CharSequence trimCollapsedText) {
        // Does not refresh the text; the change shows on the next refreshText.
        this.trimCollapsedText = trimCollapsedText;
    }

    /**
     * Changes the text to be displayed at the end of text in the expanded state
     *
     * @param trimExpandedText text for less
     */
    public void setTrimExpandedText(CharSequence trimExpandedText) {
        // Does not refresh the text; the change shows on the next refreshText.
        this.trimExpandedText = trimExpandedText;
    }

    /**
     * Changes the trim length for setting text
     *
     * @param trimLength length of the content
     */
    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        refreshText();
    }

    /**
     * Changes the number of lines shown in the collapsed state
     *
     * @param trimLines trimLines of text
     */
    public void setTrimLines(int trimLines) {
        // Does not recompute trimEndIndex or refresh the text.
        this.trimLines = trimLines;
    }

    /**
     * Changes the trim mode for setting text
     *
     * @param trimMode trimming mode of content, either by lines or by characters
     */
    public void setTrimMode(int trimMode) {
        // The layout listener is registered only in the constructor, so switching to mode 0 here
        // never computes trimEndIndex.
        this.trimMode = trimMode;
    }

    /**
     * Set the listeners to perform an action when defined clickable span text is
     * clicked that otherwise expand or collapse the text pass interface object.
     *
     * @param viewMoreClickListener ReadMoreClickListener object
     */
    public void setViewMoreClickListener(ReadMoreClickListener viewMoreClickListener) {
        // A listener replaces the built-in toggle. While one is set, taps no longer expand or
        // collapse the text.
        this.viewMoreClickListener = viewMoreClickListener;
    }

    /**
     * Interface for click event of defined clickable span
     */
    public interface ReadMoreClickListener {
        void onViewMoreClicked();
    }

    /**
     * Custom ClickSpan which is used toggling the expanded state of the text view
     */
    private class ReadMoreClickSpan extends ClickableSpan {
        @Override
        public void onClick(View widget) {
            if (viewMoreClickListener != null) {
                viewMoreClickListener.onViewMoreClicked();
            } else {
                expanded = !expanded;
                refreshText();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // super is not called, so the label gets only this color and no underline.
            ds.setColor(clickableColor);
        }
    }

}
