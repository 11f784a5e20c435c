package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An image button that writes its content description over its picture, so that a button whose
 * picture is a plain placeholder shape still says what it does.
 */
public class LabelButton extends ImageButton {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LabelButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        // A dark rim keeps the white word readable on light pictures too.
        paint.setShadowLayer(3f, 0f, 0f, Color.BLACK);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        String label = getContentDescription().toString();
        // The word is at most 12sp high and no wider than the button.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextSize(paint.getTextSize() * Math.min(1f, getWidth() / paint.measureText(label)));
        canvas.drawText(label, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
