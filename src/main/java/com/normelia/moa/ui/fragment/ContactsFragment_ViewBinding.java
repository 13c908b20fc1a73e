/*
 * Binds ContactsFragment's search box and contacts list to R.id.et_contacts_search and
 * R.id.lv_contacts in the given view. findRequiredViewAsType throws if either view is missing or
 * has another type. unbind nulls both fields so the fragment no longer holds its views, and it
 * throws IllegalStateException if called a second time.
 */
package com.normelia.moa.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class ContactsFragment_ViewBinding implements Unbinder {
  private ContactsFragment target;

  @UiThread
  public ContactsFragment_ViewBinding(ContactsFragment target, View source) {
    this.target = target;

    target.etContactsSearch = Utils.findRequiredViewAsType(source, R.id.et_contacts_search, "field 'etContactsSearch'", EditText.class);
    target.lvContacts = Utils.findRequiredViewAsType(source, R.id.lv_contacts, "field 'lvContacts'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContactsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContactsSearch = null;
    target.lvContacts = null;
  }
}
