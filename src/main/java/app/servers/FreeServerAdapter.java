/*
 * Lists free servers in a RecyclerView, with each row showing a flag image and the country's
 * display name. setServers takes the first freeServerCount entries of a server list, wraps each in
 * a ServerItem and refreshes the list; until it is called, the list is empty. Binding a row sets a
 * click handler that passes that row's item straight to the FreeSelectionListener given at
 * construction. PaidServerAdapter takes the remaining entries of the same kind of list, so the two
 * adapters split one list at freeServerCount.
 */
package app.servers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotra.browser.R;

import g.d.i.d.f.f_2;
import com.bumptech.glide.request.RequestOptions;
import app.ImageLoader;
import app.ServerStore;
import app.servers.model.ServerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FreeServerAdapter extends RecyclerView.Adapter<FreeServerAdapter.FreeViewHolder> {

    /**
     * Null until setServers runs, and then replaced by a new list on every call.
     */
    private List<ServerItem> servers;
    private FreeSelectionListener listener;
    private ServerStore serverStore;
    public static int iconHeight = 50;
    public static int iconWidth = 90;
    /**
     * Split point shared with PaidServerAdapter: indexes below it are free and the rest are paid.
     * With 25 servers, this gives 10 free and 15 paid.
     */
    public static int freeServerCount = 10;
    public Context context;

    public FreeServerAdapter(FreeSelectionListener listener, Context context) {
        this.listener = listener;
        this.context = context;
        serverStore = new ServerStore(context);
    }

    public interface FreeSelectionListener {
        void onServerSelected(ServerItem listItem);
    }

    @NonNull
    @Override
    public FreeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.server_list_free, parent, false);

        return new FreeViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull final FreeViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The click handler reports the server bound here, the one the row shows.
        final ServerItem listItem = servers.get(position);

        // The server's a() value is used as the Locale country for the title. Lowercased in the
        // root locale, it also names the flag image file.
        String country = listItem.getServer().a();
        Locale locale = new Locale("", country);
        // For a code of "DE", the path ends in de.svg; only the case of the code changes.
        String url = "https://cdnjs.cloudflare.com/ajax/libs/flag-icon-css/3.4.3/flags/4x3/"+ listItem.getServer().a().toLowerCase(Locale.ROOT) +".svg";
        // The same drawable is given as the placeholder and the error image, so a row shows it
        // both while loading and if the load fails.
        ImageLoader.with(context)
                .placeholder(R.drawable.flag_placeholder)
                .error(R.drawable.flag_placeholder)
                .load(url)
                .apply(RequestOptions.centerCropTransform())
                .into(holder.flagIcon);
        // getDisplayCountry uses the device's default locale, so "DE" shows as Germany on an
        // English device.
        holder.title.setText(locale.getDisplayCountry());

        // Both visibilities are set on every bind because holders are reused; free rows show the
        // limit icon and hide the pro badge.
        holder.limitIcon.setVisibility(View.VISIBLE);
        holder.proBadge.setVisibility(View.GONE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onServerSelected(listItem);
            }
        });
    }



    @Override
    public int getItemCount() {
        // Zero until setServers has run, since servers starts null.
        return servers != null ? servers.size() : 0 ;
    }

    public static class FreeViewHolder extends RecyclerView.ViewHolder {
        public ImageView flagIcon;
        public TextView title;
        public ImageView limitIcon;
        public ImageView proBadge;

        public FreeViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.region_title);
            limitIcon = itemView.findViewById(R.id.region_limit);
            flagIcon = itemView.findViewById(R.id.country_flag);
            proBadge = itemView.findViewById(R.id.pro);
        }
    }

    public void setServers(List<f_2> servers) {
        this.servers = new ArrayList<>();
        // Reads indexes 0 to freeServerCount - 1 whatever the input size, so the list must hold at
        // least freeServerCount entries; with fewer, get throws IndexOutOfBoundsException.
        for (int i = 0; i < freeServerCount; ++i) {
            ServerItem item = new ServerItem();
            item.setServer(servers.get(i));
            item.setSelected(true);
            this.servers.add(item);
        }
        // The whole list is replaced, so every visible row is rebound.
        notifyDataSetChanged();
    }
}
