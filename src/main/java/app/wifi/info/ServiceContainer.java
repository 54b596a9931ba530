package app.wifi.info;
import android.os.Build;

import androidx.recyclerview.widget.c_2;

import com.google.android.gms.internal.ads.il0;
import com.google.android.gms.internal.ads.lz;
import com.google.android.gms.internal.ads.ns;
import com.google.android.gms.internal.ads.ol;
import com.google.android.gms.internal.ads.pu;
import com.google.android.gms.internal.ads.s_2;
import com.google.android.gms.internal.ads.tr;
import com.google.android.gms.internal.ads.uo;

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

/**
 * One shared set of helpers, built eagerly when the class initialises. Every field is final and
 * assigned once in the constructor.
 */
public final class ServiceContainer {
    public static final ServiceContainer instance = new ServiceContainer();

    public final RequestQueue requestQueue;
    public final TaskExecutor threadPool;
    public final NetworkConfig networkConfig;
    public final ol eventHandler;
    public final ApiHelper platformHelper;
    public final Scheduler scheduler;
    public final ns clock;
    public final AppInfo appInfo;
    public final il0 logger;
    public final Settings settings;
    public final c_2 layoutManager;
    public final s_2 callbacks;
    public final RequestHelper requestHelper;
    public final lz parser;
    public final ol handler;
    public final uo resolver;
    public final ServiceHelper launcher;
    public final SessionManager sessionManager;
    public final TaskExecutor backgroundExecutor;
    public final ol taskRunner;
    public final SqlQuery networkMonitor;
    public final WorkLogger themeResolver;
    public final tr analytics;
    public final Preferences prefs;
    public final pu reporter;
    public final ol tracker;

    public ServiceContainer() {
        this.requestQueue = new RequestQueue(15, (Object) null);
        this.threadPool = new TaskExecutor(16);
        this.networkConfig = new NetworkConfig();
        this.eventHandler = new ol(19);

        // Pick the helper matching the running platform version.
        ApiHelper platform;
        // Checks run from the highest API level down so the newest matching helper wins;
        // reordering them would hand newer devices an older helper. 30, 28, 26 and 24 are API
        // levels R, P, O and N, and anything below 24 gets the base ApiHelper.
        int sdkVersion = Build.VERSION.SDK_INT;
        if (sdkVersion >= 30) {
            platform = new ApiHelperR();
        } else {
            if (sdkVersion >= 28) {
                platform = new ApiHelperP();
            } else {
                if (sdkVersion >= 26) {
                    platform = new ApiHelperO();
                } else {
                    if (sdkVersion >= 24) {
                        platform = new ApiHelperN();
                    } else {
                        platform = new ApiHelper();
                    }
                }
            }
        }

        this.platformHelper = platform;
        this.scheduler = new Scheduler(1);
        this.clock = new ns();
        this.appInfo = new AppInfo();
        this.logger = new il0();
        // This refers to the shared Settings.instance rather than a new object, so changes made
        // through either reference are seen by both.
        this.settings = Settings.instance;
        this.layoutManager = new c_2(1);
        this.callbacks = new s_2(24);
        this.requestHelper = new RequestHelper();
        this.parser = new lz();
        this.handler = new ol(14);
        this.resolver = new uo(6);
        this.sessionManager = new SessionManager();
        this.launcher = new ServiceHelper();
        // threadPool and backgroundExecutor are separate TaskExecutor instances built with
        // different arguments, not one pool under two names.
        this.backgroundExecutor = new TaskExecutor(15);
        new RequestQueue(16, (Object) null);
        this.taskRunner = new ol(3);
        this.networkMonitor = new SqlQuery(16);
        this.themeResolver = new WorkLogger(5);
        new s_2(14);
        this.analytics = new tr();
        this.prefs = new Preferences(1, 0);
        this.reporter = new pu();
        this.tracker = new ol(16);
    }
}
