/*
 * An ImageButton whose clickable state also sets its opacity, so changes made through setClickable
 * are visible.
 */
package net.prirenia.cityphotoquiz;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

/**
 * An image button that fades while it takes no clicks, so a spent hint or a missing link shows.
 */
public class CustomImageButton extends ImageButton
{
    public CustomImageButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public void setClickable(boolean clickable)
    {
        super.setClickable(clickable);
        // Only setClickable changes the look. setEnabled is not overridden and leaves the alpha as
        // it is.
        setAlpha(clickable ? 1f : 0.4f);
    }
}
