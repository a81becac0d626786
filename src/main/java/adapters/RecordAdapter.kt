package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecordItemBinding
import edy.app.valnorex.R
import edy.app.valnorex.models.DBFRecord
import records.RecordSelection

/**
 * The pages of a DBF file, one item_record row each; a tap opens that page in the viewer.
 */
class RecordAdapter : RecyclerView.Adapter<RecordAdapter.RecordHolder>() {

    @JvmField
    val items = ArrayList<DBFRecord>()

    private val selection = RecordSelection()

    class RecordHolder(val binding: RecordItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordHolder =
        RecordHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_record, parent, false))

    override fun onBindViewHolder(holder: RecordHolder, position: Int) {
        // BR ids: 2 is record, 1 is selection.
        holder.binding.setVariable(2, items[position])
        holder.binding.setVariable(1, selection)
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = items.size
}
