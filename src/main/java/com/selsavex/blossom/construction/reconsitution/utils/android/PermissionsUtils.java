/*
 * Runs the runtime permission flow in two halves. checkPermission filters the requested
 * PermissionsEnum values through getLackPermissions, then either reports success at once or asks
 * the system for only the missing ones. onRequestPermissionsResult takes the system's answer, maps
 * the denied permission strings back to enum values and reports them. buildLackPermissionsDesc
 * turns a missing set into the dialog text. Grant state is read with the application context,
 * while requests go through the activity.
 */
package com.selsavex.blossom.construction.reconsitution.utils.android;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.utils.android.config.PermissionsEnum;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission checks. Requests always go through the activity, so its
 * onRequestPermissionsResult receives the answer and hands it on (to fragments as well).
 */
public final class PermissionsUtils {

    private PermissionsUtils() {
    }

    public interface PermissionCheckCallback {
        void onHasAllPermissions();

        /**
         * Gets an empty array when the system returns no results, for example when the request was
         * interrupted.
         */
        void onLackPermissions(PermissionsEnum... permissionsEnums);
    }

    /**
     * Null or no permissions count as all granted. Otherwise only the missing ones are requested
     * with reqCode; the callback then hears from onRequestPermissionsResult.
     */
    public static void checkPermission(PermissionCheckCallback callback, Activity activity, int reqCode,
                                       PermissionsEnum... permissions) {
        // Example: with CAMERA granted and ACCESS_FINE_LOCATION missing, lack is
        // [ACCESS_FINE_LOCATION], and only that string is requested.
        PermissionsEnum[] lack = getLackPermissions(permissions);
        if (lack.length == 0) {
            callback.onHasAllPermissions();
            return;
        }
        String[] names = new String[lack.length];
        for (int i = 0; i < lack.length; i++) {
            names[i] = lack[i].getPermission();
        }
        // No callback method runs on this path. The caller must match reqCode in its result
        // handler and pass the arrays to onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, names, reqCode);
    }

    public static void onRequestPermissionsResult(PermissionCheckCallback callback, Activity activity,
                                                  String[] permissions, int[] grantResults) {
        List<PermissionsEnum> denied = new ArrayList<>();
        // Both bounds are checked, so arrays of unequal length are walked only as far as both
        // reach.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                // Denied strings that match no enum value are dropped, so they neither show in the
                // array nor stop onHasAllPermissions.
                PermissionsEnum permissionsEnum = findByPermission(permissions[i]);
                if (permissionsEnum != null) {
                    denied.add(permissionsEnum);
                }
            }
        }
        // The length check makes an empty result count as lacking, with an empty array, rather
        // than as all granted.
        if (denied.isEmpty() && grantResults.length > 0) {
            callback.onHasAllPermissions();
        } else {
            callback.onLackPermissions(denied.toArray(new PermissionsEnum[denied.size()]));
        }
    }

    /**
     * The given permissions that are not granted yet; empty for null.
     */
    public static PermissionsEnum[] getLackPermissions(PermissionsEnum... permissions) {
        List<PermissionsEnum> lack = new ArrayList<>();
        if (permissions != null) {
            for (PermissionsEnum permission : permissions) {
                // Null entries are skipped; duplicates are kept, so CAMERA given twice while
                // missing appears twice.
                if (permission != null && ContextCompat.checkSelfPermission(BaseApplication.getContext(),
                        permission.getPermission()) != PackageManager.PERMISSION_GRANTED) {
                    lack.add(permission);
                }
            }
        }
        return lack.toArray(new PermissionsEnum[lack.size()]);
    }

    /**
     * Text for the permission dialog naming the missing permissions, e.g. "相机、定位".
     */
    public static String buildLackPermissionsDesc(PermissionsEnum... permissions) {
        StringBuilder names = new StringBuilder();
        if (permissions != null) {
            for (PermissionsEnum permission : permissions) {
                if (permission == null) {
                    continue;
                }
                // The separator goes only between names; no permissions leave nothing between the
                // two fixed phrases.
                if (names.length() > 0) {
                    names.append('、');
                }
                names.append(permission.getDesc());
            }
        }
        return "应用程序缺失" + names + "权限，可能导致某些功能无法使用!您可以到“设置”-“应用”-“权限”开启应用程序所需的权限";
    }

    private static PermissionsEnum findByPermission(String permission) {
        // Scans every enum value and returns the first whose permission string is equal, or null
        // when none matches.
        for (PermissionsEnum permissionsEnum : PermissionsEnum.values()) {
            if (permissionsEnum.getPermission().equals(permission)) {
                return permissionsEnum;
            }
        }
        return null;
    }
}
