/*
 * Keeps one process-wide assembler, created by init and read by getInstance, that passes crash
 * info to a handler chosen by type. Each handler is built on first request, cached per type, and
 * shares this instance's collector and device provider.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

public class CrashContextAssembly {

    /**
     * Set only by init; getInstance throws until init has run.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile CrashContextAssembly instance;

    public Context context;
    public CrashInfoCollector crashInfoCollector;
    public DeviceInfoProvider deviceInfoProvider;
    public Map<com.bytedance.a.a.c, CrashContextHandler> handlerCache = new HashMap<>();

    /**
     * Every handler this instance creates receives the same collector and provider built here.
     */
    public CrashContextAssembly(@NonNull Context context) {
        this.context = context;
        this.crashInfoCollector = new CrashInfoCollector(this.context);
        this.deviceInfoProvider = new DeviceInfoProvider(this.context);
    }

    public static CrashContextAssembly getInstance() {
        if (instance == null) {
            throw new IllegalArgumentException("CrashContextAssembly not init");
        }
        return instance;
    }

    public static void init(Context context) {
        // Later calls are ignored, so the first context passed stays in use.
        if (instance == null) {
            instance = new CrashContextAssembly(context);
        }
    }

    public CrashInfo process(com.bytedance.a.a.c type, CrashInfo crashInfo) {
        // Returning early keeps a null type out of the switch, which would throw on null.
        if (type == null) {
            return crashInfo;
        }
        CrashContextHandler handler = getOrCreateHandler(type);
        if (handler != null) {
            return handler.process(crashInfo);
        }
        // Types without a handler get crashInfo back unchanged.
        return crashInfo;
    }

    @Nullable
    public final CrashContextHandler getOrCreateHandler(com.bytedance.a.a.c type) {
        CrashContextHandler handler = handlerCache.get(type);
        if (handler != null) {
            return handler;
        }
        switch (type) {
            case JAVA:
                handler = new JavaCrashHandler(context, crashInfoCollector, deviceInfoProvider);
                break;
            case ANR:
                handler = new AnrCrashHandler(context, crashInfoCollector, deviceInfoProvider);
                break;
            case CUSTOM_JAVA:
                handler = new CustomJavaReporter(context, crashInfoCollector, deviceInfoProvider);
                break;
            // Other types leave handler null, so nothing is cached and the lookup repeats on each
            // call.
            default:
                break;
        }
        if (handler != null) {
            handlerCache.put(type, handler);
        }
        return handler;
    }
}
