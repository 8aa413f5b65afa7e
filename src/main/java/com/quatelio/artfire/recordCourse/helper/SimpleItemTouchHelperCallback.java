package com.quatelio.artfire.recordCourse.helper;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;

/**
 * Drag-to-reorder for the recorded messages. A drag starts only from a row's handle (the adapter
 * calls ItemTouchHelper.startDrag), never by long press, and rows are not swiped. Each step goes to
 * onLockChanged, the drop to onStatusSync; the dragged row is told to start and stop.
 */
public class SimpleItemTouchHelperCallback extends ItemTouchHelper.Callback {

    private final RecordLockCallback adapter;

    public SimpleItemTouchHelperCallback(RecordLockCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return false;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return false;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        adapter.onLockChanged(source.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        adapter.onUnlock(viewHolder.getAdapterPosition());
    }

    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        if (actionState != ItemTouchHelper.ACTION_STATE_IDLE && viewHolder instanceof RecordActionCallback) {
            ((RecordActionCallback) viewHolder).onStart();
        }
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof RecordActionCallback) {
            ((RecordActionCallback) viewHolder).onStop();
        }
        adapter.onStatusSync(viewHolder.getAdapterPosition());
    }
}
