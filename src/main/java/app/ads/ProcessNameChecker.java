/*
 * Decides whether the code is running in the process that work should use, by finding the current
 * process name and comparing it with the configured name or, when that is empty, the application's
 * default process name.
 */
package app.ads;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;
import java.util.List;

import androidx.work.Configuration;
import androidx.work.Logger;

public abstract class ProcessNameChecker {
    public static final String logTag = Logger.tagWithPrefix("ProcessUtils");

    public static boolean isCurrentProcess(Context context, Configuration config) {
        String processName;
        // From API 28 the name comes straight from Application; older versions try
        // ActivityThread.currentProcessName by reflection, then the running process list.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            processName = Application.getProcessName();
        } else {
            processName = null;
            try {
                Method declaredMethod = Class.forName("android.app.ActivityThread", false,
                        ProcessNameChecker.class.getClassLoader()).getDeclaredMethod("currentProcessName");
                declaredMethod.setAccessible(true);
                Object invoked = declaredMethod.invoke(null);
                if (invoked instanceof String) {
                    processName = (String) invoked;
                }
            } catch (Throwable th) {
                // Any reflection failure is only logged at debug level, leaving processName null
                // so the fallback runs.
                Logger.get().debug(logTag, "Unable to check ActivityThread for processName", new Throwable[]{th});
            }
            // Fall back to the running process list when reflection gave no name
            if (processName == null) {
                int myPid = android.os.Process.myPid();
                ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (activityManager != null) {
                    List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
                    if (runningAppProcesses != null && !runningAppProcesses.isEmpty()) {
                        for (ActivityManager.RunningAppProcessInfo info : runningAppProcesses) {
                            // Only the entry whose pid matches this process counts; with no match
                            // processName stays null.
                            if (info.pid == myPid) {
                                processName = info.processName;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // A name that could not be found stays null, and TextUtils.equals then returns false
        // against a non-null expected name.
        if (!TextUtils.isEmpty(config.processName)) {
            return TextUtils.equals(processName, config.processName);
        }
        return TextUtils.equals(processName, context.getApplicationInfo().processName);
    }
}
