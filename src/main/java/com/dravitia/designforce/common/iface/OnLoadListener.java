/*
 * Callback for a load: either an error, or completion with an existence flag.
 */
package com.dravitia.designforce.common.iface;

public interface OnLoadListener {
        void onError();
        void onLoad(boolean isExist);
    }
