/*
 * Binds the archive_item_view layout, a LinearLayout row holding a check box, an icon, name and
 * desc TextViews, and an inner LinearLayout with the id root. inflate creates the row and passes
 * it to bind, which finds the five children by id in a fixed order and returns a binding or throws
 * naming the first one missing. The public fields give direct access to each view, while getRoot
 * returns the outer row.
 */
package com.mh.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.archive.R;

public final class ArchiveItemViewBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final AppCompatCheckBox checkBox;

    @NonNull public final TextView desc;

    @NonNull public final AppCompatImageView icon;

    @NonNull public final TextView name;
    /**
     * A child LinearLayout found by the id root; it is not the same field as rootView, which
     * getRoot returns.
     */
    @NonNull public final LinearLayout root;

    private ArchiveItemViewBinding(@NonNull LinearLayout rootView, @NonNull AppCompatCheckBox checkBox, @NonNull TextView desc, @NonNull AppCompatImageView icon, @NonNull TextView name, @NonNull LinearLayout root) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.desc = desc;
        this.icon = icon;
        this.name = name;
        this.root = root;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArchiveItemViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArchiveItemViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation so the parent only supplies layout params; the add is
        // done by hand when requested, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.archive_item_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArchiveItemViewBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // The check box is looked up first, so with both checkBox and icon missing the message
            // names checkBox.
            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.desc;
            TextView desc = ViewBindings.findChildViewById(rootView, id);
            if (desc == null) {
                break missingId;
            }

            id = R.id.icon;
            AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            // The inner root is searched among the descendants by id; the outer view passed in is
            // not used for this field.
            id = R.id.root;
            LinearLayout root = ViewBindings.findChildViewById(rootView, id);
            if (root == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a LinearLayout; any other type
            // throws ClassCastException here.
            return new ArchiveItemViewBinding((LinearLayout) rootView, checkBox, desc, icon, name, root);
        }
        // id holds the lookup that broke out of the block, and getResourceName turns it into the
        // resource name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
