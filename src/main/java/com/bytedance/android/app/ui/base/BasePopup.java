/*
 * Keeps the owning activity in mActivity for subclasses and fixes the dialog's content and cancel
 * behaviour in its constructor.
 */
package com.bytedance.android.app.ui.base;

import android.app.Activity;
import android.app.Dialog;

/**
 * A dialog on an activity whose content is the layout that getLayoutId() names, set when it is
 * made so that subclasses can look its views up at once. It stays until it is answered.
 */
public abstract class BasePopup extends Dialog {
    protected final Activity mActivity;

    public BasePopup(Activity activity) {
        super(activity);
        mActivity = activity;
        // getLayoutId() runs here, before any subclass field is set, so an override must not read
        // those fields.
        setContentView(getLayoutId());
        setCancelable(false);
    }

    protected abstract int getLayoutId();
}
