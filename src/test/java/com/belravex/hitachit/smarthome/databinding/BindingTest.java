/*
 * Robolectric checks that generated bindings resolve to their Impl classes and reference the same
 * view objects that findViewById returns, for both inflate and DataBindingUtil.setContentView. A
 * further test checks that a variable set on ItemWifiListBinding reaches its TextView once pending
 * bindings are executed.
 */
package com.belravex.hitachit.smarthome.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.belravex.hitachit.smarthome.R;
import com.belravex.hitachit.tomoya.library_base.bean.WifiInfo;
import com.belravex.hitachit.tomoya.module_mine.databinding.ItemWifiListBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /**
     * JUnit builds a fresh test instance for each test method, so each test gets its own resumed
     * activity.
     */
    private final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();

    @Test
    public void inflateGivesTheLayoutsBindingWithItsViews() {
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(LayoutInflater.from(activity));

        assertTrue(binding instanceof ActivitySplashBindingImpl);
        // assertSame checks identity, proving the field is the view in the tree rather than an
        // equal copy.
        assertSame(binding.getRoot().findViewById(R.id.splash_view), binding.splashView);
        assertSame(binding.getRoot().findViewById(R.id.center), binding.centerText);
    }

    @Test
    public void setContentViewBindsTheActivitysLayout() {
        // setContentView both sets the activity's content and returns its binding, so
        // activity.findViewById must find the same views.
        ActivityMainBinding binding = DataBindingUtil.setContentView(activity, R.layout.activity_main);

        assertTrue(binding instanceof ActivityMainBindingImpl);
        assertSame(activity.findViewById(R.id.root_layout), binding.rootLayout);
        assertSame(activity.findViewById(R.id.fragment_container), binding.fragmentContainer);
        assertSame(activity.findViewById(R.id.bottom_navigation), binding.bottomNavigation);
    }

    @Test
    public void aVariableShowsInItsViewAfterExecutePendingBindings() {
        ItemWifiListBinding binding = ItemWifiListBinding.inflate(LayoutInflater.from(activity));
        WifiInfo wifi = new WifiInfo();
        wifi.setSsid("Home-5G");

        // the list adapters set the row's bean through com.wang.container's BR id
        assertTrue(binding.setVariable(com.wang.container.BR.bean, wifi));
        // Bindings are otherwise deferred; this runs them now so the text is set before the
        // assertion.
        binding.executePendingBindings();

        assertEquals("Home-5G", binding.ssidText.getText().toString());
    }
}
