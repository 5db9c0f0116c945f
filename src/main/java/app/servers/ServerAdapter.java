/*
 * Drives a RecyclerView from a list of ServerListItem objects, where each item binds its own view
 * holder and the item's class decides its view type. The constructor indexes the classes once.
 * onCreateViewHolder asks the first item of the requested class to create a holder and links that
 * holder back to the adapter. A row click goes from the holder to selectItem, which moves the
 * selection to the clicked item, refreshes both rows and then tells the SelectionListener.
 */
package app.servers;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import g.app.common.ServerListItem;

public class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.ServerViewHolder>
{
    public interface SelectionListener
    {
        void onItemSelected(int index);
    }

    private List<ServerListItem> items;
    /**
     * Maps each item class to a view type number in order of first appearance; for items A, B, A,
     * C the types are A=0, B=1 and C=2.
     */
    private Map<Class<? extends ServerListItem>, Integer> typeIndexes;
    /**
     * Maps each view type number to the first item of that class, which serves as the factory for
     * new holders of that type.
     */
    private SparseArray<ServerListItem> itemsByType;
    private SelectionListener listener;

    public ServerAdapter(List<ServerListItem> serverListItems)
    {
        // The caller's list is kept by reference, and the type index is built from its contents at
        // this point only.
        items = serverListItems;
        typeIndexes = new HashMap<>();
        itemsByType = new SparseArray<>();
        indexItemTypes();
    }

    // One view type per item class; the first item of each class creates its view holders.
    private void indexItemTypes()
    {
        int index = 0;
        for (ServerListItem item : items)
        {
            Class<? extends ServerListItem> type = item.getClass();
            if (!typeIndexes.containsKey(type))
            {
                typeIndexes.put(type, index);
                itemsByType.put(index, item);
                ++index;
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ServerViewHolder holder, int position)
    {
        items.get(position).bind(holder);
    }

    @NonNull
    @Override
    public ServerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
    {
        ServerViewHolder holder = itemsByType.get(viewType).createViewHolder(parent);
        // The holder needs this link because its click handler calls selectItem on this adapter.
        holder.adapter = this;
        return holder;
    }

    public void setListener(SelectionListener listener)
    {
        this.listener = listener;
    }

    public void selectItem(int index)
    {
        ServerListItem item = items.get(index);
        if (!item.isSelectable())
            return;

        // Clears the first selected item found and stops, so at most one item stays selected as
        // long as at most one was selected before. Clicking the item that is already selected
        // clears it, sets it again and still calls the listener.
        for (int i = 0; i < items.size(); ++i)
        {
            ServerListItem other = items.get(i);
            if (other.isSelected())
            {
                other.setSelected(false);
                notifyItemChanged(i);
                break;
            }
        }

        item.setSelected(true);
        notifyItemChanged(index);

        // The listener is optional; with none set, the selection still changes.
        if (listener != null)
            listener.onItemSelected(index);
    }

    @Override
    public int getItemCount()
    {
        return items.size();
    }

    @Override
    public int getItemViewType(int position)
    {
        // Unboxes the stored index; an item whose class was not in the list at construction has no
        // entry, and the unboxing throws NullPointerException.
        return typeIndexes.get(items.get(position).getClass());
    }

    public static abstract class ServerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        private ServerAdapter adapter;

        public ServerViewHolder(View view)
        {
            super(view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view)
        {
            // The position is read at click time, so it follows any later inserts and moves. Right
            // after a data change, before the next layout, it is unknown and the click is ignored.
            int index = getAdapterPosition();
            if (index != RecyclerView.NO_POSITION)
                adapter.selectItem(index);
        }
    }
}
