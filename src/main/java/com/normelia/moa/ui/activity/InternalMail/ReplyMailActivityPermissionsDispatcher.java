/*
 * Runs ReplyMailActivity's photo-picking and document-picking actions only once external-storage
 * write permission is held. Each WithPermissionCheck method either calls the action at once or
 * asks the system for the permission under its own request code. The activity must pass its
 * permission result to onRequestPermissionsResult, which uses that code to choose which action to
 * resume.
 */
package com.normelia.moa.ui.activity.InternalMail;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

@SuppressLint("NewApi")
final class ReplyMailActivityPermissionsDispatcher {
    /**
     * The request codes tell the two pending actions apart when the result comes back, so they
     * must stay distinct even though both ask for the same permission.
     */
    private static final int REQUEST_ONPICKDOC = 2;

    private static final int REQUEST_ONPICKPHOTO = 3;

    private static final String[] PERMISSION_ONPICKDOC = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private static final String[] PERMISSION_ONPICKPHOTO = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    private ReplyMailActivityPermissionsDispatcher() {
    }

    static void onPickPhotoWithPermissionCheck(@NonNull ReplyMailActivity target) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPICKPHOTO)) {
            target.onPickPhoto();
        } else {
            // The action does not run here; it runs later from onRequestPermissionsResult, and
            // only if the grant results pass the check there.
            ActivityCompat.requestPermissions(target, PERMISSION_ONPICKPHOTO, REQUEST_ONPICKPHOTO);
        }
    }

    static void onPickDocWithPermissionCheck(@NonNull ReplyMailActivity target) {
        if(PermissionUtils.hasSelfPermissions(target, PERMISSION_ONPICKDOC)) {
            target.onPickDoc();
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONPICKDOC, REQUEST_ONPICKDOC);
        }
    }

    static void onRequestPermissionsResult(@NonNull ReplyMailActivity target, int requestCode, @NonNull int[] grantResults) {
        switch(requestCode) {
            case REQUEST_ONPICKDOC:
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPickDoc();
                }
                break;
            case REQUEST_ONPICKPHOTO:
                if(PermissionUtils.verifyPermissions(grantResults)) {
                    target.onPickPhoto();
                }
                break;
            // Request codes from other permission requests fall through here and are ignored.
            default:
                break;
        }
    }
}
