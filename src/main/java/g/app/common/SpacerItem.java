/*
 * Makes a blank drawer row that can never be selected. The height in dp is turned into pixels when
 * the view is created, and bind has nothing to set.
 */
package g.app.common;

import android.view.View;
import android.view.ViewGroup;

import app.servers.ServerAdapter;

/**
 * A blank drawer row of the given height in dp. It can never be selected.
 */
public class SpacerItem extends ServerListItem {
    private final int heightDp;

    public SpacerItem(int heightDp) {
        this.heightDp = heightDp;
    }

    @Override
    public boolean isSelectable() {
        return false;
    }

    @Override
    public ServerAdapter.ServerViewHolder createViewHolder(ViewGroup parent) {
        View view = new View(parent.getContext());
        // The height is dp times screen density, rounded. For example, 48 dp gives 96 px at
        // density 2.0 and 72 px at density 1.5.
        int height = Math.round(heightDp * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new ServerAdapter.ServerViewHolder(view) {
        };
    }

    @Override
    public void bind(ServerAdapter.ServerViewHolder holder) {
    }
}
