/*
 * Delivers progress values to onProgressUpdate on the main dispatcher, suspending the caller until
 * that update returns.
 */
package app.tools.async

import edy.app.tools.utils.AsyncCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <Params, Progress, Result> AsyncCoroutine<Params, Progress, Result>.PublishProgressCoroutine(ss : Array<out Progress>) = withContext(Dispatchers.Main) {
	onProgressUpdate(*ss)
}
