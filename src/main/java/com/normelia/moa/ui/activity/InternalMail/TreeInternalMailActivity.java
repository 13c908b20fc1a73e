/*
 * Hosts the internal mail screen: a drawer holding a folder tree, a fragment area that starts on
 * the inbox fragment, and a bottom action bar. initData sets up the toolbar and drawer and asks
 * the presenter for mail box types. The tree is built later, in getDbmailBoxType or in
 * getBoxTypeFailed with an empty list, by chaining initNodeTree, initNodRoot and initNode. Tapping
 * a tree item updates the toolbar title and menuState, posts a MainEvent carrying the node,
 * reconfigures the bottom buttons through CommUtil, closes the drawer and hides the bottom menu.
 * Touch events are also passed to registered MyTouchListener objects before normal dispatch.
 */
package com.normelia.moa.ui.activity.InternalMail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normelia.leelib.utils.statusbar.Eyes;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.model.entity.MailBoxType;
import com.normelia.moa.mvp.presenter.InternalPresenter;
import com.normelia.moa.mvp.view.mail.TreeInternalMailView;
import com.normelia.moa.ui.activity.TreeList.Node;
import com.normelia.moa.ui.activity.TreeList.NodeResource;
import com.normelia.moa.ui.adapter.ExpandableListAdapter;
import com.normelia.moa.ui.adapter.MailTreeAdapter;
import com.normelia.moa.ui.fragment.InternalMail.InboxMailFragment;
import com.normelia.moa.uitils.CommUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

//内部邮件
public class TreeInternalMailActivity extends WEActivity<InternalPresenter> implements TreeInternalMailView {


    /**
     * Callback for raw touch events forwarded by dispatchTouchEvent; the boolean it returns is
     * ignored there.
     */
    public interface MyTouchListener {
        public boolean onTouchEvent(MotionEvent event);
    }

    public String type;

    @BindView(R.id.ll_tree_code_list)
    ListView treelist;
    ExpandableListAdapter adapter;
    MailTreeAdapter treeAdapter = null;
    @BindView(R.id.drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_view)
    LinearLayout drawerView;
    private ActionBarDrawerToggle mDrawerToggle;


    @BindView(R.id.ll_menu_seleteall)
    LinearLayout llMenuSeleteall;                  //全选
    @BindView(R.id.ll_menu_close)
    LinearLayout llMenuClose;                      //取消
    @BindView(R.id.ll_menu_delete)
    LinearLayout llMenuDelete;                     //删除
    @BindView(R.id.ll_menu_true_delete)
    LinearLayout llMenuTrueDelete;                 //彻底删除
    @BindView(R.id.ll_menu_return)
    LinearLayout llMenuReturn;                     //撤回
    @BindView(R.id.ll_menu_return_all)
    LinearLayout llMenuReturnAll;                  //全部撤回
    @BindView(R.id.ll_menu_saveby)
    LinearLayout llMenuSaveby;
    @BindView(R.id.ll_menu_recive)
    LinearLayout llMenuRecive;
    @BindView(R.id.ll_menu_finish)
    LinearLayout llMenuFinish;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ivBack)
    ImageView ivBack;


    private Toolbar mToolbar;

    @BindView(R.id.ll_menu_bottom)
    LinearLayout llMenuBottom;
    /**
     * Records whether the bottom menu is currently shown, so setBottomMenu can skip calls that
     * would not change it.
     */
    boolean isShow = false;
    InboxMailFragment inboxMailFragment = new InboxMailFragment();
    /**
     * Fragment currently in frame_container; switchContent hides this one before showing the next,
     * so it must always point at the visible fragment.
     */
    private Fragment mContent = inboxMailFragment;
    /**
     * setBottomMenu resets this to true, at once when hiding and 500 ms after showing.
     */
    public boolean onClickAble = true;
    public TextView mToolbarTitle;
    /**
     * Key for the current tree selection, passed to CommUtil.setInternalMenuBottomState to choose
     * which bottom buttons appear; it starts as 收件箱首页 to match the default inbox fragment.
     */
    String  menuState="收件箱首页";




    public String getMenuState() {
        return menuState;
    }

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_tree_nb_mail, null, false);
    }

    @Override
    protected void initData() {
        mToolbar = findViewById(R.id.toolbar);
        mToolbarTitle = findViewById(R.id.toolbarTitle);
        mToolbarTitle.setText("内部邮件");
        ivBack.setOnClickListener(v -> {
            this.finish();
        });
        setSupportActionBar(mToolbar);

        Eyes.setStatusBarColor(this, ContextCompat.getColor(this, R.color.colorPrimary));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, mToolbar,
                R.string.drawer_open, R.string.drawer_close) {
            /** Called when a drawer has settled in a completely open state. */
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

            /** Called when a drawer has settled in a completely closed state. */
            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }
        };
        mDrawerToggle.syncState();   //关联ActionBarToggles的图标状态和 DrawerLayout

        mDrawerLayout.setDrawerListener(mDrawerToggle);   //设置监听器
        // The tree is not built here but when the presenter answers through getDbmailBoxType or
        // getBoxTypeFailed. setItems only installs the click listener, so it can run before the
        // adapter exists.
        mPresenter.getBoxType(localUser.getUserGuid());
        setItems();
        setDefaultFragment();
    }

    /**
     * Uses replace rather than add so the inbox fragment is the only one in the container, then
     * sets the inbox buttons: select all and permanent delete shown; save, receive, recall, recall
     * all and finish hidden.
     */
    private void setDefaultFragment() {
        android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        mContent = inboxMailFragment;
        transaction.replace(R.id.frame_container, mContent);
        transaction.commit();
        llMenuSeleteall.setVisibility(View.VISIBLE);
        llMenuTrueDelete.setVisibility(View.VISIBLE);
        llMenuSaveby.setVisibility(View.GONE);
        llMenuRecive.setVisibility(View.GONE);
        llMenuReturn.setVisibility(View.GONE);
        llMenuReturnAll.setVisibility(View.GONE);
        llMenuFinish.setVisibility(View.GONE);
    }

    /**
     * Does nothing when the target is already current. Otherwise it hides the current fragment and
     * adds the target the first time or shows it afterwards, so fragments keep their state instead
     * of being recreated. invalidateOptionsMenu lets the options menu be rebuilt for the new
     * fragment.
     */
    private void switchContent(Fragment to) {
        if (mContent != to) {
            android.support.v4.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            if (!to.isAdded()) { // 先判断是否被add过
                transaction.hide(mContent).add(R.id.frame_container, to).commit(); // 隐藏当前的fragment，add下一个到Activity中
            } else {
                transaction.hide(mContent).show(to).commit(); // 隐藏当前的fragment，显示下一个
            }
            mContent = to;
            invalidateOptionsMenu();
        }
    }

    void setItems() {

        treelist.setFocusable(false);
        treelist.setBackgroundColor(0x00ffffff);
        treelist.setFadingEdgeLength(0);
        treelist.setDrawSelectorOnTop(false);
        treelist.setCacheColorHint(0x00ffffff);

        treelist.setDivider(getResources().getDrawable(R.mipmap.divider_list));
        treelist.setDividerHeight(2);
        treelist.setFastScrollEnabled(true);
        treelist.setScrollBarStyle(View.SCROLLBARS_INSIDE_INSET);
        // 子菜单点击事件
        treelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                Node node = (Node) ((MailTreeAdapter) parent.getAdapter()).getItem(position);
                String value = node.getValue();
                String title = node.getTitle();
                    // Each known title maps to a toolbar title and a menuState. The top nodes 电子邮件
                    // and 任务邮件 show their first box (收件箱, 接收的邮件) but with a separate 首页 state. Any
                    // other title, such as a user folder under 收件箱, shows its own title with state
                    // 收件箱子文件夹.
                    if (title.equals("电子邮件")) {
                        mToolbarTitle.setText("收件箱");
                        menuState = "收件箱首页";
                    } else if (title.equals("收件箱")) {
                        mToolbarTitle.setText("收件箱");
                        menuState = "收件箱";
                    } else if (title.equals("撰写邮件")) {
                        // Writing mail opens a separate activity and leaves menuState unchanged,
                        // so the bottom buttons below are set for the box selected before.
                        TurnToWriteMail();
                    } else if (title.equals("已发邮件")) {
                        mToolbarTitle.setText("已发邮件");
                        menuState = "发件箱";
                    } else if (title.equals("草稿箱")) {
                        mToolbarTitle.setText("草稿箱");
                        menuState = "草稿箱";
                    } else if (title.equals("回收站")) {
                        mToolbarTitle.setText("回收站");
                        menuState = "回收站";
                    } else if (title.equals("任务邮件")) {
                        mToolbarTitle.setText("接收的邮件");
                        menuState = "接收的邮件首页";
                    } else if (title.equals("接收的邮件")) {
                        mToolbarTitle.setText("接收的邮件");
                        menuState = "接收的邮件";
                    } else if (title.equals("发送的邮件")) {
                        mToolbarTitle.setText("发送的邮件");
                        menuState = "发送的邮件";
                    } else {
                        mToolbarTitle.setText(node.getTitle());
                        menuState = "收件箱子文件夹";
                    }
                // Every other selection is posted on the default EventBus as a MainEvent with code
                // 4 carrying the chosen node.
                if (!title.equals("撰写邮件"))
                    EventBus.getDefault().post(new MainEvent(4, node));


                CommUtil.setInternalMenuBottomState(llMenuSeleteall, llMenuDelete, llMenuTrueDelete, llMenuSaveby,
                                llMenuRecive, llMenuReturn, llMenuReturnAll, llMenuFinish,menuState);
                //点击item后使slidemenu消失
                mDrawerLayout.closeDrawers();
                // Hides any open selection menu after switching boxes.
                setBottomMenu(false, null);
            }
        });
    }

    /**
     * 获得所有节点
     */
    public List<Node> initNodRoot(List<NodeResource> nds) {
        // Builds the tree in three passes. Each resource is wrapped in a Node keyed by its curId,
        // and a later duplicate id replaces the earlier one. Roots are the nodes whose parent id
        // is not a key, and then every pair is linked. Example with two box types: ids 0 and 8
        // have parent -1, which is no key, so 电子邮件 and 任务邮件 become the two roots.
        List<Node> nodes = new ArrayList<Node>();
        // 构建所有节点
        List<Node> nodesRoot = new ArrayList<Node>();
        Map<Object, Node> nodmap = new HashMap<Object, Node>();
        for (int i = 0; i < nds.size(); i++) {
            NodeResource nod = nds.get(i);
            Node node = new Node(nod.title, nod.value, nod.parentId, nod.curId,
                    nod.iconId, nod.isReciverChilds);
            nodmap.put(node.getCurId(), node);// 把构建了的节点放到一个由key的缓存中
        }

        Set set = nodmap.keySet();
        for (Iterator iter = nodmap.values().iterator(); iter.hasNext();) {
            Node node = (Node) iter.next();
            if (!set.contains(node.getParentId()))// 判断缓存中是否存有父节点PAR_ID()
                nodesRoot.add(node);// 把顶节点放到跟节点中上
            nodes.add(node);
        }

        // Each unordered pair is checked once with both directions tested, so a child is attached
        // to its parent whichever of them the map yields first.
        for (int i = 0; i < nodes.size(); i++) {
            Node n = nodes.get(i);
            for (int j = i + 1; j < nodes.size(); j++) {
                Node m = nodes.get(j);
                if (m.getParentId() == n.getCurId()) {
                    n.addNode(m);
                    m.setParent(n);
                } else if (m.getCurId() == n.getParentId()) {
                    m.addNode(n);
                    n.setParent(m);
                }
            }
        }

        // Sorting by numeric curId puts 电子邮件 (id 0) before 任务邮件 (id n+6), so indexes 0 and 1 below
        // are those two.
        Collections.sort(nodesRoot, new Comparator<Node>() {
            @Override
            public int compare(Node o1, Node o2) {
                if (Integer.valueOf(o1.getCurId()) > Integer.valueOf(o2.getCurId()))
                    return 1;
                else if (Integer.valueOf(o1.getCurId()) == Integer.valueOf(o2.getCurId()))
                    return  0;
                else
                    return -1;
            }
        });

        // Only the direct children of the two roots are sorted; with two box types, 电子邮件 gets ids
        // 1, 2, 3, 6, 7 in that order. Grandchildren such as the folders under 收件箱 keep the map's
        // order. At least two roots are needed, and initNodeTree always supplies them.
        Collections.sort(nodesRoot.get(0).getChildrens(), new Comparator<Node>() {
            @Override
            public int compare(Node o1, Node o2) {
                if (Integer.valueOf(o1.getCurId()) > Integer.valueOf(o2.getCurId()))
                    return 1;
                else if (Integer.valueOf(o1.getCurId()) == Integer.valueOf(o2.getCurId()))
                    return  0;
                else
                    return -1;
            }
        });

        Collections.sort(nodesRoot.get(1).getChildrens(), new Comparator<Node>() {
            @Override
            public int compare(Node o1, Node o2) {
                if (Integer.valueOf(o1.getCurId()) > Integer.valueOf(o2.getCurId()))
                    return 1;
                else if (Integer.valueOf(o1.getCurId()) == Integer.valueOf(o2.getCurId()))
                    return  0;
                else
                    return -1;
            }
        });
        return nodesRoot;
    }

    /**
     * 初始化节点
     */
    public void initNode(Context context, List<Node>nodes, boolean isEidt, int collapseIcon, int expandIcon, int expandLevel) {
        // Passing -1 for either icon selects the default mipmap. expandLevel is handed to the
        // adapter, and both presenter callbacks pass 1.
        treeAdapter = new MailTreeAdapter(context, nodes);

        // 伸缩图标
        collapseIcon = collapseIcon == -1 ? R.mipmap.icon_open : collapseIcon;
        expandIcon = expandIcon == -1 ? R.mipmap.icon_clole : expandIcon;
        treeAdapter.setCollapseAndExpandIcon(collapseIcon,
                expandIcon);
        treeAdapter.setExpandLevel(expandLevel);
        treelist.setAdapter(treeAdapter);
    }

    /**
     * 获得所有选中的节点
     */
    public List<Node> get() {
        // Returns the adapter's selected nodes; treeAdapter stays null until a presenter callback
        // has run initNode.
        return treeAdapter.getSelectedNode();

    }

    /**
     * Lays out the fixed folders and inserts the box types under 收件箱, with ids derived from n =
     * data.size(); each resource's first number is the parent id that initNodRoot matches. Ids 0
     * to 3 are fixed, box types take 4 to n+3, 草稿箱 and 回收站 take n+4 and n+5, and 任务邮件 is n+6 with
     * children n+7 and n+8. With n = 2, 任务邮件 is 8 and its children 9 and 10.
     */
    public List<NodeResource> initNodeTree(List<MailBoxType> data) {
        List<NodeResource> nodes = new ArrayList<NodeResource>();
        nodes.add(new NodeResource(-1, 0, "电子邮件", "0",R.mipmap.ic_folder_close,false));
        nodes.add(new NodeResource(-1, data.size()+6, "任务邮件", data.size()+6+"",R.mipmap.ic_folder_close,false));
        nodes.add(new NodeResource(0, 1, "撰写邮件", "1",R.mipmap.ic_inferior_true,false));
        nodes.add(new NodeResource(0, 2, "已发邮件", "2",R.mipmap.ic_inferior_true,false));
        nodes.add(new NodeResource(0, 3, "收件箱", "3",R.mipmap.ic_inferior_true,false));
        for (int i=0;i < data.size();i++) {
            // Box-type nodes carry the box's sys guid as value instead of a numeric id string, and
            // pass true as the last flag, unlike the fixed entries.
            nodes.add(new NodeResource(3, 4+i, data.get(i).getTypeName(), data.get(i).getSysGuid(),R.mipmap.ic_inferior_true,true));
        }
        nodes.add(new NodeResource(0, data.size()+4, "草稿箱", data.size()+4+"",R.mipmap.ic_inferior_true,false));
        nodes.add(new NodeResource(0, data.size()+5, "回收站", data.size()+4+"",R.mipmap.ic_inferior_true,false));

        nodes.add(new NodeResource(data.size()+6, data.size()+6+1, "接收的邮件", data.size()+6+1+"",R.mipmap.ic_inferior_true,false));
        nodes.add(new NodeResource(data.size()+6, data.size()+6+2, "发送的邮件", data.size()+6+2+"",R.mipmap.ic_inferior_true,false));

        return nodes;
    }

    //进入添加内部邮件
    public void TurnToWriteMail() {
        Intent intent = new Intent(this, WriteMailActivity.class);
        startActivity(intent);
        // Applied right after startActivity, which overridePendingTransition requires for the
        // transition to take effect.
        overridePendingTransition(R.anim.mail_enter1, R.anim.anim_fake);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base onCreate.
        ButterKnife.bind(this);
    }

    /**
     * Listeners are held until unregistered. Adding is not deduplicated, so a listener added twice
     * is called twice per event, and each remove drops only one occurrence.
     */
    private ArrayList<MyTouchListener> myTouchListeners = new ArrayList<MyTouchListener>();

    public void registerMyTouchListener(MyTouchListener listener) {
        myTouchListeners.add(listener);
    }

    public void unRegisterMyTouchListener(MyTouchListener listener) {
        myTouchListeners.remove(listener);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every registered listener sees each event before normal dispatch, and none can consume
        // it because their return values are discarded.
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Sends titles to the custom toolbar TextView instead of the action bar title.
        mToolbarTitle.setText(title);
    }

    /**
     * Acts only when the requested state differs from isShow, so repeated calls do nothing.
     * Showing makes the bar visible, slides it up, and sets onClickAble true 500 ms later through
     * a Handler on the calling thread's looper. Hiding sets onClickAble true at once, starts the
     * slide-down and marks the bar gone.
     */
    public void setBottomMenu(boolean isShow, List<Mail> menu) {
        if (isShow != this.isShow) {
            if (isShow) {
                final Animation pushUpIn = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
                this.isShow = isShow;
                llMenuBottom.setVisibility(View.VISIBLE);
                llMenuBottom.startAnimation(pushUpIn);
                final Handler handler = new Handler();
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        onClickAble = true;
                    }
                };
                handler.postDelayed(runnable, 500L);
            } else {
                final Animation pushDownOut = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
                this.isShow = isShow;
                onClickAble = true;
                llMenuBottom.startAnimation(pushDownOut);
                llMenuBottom.setVisibility(View.GONE);

            }
        }
    }

    @Override
    public void showSuccessMessageFinish(String msg) {
        super.showSuccessMessageFinish(msg);
    }


    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {

        return super.onCreatePanelMenu(featureId, menu);

    }


    //*****************************************@BindView****************************************************//
    public LinearLayout getLlMenuSeleteall() {
        // The setters below only replace the field reference; visibility already applied to the
        // old view is not carried over.
        return llMenuSeleteall;
    }

    public void setLlMenuSeleteall(LinearLayout llMenuSeleteall) {
        this.llMenuSeleteall = llMenuSeleteall;
    }

    public LinearLayout getLlMenuClose() {
        return llMenuClose;
    }

    public void setLlMenuClose(LinearLayout llMenuClose) {
        this.llMenuClose = llMenuClose;
    }

    public LinearLayout getLlMenuDelete() {
        return llMenuDelete;
    }

    public void setLlMenuDelete(LinearLayout llMenuDelete) {
        this.llMenuDelete = llMenuDelete;
    }

    public LinearLayout getLlMenuTrueDelete() {
        return llMenuTrueDelete;
    }

    public void setLlMenuTrueDelete(LinearLayout llMenuTrueDelete) {
        this.llMenuTrueDelete = llMenuTrueDelete;
    }

    public LinearLayout getLlMenuReturn() {
        return llMenuReturn;
    }

    public void setLlMenuReturn(LinearLayout llMenuReturn) {
        this.llMenuReturn = llMenuReturn;
    }

    public LinearLayout getLlMenuReturnAll() {
        return llMenuReturnAll;
    }

    public void setLlMenuReturnAll(LinearLayout llMenuReturnAll) {
        this.llMenuReturnAll = llMenuReturnAll;
    }

    public LinearLayout getLlMenuSaveby() {
        return llMenuSaveby;
    }

    public void setLlMenuSaveby(LinearLayout llMenuSaveby) {
        this.llMenuSaveby = llMenuSaveby;
    }

    public LinearLayout getLlMenuRecive() {
        return llMenuRecive;
    }

    public void setLlMenuRecive(LinearLayout llMenuRecive) {
        this.llMenuRecive = llMenuRecive;
    }

    public LinearLayout getLlMenuFinish() {
        return llMenuFinish;
    }

    public void setLlMenuFinish(LinearLayout llMenuFinish) {
        this.llMenuFinish = llMenuFinish;
    }


    @Override
    public void getDbmailBoxType(List<MailBoxType> boxTypes) {
        // Builds the tree from the box types the presenter returned, with default icons and expand
        // level 1.
        initNode(this, initNodRoot(initNodeTree(boxTypes)), false, -1, -1, 1);
    }

    @Override
    public void getBoxTypeFailed() {
        // On failure, an empty list still yields the fixed folders: with n = 0, 电子邮件 is 0 with
        // children 1 to 3, 草稿箱 is 4 and 回收站 is 5, and 任务邮件 is 6 with children 7 and 8.
        List<MailBoxType> boxTypes = new ArrayList<>();
        initNode(this, initNodRoot(initNodeTree(boxTypes)), false, -1, -1, 1);
    }
}
