/* Stand-in for libdqcrt, the native runtime of the app's protection shell: an empty library, so
 * that CmgameApplication's System.loadLibrary("dqcrt") succeeds. It does nothing. */
