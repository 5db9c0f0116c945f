/*
 * Lists paid servers with the same row layout, flag and title binding as FreeServerAdapter, but
 * shows the pro badge and puts selection behind a rewarded ad. Tapping a row opens a dialog. Its
 * watch button closes the dialog and calls AdManager.showRewardedInterstitial, and the
 * PaidSelectionListener receives the row's item only when the ad-closed callback runs. setServers
 * keeps the entries from index freeServerCount onward, so the two adapters divide one list between
 * them.
 */
package app.servers;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lannotra.browser.R;

import g.d.i.d.f.f_2;
import com.bumptech.glide.request.RequestOptions;
import app.ImageLoader;
import app.ServerStore;
import app.ads.AdManager;
import app.servers.model.ServerItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PaidServerAdapter extends RecyclerView.Adapter<PaidServerAdapter.PaidViewHolder> {

    /**
     * Null until setServers runs, and then replaced by a new list on every call.
     */
    private List<ServerItem> servers;
    private PaidSelectionListener listener;
    private ServerStore serverStore;
    public Context context;

    public PaidServerAdapter(PaidSelectionListener listener, Context context) {
        this.listener = listener;
        this.context = context;

        serverStore = new ServerStore(context);
    }

    public interface PaidSelectionListener {
        void onServerSelected(ServerItem listItem);
    }

    @NonNull
    @Override
    public PaidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Uses the free row layout; the pro badge, made visible in onBindViewHolder, is what sets
        // paid rows apart.
        View listItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.server_list_free, parent, false);

        return new PaidViewHolder(listItem);
    }

    @Override
    public void onBindViewHolder(@NonNull final PaidViewHolder holder, @SuppressLint("RecyclerView") int position) {
        // The ad callback reports the server bound here, the one the row shows.
        final ServerItem listItem = servers.get(position);

        String country = listItem.getServer().a();
        Locale locale = new Locale("", country);
        String url = "https://cdnjs.cloudflare.com/ajax/libs/flag-icon-css/3.4.3/flags/4x3/"+ listItem.getServer().a().toLowerCase(Locale.ROOT) +".svg";
        ImageLoader.with(context)
                .placeholder(R.drawable.flag_placeholder)
                .error(R.drawable.flag_placeholder)
                .load(url)
                .apply(RequestOptions.centerCropTransform())
                .into(holder.flagIcon);
        holder.title.setText(locale.getDisplayCountry());

        holder.limitIcon.setVisibility(View.VISIBLE);
        // Set on every bind because holders are reused; paid rows show both the limit icon and the
        // pro badge.
        holder.proBadge.setVisibility(View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built from the adapter's context on each tap, so repeated taps
                // each create their own.
                final Dialog dialog = new Dialog(context);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // Because the dialog is cancelable, Back or a tap outside closes it with no ad and
                // no selection.
                dialog.setCancelable(true);
                dialog.setContentView(R.layout.watch_reward_dialog);
                Button watchButton = dialog.findViewById(R.id.button_watch);
                watchButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed before the ad is requested, so it is already
                        // gone when the ad closes.
                        dialog.dismiss();
                        // The selection waits for onClosed; if that callback never runs, the tap
                        // selects nothing.
                        AdManager.showRewardedInterstitial(new AdManager.OnAdClosedListener() {
                            @Override
                            public void onClosed() {
                                // The tapped server, even if the list changed while the ad showed.
                                // The listener fires only from this callback.
                                listener.onServerSelected(listItem);
                            }
                        }, context);
                    }
                });
                dialog.show();

            }
        });
    }




    @Override
    public int getItemCount() {
        // Zero until setServers has run, since servers starts null.
        return servers != null ? servers.size() : 0 ;
    }

    public static class PaidViewHolder extends RecyclerView.ViewHolder {
        public ImageView flagIcon;
        public TextView title;
        public ImageView limitIcon;
        public ImageView proBadge;

        public PaidViewHolder(View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.region_title);
            limitIcon = itemView.findViewById(R.id.region_limit);
            flagIcon = itemView.findViewById(R.id.country_flag);
            proBadge = itemView.findViewById(R.id.pro);
        }
    }

    public void setServers(List<f_2> servers) {
        this.servers = new ArrayList<>();
        // Starts at freeServerCount and stops at the input size, so paid rows never repeat a free
        // entry. With 10 servers or fewer, the loop does not run and the list stays empty; with
        // 25, it holds indexes 10 to 24.
        for (int i = FreeServerAdapter.freeServerCount; i < servers.size(); ++i) {
            ServerItem item = new ServerItem();
            item.setServer(servers.get(i));
            item.setSelected(true);
            this.servers.add(item);
        }
        // The whole list is replaced, so every visible row is rebound.
        notifyDataSetChanged();
    }
}
