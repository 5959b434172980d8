/*
 * Declares the Dagger component that exposes the three data-layer managers from the bindings of
 * RemoteModule and LocalModule; DaggerDataComponent implements it.
 */
package com.selsavex.blossom.construction.reconsitution.data.ioc.component;

import com.selsavex.blossom.construction.reconsitution.data.ioc.module.LocalModule;
import com.selsavex.blossom.construction.reconsitution.data.ioc.module.RemoteModule;
import com.selsavex.blossom.construction.reconsitution.data.manager.FileManager;
import com.selsavex.blossom.construction.reconsitution.data.manager.RemoteManager;
import com.selsavex.blossom.construction.reconsitution.data.manager.SharePreferenceManager;

import dagger.Component;

@Component(
        modules = {
                RemoteModule.class,
                LocalModule.class
        }
)
public interface DataComponent {
    // Callers reach the managers only through these methods, never through the modules directly.
    SharePreferenceManager getSharePreferenceManager();

    RemoteManager getRemoteManager();

    FileManager getFileManager();
}
