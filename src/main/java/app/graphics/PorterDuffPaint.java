package app.graphics;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.LocaleList;

public final class PorterDuffPaint extends Paint {
    public PorterDuffPaint(PorterDuff.Mode mode) {
        super(Paint.ANTI_ALIAS_FLAG);
        setXfermode(new PorterDuffXfermode(mode));
    }

    @Override // android.graphics.Paint
    public final void setAlpha(int alpha) {
        // Below API 30 the clamped alpha goes into the top byte of the colour, and the RGB bits
        // (mask 16777215 = 0xFFFFFF) are kept. For example, alpha = 300 clamps to 255 and turns colour
        // 0x80FF0000 into 0xFFFF0000.
        if (Build.VERSION.SDK_INT < 30) {
            int color = getColor();
            setColor((Math.max(0, Math.min(255, alpha)) << 24) | (color & 16777215));
            return;
        }
        super.setAlpha(Math.max(0, Math.min(255, alpha)));
    }

    /**
     * Ignores the given locales, leaving the paint's text locales unchanged.
     */
    @Override // android.graphics.Paint
    public final void setTextLocales(LocaleList localeList) {
    }

    /**
     * Unlike the mode constructor, this one sets neither an xfermode nor anti-aliasing.
     */
    public PorterDuffPaint() {
    }

    public PorterDuffPaint(int flags) {
        super(flags);
    }
}
