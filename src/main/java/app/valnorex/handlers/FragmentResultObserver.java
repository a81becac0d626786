/*
 * Handles two kinds of result for two fragments. onActivityResult() takes an activity result that
 * carries a file path and opens that path in the HomeFragment. onChanged() takes a parsed DBF
 * model and fills the DBFFragment's screen. If the model's version is non-empty, it copies the
 * name, path, record count and version into the fragment's model. It then splits the records into
 * pages of 200 and shows them in a staggered grid. An empty version shows the invalid view with a
 * back button instead.
 */
package app.valnorex.handlers;

import kotlin.jvm.internal.Intrinsics;
import adapters.RecordAdapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import edy.app.valnorex.R;
import edy.app.valnorex.models.DBFModel;
import edy.app.valnorex.models.DBFRecord;
import edy.app.valnorex.views.fragments.DBFFragment;
import edy.app.valnorex.views.fragments.HomeFragment;

import files.FileNameUtils;

import java.util.ArrayList;
import java.util.regex.Pattern;

/**
 * The constructor decides which callback is usable. onActivityResult() needs a HomeFragment owner
 * and onChanged() needs a DBFFragment owner; the wrong one throws ClassCastException.
 */
public final class FragmentResultObserver implements Observer, ActivityResultCallback {

    public final Object owner;

    public FragmentResultObserver(final HomeFragment fragment) {
        this.owner = fragment;
    }

    public FragmentResultObserver(final DBFFragment fragment) {
        this.owner = fragment;
    }
    
    @Override
	public void onActivityResult(final Object o) {
        final HomeFragment fragment = (HomeFragment) owner;
        
		ActivityResult result = (ActivityResult) o;
		// Any result code other than RESULT_OK is ignored.
		if (result.getResultCode() == Activity.RESULT_OK) {
			String path = null;
			// Before Android 10 the path comes from the result_file_path extra. From Android 10
			// on, the path is the result's data string, and it is accepted only if it ends in .dbf
			// or .DBF.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
				final Intent data = result.getData();
				if (data != null) {
					path = data.getStringExtra("result_file_path");
				}
			} else {
				final Intent data = result.getData();
				final String filepath = data == null ? null : data.getDataString();
				// A missing string, an empty one, the literal "null", or a name such as
				// "notes.txt" returns without opening anything. "data.DBF" passes, but a mixed
				// case like ".Dbf" does not.
				if (filepath == null || filepath.length() == 0 || filepath.equals("null") || !Pattern.compile(".*\\.(dbf|DBF)$").matcher(filepath).matches()) {
				    return;
                } else {
    				final Intent extra = result.getData();
    				if (extra != null) {
    					path = extra.getDataString();
    				}
                }
			}
			// On the pre-Android-10 branch, a missing intent or extra leaves path null, and
			// checkNotNull throws here, so the fragment opens nothing.
			Intrinsics.checkNotNull(path);
			fragment.openFile(path);
		}
	}

    @Override
    public void onChanged(Object o) {
        final DBFFragment fragment = (DBFFragment) owner;
        final DBFModel model = (DBFModel) o;
        
        // An empty version string selects the invalid view in the else branch.
        if (model.getVersion().length() > 0) {
            fragment.binding.invalidView.setVisibility(View.GONE);
            fragment.binding.contentView.setVisibility(View.VISIBLE);
            
            fragment.model.setFilename(FileNameUtils.getFileName(fragment.getNavArgs().filepath));

            //Set model's arguments
            final String filepath = fragment.getNavArgs().filepath;
            Intrinsics.checkNotNull(filepath);
            fragment.model.setFilepath(filepath);
            // The count and version are copied into the fragment's own model, and the paging below
            // reads from that model.
            fragment.model.setRecords(model.getRecords());
            fragment.model.setVersion(model.getVersion());
    
            final DBFModel dbf = fragment.model;        
    
            //Generate view records
            int size;
            final var dbf_records = dbf.getRecords();
            // Below 1000 records, size is the page count for pages of 200. For example, 450
            // records give 2 full pages plus a remainder, so 3 pages; exactly 400 records give 2.
            // With 1000 or more records size is fixed at 5, so only records 1 to 1000 get pages.
            if (dbf_records < 1000) {
                final int pageSize = 200;
                final int fullPages = dbf_records / pageSize;
                boolean exceeds = dbf_records > fullPages * pageSize;
                size = fullPages;
                if (exceeds) {
                    exceeds = dbf_records >= (fullPages + 1) * pageSize;
                    size = fullPages;
                    if (!exceeds) {
                        size = fullPages + 1;
                    }
                }
            } else {
                size = 5;
            }

            final var records = new ArrayList<DBFRecord>();
            // Zero records give a size of 0 and leave the list empty.
            if (size > 0) {
                var page = 0;
                while (true) {
                    final int nextPage = page + 1;
                    final int pageSize = 200;
                    // Page n covers records n*200+1 through (n+1)*200, cut off at the record
                    // count. With 450 records, the pages are 1–200, 201–400 and 401–450.
                    final int offset = page * pageSize;
                    final var start = offset + 1;
                    final var end = nextPage * pageSize;
                    if (dbf.getRecords() >= offset) {
                        if (dbf.getRecords() < end) {
                            records.add(new DBFRecord(dbf.getFilepath(), dbf.getRecords(), start, dbf.getRecords()));
                        } else {
                            records.add(new DBFRecord(dbf.getFilepath(), dbf.getRecords(), start, end));
                        }
                    }
                    if (nextPage >= size) {
                        break;
                    }
                    page = nextPage;
                }
            }
            
            final var adapter = new RecordAdapter();
            adapter.items.clear();
            adapter.items.addAll(records);
            adapter.notifyDataSetChanged();
            
            // The grid's column count comes from the grid_columns integer resource.
            int noColumns = fragment.getResources().getInteger(R.integer.grid_columns);
            var mLayoutManager = new StaggeredGridLayoutManager(noColumns, StaggeredGridLayoutManager.VERTICAL);
    		fragment.binding.recyclerView.setLayoutManager(mLayoutManager);
    		fragment.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
    		fragment.binding.recyclerView.setAdapter(adapter);
        } else {
            fragment.binding.invalidView.setVisibility(View.VISIBLE);
            fragment.binding.contentView.setVisibility(View.GONE);
            
            //Navigate up if DBF file is invalid.
            fragment.binding.backButton.setOnClickListener(new NavigateBackClickListener(fragment));
        }
    }
}
