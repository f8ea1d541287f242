package app.novels.ui;

import android.widget.SeekBar;

import com.lordalio.allnovels.PDFBooks.PDFShow;

/**
 * Keeps the activity's progress label next to the SeekBar's thumb.
 */
public final class PdfSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * Writes directly to the activity's infoText, so that view must exist before progress changes.
     */
    public final PDFShow activity;

    public PdfSeekBarListener(PDFShow activity) {
        this.activity = activity;
    }

    /**
     * Called when the progress level of the SeekBar has changed.
     * Calculates the X position for the floating 'infoText' so that it 
     * follows the thumb across the screen.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int value, boolean isUser) {
        // Calculate the usable track width for the floating text
        int offset = seekBar.getWidth() - seekBar.getThumbOffset() * 3;

        // Calculate the horizontal pixel position (X) for the floating indicator.
        // Formula: (Total Tracked Width * Current Progress) / Max Value
        int xPos = (offset * value) / seekBar.getMax();

        // Update the text and position to show the current progress value
        activity.infoText.setText(value + "");
        // Worked example: width 1000, thumb offset 20, max 100, value 50 gives offset 940 and xPos
        // 470, so X is seekBar X + 480. If max is 0, the division above throws
        // ArithmeticException.
        activity.infoText.setX(seekBar.getX() + xPos + seekBar.getThumbOffset() / 2);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
