/*
 * Binds the activity_archive_view layout: a LinearLayout root holding an ll_extract LinearLayout
 * and two RecyclerViews, rv_file_path and rv_list. inflate builds the view tree and passes it to
 * bind, which looks up each child by id and either returns a binding holding all of them or throws
 * naming the first id it could not find. Callers then reach the views through the public fields
 * and getRoot.
 */
package com.mh.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.archive.R;

public final class ActivityArchiveViewBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final LinearLayout llExtract;

    @NonNull public final RecyclerView rvFilePath;

    @NonNull public final RecyclerView rvList;

    private ActivityArchiveViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llExtract, @NonNull RecyclerView rvFilePath, @NonNull RecyclerView rvList) {
        this.rootView = rootView;
        this.llExtract = llExtract;
        this.rvFilePath = rvFilePath;
        this.rvList = rvList;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityArchiveViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityArchiveViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false lets the parent supply layout params without adding
        // the view; the add happens below only on request, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_archive_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityArchiveViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Lookups run in this fixed order, so if both ll_extract and rv_list are missing the
            // exception names ll_extract.
            id = R.id.ll_extract;
            LinearLayout llExtract = ViewBindings.findChildViewById(rootView, id);
            if (llExtract == null) {
                break missingId;
            }

            id = R.id.rv_file_path;
            RecyclerView rvFilePath = ViewBindings.findChildViewById(rootView, id);
            if (rvFilePath == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException here.
            return new ActivityArchiveViewBinding((LinearLayout) rootView, llExtract, rvFilePath, rvList);
        }
        // Reached only through a break, so id still holds the lookup that failed and
        // getResourceName turns it into a readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
