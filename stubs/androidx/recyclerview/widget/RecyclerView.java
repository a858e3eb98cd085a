// Stand-in for RecyclerView: a vertical ListView that shows a RecyclerView.Adapter's view holders through a bridge.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.WeakHashMap;

public class RecyclerView extends ListView {
    private LayoutManager layoutManager;
    private boolean hasFixedSize;

    public RecyclerView(Context context) {
        super(context);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Only the vertical LinearLayoutManager is drawn. */
    public void setLayoutManager(LayoutManager layoutManager) {
        // Stored and never read: rows always stack vertically as in a ListView, whereas
        // RecyclerView places them through the LayoutManager that was set.
        this.layoutManager = layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter == null ? null : new Bridge(adapter));
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Stored and never read, so it changes nothing here.
        this.hasFixedSize = hasFixedSize;
    }

    /** How items are laid out. */
    public abstract static class LayoutManager {
    }

    /** Holds one item's view; the adapter makes and binds it. */
    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    /** Tells the lists showing an adapter that its data changed. */
    public static class AdapterDataObservable {
        final ArrayList<BaseAdapter> observers = new ArrayList<>();

        public void notifyDataSetChanged() {
            for (BaseAdapter observer : observers) {
                observer.notifyDataSetChanged();
            }
        }
    }

    /** Items as view holders; `base` is the observable that its notifyDataSetChanged() goes through. */
    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable base = new AdapterDataObservable();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();
    }

    /** The ListView side: item views are made once per recycled row and bound on every show. */
    private static final class Bridge extends BaseAdapter {
        private final Adapter adapter;
        private final WeakHashMap<View, ViewHolder> holders = new WeakHashMap<>();

        Bridge(Adapter adapter) {
            this.adapter = adapter;
            adapter.base.observers.add(this);
        }

        @Override public int getCount() {
            return adapter.getItemCount();
        }

        @Override public Object getItem(int position) {
            return null;
        }

        @Override public long getItemId(int position) {
            return position;
        }

        @SuppressWarnings("unchecked")
        @Override public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = convertView == null ? null : holders.get(convertView);
            if (holder == null) {
                // viewType is always 0 here, whereas RecyclerView passes the adapter's
                // getItemViewType(position).
                holder = adapter.onCreateViewHolder(parent, 0);
                holders.put(holder.itemView, holder);
            }
            adapter.onBindViewHolder(holder, position);
            return holder.itemView;
        }
    }
}
