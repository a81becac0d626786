/*
 * Gathers stand-alone helpers: ad-failure logging, a test-device notice, file writing and
 * directory handling, MediaFormat setters, argument checks, and a coroutine start helper. The file
 * helpers chain together: resolveFile calls getOrCreateDir, which calls ensureDir, and
 * writeBytesToFile closes its stream through closeQuietly. The Suppress annotation lets this code
 * reach kotlinx.coroutines internals such as ScopeCoroutine, makeCompletingOnce and unboxState.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.util

import adclient.AdUtil
import adclient.ClientRegistry
import adruntime.AdRuntime
import android.content.Context
import android.media.MediaFormat
import android.text.TextUtils
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.unboxState
import logging.AdLogger

object AppUtils
{
    fun reportAdFailure(i: Int, error: Throwable?, description: String?)
    {
        AdLogger.info("Ad failed to load : $i")
        AdLogger.error(description, error)
        // Code 3 is logged but not passed to the error reporter; every other code is reported with
        // its cause and description.
        if (i == 3) {
            return
        }
        AdRuntime.instance.errorReporter.report(error, description)
    }

    fun logTestDeviceNotice(c: Context, testAdsOn: Boolean)
    {
        // When test ads are off, the message tells how to register this device, using its test
        // device id.
        val msg: String = if (testAdsOn) {
            "This request is sent from a test device."
        } else {
            val adUtil: AdUtil = ClientRegistry.instance.adUtil
            val testDeviceId = AdUtil.getTestDeviceId(c)
            val sb: String =
                ((("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\""
                        + testDeviceId) + "\")") +
                        ") to get test ads on this device.")
            sb.toString()
        }
        AdLogger.info(msg)
    }

    // Returns false on an IOException from opening, writing or flushing. The stream is closed in
    // every case, and close failures are ignored.
    fun writeBytesToFile(file: File, bytes: ByteArray): Boolean {
        var fos: FileOutputStream? = null
        try {
            fos = FileOutputStream(file)
            fos.write(bytes)
            fos.flush()

        } catch (e: IOException) {
            return false

        } finally {
            closeQuietly(fos)
        }
        return true
    }

    private fun closeQuietly(closeable: Closeable?) {

        try {
            closeable?.close()
        } catch (e: IOException) {
        }

    }

    // Runs block in the caller's thread without dispatching. Returns COROUTINE_SUSPENDED if the
    // block suspended or the coroutine still waits on children; otherwise returns the unboxed
    // result. A failure, whether thrown or held in the final state, is rethrown.
    fun <T, R> ScopeCoroutine<T>.startUndispatchedOrReturn(receiver: R, block: suspend R.() -> T): Any? {
        // The parent job was linked when the coroutine was constructed, before the block starts.
        val result = try {
            // A synchronous throw is wrapped as CompletedExceptionally, so it goes through the
            // same completion path as a normal result.
            block.startCoroutineUninterceptedOrReturn(receiver, this)
        } catch (e: Throwable) {
            CompletedExceptionally(e)
        }
        if (result === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        // makeCompletingOnce moves the job toward completion. A state of
        // COMPLETING_WAITING_CHILDREN means children are still running.
        val state = makeCompletingOnce(result)
        if (state === COMPLETING_WAITING_CHILDREN) {
            return COROUTINE_SUSPENDED
        }
        if (state is CompletedExceptionally) {
            throw state.cause
        }
        return state.unboxState()
    }

    // Both names must be non-empty, else null is returned. The app directory under baseFolder is
    // created if missing, but the returned file itself is not created.
    fun resolveFile(appName: String?, fileName: String?, baseFolder: File?): File? {
        if (
            !TextUtils.isEmpty(appName) &&
            !TextUtils.isEmpty(fileName))
        {
            val appDir: File? = getOrCreateDir(appName, baseFolder)
            return File(appDir, fileName)
        }
        return null
    }

    // Entries are stored under the keys csd-0, csd-1 and so on, in list order. Each ByteBuffer
    // wraps its array without copying it.
    fun setCsdBuffers(mediaFormat: MediaFormat, csdByteArray: List<ByteArray>) {
        for (i in csdByteArray.indices)
        {
            mediaFormat.setByteBuffer("csd-$i", ByteBuffer.wrap(csdByteArray[i]))
        }
    }

    // The key is checked first, so a null key with a null value reports the key.
    fun checkNotNullEntry(key: Any?, value: Any?) {
        if (key == null) {
            throw NullPointerException("null key in entry: null=$value")

        } else if (value == null) {
            throw NullPointerException("null value in entry: $key=null")
        }
    }

    fun checkNonNegative(value: Int, name: String): Int {
        if (value < 0) {
            throw IllegalArgumentException("$name cannot be negative but was: $value")
        }
        return value

    }

    // -1 means unset: a value of -1 leaves the key absent, while 0 is stored.
    fun setIntegerIfSet(format: MediaFormat, key: String, value: Int) {
        if (value != -1) {
            format.setInteger(key, value)
        }
    }

    fun getOrCreateDir(appName: String?, baseFolder: File?): File? {
        if (TextUtils.isEmpty(appName)) {
            return null
        }
        val appDir = File(baseFolder, appName)
        ensureDir(appDir, false)
        return appDir
    }

    // With isFile true, an existing non-directory at the path is deleted first so that the
    // directories can be created there. The same File is returned either way.
    fun ensureDir(dir: File, isFile: Boolean): File {
        if (isFile) {
            if (dir.exists()) {
                if (!dir.isDirectory) {
                    dir.delete()
                }
            }
        }
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return dir
    }

    // Children are deleted before the directory itself. A missing path counts as success, and one
    // failed child makes the result false while the remaining children are still tried.
    fun deleteRecursively(dir: File): Boolean {
        if (!dir.exists()) {
            return true
        }
        // If listFiles returns null, only the final delete of dir decides the result.
        val files = dir.listFiles()
        var success = true
        if (files != null) {
            for (f in files) {
                if (f == null || !deleteRecursively(f)) {
                    success = false
                }
            }
        }
        return dir.delete() && success
    }
}
