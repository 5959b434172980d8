/*
 * Supplies the remote data-layer bindings. The two REST API objects come from each type's static
 * Creator.newRibotsService(), and provideDataManager combines them into a RemoteManager.
 */
package com.selsavex.blossom.construction.reconsitution.data.ioc.module;

import com.selsavex.blossom.construction.reconsitution.data.manager.RemoteManager;
import com.selsavex.blossom.construction.reconsitution.data.remote.QjImageRestApi;
import com.selsavex.blossom.construction.reconsitution.data.remote.QjZxerpRestApi;

import dagger.Module;
import dagger.Provides;

@Module
public class RemoteModule {

    /**
     * Dagger resolves both parameters from the other two methods of this module.
     */
    @Provides
    RemoteManager provideDataManager(QjZxerpRestApi qjZxerpRestApi, QjImageRestApi qjImageRestApi) {
        return new RemoteManager(qjZxerpRestApi, qjImageRestApi);
    }

    @Provides
    QjZxerpRestApi provideQjZxerpRestApi() {
        return QjZxerpRestApi.Creator.newRibotsService();
    }

    @Provides
    QjImageRestApi provideQjImageRestApi() {
        return QjImageRestApi.Creator.newRibotsService();
    }
}
