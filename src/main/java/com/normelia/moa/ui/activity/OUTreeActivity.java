/*
 * Lets the user pick people from a tree of organisation units. navOUs is the breadcrumb path, with
 * the root first and the current unit last. Each navigation replaces frContent with an
 * OUTreeFragment for that unit's guid and redraws the breadcrumbs. Ticks reported through
 * setSelectedNum build up checkedOUs and checkedUsers. Commit either asks the presenter for the
 * users under the checked units and merges in the picked users, or sends the picked users
 * directly; both paths end in eventPostUsers.
 */
package com.normelia.moa.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.normelia.leelib.utils.UiUtils;
import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;
import com.normelia.moa.app.DataHolder;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.entity.DeptUser;
import com.normelia.moa.mvp.model.entity.OU;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.presenter.InternalPresenter;
import com.normelia.moa.mvp.view.mail.ContactsView;
import com.normelia.moa.mvp.view.mail.OUTreeView;
import com.normelia.moa.ui.fragment.OUTreeFragment;
import com.normelia.moa.uitils.CommUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class OUTreeActivity extends WEActivity<InternalPresenter> implements OUTreeView, ContactsView {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tvToolTitle)
    TextView tvToolTitle;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSelected)
    TextView tvSelected;
    @BindView(R.id.btnCommit)
    LeeButton btnCommit;
    @BindView(R.id.frContent)
    FrameLayout frContent;
    /**
     * 取指定的Ou
     */
    public static final String ARG_OU = "ouGuid";
    /**
     * 要选择的Users
     */
    public static final String ARG_CHECKED_USERS = "checkedUsers";
    @BindView(R.id.llDeptAreas)
    LinearLayout llDeptAreas;
    @BindView(R.id.scroll)
    HorizontalScrollView scroll;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    /**
     * Replaced on every navigation. getUserList forwards search results to whichever fragment is
     * current.
     */
    private OUTreeFragment mFragment;
    /**
     * Always holds at least one entry after initData, because both branches add a starting unit.
     */
    private List<OU> navOUs = new ArrayList<>();
    private List<OU> checkedOUs = new ArrayList<>();
    private List<UserInfo> checkedUsers = new ArrayList<>();

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_dept_user, null, false);
    }

    @Override
    protected void initData() {
        tvToolTitle.setText("请选择人员");
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(v -> finish());
        // Users selected earlier come in through the DataHolder singleton. The finally clears it
        // even when the cast fails, so the value is not left for the next screen that opens.
        if (null != DataHolder.getInstance().getValue()) {
            try {
                checkedUsers = (List<UserInfo>) DataHolder.getInstance().getValue();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                DataHolder.getInstance().clear();
            }
        }

        Intent intent = getIntent();
        //单位
        if (null != intent && intent.getSerializableExtra(ARG_OU) != null) {
            OU ou = (OU) intent.getSerializableExtra(ARG_OU);
            ou.setOuguid(ou.getOuguid());
            ou.setOuname(ou.getOushortName());
            //初始化单位
            navOUs.add(ou);
            toNextInferior(ou);
        } else {//如果没有传单位的话 ，就先查顶级的
            OU ou = new OU();
            ou.setOuguid("");
            ou.setOushortName("联系人");
            //初始化单位
            navOUs.add(ou);
            toNextInferior(ou);
        }

        btnCommit.setOnClickListener(v -> {
            // The unit guids are joined with a trailing comma. For example, units A and B give
            // "A,B,".
            if (null != checkedOUs && checkedOUs.size() > 0) {
                StringBuilder sbOuId = new StringBuilder();
                for (OU check : checkedOUs) {
                    sbOuId.append(check.getOuguid()).append(",");
                }
                mPresenter.getChildUsers(sbOuId.toString());
            } else {
                eventPostUsers(checkedUsers);
            }
        });

        // Runs on every layout pass, so after the breadcrumbs are redrawn the strip scrolls to its
        // right end and the current unit stays visible.
        llDeptAreas.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {

                    @Override
                    public void onGlobalLayout() {
                        //控制Scroll的滚动条滚动的位置
                        scroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
                    }
                });
        etSearch.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int befor, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Emptying the search box reloads the current unit without a search tap.
            @Override
            public void afterTextChanged(Editable s) {
                if ("".equals(etSearch.getText().toString().trim())) {
                    reset();
                }
            }
        });
        tvSearch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                String search = etSearch.getText().toString().trim();
                if ("".equals(search)) {
                    reset();
                } else {
                    mPresenter.getUserSearch(search);
                }


            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back climbs one level. For example, [root, X, Y] drops Y and goes to X, and resetNavOUs
        // then cuts at X and appends it again, giving [root, X]. At the root, back closes the
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (navOUs.size() <= 1) {
                finish();
            } else {
                int size = navOUs.size();
                navOUs.remove(size - 1);
                toNextInferior(navOUs.get(size - 2));

            }
        }
        // Returns true for every back press, so the default back handling never runs here. Other
        // keys go to super.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }


    /**
     * get OU List Users
     *
     * @param users
     */
    @Override
    public void getUserList(List<UserInfo> users) {
        mFragment.getChildUsers(users);
    }

    /**
     * get childOU Users
     *
     * @param users
     */
    @Override
    public void getChildUsers(List<UserInfo> users) {
        // Adds the picked users to the fetched ones, then eventPostUsers removes duplicates.
        users.addAll(checkedUsers);
        eventPostUsers(users);

    }

    /**
     * Each reported item is removed first and added back only if it is ticked. An item therefore
     * appears at most once, and unticked items drop out; matching depends on the equals of OU and
     * UserInfo. Commit is enabled only while at least one unit or user is selected.
     */
    public void setSelectedNum(List<DeptUser> selectedUsers) {
        for (DeptUser deptUser : selectedUsers) {
            OU ou = deptUser.getDept();
            UserInfo userInfo = deptUser.getUser();
            if (null != ou) {
                checkedOUs.remove(ou);
                if (ou.isChecked()) {
                    checkedOUs.add(ou);
                }
            } else if (null != userInfo) {
                checkedUsers.remove(userInfo);
                if (userInfo.isChecked()) {
                    checkedUsers.add(userInfo);
                }
            }

        }

        if (checkedOUs.size() == 0 && checkedUsers.size() == 0) {
            btnCommit.setEnabled(false);
        } else {
            btnCommit.setEnabled(true);
        }
    }

    @Override
    public void getDeptUser(List<DeptUser> deptUserList) {


    }

    /**
     * Marks items that are already selected as checked, so ticks survive moving between units. A
     * unit match is tested before a user match.
     */
    public void resetDeptUser(List<DeptUser> deptUserList) {
        for (DeptUser deptUser : deptUserList) {
            OU ou = deptUser.getDept();
            UserInfo userInfo = deptUser.getUser();
            if (null != ou && checkedOUs.contains(ou)) {
                deptUser.setChecked(true);
            } else if (null != userInfo && checkedUsers.contains(userInfo)) {
                deptUser.setChecked(true);
            }

        }
    }

    /**
     * 跳往下级
     *
     * @param ou
     */
    public void toNextInferior(OU ou) {
        resetNavOUs(ou);
        mFragment = OUTreeFragment.newInstance(ou.getOuguid());
        setFragment(mFragment);
        drawDeptNav();
    }

    /**
     * Rebuilds the path by copying entries up to the first one with the same guid, then appending
     * ou. For example, [root, A, B] with A gives [root, A], and with a new unit C gives [root, A,
     * B, C].
     */
    private void resetNavOUs(OU ou) {
        List<OU> newNavOUs = new ArrayList<>();
        for (int i = 0; i < navOUs.size(); i++) {
            OU ouTemp = navOUs.get(i);
            if (ouTemp.getOuguid().equals(ou.getOuguid())) {
                break;
            }
            newNavOUs.add(ouTemp);
        }
        newNavOUs.add(ou);
        navOUs = newNavOUs;

    }

    /**
     * Only crumbs before the last one get the theme colour and a click handler, which navigates to
     * the OU stored as the view's tag.
     */
    private void drawDeptNav() {
        llDeptAreas.removeAllViews();
        int size = navOUs.size();
        for (int i = 0; i < size; i++) {
            TextView textView = getTextView(i, navOUs.get(i));
            //动态设置的控件没有顺序的话可以为其添加唯一的标记方便用来判断添加顺序
            if (i < size - 1) {//添加点击事件
                textView.setTextColor(ContextCompat.getColor(this, R.color.theme));
                textView.setOnClickListener(v -> {

                    toNextInferior((OU) textView.getTag());
                });
            }
            llDeptAreas.addView(textView);
        }
    }

    private List<Object> removeRepeat(List<Object> data) {
        Set set = new LinkedHashSet();
        set.addAll(data);
        data.clear();
        data.addAll(set);
        return data;
    }

    private void setFragment(Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frContent, fragment);
        transaction.commit();
    }


    /**
     * Every crumb except the first gets an arrow drawable on its left. The index tag comes from
     * the current child count. Because drawDeptNav clears the views first and adds each crumb
     * after building it, that count equals i.
     */
    private TextView getTextView(int i, OU ou) {
        TextView textView = new TextView(this);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        textView.setLayoutParams(layoutParams);
        if (i > 0) {
            Drawable arrowRight = ContextCompat.getDrawable(this, R.mipmap.icon_right);
            arrowRight.setBounds(0, 0, arrowRight.getMinimumWidth(), arrowRight.getMinimumHeight());
            textView.setCompoundDrawables(arrowRight, null, null, null);
        }
        textView.setCompoundDrawablePadding(UiUtils.dip2px(10));
        textView.setPadding(UiUtils.dip2px(10), 0, 0, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(ou.getOushortName());
        textView.setTag(ou);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTag(R.id.tag_dept_index, getShowDeptNum());
        textView.setTag(R.id.tag_dept_id, ou.getOuguid());
        return textView;
    }

    private int getShowDeptNum() {
        return llDeptAreas.getChildCount();
    }

    /**
     * Removes duplicate users, posts them on EventBus as a MainEvent with code 1, and closes the
     * picker.
     */
    private void eventPostUsers(List<UserInfo> users) {
        CommUtil.removeDuplicate(users);
        EventBus.getDefault().post(new MainEvent(1, users));
        finish();
    }

    /**
     * Rebuilds the fragment for the last unit in the path. The path stays the same, because
     * resetNavOUs cuts at that unit and appends it again.
     */
    private void reset() {
        if (null != navOUs && navOUs.size() > 0) {
            toNextInferior(navOUs.get(navOUs.size() - 1));
        }
    }
}
