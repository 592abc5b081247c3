/*
 * Supplies the AppDatabase binding by returning the instance the module built in its constructor.
 * Each get() call returns that same object.
 */
package com.jalroren.go.di.modules;

import com.jalroren.go.data.source.room.AppDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideRoomDBFactory
    implements Factory<AppDatabase> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideRoomDBFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public AppDatabase get() {
    return provideRoomDB(module);
  }

  public static ApplicationModule_ProvideRoomDBFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideRoomDBFactory(module);
  }

  /**
   * The null check guards against a module whose constructor has not set the database field; it
   * throws NullPointerException with the given message.
   */
  public static AppDatabase provideRoomDB(ApplicationModule instance) {
    return Preconditions.checkNotNull(
        instance.provideRoomDB(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
