/*
 * Two-tab screen that wires the back button, fills a ViewPager2 with two page factories through
 * PagesAdapter, and links a TabLayout to the pager.
 */
package com.telmelix.smokingtracker.activity;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;

import java.util.List;

import kotlin.collections.CollectionsKt;

import unnamed.AchievementsBindingInflater;
import unnamed.ActivityAchievementsBinding;
import unnamed.BaseActivity;
import unnamed.ClickListenerLambda;
import unnamed.FragmentProvider;
import unnamed.PageFactoryLambda;
import unnamed.PagesAdapter;
import unnamed.UiCallbackLambda;

public final class AchievementsActivity extends BaseActivity {
    public static final int DEFAULT_VALUE = 0;

    public AchievementsActivity() {
        super(AchievementsBindingInflater.INSTANCE);
    }

    @Override
    public final Object setupViews() {
        // The cast is needed because BaseActivity is extended here without a type argument, so
        // binding is untyped.
        ActivityAchievementsBinding achievementsBinding = (ActivityAchievementsBinding) this.binding;
        achievementsBinding.backButton.setOnClickListener(new ClickListenerLambda(this, (byte) 1));

        ViewPager2 viewPager = achievementsBinding.viewPager;
        // List order fixes tab order: the first factory becomes tab 0 and the second tab 1.
        List<FragmentProvider> pages = CollectionsKt.listOf(new FragmentProvider[]{new PageFactoryLambda(this, (byte) 0), new PageFactoryLambda(this, (byte) 1)});

        viewPager.setAdapter(new PagesAdapter(this, pages));
        // attach() must come after setAdapter, because TabLayoutMediator requires the pager to
        // have an adapter when it attaches.
        new TabLayoutMediator(achievementsBinding.tabLayout, viewPager, new UiCallbackLambda(this, (byte) 0)).attach();

        return achievementsBinding;
    }
}
