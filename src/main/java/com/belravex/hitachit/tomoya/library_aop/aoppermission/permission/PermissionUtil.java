package com.belravex.hitachit.tomoya.library_aop.aoppermission.permission;

import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Asks for the permissions of a @Permission method and tells the global callback which were turned
 * down. Without a callback (init(null)) a refusal only leaves the method unrun.
 */
public class PermissionUtil {

    /**
     * Volatile, so a callback that init sets on one thread is seen by the result handler on the
     * main thread.
     */
    private static volatile PermissionGlobalConfigCallback callback;

    public interface PermissionGlobalConfigCallback {
        void shouldShowRational(String permission, int requestCode);

        void onPermissionReject(String permission, int requestCode);
    }

    public static void init(PermissionGlobalConfigCallback globalCallback) {
        callback = globalCallback;
    }

    /**
     * Runs granted at once if the activity holds every permission; otherwise asks for them and runs
     * it only once all are granted.
     */
    static void request(FragmentActivity activity, Permission permission, Runnable granted) {
        if (allGranted(activity, permission.permissions())) {
            granted.run();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.permission = permission;
        fragment.granted = granted;
        // Committing now attaches the fragment before requestPermissions, which needs it added.
        // The state-loss variant lets this run after onSaveInstanceState.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitNowAllowingStateLoss();
        fragment.requestPermissions(permission.permissions(), RequestFragment.REQUEST_CODE);
    }

    private static boolean allGranted(FragmentActivity activity, String[] permissions) {
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * A fragment without a view that receives the answer to the request.
     */
    public static class RequestFragment extends Fragment {

        static final int REQUEST_CODE = 0x5E;

        Permission permission;
        Runnable granted;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            FragmentActivity activity = requireActivity();
            // Removed first, so the fragment goes away whatever the answer.
            activity.getSupportFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // A fragment recreated by the system has null fields, since they are not saved;
            // nothing then runs.
            if (permission == null) {
                return;
            }
            // Every permission is checked again instead of reading grantResults, so one granted by
            // any route counts.
            if (allGranted(activity, permission.permissions())) {
                granted.run();
                return;
            }
            PermissionGlobalConfigCallback globalCallback = callback;
            if (globalCallback == null) {
                return;
            }
            String[] asked = permission.permissions();
            // Index i pairs each permission with its codes in rationales and rejects.
            for (int i = 0; i < asked.length; i++) {
                if (ContextCompat.checkSelfPermission(activity, asked[i]) == PackageManager.PERMISSION_GRANTED) {
                    continue;
                }
                // Rationale is true when the request may be shown again. False after a refusal
                // means the permission is refused for good, so the reject code is used.
                if (shouldShowRequestPermissionRationale(asked[i])) {
                    globalCallback.shouldShowRational(asked[i], permission.rationales()[i]);
                } else {
                    globalCallback.onPermissionReject(asked[i], permission.rejects()[i]);
                }
            }
        }
    }
}
