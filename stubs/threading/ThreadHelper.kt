// Stand-in for the maker's ad module: runs ad work for a host; here at once on the caller's thread.
package threading

object ThreadHelper {
    @JvmStatic
    fun run(host: Any?, task: Runnable) = task.run()
}
