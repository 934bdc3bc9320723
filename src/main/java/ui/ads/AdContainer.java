/*
 * Pairs an ad view with the ViewGroup that holds it and carries a listener for dismissal and
 * failure. The Context argument is not stored. Because onFailed defaults to doing nothing,
 * EmptyAdContainerListener only needs an empty onDismissed.
 */
package ui.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import k.n0_2;

public class AdContainer {
    public final View view;
    public final ViewGroup container;
    public AdContainerListener listener;
    public AdContainer(Context context, View view, ViewGroup container) {
        this.view = view;
        this.container = container;
    }

    public interface AdContainerListener {
        void onDismissed();
        default void onFailed(n0_2 error){}

        class EmptyAdContainerListener implements AdContainerListener {
            @Override
            public void onDismissed() {

            }
        }
    }
}
