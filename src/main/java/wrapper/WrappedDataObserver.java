package wrapper;

import android.database.DataSetObserver;

/**
 * Passes the wrapped adapter's data changes on to the wrapper's list.
 */
class WrappedDataObserver extends DataSetObserver {

    final FooterWrapperAdapter wrapper;

    WrappedDataObserver(FooterWrapperAdapter wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onChanged() {
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onInvalidated() {
        wrapper.notifyDataSetInvalidated();
    }
}
