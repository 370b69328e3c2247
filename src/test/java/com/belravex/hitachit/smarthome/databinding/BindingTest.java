package com.belravex.hitachit.smarthome.databinding;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belravex.hitachit.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void inflateGivesTheLayoutsBindingWithItsViews() {
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(LayoutInflater.from(activity));

        assertTrue(binding instanceof ActivitySplashBindingImpl);
        assertSame(binding.getRoot().findViewById(R.id.splash_view), binding.splashView);
        assertSame(binding.getRoot().findViewById(R.id.center), binding.centerText);
    }

    @Test
    public void setContentViewBindsTheActivitysLayout() {
        ActivityMainBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);

        assertTrue(binding instanceof ActivityMainBindingImpl);
        assertSame(activity.findViewById(R.id.root_layout), binding.rootLayout);
        assertSame(activity.findViewById(R.id.fragment_container), binding.fragmentContainer);
        assertSame(activity.findViewById(R.id.bottom_navigation), binding.bottomNavigation);
    }
}
