package callback;

import android.view.View;

/**
 * Click listener of a binding: forwards the click with its source id to the binding.
 */
public final class RecordClickHandler implements View.OnClickListener {

    public final RecordClickListener listener;
    public final int sourceId;

    public RecordClickHandler(RecordClickListener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface RecordClickListener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
