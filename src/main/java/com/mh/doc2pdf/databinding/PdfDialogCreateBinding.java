/*
 * Holds typed references to the views of the pdf_dialog_create layout: a CheckBox, three EditTexts
 * and a LinearLayout under a LinearLayout root. inflate supplies the tree, bind resolves the five
 * children by id in a fixed order, and the private constructor stores them in final fields. Any
 * absent id ends the lookup with a NullPointerException naming that id, so the binding is either
 * complete or not created.
 */
package com.mh.doc2pdf.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mh.doc2pdf.R;

/**
 * Only view references are held; reading text or checked state goes straight to the views, since
 * no values are copied into this class.
 */
public final class PdfDialogCreateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etManagerPwd;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etUserPwd;

  @NonNull
  public final LinearLayout llEncrypt;

  private PdfDialogCreateBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull EditText etManagerPwd, @NonNull EditText etName, @NonNull EditText etUserPwd,
      @NonNull LinearLayout llEncrypt) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.etManagerPwd = etManagerPwd;
    this.etName = etName;
    this.etUserPwd = etUserPwd;
    this.llEncrypt = llEncrypt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PdfDialogCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PdfDialogCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is skipped here and done below, so the root is added to a parent at most once.
    View root = inflater.inflate(R.layout.pdf_dialog_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PdfDialogCreateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order; if several ids are missing, only the first one is reported,
      // which here is the checkbox.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.et_manager_pwd;
      EditText etManagerPwd = ViewBindings.findChildViewById(rootView, id);
      if (etManagerPwd == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_user_pwd;
      EditText etUserPwd = ViewBindings.findChildViewById(rootView, id);
      if (etUserPwd == null) {
        break missingId;
      }

      id = R.id.ll_encrypt;
      LinearLayout llEncrypt = ViewBindings.findChildViewById(rootView, id);
      if (llEncrypt == null) {
        break missingId;
      }

      // Constructed only when all five lookups returned a view.
      return new PdfDialogCreateBinding((LinearLayout) rootView, checkBox, etManagerPwd, etName,
          etUserPwd, llEncrypt);
    }
    // id holds the lookup that failed before the break, and getResourceName turns it into a
    // readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
