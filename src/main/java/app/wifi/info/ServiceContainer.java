/*
 * Builds one shared set of service objects when the class is first loaded and exposes them through
 * the static instance and public final fields. Each field is set once in the constructor and never
 * reassigned. The platform helper is the only field whose type depends on the device: it is picked
 * from the running SDK level. Settings is taken from its own shared instance rather than created
 * here, so any state it holds is shared with other users of Settings.instance.
 */
package app.wifi.info;
import android.os.Build;

import androidx.recyclerview.widget.c_2;

import com.google.android.gms.internal.ads.InternalLogger;
import com.google.android.gms.internal.ads.InternalParser;
import com.google.android.gms.internal.ads.InternalClock;
import com.google.android.gms.internal.ads.InternalHandler;
import com.google.android.gms.internal.ads.InternalReporter;
import com.google.android.gms.internal.ads.InternalCallbacks;
import com.google.android.gms.internal.ads.InternalAnalytics;
import com.google.android.gms.internal.ads.InternalResolver;

import adsutil.ApiHelper;
import adsutil.ApiHelperN;
import adsutil.ApiHelperO;
import adsutil.ApiHelperP;
import adsutil.ApiHelperR;
import adsutil.AppInfo;
import adsutil.NetworkConfig;
import adsutil.RequestHelper;
import adsutil.ServiceHelper;

import executor.TaskExecutor;

import logging.WorkLogger;

import preferences.Preferences;

import queue.RequestQueue;

import scheduling.Scheduler;

import session.SessionManager;

import settings.Settings;

import database.SqlQuery;

public final class ServiceContainer {
    /**
     * Created eagerly during class initialization, so every dependency below is built the first
     * time ServiceContainer is touched. The constructor is still public, so extra containers with
     * their own separate objects can be made.
     */
    public static final ServiceContainer instance = new ServiceContainer();

    public final RequestQueue requestQueue;
    public final TaskExecutor threadPool;
    public final NetworkConfig networkConfig;
    public final InternalHandler eventHandler;
    public final ApiHelper platformHelper;
    public final Scheduler scheduler;
    public final InternalClock clock;
    public final AppInfo appInfo;
    public final InternalLogger logger;
    public final Settings settings;
    public final c_2 layoutManager;
    public final InternalCallbacks callbacks;
    public final RequestHelper requestHelper;
    public final InternalParser parser;
    public final InternalHandler handler;
    public final InternalResolver resolver;
    public final ServiceHelper launcher;
    public final SessionManager sessionManager;
    public final TaskExecutor backgroundExecutor;
    public final InternalHandler taskRunner;
    public final SqlQuery networkMonitor;
    public final WorkLogger themeResolver;
    public final InternalAnalytics analytics;
    public final Preferences prefs;
    public final InternalReporter reporter;
    public final InternalHandler tracker;

    public ServiceContainer() {
        this.requestQueue = new RequestQueue(15, null);
        this.threadPool = new TaskExecutor(16);
        this.networkConfig = new NetworkConfig();
        this.eventHandler = new InternalHandler(19);

        // Pick the helper matching the running platform version.
        ApiHelper platform;
        // Checks run from the highest API level down so the newest matching helper wins;
        // reordering them would hand newer devices an older helper. Anything below N gets the
        // base ApiHelper.
        int sdkVersion = Build.VERSION.SDK_INT;
        // For example, a device on API 29 fails the R check (30), passes the P check (28) and gets
        // ApiHelperP; a device on API 23 fails every check and falls through to the base
        // ApiHelper.
        if (sdkVersion >= Build.VERSION_CODES.R) {
            platform = new ApiHelperR();
        } else {
            if (sdkVersion >= Build.VERSION_CODES.P) {
                platform = new ApiHelperP();
            } else {
                if (sdkVersion >= Build.VERSION_CODES.O) {
                    platform = new ApiHelperO();
                } else {
                    if (sdkVersion >= Build.VERSION_CODES.N) {
                        platform = new ApiHelperN();
                    } else {
                        platform = new ApiHelper();
                    }
                }
            }
        }

        // Assigned only after the branch so that the final field is written exactly once,
        // whichever helper was chosen.
        this.platformHelper = platform;
        this.scheduler = new Scheduler(1);
        this.clock = new InternalClock();
        this.appInfo = new AppInfo();
        this.logger = new InternalLogger();
        // Reuses the existing Settings.instance instead of a new Settings object, so changes made
        // through this field are seen by all other holders of that instance.
        this.settings = Settings.instance;
        this.layoutManager = new c_2(1);
        this.callbacks = new InternalCallbacks(24);
        this.requestHelper = new RequestHelper();
        this.parser = new InternalParser();
        // InternalHandler is built several times with different integer arguments (eventHandler,
        // handler, taskRunner, tracker); each field holds its own distinct object.
        this.handler = new InternalHandler(14);
        this.resolver = new InternalResolver(6);
        this.sessionManager = new SessionManager();
        this.launcher = new ServiceHelper();
        this.backgroundExecutor = new TaskExecutor(15);
        new RequestQueue(16, null);
        this.taskRunner = new InternalHandler(3);
        this.networkMonitor = new SqlQuery(16);
        this.themeResolver = new WorkLogger(5);
        new InternalCallbacks(14);
        this.analytics = new InternalAnalytics();
        this.prefs = new Preferences(1, 0);
        this.reporter = new InternalReporter();
        this.tracker = new InternalHandler(16);
    }
}
