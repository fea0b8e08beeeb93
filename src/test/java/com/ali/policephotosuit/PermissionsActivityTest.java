/*
 * Tests the launch screen's permission flow. launch grants a chosen set and starts the activity.
 * assertAsked checks the last request's code and permission order, that the system dialog was
 * started and that the screen stays open. assertOpensMain checks that MainActivity was started and
 * the screen finishes. Request codes differ by case: 534 when both are missing, 321 when only
 * camera is missing, 234 when only storage is missing.
 */
package com.ali.policephotosuit;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionsActivityTest {
    /**
     * Package-private so MainActivityTest can launch with both held.
     */
    static final String CAMERA = Manifest.permission.CAMERA;
    static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;

    /** Starts the launch screen as the app does, with only the given permissions held. */
    static PermissionsActivity launch(String... held) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(held);
        return Robolectric.setupActivity(PermissionsActivity.class);
    }

    private static PermissionsRequest assertAsked(PermissionsActivity activity, int code, String... permissions) {
        PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(code, request.requestCode);
        assertArrayEquals(permissions, request.requestedPermissions);
        // Takes the permission dialog's intent off the queue, so the next started activity seen
        // afterwards is whatever the result leads to.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertFalse(activity.isFinishing());
        return request;
    }

    private static void assertOpensMain(PermissionsActivity activity) {
        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bothHeldOpensMainActivityAndFinishes() {
        assertOpensMain(launch(CAMERA, STORAGE));
    }

    @Test
    public void neitherHeldAsksForBothThenOpensMainOrShowsTheToast() {
        PermissionsActivity granted = launch();
        PermissionsRequest request = assertAsked(granted, 534, STORAGE, CAMERA);
        // Results pair with the requested permissions by position.
        granted.onRequestPermissionsResult(534, request.requestedPermissions, new int[]{GRANTED, GRANTED});
        assertOpensMain(granted);

        PermissionsActivity refused = launch();
        refused.onRequestPermissionsResult(534, assertAsked(refused, 534, STORAGE, CAMERA).requestedPermissions,
                new int[]{GRANTED, PackageManager.PERMISSION_DENIED});
        assertEquals("Restart app and grant permission", ShadowToast.getTextOfLatestToast());
        // Null because assertAsked already took the dialog's intent, so nothing else was started.
        assertNull(shadowOf(refused).getNextStartedActivity());
        assertFalse(refused.isFinishing());
    }

    @Test
    public void onlyCameraMissingAsksForCameraAlone() {
        // No result is delivered here; only the request is checked.
        assertAsked(launch(STORAGE), 321, CAMERA);
    }

    @Test
    public void onlyStorageMissingAsksForStorageAloneAndAGrantOpensMain() {
        PermissionsActivity activity = launch(CAMERA);
        PermissionsRequest request = assertAsked(activity, 234, STORAGE);
        activity.onRequestPermissionsResult(234, request.requestedPermissions, new int[]{GRANTED});
        assertOpensMain(activity);
    }
}
