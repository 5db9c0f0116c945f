/*
 * Checks that ServerAdapter keeps one selected row across icon-title rows and a spacer, reports
 * selections to an optional listener, maps each item class to a view type, and binds the normal or
 * the selected text color.
 */
package com.lannotra.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.widget.FrameLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.servers.ServerAdapter;
import g.app.common.IconTitleItem;
import g.app.common.ServerListItem;
import g.app.common.SpacerItem;

@RunWith(RobolectricTestRunner.class)
public class ServerAdapterTest {

    private static IconTitleItem row(String title) {
        // The colors 1 and 2 are bare ints that only let getCurrentTextColor tell the two states
        // apart.
        return new IconTitleItem(new ColorDrawable(), title).withTextColor(1).withSelectedTextColor(2);
    }

    @Test
    public void oneRowAtATimeIsSelectedAndTheSpacerNever() {
        List<ServerListItem> items = Arrays.asList(row("Home").setChecked(true), row("Menu"), new SpacerItem(48), row("Exit"));
        ServerAdapter adapter = new ServerAdapter(items);
        final List<Integer> heard = new ArrayList<>();
        adapter.setListener(heard::add);

        // Selecting 3 clears the earlier selection at 0; selecting the spacer at 2 changes nothing
        // and is not reported, so the listener hears only 3.
        adapter.selectItem(3);
        assertFalse(items.get(0).isSelected());
        assertTrue(items.get(3).isSelected());
        adapter.selectItem(2);
        assertFalse(items.get(2).isSelected());
        assertTrue(items.get(3).isSelected());
        assertEquals(Arrays.asList(3), heard);

        // With no listener, selectItem still moves the selection from 3 to 1.
        adapter.setListener(null);
        adapter.selectItem(1);
        assertTrue(items.get(1).isSelected());
        assertFalse(items.get(3).isSelected());
    }

    @Test
    public void eachItemClassHasItsViewTypeAndClicksSelect() {
        List<ServerListItem> items = Arrays.asList(row("Home"), new SpacerItem(48), row("Menu"));
        ServerAdapter adapter = new ServerAdapter(items);
        // The view type follows the item class, not the position: 0 for IconTitleItem and 1 for
        // SpacerItem.
        assertEquals(0, adapter.getItemViewType(0));
        assertEquals(1, adapter.getItemViewType(1));
        assertEquals(0, adapter.getItemViewType(2));

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The same holder is bound again after selecting, so each bind must set the color afresh,
        // not only the first one.
        ServerAdapter.ServerViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 2);
        TextView title = holder.itemView.findViewById(R.id.title);
        assertEquals("Menu", title.getText().toString());
        assertEquals(1, title.getCurrentTextColor());
        adapter.selectItem(2);
        adapter.onBindViewHolder(holder, 2);
        assertEquals(2, title.getCurrentTextColor());
    }
}
