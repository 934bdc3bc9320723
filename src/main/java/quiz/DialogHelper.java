/*
 * Builds and shows a one-off message dialog from the message_dialog layout. It has an optional
 * icon, an optional watch-video link wired to a RewardHandler, an OK button that closes it, and an
 * opening sound.
 */
package quiz;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import net.prirenia.cityphotoquiz.R;

public class DialogHelper
{
    /**
     * Shows a message with an OK button.
     *
     * @param icon          shown beside the title when not null
     * @param flags         with a reward handler: 1 shows the watch-video link, 2 closes the
     *                      dialog when the video is asked for
     * @param rewardHandler plays the video of the link
     * @param cancelable    whether back or a tap outside closes the dialog
     * @param sound         the QuizUtils sound played when the dialog opens: 4 coins, 5 fanfare,
     *                      0 none
     */
    public void showDialog(final Activity activity, String title, String message, Drawable icon, final int flags,
                           final RewardHandler rewardHandler, boolean cancelable, int sound)
    {
        // A new dialog on every call; nothing is reused between calls.
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.message_dialog);
        dialog.setCancelable(cancelable);
        ((TextView) dialog.findViewById(R.id.dialogTitleTextView)).setText(title);
        ((TextView) dialog.findViewById(R.id.dialogMessageTextView)).setText(message);
        // Without an icon, the icon view keeps whatever visibility the layout gives it.
        if (icon != null)
        {
            ImageView iconView = (ImageView) dialog.findViewById(R.id.dialogIconImageView);
            iconView.setImageDrawable(icon);
            iconView.setVisibility(View.VISIBLE);
        }
        // Bit 1 shows the link. Flags 3 has both bits, so the link shows and the dialog closes
        // when it is tapped. Flags 2 alone shows nothing, since the link needs bit 1.
        if (rewardHandler != null && (flags & 1) != 0)
        {
            TextView watchVideoTextView = (TextView) dialog.findViewById(R.id.dialogWatchVideoTextView);
            watchVideoTextView.setText(activity.getString(R.string.watch_video_for_coins, RewardHandler.COINS_FOR_VIDEO));
            watchVideoTextView.setVisibility(View.VISIBLE);
            watchVideoTextView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    QuizUtils.playSound(1, activity);
                    // When the video is not loaded, showVideo shows a toast and reloads instead.
                    // With bit 2 set, the dialog closes in either case.
                    rewardHandler.showVideo();
                    if ((flags & 2) != 0)
                        dialog.dismiss();
                }
            });
        }
        dialog.findViewById(R.id.dialogOkButton).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                QuizUtils.playSound(1, activity);
                dialog.dismiss();
            }
        });
        dialog.show();
        // Played after show. Sound 0 is outside the range playSound accepts, so nothing plays.
        QuizUtils.playSound(sound, activity);
    }
}
