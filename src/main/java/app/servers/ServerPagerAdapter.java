/*
 * Supplies the two pages of a ViewPager2 showing servers: position 1 gets a ServerPaidFragment,
 * and every other position, in practice 0, gets a ServerFreeFragment. A new fragment is created
 * each time the pager asks for a page.
 */
package app.servers;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.lannotra.browser.fragments.ServerFreeFragment;
import com.lannotra.browser.fragments.ServerPaidFragment;

import java.util.ArrayList;

public class ServerPagerAdapter extends FragmentStateAdapter {
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> titles = new ArrayList<>();

    public ServerPagerAdapter(@NonNull FragmentManager fragmentManager, @NonNull Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        if (position == 1 ){
            return new ServerPaidFragment();
        }
        return new ServerFreeFragment();
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
