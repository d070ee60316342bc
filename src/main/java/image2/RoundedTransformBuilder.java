package image2;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;

import com.squareup.picasso.Transformation;

import java.util.Arrays;

import com.makeramen.roundedimageview.RoundedDrawable;

public final class RoundedTransformBuilder {

    public float[] cornerRadii;
    public boolean oval;
    public float borderWidth;
    public ColorStateList borderColor;
    public ImageView.ScaleType scaleType;
    public final DisplayMetrics displayMetrics;

    public RoundedTransformBuilder() {
        this.cornerRadii = new float[]{0.0f, 0.0f, 0.0f, 0.0f};
        this.oval = false;
        this.borderWidth = 0.0f;
        this.borderColor = ColorStateList.valueOf(Color.BLACK);
        this.scaleType = ImageView.ScaleType.FIT_CENTER;
        this.displayMetrics = Resources.getSystem().getDisplayMetrics();
    }

    /**
     * Sets the same corner radius for all four corners.
     *
     * @param radius the corner radius in pixels.
     * @return this builder instance for method chaining.
     */
    public final RoundedTransformBuilder setAllCornerRadii(float radius) {
        float[] radii = this.cornerRadii;
        radii[0] = radius;
        radii[1] = radius;
        radii[2] = radius;
        radii[3] = radius;
        return this;
    }

    /**
     * Sets a distinct corner radius for the corner at the specified index.
     *
     * @param index    the corner index, from 0 to 3.
     * @param radiusDp the corner radius in dimension-independent pixels (dp).
     * @return this builder instance for method chaining.
     */
    public final RoundedTransformBuilder setCornerRadiusDpAt(int index, float radiusDp) {
        this.cornerRadii[index] = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, this.displayMetrics);
        return this;
    }

    /**
     * Sets the same corner radius for all four corners.
     *
     * @param radiusDp the corner radius in dimension-independent pixels (dp).
     * @return this builder instance for method chaining.
     */
    public final RoundedTransformBuilder setCornerRadiusDp(float radiusDp) {
        return setAllCornerRadii(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, radiusDp, this.displayMetrics));
    }

    /**
     * Sets a distinct corner radius for the corner at the specified index.
     *
     * @param index  the corner index, from 0 to 3.
     * @param radius the corner radius in pixels.
     * @return this builder instance for method chaining.
     */
    public final RoundedTransformBuilder setCornerRadiusAt(int index, float radius) {
        this.cornerRadii[index] = radius;
        return this;
    }

    /**
     * Sets the border width in pixels.
     *
     * @param width the border width in pixels.
     * @return this builder instance for method chaining.
     */
    public final RoundedTransformBuilder borderWidth(float width) {
        this.borderWidth = width;
        return this;
    }

    /**
     * Sets the border width in dimension-independent pixels (dp).
     *
     * @param widthDp the border width in dimension-independent pixels (dp).
     * @return this builder instance for method chaining.
     */
    public final RoundedTransformBuilder setBorderWidthDp(float widthDp) {
        this.borderWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp, this.displayMetrics);
        return this;
    }

    /**
     * Sets the color of the border.
     *
     * @param colorStateList the {@link ColorStateList} to use for the border.
     * @return this builder instance for method chaining.
     */
    public final RoundedTransformBuilder setBorderColor(ColorStateList colorStateList) {
        this.borderColor = colorStateList;
        return this;
    }

    /**
     * Sets the color of the border using a color integer value.
     *
     * @param color the color integer.
     * @return this builder instance for method chaining.
     */
    public final RoundedTransformBuilder setBorderColorValue(int color) {
        this.borderColor = ColorStateList.valueOf(color);
        return this;
    }

    /**
     * Sets whether the image should be clipped into an oval.
     *
     * @param oval {@code true} to apply an oval shape.
     * @return this builder instance for method chaining.
     */
    public final RoundedTransformBuilder setOval(boolean oval) {
        this.oval = oval;
        return this;
    }

    /**
     * Sets the ScaleType for scaling the image.
     *
     * @param scaleType The ScaleType to apply.
     * @return The RoundedTransformBuilder instance for chaining.
     */
    public final RoundedTransformBuilder setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        return this;
    }

    /**
     * Builds and returns a Picasso {@link Transformation}.
     *
     * <p>The cache key is built from {@code cornerRadii}, {@code borderWidth},
     * {@code borderColor} and {@code oval}. The bitmap work is done by
     * {@link RoundedDrawable}; the source bitmap is recycled when a new one is returned.</p>
     *
     * @return A configured {@link Transformation} instance.
     */
    public final Transformation build() {
        return new Transformation() {

            @Override
            public String key() {
                return new StringBuilder("")
                        .append(Arrays.toString(RoundedTransformBuilder.this.cornerRadii)).append("")
                        .append(RoundedTransformBuilder.this.borderWidth).append("")
                        .append(RoundedTransformBuilder.this.borderColor).append("")
                        .append(RoundedTransformBuilder.this.oval)
                        .toString();
            }

            @Override
            public Bitmap transform(Bitmap bitmap) {
                float[] radii = cornerRadii;
                Bitmap result = RoundedDrawable.fromBitmap(bitmap)
                        .setScaleType(scaleType)
                        .setCornerRadius(radii[0], radii[1], radii[2], radii[3])
                        .setBorderWidth(borderWidth)
                        .setBorderColor(borderColor)
                        .setOval(oval)
                        .toBitmap();
                if (!bitmap.equals(result)) {
                    bitmap.recycle();
                }
                return result;
            }
        };
    }
}
