/*
 * Base RecyclerView adapter for lists that mix app entries and ad views in one Object list. The
 * constructor requires an AppCompatActivity as its context, caches a LayoutInflater, and registers
 * the adapter as an observer of the process-wide lifecycle, so lifecycle-annotated methods in
 * subclasses follow the app process rather than a single activity. Its activity callbacks record
 * the most recently started or resumed activity. Subclasses fill items and implement loadAdAt, and
 * they use visibilityFlags to remember, per position, whether an ad slot should be shown.
 */
package com.renmebex.findmoreapps.apps;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.ArrayList;
import java.util.List;

public abstract class AdmobListBaseAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements LifecycleObserver,
        Application.ActivityLifecycleCallbacks {
    /**
     * Holds both AppItem and ad view objects. Subclasses branch on each element's runtime type.
     */
    public final List<Object> items = new ArrayList<>();
    public final Context context;
    public final AppCompatActivity activity;
    public final LayoutInflater inflater;
    public Activity currentActivity;
    /**
     * Keyed by adapter position. get returns false for a position never stored, so unknown slots
     * count as hidden.
     */
    public final SparseBooleanArray visibilityFlags = new SparseBooleanArray();

    public AdmobListBaseAdapter(Context context) {
        this.context = context;
        context.getResources();
        // The context must be an AppCompatActivity; any other context throws ClassCastException here.
        activity = (AppCompatActivity) this.context;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // register this adapter as a lifecycle observer
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    // item count
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Only the start and resume callbacks set this field, and none of the callbacks clears it.
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    /**
     * Requests an ad for the slot at position. execCount counts the loads made so far in one
     * chain.
     */
    public abstract void loadAdAt(int position, int execCount);

    /**
     * Plain holder whose itemView serves as a container into which the ad view is placed when
     * bound.
     */
    public static class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(View view) {
            super(view);
        }
    }
}
