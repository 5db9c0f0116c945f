package com.lannotra.browser.activities;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lannotra.browser.R;

import app.servers.ServerPagerAdapter;

/**
 * The server pages: free servers on page 0, pro servers on page 1. The chosen server comes back
 * as this activity's result, set by the page's fragment.
 */
public class MenuActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);

        ViewPager2 pager = findViewById(R.id.pager);
        pager.setAdapter(new ServerPagerAdapter(getSupportFragmentManager(), getLifecycle()));
        TabLayout tabs = findViewById(R.id.tabs);
        new TabLayoutMediator(tabs, pager, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(position == 1 ? "Pro" : "Free");
            }
        }).attach();
    }
}
