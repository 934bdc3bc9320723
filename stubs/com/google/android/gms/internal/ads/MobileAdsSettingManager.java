// Stand-in for the Google Mobile Ads setting manager singleton: initialization just marks it done and tells the listeners.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.ArrayList;
import java.util.List;

public class MobileAdsSettingManager {
    /** The settings channel; both calls are accepted and ignored. */
    public static class Channel {
        public void zzs(SettingManagerListener listener) throws RemoteException {
        }

        public void zzo(zzbpo adapters) throws RemoteException {
        }
    }

    private static MobileAdsSettingManager instance;

    public final Object listenerLock = new Object();
    public final List<OnInitializationCompleteListener> initListeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public final Object settingLock = new Object();
    public Channel channel;
    public final Object g = new Object();

    public static synchronized MobileAdsSettingManager getInstance() {
        if (instance == null) {
            instance = new MobileAdsSettingManager();
        }
        return instance;
    }

    public void openChannel(Context context) {
        if (channel == null) {
            channel = new Channel();
        }
    }

    /** When initialized, gives the waiting listeners the status and forgets them. */
    public void notifyListeners() {
        List<OnInitializationCompleteListener> listeners;
        synchronized (listenerLock) {
            if (!initialized) {
                return;
            }
            listeners = new ArrayList<>(initListeners);
            initListeners.clear();
        }
        InitializationStatus status = new InitializationStatus();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }

    /** Marks the manager initialized, then tells the listeners. */
    public void initialize(Context context) {
        synchronized (listenerLock) {
            initialized = true;
            initializing = false;
        }
        notifyListeners();
    }
}
