/*
 * Connects each view field of DocDetailsFragment to its view in the inflated layout, then releases
 * all of them on unbind. The fields cover text inputs, spinners, date labels, several LinearLayout
 * containers and one checkbox. Each is looked up by resource id and cast to its declared type, so
 * a missing id or a type mismatch throws inside findRequiredViewAsType during binding. The
 * constructor needs the inflated layout, and unbind may run only once.
 */
package com.normelia.moa.ui.fragment.Document;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.normelia.moa.R;

public class DocDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the fields can be cleared. unbind sets it to null, which is also how a
   * second unbind is detected.
   */
  private DocDetailsFragment target;

  @UiThread
  public DocDetailsFragment_ViewBinding(DocDetailsFragment target, View source) {
    this.target = target;

    // Field names and resource ids do not always match in case; for example, txtShouWenBianHao is
    // bound to R.id.TxtShouWenBianHao. The ids written here are the ones the layout must declare.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", EditText.class);
    target.txtLaiWenHao = Utils.findRequiredViewAsType(source, R.id.txtLaiWenHao, "field 'txtLaiWenHao'", EditText.class);
    target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'txtSubject'", EditText.class);
    target.txtShouWenBianHao = Utils.findRequiredViewAsType(source, R.id.TxtShouWenBianHao, "field 'txtShouWenBianHao'", EditText.class);
    target.txtNote = Utils.findRequiredViewAsType(source, R.id.txtNote, "field 'txtNote'", EditText.class);
    // All Jpd fields are Spinners. JpdBaocunqx is looked up as R.id.jpdBaoCunQx and JpdLaiWenDW as
    // R.id.jpdLaiWenDw, so renaming a field does not change the id it binds to.
    target.JpdShouWenXl = Utils.findRequiredViewAsType(source, R.id.jpdShouWenXl, "field 'JpdShouWenXl'", Spinner.class);
    target.JpdShouWenYear = Utils.findRequiredViewAsType(source, R.id.jpdShouWenYear, "field 'JpdShouWenYear'", Spinner.class);
    target.TxtShouWenNumber = Utils.findRequiredViewAsType(source, R.id.TxtShouWenNumber, "field 'TxtShouWenNumber'", EditText.class);
    // txtFileDate and txtShouWenDate are bound as TextView, not EditText, so the layout must
    // declare them with a compatible type.
    target.txtFileDate = Utils.findRequiredViewAsType(source, R.id.TxtFileDate, "field 'txtFileDate'", TextView.class);
    target.txtShouWenDate = Utils.findRequiredViewAsType(source, R.id.TxtShouWenDate, "field 'txtShouWenDate'", TextView.class);
    target.JpdMiJi = Utils.findRequiredViewAsType(source, R.id.jpdMiJi, "field 'JpdMiJi'", Spinner.class);
    target.txtCopyNum = Utils.findRequiredViewAsType(source, R.id.txtCopyNum, "field 'txtCopyNum'", EditText.class);
    target.txtPages = Utils.findRequiredViewAsType(source, R.id.txtPages, "field 'txtPages'", EditText.class);
    target.txtOrderNumber = Utils.findRequiredViewAsType(source, R.id.txtOrderNumber, "field 'txtOrderNumber'", EditText.class);
    target.JpdArchiveType = Utils.findRequiredViewAsType(source, R.id.jpdArchiveType, "field 'JpdArchiveType'", Spinner.class);
    target.JpdBaocunqx = Utils.findRequiredViewAsType(source, R.id.jpdBaoCunQx, "field 'JpdBaocunqx'", Spinner.class);
    target.JpdLaiWenDW = Utils.findRequiredViewAsType(source, R.id.jpdLaiWenDw, "field 'JpdLaiWenDW'", Spinner.class);
    target.TxtLaiWenDept = Utils.findRequiredViewAsType(source, R.id.txtLaiWenDept, "field 'TxtLaiWenDept'", EditText.class);
    target.txtShiYou = Utils.findRequiredViewAsType(source, R.id.txtShiYou, "field 'txtShiYou'", EditText.class);
    // The ll-prefixed fields are LinearLayout containers, bound separately from the DCDate and
    // DCNote views.
    target.llDCDate = Utils.findRequiredViewAsType(source, R.id.llDCDate, "field 'llDCDate'", LinearLayout.class);
    target.DCDate = Utils.findRequiredViewAsType(source, R.id.DCDate, "field 'DCDate'", TextView.class);
    target.llDCNote = Utils.findRequiredViewAsType(source, R.id.llDCNote, "field 'llDCNote'", LinearLayout.class);
    target.DCNote = Utils.findRequiredViewAsType(source, R.id.DCNote, "field 'DCNote'", EditText.class);
    // The button, attachment and archive-info areas are also LinearLayouts, so the fragment can
    // add or hide content inside them.
    target.llButtonArea = Utils.findRequiredViewAsType(source, R.id.llButtonArea, "field 'llButtonArea'", LinearLayout.class);
    target.llAttachmentArea = Utils.findRequiredViewAsType(source, R.id.llAttachmentArea, "field 'llAttachmentArea'", LinearLayout.class);
    target.tvGuiDang = Utils.findRequiredViewAsType(source, R.id.tvGuiDang, "field 'tvGuiDang'", TextView.class);
    target.llGuiDangInfo = Utils.findRequiredViewAsType(source, R.id.llGuiDangInfo, "field 'llGuiDangInfo'", LinearLayout.class);
    // cbIsTips is the only CheckBox, and its id uses an underscore: cb_isTips.
    target.cbIsTips = Utils.findRequiredViewAsType(source, R.id.cb_isTips, "field 'cbIsTips'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target into a local before clearing the field lets the method mark the binding as
    // released and still null every view.
    DocDetailsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here in the same order, so a new binding needs
    // a matching line in both places.
    target.txtTitle = null;
    target.txtLaiWenHao = null;
    target.txtSubject = null;
    target.txtShouWenBianHao = null;
    target.txtNote = null;
    target.JpdShouWenXl = null;
    target.JpdShouWenYear = null;
    target.TxtShouWenNumber = null;
    target.txtFileDate = null;
    target.txtShouWenDate = null;
    target.JpdMiJi = null;
    target.txtCopyNum = null;
    target.txtPages = null;
    target.txtOrderNumber = null;
    target.JpdArchiveType = null;
    target.JpdBaocunqx = null;
    target.JpdLaiWenDW = null;
    target.TxtLaiWenDept = null;
    target.txtShiYou = null;
    target.llDCDate = null;
    target.DCDate = null;
    target.llDCNote = null;
    target.DCNote = null;
    target.llButtonArea = null;
    target.llAttachmentArea = null;
    target.tvGuiDang = null;
    target.llGuiDangInfo = null;
    target.cbIsTips = null;
  }
}
