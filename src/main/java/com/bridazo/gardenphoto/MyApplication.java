package com.bridazo.gardenphoto;

import android.app.Application;

import com.birbit.android.jobqueue.JobManager;
import com.birbit.android.jobqueue.config.Configuration;
import com.bridazo.gardenphoto.advertisements.AppOpenManager;

/**
 * The application: keeps itself as the static context, runs the app's jobs (RemoteConfigJob and
 * the jobs it queues) on its JobManager, and starts the app-open ads.
 */
public class MyApplication extends Application {
    public static MyApplication appContext;

    private JobManager mainJobManager;

    public static MyApplication getAppContext() {
        return appContext;
    }

    public JobManager getMainJobManager() {
        return mainJobManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        mainJobManager = new JobManager(new Configuration.Builder(this).build());
        new AppOpenManager(this);
    }
}
