/*
 * Runs the two attachment pickers only once the storage permission is held: it calls the picker at
 * once if the permission is already granted, or requests it under a code for that picker and opens
 * the picker from the permission result if it was granted.
 */
package com.normelia.moa.ui.activity.ExternalMail;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WriteExternalMailActivityPermissionsDispatcher {
    /**
     * The two request codes tell onRequestPermissionsResult which picker to open once the user has
     * answered.
     */
    private static final int REQUEST_ONPICKPHOTO = 5;

    private static final String[] PERMISSION_ONPICKPHOTO = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final int REQUEST_ONPICKDOC = 4;

    private static final String[] PERMISSION_ONPICKDOC = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    private WriteExternalMailActivityPermissionsDispatcher() {
    }

    /**
     * Opens the photo picker directly when permission is held; otherwise it only asks, and the
     * picker waits for the result callback.
     */
    static void onPickPhotoWithPermissionCheck(WriteExternalMailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPICKPHOTO)) {
            target.onPickPhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONPICKPHOTO, REQUEST_ONPICKPHOTO);
        }
    }

    static void onPickDocWithPermissionCheck(WriteExternalMailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPICKDOC)) {
            target.onPickDoc();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONPICKDOC, REQUEST_ONPICKDOC);
        }
    }

    /**
     * Opens the picker only when every requested permission was granted; a denial or an unknown
     * request code does nothing.
     */
    static void onRequestPermissionsResult(WriteExternalMailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONPICKPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPickPhoto();
                }
                break;
            case REQUEST_ONPICKDOC:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPickDoc();
                }
                break;
            default:
                break;
        }
    }
}
