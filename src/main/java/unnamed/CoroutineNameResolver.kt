/*
 * Finds the name of the JVM module that declares a continuation's class, using reflection. The
 * Method handles are looked up on first use and cached. If any lookup throws, an empty entry is
 * cached instead, and every later call returns null without trying again.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import java.lang.reflect.Method
import kotlin.coroutines.jvm.internal.BaseContinuationImpl

object CoroutineNameResolver {
    class ModuleMethods(
        val getModule: Method?,
        val getDescriptor: Method?,
        val getName: Method?
    )

    /**
     * Null until the first getModuleName call, and never cleared here, so one failed lookup holds
     * for the rest of the process.
     */
    var cachedInfo: ModuleMethods? = null

    private val fallback = ModuleMethods(null, null, null)

    /**
     * Looks up the reflection methods needed to read the module name and caches them in [cachedInfo];
     * when they are not available, an empty entry is cached instead.
     */
    fun resolveModuleInfo(impl: BaseContinuationImpl) = try {
        val getModule = Class::class.java.getDeclaredMethod("getModule")
        val moduleClass = impl.javaClass.classLoader.loadClass("java.lang.Module")
        val getDescriptor = moduleClass.getDeclaredMethod("getDescriptor")
        val moduleDescriptor = impl.javaClass.classLoader.loadClass("java.lang.module.ModuleDescriptor")
        val getName = moduleDescriptor.getDeclaredMethod("name")
        ModuleMethods(getModule, getDescriptor, getName).also {
            cachedInfo = it
        }
    } catch (e: Exception) {
        fallback.also {
            cachedInfo = it
        }
    }

    fun getModuleName(continuation: BaseContinuationImpl): String? {
        val cache = cachedInfo ?: resolveModuleInfo(continuation)
        // Identity check, because only the shared fallback instance marks the failed lookup.
        if (cache === fallback) return null

        // Each reflective step may yield null, and any null makes the result null.
        val module = cache.getModule?.invoke(continuation.javaClass) ?: return null
        val descriptor = cache.getDescriptor?.invoke(module) ?: return null
        return cache.getName?.invoke(descriptor) as? String
    }
}
