/*
 * Wraps another uncaught-exception handler: on a crash it reads the runtime's max, free and total
 * memory, then hands the thread and throwable to the wrapped handler.
 */
package com.hh.rnhealthhub

class CrashlyticsHandler(
    val defaultUncaughtExceptionHandler: Thread.UncaughtExceptionHandler) : Thread.UncaughtExceptionHandler {

    val runtime by lazy { Runtime.getRuntime() }

    override fun uncaughtException(thread: Thread?, ex: Throwable?) {
        val maxMemory = runtime.maxMemory()
        val freeMemory = runtime.freeMemory()
        val totalMemory = runtime.totalMemory()

        defaultUncaughtExceptionHandler.uncaughtException(thread, ex)
    }

}
