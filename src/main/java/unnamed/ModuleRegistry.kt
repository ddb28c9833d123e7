package unnamed

/** The modules the game host loads into each game's process (the host is the IPCManager stand-in). */
object ModuleRegistry {
    val modules = mutableListOf<Class<*>>()

    fun register(module: Class<*>) {
        if (module !in modules) modules.add(module)
    }
}

/** The app's module for game processes. */
class AppModule
