/*
 * Lets the user browse an organisation tree level by level, pick units and contacts, and send the
 * resulting user list back through EventBus. navOUs holds the breadcrumb path, and toNextInferior
 * is the single entry point for moving to a level: it trims or extends the path, swaps in an
 * OUTreeRoleFragment for that unit, and redraws the clickable breadcrumb bar. The fragment level
 * reports check changes through setSelectedNum and restores check marks through resetDeptUser,
 * both working on the shared checkedOUs and checkedUsers lists. On commit, selected units are
 * first expanded to their users by the presenter, which answers through getChildUsers, before the
 * merged list is posted and the screen closes.
 */
package com.normelia.moa.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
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
import butterknife.ButterKnife;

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
import com.normelia.moa.mvp.view.mail.OUTreeView;
import com.normelia.moa.ui.fragment.OUTreeRoleFragment;
import com.normelia.moa.uitils.CommUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

/**
 * @action 权限
 */

public class OUTreeRoleActivity extends WEActivity<InternalPresenter> implements OUTreeView {
    @BindView(R.id.tvToolTitle)
    TextView tvToolTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.frContent)
    FrameLayout frContent;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnCommit)
    LeeButton btnCommit;
    @BindView(R.id.llDeptAreas)
    LinearLayout llDeptAreas;
    @BindView(R.id.scroll)
    HorizontalScrollView scroll;
    @BindView(R.id.tvSearch)
    TextView tvSearch;
    @BindView(R.id.tvSelected)
    TextView tvSelected;

    public static final String ARG_CHECKED_USERS = "checkedUsers";
    public static final String ARG_OPERATION_GUID = "operationGuid";
    /**
     * Path from the root to the level now shown; the last entry is the current unit and the first
     * is the synthetic root.
     */
    private List<OU> navOUs = new ArrayList<>();//OU导航集合
    /**
     * checkedOUs and checkedUsers stay in step with the check state that setSelectedNum receives,
     * and they drive whether the commit button is enabled.
     */
    private List<OU> checkedOUs = new ArrayList<>();//选中单位
    private List<UserInfo> checkedUsers = new ArrayList<>();//选中联系人
    /**
     * Passed to every fragment created for a level; it stays empty when the intent carries no
     * operation extra.
     */
    private String operationGuid = "";

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_dept_user, null, false);
    }

    @Override
    protected void initData() {

        tvToolTitle.setVisibility(View.VISIBLE);
        etSearch.setVisibility(View.GONE);
        tvSearch.setVisibility(View.GONE);

        tvToolTitle.setText("请选择人员");

        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationOnClickListener(view -> finish());

        // Users chosen earlier are handed over through the shared DataHolder; it is cleared after
        // reading so a later screen does not pick up the same list.
        if (DataHolder.getInstance().getValue() != null) {
            try {
                checkedUsers = (List<UserInfo>) DataHolder.getInstance().getValue();
            } catch (Exception e) {
                e.printStackTrace();
            }
            DataHolder.getInstance().clear();
        }

        Intent intent = getIntent();
        // Without an operation id the method returns before the breadcrumb, the first level and
        // the commit listener are set up, so the screen stays blank.
        if (intent == null || intent.getStringExtra(ARG_OPERATION_GUID) == null) {
            return;
        }

        operationGuid = intent.getStringExtra(ARG_OPERATION_GUID);

        //初始化导航
        OU rootNav = new OU();
        // The root uses an empty guid, which resetNavOUs compares by value; every OU placed in the
        // path needs a non-null guid or that comparison throws.
        rootNav.setOuguid("");
        rootNav.setOushortName("联系人");
        navOUs.add(rootNav);//默认显示根单位

        toNextInferior(rootNav);

        // With units selected, their guids are joined with a trailing comma, for example "a,b,",
        // and the presenter's reply arrives in getChildUsers. With no units selected, the chosen
        // contacts are posted directly.
        btnCommit.setOnClickListener(view -> {
            if (checkedOUs != null && checkedOUs.size() > 0) {
                StringBuilder sb = new StringBuilder();
                for (OU ou : checkedOUs) {
                    sb.append(ou.getOuguid() + ",");
                }
                mPresenter.getChildUsers(sb.toString());
            } else {
                eventPostUsers(checkedUsers);
            }
        });

        //导航条滚动到最右侧
        llDeptAreas.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                scroll.fullScroll(HorizontalScrollView.FOCUS_RIGHT);
            }
        });
    }

    //返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back climbs one level instead of closing, until only the root remains. For example, with
        // [root, A, B], B is removed and A is reloaded, leaving [root, A].
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (navOUs.size() <= 1) {
                finish();
            } else {
                int nSize = navOUs.size();
                navOUs.remove(nSize - 1);
                OU nextOU = navOUs.get(nSize - 2);
                toNextInferior(nextOU);
            }
        }
        // Back is always reported as handled, so the default back behaviour never runs; other keys
        // go to the superclass.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    public void getChildUsers(List<UserInfo> users) {
        // Users found under the selected units are merged with the contacts picked one by one;
        // duplicates are removed in eventPostUsers.
        users.addAll(checkedUsers);
        eventPostUsers(users);
    }

    @Override
    public void getDeptUser(List<DeptUser> deptUserList) {
    }

    /**
     * Each entry is removed and then re-added only if it is checked, so a list never holds the
     * same unit or user twice and unchecking drops it. Matching relies on the equals of OU and
     * UserInfo.
     */
    public void setSelectedNum(List<DeptUser> deptUserList) {
        for (DeptUser deptUser : deptUserList) {

            OU dept = deptUser.getDept();
            UserInfo user = deptUser.getUser();

            if (dept != null) {
                checkedOUs.remove(dept);
                if (dept.isChecked())
                    checkedOUs.add(dept);
            } else if (user != null) {
                checkedUsers.remove(user);
                if (user.isChecked())
                    checkedUsers.add(user);
            }
        }

        // Commit is enabled only while at least one unit or contact is selected.
        if (checkedOUs.size() == 0 && checkedUsers.size() == 0) {
            btnCommit.setEnabled(false);
        } else {
            btnCommit.setEnabled(true);
        }
    }

    /**
     * Marks entries of a freshly loaded level as checked when their unit or user is already in the
     * selection lists, so check marks survive moving between levels.
     */
    public void resetDeptUser(List<DeptUser> deptUserList) {

        for (DeptUser deptUser : deptUserList) {

            OU dept = deptUser.getDept();
            UserInfo user = deptUser.getUser();

            if (dept != null && checkedOUs.contains(dept)) {
                deptUser.setChecked(true);
                continue;
            } else if (user != null && checkedUsers.contains(user)) {
                deptUser.setChecked(true);
                continue;
            }
        }
    }

    /**
     * @param nextOU
     * @action 切换到下一唯度
     */
    public void toNextInferior(OU nextOU) {
        // The order matters: the path must be updated before drawDeptNav renders it.
        resetNavOUs(nextOU);
        setFragment(OUTreeRoleFragment.newInstance(operationGuid, nextOU.getOuguid()));
        drawDeptNav();
    }

    /**
     * @action 重置单位导航条
     */
    private void resetNavOUs(OU ou) {
        // Copies the path up to, but not including, the first entry with the same guid, then
        // appends the target. Jumping back to A in [root, A, B] gives [root, A]; going down to a
        // new C gives [root, A, B, C].
        List<OU> list = new ArrayList<>();
        for (int i = 0; i < navOUs.size(); i++) {
            OU tempOU = navOUs.get(i);
            if (tempOU.getOuguid().equals(ou.getOuguid()))
                break;
            list.add(tempOU);
        }
        list.add(ou);
        navOUs = list;
    }

    /***
     * @action 单位导航,导航条
     */
    private void drawDeptNav() {
        // Every entry except the last is tinted and clickable and jumps back to its own OU through
        // the view tag; the last entry is the current level and is left plain.
        llDeptAreas.removeAllViews();
        int nSize = navOUs.size();
        for (int i = 0; i < nSize; i++) {
            TextView textView = getTextView(i, navOUs.get(i));
            if (i < nSize - 1) {
                textView.setTextColor(ContextCompat.getColor(this, R.color.theme));
                textView.setOnClickListener(view -> toNextInferior((OU) textView.getTag()));
            }
            llDeptAreas.addView(textView);
        }
    }

    private List<Object> removeRepeat(List<Object> list) {
        Set<Object> set = new LinkedHashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /***
     * @param fragment 设置Fragemnt
     */
    private void setFragment(Fragment fragment) {
        // Replaces whatever fragment holds the content frame, so only one level's list exists at a
        // time.
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.frContent, fragment);
        ft.commit();
    }

    private TextView getTextView(int index, OU nav) {
        TextView textView = new TextView(this);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // Entries after the root get the arrow drawable on their left side as a separator. Its
        // bounds must be set because setCompoundDrawables draws with the drawable's existing
        // bounds.
        if (index > 0) {
            Drawable rightDrawable = ContextCompat.getDrawable(this, R.mipmap.icon_right);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
            textView.setCompoundDrawables(rightDrawable, null, null, null);
        }
        textView.setCompoundDrawablePadding(UiUtils.dip2px(10));
        textView.setPadding(UiUtils.dip2px(10), 0, 0, 0);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setText(nav.getOushortName());
        // The untagged slot holds the OU that the click listener reads back; the keyed tags below
        // hold extra data.
        textView.setTag(nav);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        // Read before this view is added, after drawDeptNav has removed all children, so the
        // stored value equals the entry's position: 0 for the root, 1 for the next, and so on.
        textView.setTag(R.id.tag_dept_index, getShowDeptNum());
        textView.setTag(R.id.tag_dept_id, nav.getOuguid());
        return textView;
    }

    /**
     * @action 获取单位树显示个数
     */
    private int getShowDeptNum() {
        return llDeptAreas.getChildCount();
    }

    private void eventPostUsers(List<UserInfo> users) {
        // Duplicates are removed before posting; event code 1 carries the user list, and the
        // screen closes right after posting.
        CommUtil.removeDuplicate(users);
        EventBus.getDefault().post(new MainEvent(1, users));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Attaches the @BindView fields to this activity's views after the base class onCreate has
        // run.
        ButterKnife.bind(this);
    }
}
