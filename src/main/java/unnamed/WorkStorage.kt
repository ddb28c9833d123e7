package unnamed

/** A directory that downloads are saved under. */
class WorkDir(val path: String)

object WorkStorage {
    var workDir: WorkDir? = null
        private set

    fun register(dir: WorkDir) {
        workDir = dir
    }
}
