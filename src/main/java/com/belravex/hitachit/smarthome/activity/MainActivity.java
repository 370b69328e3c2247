package com.belravex.hitachit.smarthome.activity;

import android.util.SparseArray;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.belravex.hitachit.smarthome.R;
import com.belravex.hitachit.smarthome.databinding.ActivityMainBinding;
import com.belravex.hitachit.tomoya.library_base.activity.BaseActivity;
import com.belravex.hitachit.tomoya.library_base.event.BackKeyEvent;
import com.belravex.hitachit.tomoya.library_base.event.LoadDataEvent;
import com.belravex.hitachit.tomoya.library_base.viewmodel.BaseViewModel;
import com.belravex.hitachit.tomoya.library_network.service.MqttManager;
import com.belravex.hitachit.tomoya.module_mine.fragment.MineFragment;
import com.belravex.hitachit.tomoya.module_home.fragment.HomeFragment;
import com.belravex.hitachit.tomoya.module_controller.fragment.ControllerFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * The main screen: the bottom navigation shows each tab's fragment in the container.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding, BaseViewModel> {

    /** Each tab's fragment, by menu item id; the Home, Controller and Mine tabs join as their modules do. */
    private final SparseArray<Fragment> tabs = new SparseArray<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The tabs are filled before the listener is set and showTab runs, so the first showTab
        // finds its fragment.
        tabs.put(R.id.tab_mine, MineFragment.newInstance());
        tabs.put(R.id.tab_home, HomeFragment.newInstance());
        // AddWireCtlAc starts this screen with "addwirectl" once a box is added: a full sync stores
        // the box (and subscribes to it), and the Controller tab shows it
        String addWireCtl = getIntent().getStringExtra("addwirectl");
        tabs.put(R.id.tab_controller, addWireCtl == null ? ControllerFragment.newInstance() : ControllerFragment.newInstance(addWireCtl));
        if (addWireCtl != null) {
            MqttManager.getInstance().userTopic = null;
            EventBus.getDefault().post(new LoadDataEvent());
            // The tab is selected before the listener exists, so the listener does not fire here.
            // The showTab call below shows the fragment once.
            mViewDataBinding.bottomNavigation.setSelectedItemId(R.id.tab_controller);
        }
        mViewDataBinding.bottomNavigation.setOnNavigationItemSelectedListener(item -> showTab(item.getItemId()));
        // Shows the selected tab at start: the Controller tab after a box is added, otherwise the
        // item the menu starts on.
        showTab(mViewDataBinding.bottomNavigation.getSelectedItemId());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the shown tab (the home tab leaves the app on a second press).
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new BackKeyEvent(keyCode, event));
            // The key is consumed, so the default back handling never finishes this activity; the
            // receivers of BackKeyEvent decide what happens.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean showTab(int itemId) {
        Fragment fragment = tabs.get(itemId);
        if (fragment == null) {
            // Returning false tells the bottom navigation not to mark an item without a fragment
            // as selected.
            return false;
        }
        // The same fragment instance is reused each time its tab is shown again.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
        return true;
    }
}
