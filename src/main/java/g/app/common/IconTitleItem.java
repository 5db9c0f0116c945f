/*
 * Draws one drawer row. MainActivity builds it with an icon, a title and four colours through the
 * with* setters. createViewHolder inflates the row layout, and bind fills the holder, picking the
 * selected or the normal colour pair from isSelected at that moment.
 */
package g.app.common;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lannotra.browser.R;

import app.servers.ServerAdapter;

/**
 * A drawer row with an icon and a title, tinted with the normal colours, or the selected ones
 * while the row is selected.
 */
public class IconTitleItem extends ServerListItem {
    private final Drawable icon;
    private final String title;
    /**
     * The four colours are ARGB ints and stay 0 until their setter runs; a text colour of 0 is
     * fully transparent.
     */
    private int iconColor;
    private int textColor;
    private int selectedIconColor;
    private int selectedTextColor;

    public IconTitleItem(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public IconTitleItem withIconColor(int color) {
        iconColor = color;
        return this;
    }

    public IconTitleItem withTextColor(int color) {
        textColor = color;
        return this;
    }

    public IconTitleItem withSelectedIconColor(int color) {
        selectedIconColor = color;
        return this;
    }

    public IconTitleItem withSelectedTextColor(int color) {
        selectedTextColor = color;
        return this;
    }

    @Override
    public ServerAdapter.ServerViewHolder createViewHolder(ViewGroup parent) {
        // attachToRoot is false because the list attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_drawer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void bind(ServerAdapter.ServerViewHolder holder) {
        // The holder must be one this class created; a holder from another item type fails the
        // cast.
        ViewHolder row = (ViewHolder) holder;
        row.icon.setImageDrawable(icon);
        // Selection is read only here, so a change of selection shows up only once the row is
        // bound again.
        row.icon.setColorFilter(isSelected() ? selectedIconColor : iconColor);
        row.title.setText(title);
        row.title.setTextColor(isSelected() ? selectedTextColor : textColor);
    }

    /**
     * Caches the icon and title views, which are looked up once per inflated row.
     */
    static class ViewHolder extends ServerAdapter.ServerViewHolder {
        final ImageView icon;
        final TextView title;

        ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.icon);
            title = view.findViewById(R.id.title);
        }
    }
}
