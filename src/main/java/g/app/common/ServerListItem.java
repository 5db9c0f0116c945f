package g.app.common;

import android.view.ViewGroup;

import app.servers.ServerAdapter;

/**
 * One row of a drawer list. Each item class creates and binds its own view holder; rows are
 * selectable unless set otherwise.
 */
public abstract class ServerListItem {
    private boolean selected = false;
    private boolean selectable = true;

    public abstract ServerAdapter.ServerViewHolder createViewHolder(ViewGroup parent);

    public abstract void bind(ServerAdapter.ServerViewHolder holder);

    public boolean isSelectable() {
        return selectable;
    }

    public ServerListItem setSelectable(boolean selectable) {
        this.selectable = selectable;
        return this;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * A checked row is the selected one, shown in the selected colours.
     */
    public ServerListItem setChecked(boolean checked) {
        setSelected(checked);
        return this;
    }
}
