package com.app.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/** Counts down from seconds to 1 on scope, one tick a second, then calls onFinish; cancel the Job to stop. */
fun countDownCoroutines(
    seconds: Int,
    onTick: (Int) -> Unit,
    onFinish: () -> Unit,
    scope: CoroutineScope
): Job = scope.launch {
    for (left in seconds downTo 1) {
        onTick(left)
        delay(1000)
    }
    onFinish()
}
