/*
 * Two-tab statistics screen built like the achievements screen: a back button, a pager of two page
 * factories, and tabs tied to the pager.
 */
package com.telmelix.smokingtracker.activity;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.ActivityStatisticsBinding;
import unnamed.BaseActivity;
import unnamed.ClickListenerLambda;
import unnamed.FragmentProvider;
import unnamed.PageFactoryLambda;
import unnamed.PagesAdapter;
import unnamed.StatisticsBindingInflater;
import unnamed.UiCallbackLambda;

public final class StatisticsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public StatisticsActivity() {
        super(StatisticsBindingInflater.INSTANCE);
    }

    @Override
    public final Object setupViews() {
        // The cast is needed because BaseActivity is extended without a type argument.
        ActivityStatisticsBinding statisticsBinding = (ActivityStatisticsBinding) this.binding;
        statisticsBinding.backButton.setOnClickListener(new ClickListenerLambda(this, (byte) 8));

        ViewPager2 viewPager = statisticsBinding.viewPager;
        // Unlike the achievements pages, these two factories are built from a byte argument alone,
        // without a reference to this activity.
        List<FragmentProvider> pages = CollectionsKt.listOf(new FragmentProvider[]{new PageFactoryLambda((byte) 8), new PageFactoryLambda((byte) 9)});

        viewPager.setAdapter(new PagesAdapter(this, pages));
        // Attached after setAdapter, as TabLayoutMediator requires the pager to have an adapter
        // when it attaches.
        new TabLayoutMediator(statisticsBinding.tabLayout, viewPager, new UiCallbackLambda(this, (byte) 12)).attach();

        return statisticsBinding;
    }
}
