/*
 * Drives PermissionAspect's around advice through a join point built by hand and checks when the
 * guarded method body runs. CameraActivity.getCamera hands a closure to aroundJoinPoint, and the
 * closure counts its runs in cameraRuns, so the count shows whether the aspect let the body
 * proceed. After getCamera has made its request, answer grants the chosen permissions in the
 * shadow application and then delivers the permission results to the activity the way the
 * framework does. The test records the global callback's calls in callbacks and checks them
 * against the annotation's codes for each permission.
 */
package com.belravex.hitachit.tomoya.library_aop.aoppermission.permission;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.fragment.app.FragmentActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.reflect.Factory;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionAspectTest {

    /** An activity with a @Permission method in the woven form the project's screens hold. */
    public static class CameraActivity extends FragmentActivity {
        /**
         * One static part for getCamera's execution, built once and shared by the join point of
         * every call.
         */
        private static final JoinPoint.StaticPart GET_CAMERA;
        /**
         * Counts how often the closure ran, that is, how often the aspect let getCamera's body
         * proceed.
         */
        int cameraRuns;

        static {
            Factory factory = new Factory("PermissionAspectTest.java", CameraActivity.class);
            GET_CAMERA = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "getCamera", CameraActivity.class.getName(), "", "", "", "void"), 1);
        }

        @Permission(permissions = {Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION},
                rationales = {102, 105}, rejects = {1020, 1050})
        public void getCamera() {
            // Slot 0 is the target that the closure reads back in run; slot 1 is this call's join
            // point.
            Object[] state = {this, Factory.makeJP(GET_CAMERA, this, this)};
            PermissionAspect.aspectOf().aroundJoinPoint(new AroundClosure(state) {
                @Override
                public Object run(Object[] args) {
                    ((CameraActivity) state[0]).cameraRuns++;
                    return null;
                }
            }.linkClosureAndJoinPoint(69648));
        }
    }

    private final List<String> callbacks = new ArrayList<>();
    private final CameraActivity activity = Robolectric.buildActivity(CameraActivity.class).setup().get();

    /**
     * Requires a pending request from getCamera; the two results are paired with the requested
     * names in annotation order, camera first.
     */
    private void answer(int camera, int location) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The shadow grant makes later permission checks see the permission, so a call after a
        // grant does not have to ask again.
        if (camera == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        }
        if (location == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // The system's answer, as it reaches the activity.
        Intent data = new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{camera, location});
        // Activity routes a result whose who is "@android:requestPermissions:" to its
        // permission-result callback rather than to onActivityResult.
        shadowOf(activity).internalCallDispatchActivityResult("@android:requestPermissions:", request.requestCode,
                Activity.RESULT_OK, data);
    }

    @Test
    public void theMethodRunsOnlyOnceItsPermissionsAreGrantedAndRefusalsReachTheCallback() {
        PermissionUtil.init(new PermissionUtil.PermissionGlobalConfigCallback() {
            @Override
            public void shouldShowRational(String permission, int requestCode) {
                callbacks.add("rational " + permission + " " + requestCode);
            }

            @Override
            public void onPermissionReject(String permission, int requestCode) {
                callbacks.add("reject " + permission + " " + requestCode);
            }
        });
        // Only CAMERA shows a rationale, so a refused camera goes to shouldShowRational and a
        // refused location goes to onPermissionReject.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);

        activity.getCamera();
        answer(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED);
        assertEquals(0, activity.cameraRuns);
        // Each permission takes the code at its own index: CAMERA is index 0 and gets rationale
        // 102, and ACCESS_FINE_LOCATION is index 1 and gets reject 1050.
        assertEquals("[rational android.permission.CAMERA 102, reject android.permission.ACCESS_FINE_LOCATION 1050]",
                callbacks.toString());

        activity.getCamera();
        // With both permissions granted, the aspect proceeds and the body runs once.
        answer(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED);
        assertEquals(1, activity.cameraRuns);

        // Both permissions are already granted, so the body runs without a new request and no
        // answer is needed.
        activity.getCamera();
        assertEquals(2, activity.cameraRuns);
    }
}
