/*
 * Pairs one server value with a selected flag, which starts false; both server adapters set it to
 * true on every item they build.
 */
package app.servers.model;

import g.d.i.d.f.f_2;

public class ServerItem {
    private f_2 server;
    private boolean selected = false;

    public f_2 getServer() {
        return server;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setServer(f_2 server) {
        this.server = server;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
