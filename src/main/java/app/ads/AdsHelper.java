package app.ads;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import com.google.android.gms.internal.ads.zzbcu;
import com.google.android.gms.internal.ads.zzbdc;
import com.google.android.gms.internal.ads.zzbet;
import com.google.android.gms.internal.ads.zzbpo;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbn;
import com.google.android.ump.ConsentInformation;

import d2.d0_2;
import d2.f0_2;

import j4.s2_2;
import j4.t2_2;
import j4.w_2;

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
        t2_2 manager = t2_2.c();
        Object lock;
        // Listener registration uses manager.a as its lock; the setup below locks manager.e
        // instead.
        lock = manager.a;
        // Register the listener; only the first call goes on to initialize.
        registerListener: {
            synchronized (lock) {
                // If manager.c is already set, the listener is queued and the method returns. If
                // manager.d is set, manager.b() runs and the method returns. Only when neither is
                // set does execution leave the block and go on to setup.
                if (manager.c) {
                    manager.b.add(initListener);
                } else {
                    if (!manager.d) {
                        manager.c = true;
                        manager.b.add(initListener);
                        break registerListener;
                    }
                    manager.b();
                }
                return;
            }
        }
        // A null context is rejected before any setup call.
        if (context == null) {
            throw new IllegalArgumentException("Context cannot be null.");
        }
        synchronized (manager.e) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                manager.a(context);
                manager.f.zzs(new s2_2(manager));
                manager.f.zzo(new zzbpo());
                Objects.requireNonNull(manager.g);
                Objects.requireNonNull(manager.g);
            } catch (RemoteException e) {
                zzcbn.zzk("MobileAdsSettingManager initialization failed", e);
            }
            zzbdc.zza(context);
            // When the first flag pair holds, f0_2 runs on zzcbc.zza. Otherwise, when the second
            // flag and backgroundInitFlag hold, d0_2 runs on zzcbc.zzb. In every other case
            // manager.e(context) runs on the calling thread.
            chooseThread: {
                if ((Boolean) zzbet.zza.zze()) {
                    zzbcu backgroundInitFlag = zzbdc.zzks;
                    if ((Boolean) w_2.d.c.zza(backgroundInitFlag)) {
                        zzcbn.zze("Initializing on bg thread");
                        zzcbc.zza.execute(new f0_2(manager, context));
                        break chooseThread;
                    }
                }
                if ((Boolean) zzbet.zzb.zze()) {
                    zzbcu backgroundInitFlag = zzbdc.zzks;
                    if ((Boolean) w_2.d.c.zza(backgroundInitFlag)) {
                        zzcbc.zzb.execute(new d0_2(manager, context));
                    } else {
                        zzcbn.zze("Initializing on calling thread");
                        manager.e(context);
                    }
                } else {
                    zzcbn.zze("Initializing on calling thread");
                    manager.e(context);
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
