/*
 * A text view that, when flagged critical, draws a star bitmap at its top-right corner. It
 * reserves right padding so text does not run under the star, and it sets an accessibility
 * description for either state.
 */
package com.hh.rnhealthhub.newActivity.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.hh.rnhealthhub.R;
import com.hh.rnhealthhub.newActivity.utils.Tools;

public class CriticalIndicatorTextView extends UbuntuRegularTextView{
    Boolean isCritical = Boolean.FALSE;
    private int iconTopMargin;

    public CriticalIndicatorTextView(Context context) {
        super(context);
        initMargin(context);
    }

    public CriticalIndicatorTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initMargin(context);
    }

    private void initMargin(Context context) {
        iconTopMargin = Tools.dipToPixels(context, 2);
    }

    public Boolean getIsCritical() {
        return isCritical;
    }

    /**
     * The star is decoded again on every draw. Calling setPadding from inside onDraw sets the
     * right padding to the star's width plus the 2dp margin.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(isCritical) {
            Bitmap mark = BitmapFactory.decodeResource(getResources(), R.drawable.star_mark);
            Paint paint = null;
            int xPosition = getWidth() - mark.getWidth();

            setPadding(0,0,iconTopMargin+mark.getWidth(),0);
            canvas.drawBitmap(mark, xPosition, iconTopMargin, paint);
        }
    }

    /**
     * Only changes the flag and the content description. The star appears or disappears on the
     * next draw.
     */
    public void setIsCritical(Boolean isCritical) {
        this.isCritical = isCritical;
        if(isCritical){
            setContentDescription(this.getContext().getString(R.string.content_des_critical));
        }else{
            setContentDescription(this.getContext().getString(R.string.content_des_non_critical));
        }
    }
}
