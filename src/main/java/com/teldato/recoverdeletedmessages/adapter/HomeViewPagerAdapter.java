/*
 * Provides the five pages of a ViewPager2, each a fragment chosen by position. Positions 0 to 4
 * map to the home, message, status, short and sticker fragments. Each page gets an empty Bundle as
 * arguments.
 */
package com.teldato.recoverdeletedmessages.adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.teldato.recoverdeletedmessages.ui.fragments.HomeFragment;
import com.teldato.recoverdeletedmessages.ui.fragments.MessageFragment;
import com.teldato.recoverdeletedmessages.ui.fragments.ShortFragment;
import com.teldato.recoverdeletedmessages.ui.fragments.StatusFragment;
import com.teldato.recoverdeletedmessages.ui.fragments.StickerFragment;

public final class HomeViewPagerAdapter extends FragmentStateAdapter {

    @Override
    public int getItemCount() {
        // Fixed at five, which matches the position branches below.
        return 5;
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment;
        if (position == 0) {
            fragment = new HomeFragment();
        } else if (position == 1) {
            fragment = new MessageFragment();
        } else if (position == 2) {
            fragment = new StatusFragment();
        } else if (position == 3) {
            fragment = new ShortFragment();
        } else if (position == 4) {
            fragment = new StickerFragment();
        } else {
            fragment = new MessageFragment();
        }
        // An empty Bundle means getArguments() on each page returns a Bundle rather than null.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    public HomeViewPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

}
