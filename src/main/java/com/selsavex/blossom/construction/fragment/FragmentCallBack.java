/*
 * Callback through which a fragment hands itself and any number of values to a listener.
 */
package com.selsavex.blossom.construction.fragment;

import androidx.fragment.app.Fragment;

public interface FragmentCallBack {
   void fragmentCallBack(Fragment fragment, Object ... object);
}
