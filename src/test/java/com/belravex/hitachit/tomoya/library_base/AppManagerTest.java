package com.belravex.hitachit.tomoya.library_base;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belravex.hitachit.tomoya.library_base.debug.DebugApplication;
import com.belravex.hitachit.tomoya.library_base.manager.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** BaseApplication puts each activity on AppManager's stack; AppManager finishes the ones asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DebugApplication.class)
public class AppManagerTest {

    public static class ListAc extends Activity {
    }

    public static class DetailAc extends Activity {
    }

    @Test
    public void finishesTheActivitiesItIsAskedTo() {
        Activity list = Robolectric.buildActivity(ListAc.class).setup().get();
        Activity detail = Robolectric.buildActivity(DetailAc.class).setup().get();
        Activity top = Robolectric.buildActivity(ListAc.class).setup().get();

        AppManager.getInstance().finishActivity(DetailAc.class);
        assertTrue(detail.isFinishing());
        assertFalse(list.isFinishing() || top.isFinishing());

        AppManager.getInstance().finishActivity();
        assertTrue(top.isFinishing());
        assertFalse(list.isFinishing());

        AppManager.getInstance().finishAllActivity();
        assertTrue(list.isFinishing());
    }
}
