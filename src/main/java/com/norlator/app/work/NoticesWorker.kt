package com.norlator.app.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.background.NoticesNotifier

/**
 * The 30-minute account-notice poll that NoticesNotifier.scheduleNoticesWorker enqueues. A failed
 * poll is simply tried again on the next run.
 */
class NoticesWorker(ctx: Context, params: WorkerParameters) : CoroutineWorker(ctx, params) {
    override suspend fun doWork(): Result {
        NoticesNotifier.checkAccountNotices(applicationContext)
        return Result.success()
    }
}
