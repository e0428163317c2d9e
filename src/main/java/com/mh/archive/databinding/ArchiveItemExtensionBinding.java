/*
 * Binds the archive_item_extension layout, a LinearLayout row holding one TextView named name.
 * inflate builds the row and passes it to bind, which checks that the TextView exists and returns
 * a binding or throws naming the missing id. The root is exposed twice, once as itemRoot and once
 * through getRoot.
 */
package com.mh.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.archive.R;

public final class ArchiveItemExtensionBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final LinearLayout itemRoot;

    @NonNull public final TextView name;

    private ArchiveItemExtensionBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemRoot, @NonNull TextView name) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.name = name;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArchiveItemExtensionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArchiveItemExtensionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation so the parent only supplies layout params; adding is
        // done by hand when asked, so parent must be non-null if attachToParent is true.
        View root = inflater.inflate(R.layout.archive_item_extension, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArchiveItemExtensionBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // itemRoot is the root view itself rather than a looked-up child, so no separate id is
            // needed and only the cast can fail here.
            LinearLayout itemRoot = (LinearLayout) rootView;
            id = R.id.name;
            // name is the single required child, so a layout without it always ends in the
            // exception below.
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            return new ArchiveItemExtensionBinding((LinearLayout) rootView, itemRoot, name);
        }
        // id can only hold the name id at this point, since that is the one lookup that can break
        // out.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
