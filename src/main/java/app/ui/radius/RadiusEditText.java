/*
 * Extends the platform text field so that a RadiusViewDelegate, built from the XML attributes,
 * controls its rounded corners. After each layout pass the delegate either gets half the current
 * height as its radius or is re-initialised. During measuring the view can be forced square.
 */
package app.ui.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.aries.ui.view.radius.delegate.RadiusViewDelegate;

public class RadiusEditText extends EditText {

    public RadiusViewDelegate delegate;

    public RadiusEditText(Context context) {
        // Every constructor chains to the three-argument one, so the delegate is never left null.
        this(context, null, 0);
    }

    public RadiusEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new RadiusViewDelegate(this, context, attrs);
        // Lets the field take focus when tapped in touch mode.
        setFocusableInTouchMode(true);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The height is only known after layout; for example, a height of 48 gives a radius of 24,
        // which rounds the ends fully.
        if (delegate.isRadiusHalfHeightEnable()) {
            delegate.setRadius(getHeight() / 2);
        } else {
            delegate.init();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The current size is zero on the first pass, so squaring only applies from a later pass
        // onward.
        if (delegate.isWidthHeightEqualEnable() && getWidth() > 0 && getHeight() > 0) {
            // The larger side wins, so a 120x80 view is measured as exactly 120x120.
            int length = Math.max(getWidth(), getHeight());
            widthMeasureSpec = heightMeasureSpec = MeasureSpec.makeMeasureSpec(length, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
