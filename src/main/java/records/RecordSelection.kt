package records

import android.content.Intent
import android.view.View
import edy.app.valnorex.models.DBFRecord
import edy.app.valnorex.views.activities.ValnoRexActivity

/**
 * What a tap on a page of records does: opens the viewer for that page.
 */
class RecordSelection {

    fun select(view: View, record: DBFRecord?) {
        val context = view.context
        context.startActivity(Intent(context, ValnoRexActivity::class.java).putExtra("dbf_record", record))
    }
}
