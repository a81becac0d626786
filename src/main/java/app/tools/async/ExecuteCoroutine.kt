/*
 * Drives an AsyncCoroutine through its pre-execute, background and post-execute steps, in that
 * order.
 */
package app.tools.async

import edy.app.tools.utils.AsyncCoroutine

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun <Params, Progress, Result> AsyncCoroutine<Params, Progress, Result>.ExecuteCoroutine(ss : Array<out Params>) {
	onPreExecute()
	// Only the background work moves to the IO dispatcher, while both hooks keep the caller's
	// context.
	val dw = withContext(Dispatchers.IO) {
			BackgroundWork(*ss)
	}
	onPostExecute(dw)
}
