/*
 * Dagger singleton component, built from AppModule, that fills BaseApplication's injected fields.
 */
package com.selsavex.blossom.construction.reconsitution;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {

    BaseApplication inject(BaseApplication baseApplication);
}
