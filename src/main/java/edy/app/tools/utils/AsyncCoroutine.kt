package edy.app.tools.utils

/**
 * A task in the shape of AsyncTask, run as a coroutine by ExecuteCoroutine: BackgroundWork runs
 * off the main thread, the other steps on the caller's dispatcher.
 */
abstract class AsyncCoroutine<Params, Progress, Result> {

    open fun onPreExecute() {}

    abstract fun BackgroundWork(vararg params: Params): Result

    open fun onPostExecute(result: Result) {}

    open fun onProgressUpdate(vararg values: Progress) {}
}
