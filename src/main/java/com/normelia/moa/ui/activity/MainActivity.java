/*
 * Runs the main tab screen. A radio group either swaps fragments inside fl_content (app, contacts,
 * mine) or launches other activities (a document list, internal mail). On startup it sends the
 * JPush registration ID and the user's login ID to the presenter, shows the app fragment, and
 * registers a local broadcast receiver that shows pushed messages through showMessage. selectPage
 * remembers the last fragment tab so onResume can check its button again after a launched activity
 * returns. An EventBus event with code 8 hides the app tab's badge.
 */
package com.normelia.moa.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.bingoogolapple.badgeview.BGABadgeRadioButton;
import cn.jpush.android.api.JPushInterface;

import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.MoreItem;
import com.normelia.moa.mvp.model.Param.ParamReadNum;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.presenter.RegisterPresenter;
import com.normelia.moa.mvp.view.jpush.RegisterView;
import com.normelia.moa.ui.activity.Document.DocListActivity;
import com.normelia.moa.ui.activity.InternalMail.TreeInternalMailActivity;
import com.normelia.moa.ui.fragment.AppFragment;
import com.normelia.moa.ui.fragment.ContactsFragment;
import com.normelia.moa.ui.fragment.Mine.MineFragment;
import com.normelia.moa.uitils.ExampleUtil;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends WEActivity<RegisterPresenter> implements RegisterView {

    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.brb_main_app)
    BGABadgeRadioButton brbMainApp;
    @BindView(R.id.brb_main_message)
    BGABadgeRadioButton brbMainMessage;
    @BindView(R.id.brb_main_meail)
    BGABadgeRadioButton brbMainMeail;
    @BindView(R.id.brb_main_tel)
    BGABadgeRadioButton brbMainTel;
    @BindView(R.id.brb_main_me)
    BGABadgeRadioButton brbMainMe;
    @BindView(R.id.rg_main_tab)
    RadioGroup rgMainTab;
    /**
     * The fragment now shown in fl_content. switchContent hides it before showing the next one, so
     * setDefaultFragment must set it before any tab switch.
     */
    Fragment mContent;
    /**
     * The three tab fragments are made once with the activity and reused, so switching back to one
     * keeps its state through hide and show.
     */
    AppFragment appFragment = new AppFragment();
    ContactsFragment contactsFragment = ContactsFragment.newInstance();
    MineFragment mineFragment = new MineFragment();
    /**
     * Fetched from JPush only while null, then sent once in initData.
     */
    String registerId;
    /**
     * Index of the last fragment tab: 0 app, 3 contacts, 4 mine. The message and mail tabs never
     * change it, so onResume can return the check to the earlier tab.
     */
    int selectPage = 0;
    /**
     * Stores the value carried by the last code-8 event; nothing else here reads it.
     */
    ParamReadNum paramReadNum;
    private MessageReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "com.example.jpushdemo.MESSAGE_RECEIVED_ACTION";
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";
    /**
     * Static so other classes can read it without an instance. It is true only between onResume
     * and onPause.
     */
    public static boolean isForeground = false;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_nmain, null, false);
    }

    @Override
    protected void initData() {
        if (registerId == null) {
            registerId = JPushInterface.getRegistrationID(this);
        }
        // The presenter answers through sendRegister, which only logs.
        mPresenter.sendRegisterId(localUser.getLoginId(), registerId);
        rgMainTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                switch (checkedId) {
                    case R.id.brb_main_app:
                        selectPage = 0;
                        brbMainApp.setChecked(true);
                        switchContent(appFragment);
                        break;
                    // Opens the document list with MoreItem.待办 under the key "moreItem".
                    // selectPage stays as it was, so this button does not stay the checked tab
                    // after onResume.
                    case R.id.brb_main_message:
                        intent.setClass(MainActivity.this, DocListActivity.class
                        );
                        bundle.putSerializable("moreItem", MoreItem.待办);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.brb_main_meail:
                        intent.setClass(MainActivity.this, TreeInternalMailActivity.class
                        );
                        startActivity(intent);
                        break;
                    case R.id.brb_main_tel:
                        selectPage = 3;
                        switchContent(contactsFragment);
                        brbMainTel.setChecked(true);
                        break;
                    case R.id.brb_main_me:
                        selectPage = 4;
                        switchContent(mineFragment);
                        brbMainMe.setChecked(true);
                        break;
                }
            }
        });
        // Must run before any switchContent, because that method calls hide on mContent. For
        // example, the first onResume checks brbMainApp, the listener calls
        // switchContent(appFragment), and since mContent is already appFragment nothing happens.
        setDefaultFragment();
        registerMessageReceiver();

        Intent intent = getIntent();
        // getNofiNum runs only when the launching intent has the extra "isLogin" equal to "1". A
        // missing extra or any other value skips it.
        if (intent != null && intent.getStringExtra("isLogin") != null && intent.getStringExtra("isLogin").equals("1")) {
            getNofiNum();
        }
    }

    /**
     * Uses replace rather than add, so appFragment starts as the only fragment in the frame.
     */
    private void setDefaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mContent = appFragment;
        transaction.replace(R.id.fl_content, mContent);
        transaction.commit();
    }

    /**
     * The first visit to a fragment adds it, and later visits only show it, so each fragment is
     * added at most once. For example, going from app to contacts the first time adds contacts,
     * and going back to app shows app, which setDefaultFragment already added. Passing the current
     * fragment does nothing.
     */
    public void switchContent(Fragment to) {
        if (mContent != to) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(mContent).add(R.id.fl_content, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mContent).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            mContent = to;
        }
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onResume() {
        isForeground = true;
        // Checking a button fires the group listener again. For the tab already shown,
        // switchContent sees the same fragment and returns.
        if (selectPage == 0) {
            brbMainApp.setChecked(true);
        } else if (selectPage == 3) {
            brbMainTel.setChecked(true);
        } else if (selectPage == 4) {
            brbMainMe.setChecked(true);
        }
        super.onResume();

    }

    @Override
    protected void onPause() {
        isForeground = false;
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Pairs with registerMessageReceiver in initData, so the receiver does not outlive the
        // activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Delivered on the main thread because it changes the badge view. Events with other codes are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MainEvent<ParamReadNum> event) {
        if (event.getCode() == 8) {
            paramReadNum = event.getValue();
            brbMainApp.hiddenBadge();
        }

    }

    @Override
    public void getWork(WorkFlowItem workFlowItem) {

    }

    @Override
    public void sendRegister(int status) {
        Log.w("registerId", "success");
    }

    @Override
    public void noContent(int code) {

    }

    /**
     * Uses LocalBroadcastManager, so only broadcasts sent inside this app's process with
     * MESSAGE_RECEIVED_ACTION reach the receiver.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }

    /**
     * An inner, non-static class so it can call the activity's showMessage. It builds "message :
     * <text>", adds an "extras : <text>" line only when the extras are not empty, and ends each
     * line with a newline.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    StringBuilder showMsg = new StringBuilder();
                    showMsg.append(KEY_MESSAGE + " : " + messge + "\n");
                    if (!ExampleUtil.isEmpty(extras)) {
                        showMsg.append(KEY_EXTRAS + " : " + extras + "\n");
                    }
                    showMessage(showMsg.toString());
                }
            } catch (Exception e) {
            }
        }
    }
}
