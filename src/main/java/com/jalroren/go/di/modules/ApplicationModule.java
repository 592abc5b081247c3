/*
 * Builds the Room database once, when the module is constructed, and hands Dagger that database,
 * its DAOs, the application context, two RxJava schedulers and a network request manager.
 * Providers marked @Singleton are cached by the component, so every consumer shares one instance
 * of each. The two Scheduler bindings share a type and are told apart only by their @Named
 * qualifiers.
 */
package com.jalroren.go.di.modules;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.jalroren.go.data.source.network.RequestManager;
import com.jalroren.go.data.source.room.AppDatabase;
import com.jalroren.go.data.source.room.CategoryDao;
import com.jalroren.go.data.source.room.CustomerDao;
import com.jalroren.go.data.source.room.ItemDao;
import com.jalroren.go.data.source.room.OrderDao;
import com.jalroren.go.data.source.room.ProductCategoryDao;

import dagger.Module;
import dagger.Provides;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Named;
import javax.inject.Singleton;

@Module
public class ApplicationModule {
    /**
     * Returned as the graph's Context, so injected code gets the Application and not a
     * shorter-lived Activity context.
     */
    private Application mApplication;
    /**
     * Set once in the constructor and read by every DAO provider, so all DAOs come from this
     * single database object.
     */
    private AppDatabase appDatabase;

    public ApplicationModule(Application application){
        mApplication = application;
        try {
            // The three registered migrations upgrade older schemas in place. A schema at version
            // 17 is instead dropped and recreated rather than migrated.
            appDatabase= Room.databaseBuilder(application.getApplicationContext(),
                    AppDatabase.class, "marn_pos_db")
                    .addMigrations(AppDatabase.MIGRATION_22_32)
                    .addMigrations(AppDatabase.MIGRATION_24_32)
                    .addMigrations(AppDatabase.MIGRATION_30_32)
                    .fallbackToDestructiveMigrationFrom(17).build();
        }catch (Exception e){
            // Building with migrations failed, so recreate the database from scratch
            appDatabase = Room.databaseBuilder(application.getApplicationContext(),
                    AppDatabase.class, "marn_pos_db").fallbackToDestructiveMigration().build();
        }
    }


    /**
     * Returns the instance built in the constructor instead of building a new one, so repeated
     * calls can never open a second database.
     */
    @Provides
    @Singleton
    AppDatabase provideRoomDB(){
        return appDatabase;
    }

    @Provides
    @Singleton
    ItemDao provideItemDao(AppDatabase appDatabase){
        return appDatabase.itemDao();
    }

    @Provides
    @Singleton
    CategoryDao provideCategoryDao(AppDatabase appDatabase){
        return appDatabase.categoryDao();
    }
    @Provides
    @Singleton
    ProductCategoryDao provideProductDao(AppDatabase appDatabase){
        return appDatabase.productCategoryDao();
    }
    @Provides
    @Singleton
    OrderDao provideOrderDao(){
        return appDatabase.orderDao();
    }
    @Provides
    @Singleton
    CustomerDao provideCustomerDao(){
        return appDatabase.customerDao();
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return this.mApplication;
    }

    @Provides
    @Named("executor_thread")
    Scheduler provideExecutorThread() {
        return Schedulers.io();
    }

    @Provides
    @Named("ui_thread")
    Scheduler provideUiThread() {
        return AndroidSchedulers.mainThread();
    }

    @Singleton
    @Provides
    RequestManager provideRequestManager() {
        return RequestManager.getInstance();
    }

}
