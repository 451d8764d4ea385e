/*
 * Runs one of two jobs depending on classId. With 0 it only raises the current thread to maximum
 * priority. Any other classId clears the next scheduled sync time under OSBackgroundSync.LOCK. If
 * a user id exists, it then re-initialises push, email and SMS state, waits for a location, syncs
 * all three states and may send pending focus time. stopSync is called at the end of every run
 * with a non-zero classId.
 */
package com.onesignal

import java.util.concurrent.ArrayBlockingQueue

abstract class BackgroundRunnable(val classId: Int) :
    Runnable {
    abstract fun stopSync()

    override fun     run() = when (classId) {
        0 -> {
            val thisThread: Thread = Thread.currentThread()
            thisThread.priority = Thread.MAX_PRIORITY
        }
        else -> {
            synchronized(OSBackgroundSync.LOCK) { OSSyncService.getInstance().nextScheduledSyncTimeMs = 0 }

            if (OneSignal.getUserId() != null) {
                OneSignal.appId = OneSignal.getSavedAppId()
                OneSignalStateSynchronizer.getPushStateSynchronizer().initUserState()
                OneSignalStateSynchronizer.getEmailStateSynchronizer().initUserState()
                OneSignalStateSynchronizer.getSMSStateSynchronizer().initUserState()

                try {
                    val semaphore = ArrayBlockingQueue<Any>(1)

                    LocationController.getLocation(
                        OneSignal.appContext,
                        false,
                        false,
                        `OSSyncService$SyncRunnable$1`(
                            semaphore
                        )
                    )

                    // Blocks until the location callback puts one value into the one-slot queue.
                    // Only a LocationPoint updates the stored location.
                    val responseFromLocationThread = semaphore.take()
                    if (responseFromLocationThread is LocationController.LocationPoint) OneSignalStateSynchronizer.updateLocation(
                        responseFromLocationThread
                    )

                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }

                OneSignalStateSynchronizer.getPushStateSynchronizer().syncUserState(true)
                OneSignalStateSynchronizer.getEmailStateSynchronizer().syncUserState(true)
                OneSignalStateSynchronizer.getSMSStateSynchronizer().syncUserState(true)

                val focusTimeController: OSSessionManager = OneSignal.getFocusTimeController()
                // Sends the pending focus time while the app is in the background
                if (!OneSignal.inForeground) {
                    val timeProcessorSaved = (focusTimeController.sessionListener as `InAppMessageView$3`).timeProcessorSaved
                    // Focus time is sent only from the background, and only once the unsent active
                    // time reaches MIN_ON_FOCUS_TIME_SEC.
                    if (timeProcessorSaved.unsentActiveTime >= timeProcessorSaved.MIN_ON_FOCUS_TIME_SEC) {
                        timeProcessorSaved.syncOnFocusTime()
                    }
                }
            }

            // Runs even when no user id exists, so subclasses always get their stopSync call for
            // non-zero classIds.
            stopSync()
        }
    }
}
