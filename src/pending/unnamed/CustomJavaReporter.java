/*
 * Crash handler for the CUSTOM_JAVA type that, after the superclass assembles a CrashInfo,
 * attaches a fresh DeviceConfig filled with common parameters, settings and runtime info from
 * global providers.
 */
package unnamed;

import android.content.Context;

@Deprecated
public class CustomJavaReporter extends CrashContextHandler {

    public CustomJavaReporter(Context context, CrashInfoCollector dumpFileDetector, DeviceInfoProvider provider) {
        super(com.bytedance.a.a.c.CUSTOM_JAVA, context, dumpFileDetector, provider);
    }

    @Override
    public CrashInfo assembleCrashInfo(CrashInfo throwable) {
        // The superclass runs first, so the DeviceConfig set below goes onto the object it
        // returns, which is also this method's result.
        throwable = super.assembleCrashInfo(throwable);
        DeviceConfig deviceConfig = DeviceConfig.create(context);
        deviceConfig.setCommonParams(CrashGlobals.getCommonParamsProvider().getParams());
        deviceConfig.setSettings(CrashGlobals.getSettingsProvider().getSettings());
        deviceConfig.setRuntimeInfo(CrashRuntime.getRuntimeInfo());
        throwable.setDeviceConfig(deviceConfig);
        return throwable;
    }
}
