/*
 * Backs the server chooser's RecyclerView. setServers rebuilds servers as the DEFAULT_SERVERS
 * entries followed by the given list, and onBindViewHolder maps each position straight into that
 * list. The two fixed entries are recognised by FIRST_ID and SECOND_ID and shown by title with no
 * delay; other servers show their name and a scaled latency. Clicks read enableSelection and
 * clickListener at click time, so changing either takes effect without rebinding.
 */
package app.servers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixnoza.sparkvpn.R;

import java.util.ArrayList;
import java.util.List;

import app.config.ServerConfig;
import app.vpn.V2rayConnector;
import helper.VpnHelper;

/**
 * The server list of the choose screen: the two fixed choices first (optimal, then fastest, in the
 * order of ServerConfig.DEFAULT_SERVERS), then the servers as given. Each row shows the name and
 * the measured delay. With selection enabled, a row click hands its server to clickListener.
 */
public final class ServerAdapter extends RecyclerView.Adapter<ServerAdapter.RowHolder> {

    /** Hears which server a row click picked. */
    public interface OnServerClickListener {
        void onServerClick(ServerConfig server);
    }

    /** The delay test runner the screen hands over; rows only read the results on the servers. */
    public final VpnHelper delayTester;
    /**
     * Always begins with the DEFAULT_SERVERS entries once setServers has run; row positions index
     * directly into it.
     */
    public final ArrayList<ServerConfig> servers = new ArrayList<>();
    public boolean enableSelection;
    public OnServerClickListener clickListener;

    public ServerAdapter(VpnHelper delayTester) {
        this.delayTester = delayTester;
    }

    /** Replaces the rows; the caller tells the list through base.notifyDataSetChanged(). */
    public final void setServers(List<ServerConfig> list) {
        // Clearing first makes repeated calls replace rather than append; e.g. two calls with
        // three servers each leave five rows, not eight.
        servers.clear();
        servers.addAll(ServerConfig.DEFAULT_SERVERS);
        servers.addAll(list);
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server, parent, false);
        return new RowHolder(row, (TextView) row.findViewById(R.id.serverName), (TextView) row.findViewById(R.id.serverLatency));
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        final ServerConfig server = servers.get(position);
        // The comparison is made on FIRST_ID, so a null uuid falls through to the plain server
        // branch instead of throwing.
        if (ServerConfig.FIRST_ID.equals(server.uuid)) {
            holder.name.setText(R.string.optimal_server_title);
            // The delay text is cleared explicitly because a recycled holder could still show a
            // previous row's value.
            holder.latency.setText("");
        } else if (ServerConfig.SECOND_ID.equals(server.uuid)) {
            holder.name.setText(R.string.fastest_server_title);
            holder.latency.setText("");
        } else {
            holder.name.setText(server.getDisplayName());
            // Shown scaled as the details screen shows a ping; no result yet shows "-".
            long latency = server.getLatency();
            // E.g. a latency of 0 or below shows "-"; a positive value goes through scaleDuration
            // and gets " ms" appended.
            holder.latency.setText(latency > 0 ? V2rayConnector.scaleDuration(latency) + " ms" : "-");
        }
        // A new listener on each bind captures this row's server and replaces the one a recycled
        // holder still had.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With selection disabled or no listener set, a click does nothing.
                if (enableSelection && clickListener != null) {
                    clickListener.onServerClick(server);
                }
            }
        });
    }

    @Override
    public final int getItemCount() {
        // Zero until setServers is first called.
        return servers.size();
    }

    /** One row's views (item_server). */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView latency;

        public RowHolder(View itemView, TextView name, TextView latency) {
            super(itemView);
            this.name = name;
            this.latency = latency;
        }
    }
}
