// Stand-in for the list adapter library (not served): a RecyclerView adapter over registered item types.
package h.c.a.a;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class l extends RecyclerView.Adapter<m> {
    public final List<q> types = new ArrayList<>();
    public List<Object> items = new ArrayList<>();
    /** Diffing on: a new list is compared with d_3 instead of redrawn whole. */
    public boolean o;
    /** The default comparison: two items are the same, with the same contents, when they are equal. */
    public final DiffUtil.ItemCallback<Object> c = new DiffUtil.ItemCallback<Object>() {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }
    };
    public Differ d_3;

    public l a(q type) {
        types.add(type);
        return this;
    }

    public Differ a(DiffUtil.ItemCallback<Object> callback, boolean detectMoves) {
        return new Differ(callback, detectMoves);
    }

    public void a(List<?> list) {
        List<Object> old = items;
        items = new ArrayList<>(list);
        if (o && d_3 != null) {
            d_3.diff(old, items).dispatchUpdatesTo(this);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).type.isInstance(items.get(position))) {
                return i;
            }
        }
        throw new IllegalStateException("No item type for " + items.get(position));
    }

    @Override
    public m onCreateViewHolder(ViewGroup parent, int viewType) {
        return new m(LayoutInflater.from(parent.getContext()).inflate(types.get(viewType).layout, parent, false));
    }

    @Override
    public void onBindViewHolder(m holder, int position, List<Object> payloads) {
        types.get(holder.getItemViewType()).binder.a(items.get(position), holder, payloads);
    }

    @Override
    public void onBindViewHolder(m holder, int position) {
        onBindViewHolder(holder, position, new ArrayList<>());
    }

    /** Compares two lists of items with DiffUtil. */
    public static final class Differ {
        private final DiffUtil.ItemCallback<Object> callback;
        private final boolean detectMoves;

        Differ(DiffUtil.ItemCallback<Object> callback, boolean detectMoves) {
            this.callback = callback;
            this.detectMoves = detectMoves;
        }

        DiffUtil.DiffResult diff(List<Object> old, List<Object> updated) {
            return DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return old.size();
                }

                @Override
                public int getNewListSize() {
                    return updated.size();
                }

                @Override
                public boolean areItemsTheSame(int oldPosition, int newPosition) {
                    return callback.areItemsTheSame(old.get(oldPosition), updated.get(newPosition));
                }

                @Override
                public boolean areContentsTheSame(int oldPosition, int newPosition) {
                    return callback.areContentsTheSame(old.get(oldPosition), updated.get(newPosition));
                }
            }, detectMoves);
        }
    }
}
