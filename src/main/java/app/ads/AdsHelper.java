package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.internal.ads.FlagRegistry;
import com.google.android.gms.internal.ads.InitializationTask;
import com.google.android.gms.internal.ads.MobileAdsSettingManager;
import com.google.android.gms.internal.ads.SettingManagerListener;
import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.ump.ConsentInformation;

import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public class AdsHelper {
    public static ConsentInformation settings;
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    public static void initialize(Activity context) {
        // getAndSet lets only the first call run, even across threads; every later call returns at
        // once, whatever the outcome of the first.
        if (initStarted.getAndSet(true)) {
            return;
        }
        OnInitializationCompleteListener initListener = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
                // do nothing
            }
        };
        MobileAdsSettingManager manager = MobileAdsSettingManager.getInstance();
        // Listener registration uses manager.listenerLock as its lock; the setup below locks
        // manager.settingLock instead.
        // Register the listener; only the first call goes on to initialize.
        registerListener: {
            synchronized (manager.listenerLock) {
                // If manager.initializing is already set, the listener is queued and the method
                // returns. If manager.initialized is set, manager.notifyListeners() runs and the
                // method returns. Only when neither is set does execution leave the block and go
                // on to setup.
                if (manager.initializing) {
                    manager.initListeners.add(initListener);
                } else {
                    if (!manager.initialized) {
                        manager.initializing = true;
                        manager.initListeners.add(initListener);
                        break registerListener;
                    }
                    manager.notifyListeners();
                }
                return;
            }
        }
        // A null context is rejected before any setup call.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (manager.settingLock) {
            try {
                manager.openChannel(context);
                manager.channel.zzs(new SettingManagerListener(manager));
                manager.channel.zzo(new zzbpo());
                Objects.requireNonNull(manager.g);
                Objects.requireNonNull(manager.g);
            } catch (RemoteException e) {
                zzcbn.zzk("MobileAdsSettingManager initialization failed", e);
            }
            zzbdc.zza(context);
            // When the first flag pair holds, the initialization runs on zzcbc.zza. Otherwise,
            // when the second flag and backgroundInitFlag hold, it runs on zzcbc.zzb. In every
            // other case manager.initialize(context) runs on the calling thread.
            chooseThread: {
                if ((Boolean) zzbet.zza.zze()) {
                    zzbcu backgroundInitFlag = zzbdc.zzks;
                    if ((Boolean) FlagRegistry.instance.flags.zza(backgroundInitFlag)) {
                        zzcbn.zze("Initializing on bg thread");
                        zzcbc.zza.execute(new InitializationTask(manager, context));
                        break chooseThread;
                    }
                }
                if ((Boolean) zzbet.zzb.zze()) {
                    zzbcu backgroundInitFlag = zzbdc.zzks;
                    if ((Boolean) FlagRegistry.instance.flags.zza(backgroundInitFlag)) {
                        zzcbc.zzb.execute(new InitializationTask(manager, context));
                    } else {
                        zzcbn.zze("Initializing on calling thread");
                        manager.initialize(context);
                    }
                } else {
                    zzcbn.zze("Initializing on calling thread");
                    manager.initialize(context);
                }
            }
        }
    }
    /**
     * Only the country code is compared, not the language. For example, a "ru" locale with no
     * country returns false.
     */
    public static boolean isRussianLocale(Activity context) {
        Locale current = context.getResources().getConfiguration().locale;
        return current.getCountry().equals("RU");
    }
}
