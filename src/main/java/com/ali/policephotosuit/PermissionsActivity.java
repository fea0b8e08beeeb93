/*
 * Gates the launch of MainActivity on storage-write and camera permissions. onCreate asks
 * isPermissionGranted which of them are missing, encoded as a request code, or -1 when none are.
 * With -1 it goes straight to MainActivity; otherwise askForPermission requests exactly the
 * missing set under that code. onRequestPermissionsResult matches the code back, opening
 * MainActivity only when every requested permission was granted and otherwise showing a toast,
 * leaving this screen open without asking again.
 */
package com.ali.policephotosuit;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.ali.policephotosuit2.R;

public class PermissionsActivity extends AppCompatActivity {
    /**
     * These three request codes double as return values of isPermissionGranted, so each must
     * differ from the others and from -1.
     */
    private static final int MY_PERMISSION_REQUEST_BOTH = 534;
    private static final int MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE = 234;
    private static final int MY_PERMISSION_REQUEST_CAMERA = 321;
    private static final int REQUEST_IMAGE_CAPTURE = 321;
    private static final int REQUEST_IMAGE_PICK = 1234;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);
        int permission = isPermissionGranted();
        if (permission == -1)
            permissionGranted();
        else {
            askForPermission(permission);
        }
    }

    /**
     * Any value other than the three request codes falls through without requesting anything,
     * which is why onCreate never passes -1 here.
     */
    private void askForPermission(int permission) {
        if (permission == MY_PERMISSION_REQUEST_BOTH)
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA},
                    MY_PERMISSION_REQUEST_BOTH);
        else if (permission == MY_PERMISSION_REQUEST_CAMERA) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.CAMERA},
                    MY_PERMISSION_REQUEST_CAMERA);
        } else if (permission == MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE) {
            ActivityCompat.requestPermissions(
                    this,
                    new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE);
        }
    }

    private int isPermissionGranted() {
        int storage = ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int camera = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        // Both missing maps to the combined request.
        if (storage == camera && storage == PackageManager.PERMISSION_DENIED)
            return MY_PERMISSION_REQUEST_BOTH;

        else if (storage == PackageManager.PERMISSION_DENIED) {
            // Storage is checked before camera: only storage denied returns the storage code, only
            // camera denied reaches the next branch and returns the camera code, and -1 means both
            // are granted.
            return MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE;
        } else if (camera == PackageManager.PERMISSION_DENIED) {
            return MY_PERMISSION_REQUEST_CAMERA;
        } else return -1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[], int[] grantResults) {
        // Request codes not matched by a case are ignored, leaving the activity as it is.
        switch (requestCode) {
            // The combined request lists storage first and camera second, so grantResults[0] and
            // [1] follow that order; both must be granted, and a partial grant goes to
            // permissionNotGranted.
            case MY_PERMISSION_REQUEST_BOTH: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted();
                } else {
                    permissionNotGranted();
                }
                return;
            }case MY_PERMISSION_REQUEST_CAMERA: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted();
                } else {
                    permissionNotGranted();
                }
                return;
            }
            case MY_PERMISSIONS_REQUEST_WRITE_EXTERNAL_STORAGE: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    permissionGranted();
                } else {
                    permissionNotGranted();
                }
                return;
            }
        }
    }

    private void permissionGranted() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        // Finishing removes this screen from the back stack, so pressing back in MainActivity does
        // not return here.
        finish();
    }
    private void permissionNotGranted() {
        // Nothing requests the permissions again, so the user stays on this screen; only a fresh
        // onCreate repeats the check.
        Toast.makeText(this,"Restart app and grant permission",Toast.LENGTH_SHORT).show();
    }
}
