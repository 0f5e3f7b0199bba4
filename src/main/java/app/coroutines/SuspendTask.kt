/*
 * Packs seventeen small suspend blocks into one continuation class, and the integer kind picks
 * which block runs. The coroutine machinery calls invoke with a receiver and a completion. invoke
 * asks create for a fresh SuspendTask that has the same kind and arg, then runs invokeSuspend on
 * it once with the unit value. For kinds 0, 1, 2, 7, 8 and the default, create stores the new
 * receiver in value. All other kinds keep this task's own value and drop the receiver. No branch
 * of invokeSuspend suspends or records a resume label, so each run either returns its result or
 * throws.
 */
package app.coroutines

import android.content.Context
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.net.Uri
import android.provider.Settings
import android.util.Log
import app.continuation.Results
import kotlin.coroutines.Continuation

import androidx.datastore.preferences.core.MutablePreferences

import com.google.android.gms.internal.ads.av1
import com.google.android.gms.internal.ads.l31
import com.google.android.gms.internal.ads.n31
import com.ironsource.th

import app.animation.AnimatorHolder
import app.continuation.ContextFunctionalContinuation
import app.data.CollectedData

import java.io.File
import java.util.Collections
import java.util.concurrent.CancellationException

/** Body of several small suspend blocks; [kind] selects which one runs. */
class SuspendTask : ContextFunctionalContinuation, (Any?, Any?) -> Any? {
    /**
     * Picks the block to run, and create passes it on unchanged. Any value outside 0 to 15 runs
     * the preferences block, which create rebuilds as kind 16.
     */
    @JvmField
    val kind: Int
    /**
     * Fixed input of the block, set once at construction. Both create and invokeSuspend cast it to
     * a type that depends on the kind, so an object of the wrong type throws ClassCastException
     * there.
     */
    @JvmField
    val arg: Any?
    @JvmField
    var value: Any? = null

    constructor(value: Any?, arg: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.value = value
        this.arg = arg
    }

    /**
     * Leaves value null. For kinds that take the receiver, create fills it in right after
     * construction.
     */
    constructor(arg: Any?, completion: Continuation<Any?>?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.arg = arg
    }

    // Same as the first constructor with the two values given in the opposite order.
    constructor(arg: Any?, value: Any?, completion: Continuation<Any?>?, kind: Int, swapped: Boolean) : super(2, completion) {
        this.kind = kind
        this.arg = arg
        this.value = value
    }

    /**
     * Builds the task that actually runs. invoke never calls invokeSuspend on this instance
     * itself, only on the one returned here.
     */
    override fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>? {
        return when (kind) {
            0 -> {
                SuspendTask(arg as th, completion, 0).also { it.value = value }
            }
            1 -> {
                SuspendTask(arg as String, completion, 1).also { it.value = value }
            }
            2 -> {
                SuspendTask(arg as l31, completion, 2).also { it.value = value }
            }
            // Kinds 3 to 6, 9, 11, 13 and 15 copy this task's value into the new task and ignore
            // the value passed in.
            3 -> {
                SuspendTask(this.value as io.bidmachine.CollectedDataHandler, arg as CollectedData, completion, 3)
            }
            4 -> {
                SuspendTask(this.value as Context, arg as File, completion, 4)
            }
            5 -> {
                SuspendTask(this.value as io.bidmachine.nativead.tasks.MediaTask, arg as Uri, completion, 5)
            }
            6 -> {
                SuspendTask(this.value as io.bidmachine.nativead.tasks.MediaTask, arg as Uri, completion, 6)
            }
            7 -> {
                SuspendTask(arg as MediaPlayer, completion, 7).also { it.value = value }
            }
            8 -> {
                SuspendTask(arg as AnimatorHolder, completion, 8).also { it.value = value }
            }
            9 -> {
                SuspendTask(this.value, arg as io.bidmachine.rendering.internal.meanbackground.BackgroundCallbacks, completion, 9)
            }
            // Kinds 10, 12 and 14 use the swapped constructor, so arg and value stay in the same
            // slots as in this task.
            10 -> {
                SuspendTask(arg as io.bidmachine.rendering.internal.repository.l_2, this.value, completion, 10, false)
            }
            11 -> {
                SuspendTask(
                    this.value as com.google.android.gms.internal.consent_sdk.b,
                    arg as io.bidmachine.util.RenderingError,
                    completion,
                    11
                )
            }
            12 -> {
                SuspendTask(arg as com.google.android.gms.internal.consent_sdk.b, this.value, completion, 12, false)
            }
            13 -> {
                SuspendTask(this.value as io.bidmachine.rendering.ResultCallback, arg as io.bidmachine.util.RenderingError, completion, 13)
            }
            14 -> {
                SuspendTask(arg as io.bidmachine.rendering.ResultCallback, this.value, completion, 14, false)
            }
            15 -> {
                SuspendTask(this.value as File, arg as BitmapFactory.Options, completion, 15)
            }
            else -> {
                // Any other kind becomes kind 16, with the receiver stored as value.
                SuspendTask(arg as (Any?) -> Any?, completion, 16).also { it.value = value }
            }
        }
    }

    /**
     * Casts the receiver before calling create: to n31 for kinds 1 and 2, to MutablePreferences
     * for the default kind, and to CoroutineScope for every other kind. A receiver of any other
     * type throws ClassCastException.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        return when (kind) {
            // Kinds 1 and 2 return the n31 built by invokeSuspend, and kind 15 returns the decoded
            // bitmap or null.
            1, 2 -> (create(value as n31, completion as Continuation<Any?>) as SuspendTask).invokeSuspend(Unit)
            15 -> (create(value as CoroutineScope, completion as Continuation<Any?>) as SuspendTask).invokeSuspend(Unit)
            // These kinds throw away what invokeSuspend returns and always answer the unit value.
            0, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14 -> {
                val task = create(value as CoroutineScope, completion as Continuation<Any?>) as SuspendTask
                task.invokeSuspend(Unit)
                Unit
            }
            else -> {
                val task = create(value as MutablePreferences, completion as Continuation<Any?>) as SuspendTask
                task.invokeSuspend(Unit)
                Unit
            }
        }
    }

    /**
     * Runs the block for kind once. Kinds 4, 7, 8 and 15 catch their own errors and return
     * normally instead of throwing.
     */
    override fun invokeSuspend(result: Any?): Any? {
        when (kind) {
            0 -> {
                Results.throwOnFailure(result)
                // Runs the th block while the scope's job is active. threadState is registered
                // with that job through attachHandler, and the returned handle is kept on
                // threadState.
                val coroutineContext = (value as CoroutineScope).coroutineContext
                val block = arg as th
                try {
                    val threadState = ThreadState()
                    threadState.cancelHandle =
                        CoroutineUtils.attachHandler(CoroutineUtils.jobOf(coroutineContext), true, threadState)
                    val stateUpdater = ThreadState.STATE
                    // The block runs when the state is 0 (after a compareAndSet of 0 to 0, retried
                    // if it fails) and also when the state is 2 or 3. Any other state goes to
                    // invalidState, and then NullPointerException is thrown.
                    while (true) {
                        val current = stateUpdater.get(threadState)
                        if (current != 0) {
                            if (current != 2 && current != 3) {
                                ThreadState.invalidState(current)
                                throw NullPointerException()
                            }
                        } else if (!stateUpdater.compareAndSet(threadState, current, 0)) {
                            continue
                        }
                        try {
                            block.invoke()
                            return Unit
                        } finally {
                            threadState.release()
                        }
                    }
                } catch (e: InterruptedException) {
                    throw CancellationException("Blocking call was interrupted due to parent cancellation")
                        .initCause(e)
                }
            }
            // Gets a builder from the receiver through q(), removes key from the map that D()
            // returns, and returns the n31 that builder.c() builds.
            1 -> {
                Results.throwOnFailure(result)
                val builder: av1 = (value as n31).q()
                Collections.unmodifiableMap((builder.b as n31).A())
                val key = arg as String
                builder.b()
                (builder.b as n31).D().remove(key)
                return builder.c() as n31
            }
            // Follows the same steps as kind 1, but puts entry into the map under the key that
            // entry.C() returns.
            2 -> {
                Results.throwOnFailure(result)
                val builder: av1 = (value as n31).q()
                Collections.unmodifiableMap((builder.b as n31).A())
                val entry = arg as l31
                val key: String = entry.C()
                builder.b()
                (builder.b as n31).D().put(key, entry)
                return builder.c() as n31
            }
            // Passes the collected data to onCollected on the listener of the CollectedDataHandler.
            3 -> {
                Results.throwOnFailure(result)
                (value as io.bidmachine.CollectedDataHandler).listener.onCollected(arg as CollectedData)
                return Unit
            }
            // Copies the bmsdk_dfp global setting into the file out, creating parent directories
            // first. Nothing is written when the setting is null.
            4 -> {
                val out = arg as File
                Results.throwOnFailure(result)
                try {
                    val config = Settings.Global.getString((value as Context).contentResolver, "bmsdk_dfp")
                    if (config != null) {
                        Log.d("Debugger", "Debug config found, restart the app to apply")
                        out.parentFile?.mkdirs()
                        out.writeText(config)
                    }
                } catch (e: Throwable) {
                    Log.w("Debugger", e)
                }
                return Unit
            }
            // Passes the uri to the extractor's b_3 function, then removes this task from the
            // owner's h list and calls owner.m(). If the task is not in the list, remove does
            // nothing and m() still runs.
            5 -> {
                Results.throwOnFailure(result)
                val task = value as io.bidmachine.nativead.tasks.MediaTask
                val extractor = task.target as io.bidmachine.media3.extractor.i_2
                val uri = arg as Uri
                (extractor.b_3 as (Any?) -> Any?).invoke(uri)
                val owner = extractor.c as com.google.android.gms.internal.consent_sdk.n_2
                owner.h.remove(task)
                owner.m()
                return Unit
            }
            // Passes both the task and the uri to onUriReceived() on the task's MediaTaskListener target.
            6 -> {
                Results.throwOnFailure(result)
                val task = value as io.bidmachine.nativead.tasks.MediaTask
                (task.target as io.bidmachine.nativead.tasks.MediaTaskListener).onUriReceived(task, arg as Uri)
                return Unit
            }
            // reset and release sit in separate try blocks, so release still runs when reset
            // throws. Errors from both calls are swallowed.
            7 -> {
                Results.throwOnFailure(result)
                val mediaPlayer = arg as MediaPlayer
                try {
                    mediaPlayer.reset()
                } catch (e: Throwable) {
                }
                try {
                    mediaPlayer.release()
                } catch (e: Throwable) {
                }
                return Unit
            }
            // Cancels every animator and empties the map while holding the map's lock, so other
            // code that synchronizes on the same map never sees it half cleared. A failing
            // animator does not stop the others from being cancelled.
            8 -> {
                Results.throwOnFailure(result)
                val holder = arg as AnimatorHolder
                try {
                    val animators = holder.animators
                    synchronized(animators) {
                        for (animator in animators.values) {
                            try {
                                animator.cancel()
                            } catch (e: Throwable) {
                            }
                        }
                        animators.clear()
                    }
                } catch (e: Throwable) {
                }
                return Unit
            }
            // Passes value to f when value is non-null, and calls e with no arguments when it is
            // null. Either way the block returns unit.
            9 -> {
                val callbacks = arg as io.bidmachine.rendering.internal.meanbackground.BackgroundCallbacks
                Results.throwOnFailure(result)
                value?.let {
                    callbacks.onValue.invoke(it)
                    Unit
                } ?: callbacks.onEmpty.invoke()
                return Unit
            }
            // Passes value to store() on the cache held in repository.cache.value. When that cache is null,
            // nothing is called.
            10 -> {
                Results.throwOnFailure(result)
                val repository = arg as io.bidmachine.rendering.internal.repository.l_2
                repository.cache.value?.store(value)
                return Unit
            }
            // Kinds 11 and 12 reach the ResultCallback through src.b_3, while kinds 13 and 14 hold it
            // directly. Kinds 11 and 13 pass a RenderingError to onError(), and kinds 12 and 14 pass
            // value to onSuccess.
            11 -> {
                Results.throwOnFailure(result)
                val src = value as com.google.android.gms.internal.consent_sdk.b
                val callback = src.b_3 as io.bidmachine.rendering.ResultCallback
                callback.onError(arg as io.bidmachine.util.RenderingError)
                return Unit
            }
            12 -> {
                Results.throwOnFailure(result)
                val src = arg as com.google.android.gms.internal.consent_sdk.b
                val callback = src.b_3 as io.bidmachine.rendering.ResultCallback
                callback.onSuccess(value)
                return Unit
            }
            13 -> {
                Results.throwOnFailure(result)
                val callback = value as io.bidmachine.rendering.ResultCallback
                callback.onError(arg as io.bidmachine.util.RenderingError)
                return Unit
            }
            14 -> {
                Results.throwOnFailure(result)
                val callback = arg as io.bidmachine.rendering.ResultCallback
                callback.onSuccess(value)
                return Unit
            }
            // Returns null when the path is null, when path.exists() is false, when the file is empty,
            // or when decoding throws. Otherwise it returns whatever decodeFile returns for the
            // given options.
            15 -> {
                Results.throwOnFailure(result)
                var bitmap: Any? = null
                val path = value as File?
                if (path != null) {
                    val options = arg as BitmapFactory.Options
                    if (path.exists() && path.length() > 0L) {
                        try {
                            bitmap = BitmapFactory.decodeFile(path.path, options)
                        } catch (e: Throwable) {
                        }
                    }
                }
                return bitmap
            }
            else -> {
                Results.throwOnFailure(result)
                val preferences = value as MutablePreferences
                (arg as (Any?) -> Any?).invoke(preferences)
                return Unit
            }
        }
    }
}
