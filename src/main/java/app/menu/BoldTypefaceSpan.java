/*
 * A text span that draws and measures its text in a given typeface. Where the paint's earlier
 * typeface had bold or italic and the new one lacks it, applyTypeface keeps the look by turning on
 * fake bold or skewing the text.
 */
package app.menu;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class BoldTypefaceSpan extends TypefaceSpan {

    public final Typeface typeface;

    public BoldTypefaceSpan(Typeface typeface) {
        super("");
        this.typeface = typeface;
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public final void updateMeasureState(TextPaint paint) {
        applyTypeface(paint, typeface);
    }

    public static void applyTypeface(Paint paint, Typeface typeface) {

        Typeface old = paint.getTypeface();
        int oldStyle = old == null ? 0 : old.getStyle();
        // These are the styles the old face had and the new face lacks. For an old BOLD_ITALIC
        // face (3) and a NORMAL new face (0), fake is 3, so both fake bold and the -0.25 skew are
        // applied.
        int fake = oldStyle & ~typeface.getStyle();
        if ((fake & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((fake & Typeface.ITALIC) != 0) {
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(typeface);
    }
}
