/*
 * Gates the photo and document pickers of WriteMailActivity behind the storage-write permission.
 * Each WithPermissionCheck method runs its picker at once when the permission is already held, and
 * otherwise asks the system for it. The activity must pass its permission result back to
 * onRequestPermissionsResult, which reruns the matching picker only when the grant succeeded.
 */
package com.normelia.moa.ui.activity.InternalMail;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class WriteMailActivityPermissionsDispatcher {
    /**
     * Request codes 6 and 7 must differ so the result callback can tell which picker to resume,
     * even though both arrays name the same permission.
     */
    private static final int REQUEST_ONPICKDOC = 6;

    private static final int REQUEST_ONPICKPHOTO = 7;

    private static final String[] PERMISSION_ONPICKDOC = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_ONPICKPHOTO = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private WriteMailActivityPermissionsDispatcher() {
    }

    static void onPickPhotoWithPermissionCheck(WriteMailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPICKPHOTO)) {
            target.onPickPhoto();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONPICKPHOTO, REQUEST_ONPICKPHOTO);
        }
    }

    static void onPickDocWithPermissionCheck(WriteMailActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPICKDOC)) {
            target.onPickDoc();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONPICKDOC, REQUEST_ONPICKDOC);
        }
    }

    /**
     * Any other request code is ignored, and a refused grant does nothing, so the pick is simply
     * dropped.
     */
    static void onRequestPermissionsResult(WriteMailActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONPICKDOC:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPickDoc();
                }
                break;
            case REQUEST_ONPICKPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPickPhoto();
                }
                break;
            default:
                break;
        }
    }
}
