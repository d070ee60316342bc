package app.ui.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.aries.ui.view.radius.lu4e28_2;

public class RadiusEditText extends EditText {

    public lu4e28_2 delegate;

    public RadiusEditText(Context context) {
        this(context, null, 0);
    }

    public RadiusEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        delegate = new lu4e28_2(this, context, attrs);
        setFocusableInTouchMode(true);
    }

    public lu4e28_2 getDelegate() {
        return delegate;
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (delegate.ii丨Iill()) {
            delegate.IL1ilI丨l丨(getHeight() / 2);
        } else {
            delegate.丨丨il1I1I();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (delegate.丨l丨Lili() && getWidth() > 0 && getHeight() > 0) {
            int length = Math.max(getWidth(), getHeight());
            widthMeasureSpec = heightMeasureSpec = MeasureSpec.makeMeasureSpec(length, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
