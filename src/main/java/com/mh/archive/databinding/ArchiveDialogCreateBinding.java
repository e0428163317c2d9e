/*
 * Binds the archive_dialog_create layout: a LinearLayout root holding name and password EditTexts,
 * their two TextInputLayouts, cancel and create LinearLayouts, and a RecyclerView. inflate builds
 * the view tree and hands it to bind, which finds each child by id in a fixed order. If all seven
 * are present it returns a binding exposing them as public fields; otherwise it throws a
 * NullPointerException naming the first missing id. getRoot returns the top LinearLayout for use
 * as the dialog's content.
 */
package com.mh.archive.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.mh.archive.R;

public final class ArchiveDialogCreateBinding implements ViewBinding {
    @NonNull private final LinearLayout rootView;

    @NonNull public final EditText etName;

    /**
     * Named after the et_passwrod id that bind looks up.
     */
    @NonNull public final EditText etPasswrod;

    @NonNull public final LinearLayout llCancel;

    @NonNull public final LinearLayout llCreate;

    @NonNull public final RecyclerView recycler;

    @NonNull public final TextInputLayout tilName;

    @NonNull public final TextInputLayout tilPassword;

    private ArchiveDialogCreateBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull EditText etPasswrod, @NonNull LinearLayout llCancel, @NonNull LinearLayout llCreate, @NonNull RecyclerView recycler, @NonNull TextInputLayout tilName, @NonNull TextInputLayout tilPassword) {
        this.rootView = rootView;
        this.etName = etName;
        this.etPasswrod = etPasswrod;
        this.llCancel = llCancel;
        this.llCreate = llCreate;
        this.recycler = recycler;
        this.tilName = tilName;
        this.tilPassword = tilPassword;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ArchiveDialogCreateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArchiveDialogCreateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false during inflation so the parent only supplies layout params; the add is
        // done by hand when requested, which requires a non-null parent in that case.
        View root = inflater.inflate(R.layout.archive_dialog_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArchiveDialogCreateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId:
        {
            // Each step stores the id before the lookup so that a break leaves the right id behind
            // for the error message.
            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_passwrod;
            EditText etPasswrod = ViewBindings.findChildViewById(rootView, id);
            if (etPasswrod == null) {
                break missingId;
            }

            id = R.id.ll_cancel;
            LinearLayout llCancel = ViewBindings.findChildViewById(rootView, id);
            if (llCancel == null) {
                break missingId;
            }

            id = R.id.ll_create;
            LinearLayout llCreate = ViewBindings.findChildViewById(rootView, id);
            if (llCreate == null) {
                break missingId;
            }

            id = R.id.recycler;
            RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
            if (recycler == null) {
                break missingId;
            }

            // The TextInputLayouts are checked after the EditTexts, so if both et_name and
            // til_name are missing the message names et_name.
            id = R.id.til_name;
            TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
            if (tilName == null) {
                break missingId;
            }

            id = R.id.til_password;
            TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
            if (tilPassword == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other type
            // throws ClassCastException before a binding is made.
            return new ArchiveDialogCreateBinding((LinearLayout) rootView, etName, etPasswrod, llCancel, llCreate, recycler, tilName, tilPassword);
        }
        // Reached only by a break; getResourceName converts the stored id into its resource name,
        // for example one ending in ll_create when that view alone is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
