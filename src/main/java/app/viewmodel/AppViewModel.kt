/*
 * Holds the result of validating a DBF file as LiveData. dbfValidation reads the stream on the IO
 * dispatcher inside viewModelScope, fills a DBFModel and then sets it on model, while updateModel
 * replaces that value directly. A model is marked compatible only when the read file reports a
 * version; after an exception the empty DBFModel is still set.
 */
package app.viewmodel

import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dbf.DbfFile
import edy.app.valnorex.models.DBFModel
import files.FileNameUtils
import helpers.FileNameCompat
import java.io.InputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class AppViewModel(mState: SavedStateHandle): ViewModel()
{
    private val tag: String = AppViewModel::class.java.simpleName
    val validating = MutableLiveData<Boolean>(false)

    /**
     * Created lazily on first access; every dbfValidation call returns this same instance.
     */
    val model: MutableLiveData<DBFModel> by lazy {
        MutableLiveData()
    }

    /**
     * Returns model at once; its value arrives later, after the file has been read off
     * the main thread.
     */
    fun dbfValidation(stream: InputStream, filename:String): MutableLiveData<DBFModel>
    {
        viewModelScope.launch {
            // Inside this block, model names the local DBFModel, not the LiveData property.
            val dbfModel =  async(Dispatchers.IO){
                val model = DBFModel()
                try
                {
                    val dbfFile = DbfFile.read(stream)
                    if(dbfFile.version != null)
                    {
                        // on API 29+ the name is normalized before the file name is taken from it
                        model.filename = FileNameUtils.getFileName(
                            if (Build.VERSION.SDK_INT >= 29) FileNameCompat.normalize(filename) else filename
                        )
                        model.records = dbfFile.records
                        model.version = dbfFile.version.toString()
                        model.compatible.set(true)
                    }
                }
                catch (e: Exception)
                {
                    Log.d("edy.app.valnorex.data.libs.DBFValidator", "Exception $e")
                }
                finally
                {
                    // The stream is closed whether reading succeeded or failed, so the caller must
                    // not reuse it.
                    stream.close()
                }
                return@async model
            }.await()
            Log.d(tag, "Model is ViewModel again")
            // Setting value directly works here because launch on viewModelScope resumes on the
            // main dispatcher after await.
            model.value = dbfModel
        }

       return model
    }

    fun updateModel(model: DBFModel) {
        this.model.value = model
    }

}
