/*
 * Stand-in for the outside library com.example.tomasyb.baselib, which no registry serves:
 * only what the app calls. Asks the system for the permissions not yet granted; BaseActivity hands the answer back.
 */
package com.example.tomasyb.baselib.rx.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private static final Map<Activity, PublishSubject<Boolean>> PENDING = new WeakHashMap<>();
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits one Boolean: true only when every permission is granted. */
    public Observable<Boolean> request(String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return Observable.just(true);
        }
        PublishSubject<Boolean> result = PublishSubject.create();
        PENDING.put(activity, result);
        activity.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        return result;
    }

    public static void onRequestPermissionsResult(Activity activity, int[] grantResults) {
        PublishSubject<Boolean> result = PENDING.remove(activity);
        if (result == null) {
            return;
        }
        boolean granted = grantResults.length > 0;
        for (int grantResult : grantResults) {
            granted &= grantResult == PackageManager.PERMISSION_GRANTED;
        }
        result.onNext(granted);
        result.onComplete();
    }
}
