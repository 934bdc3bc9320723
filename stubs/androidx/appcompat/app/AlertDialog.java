// Stand-in for the AndroidX AlertDialog builder: builds and shows a framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog {
    /** The dialog's settings; f is the message. */
    public static class Params {
        public CharSequence f;
    }

    public static class Builder {
        public final Params a = new Params();
        private final Context context;
        private CharSequence negativeText;
        private DialogInterface.OnClickListener negativeListener;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            this.context = context;
        }

        /** Sets the negative button. */
        public Builder b(CharSequence text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        /** Sets the positive button. */
        public Builder c(CharSequence text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        /** Builds the dialog, shows it and returns it. */
        public android.app.AlertDialog d() {
            return new android.app.AlertDialog.Builder(context)
                    .setMessage(a.f)
                    .setNegativeButton(negativeText, negativeListener)
                    .setPositiveButton(positiveText, positiveListener)
                    .show();
        }
    }
}
