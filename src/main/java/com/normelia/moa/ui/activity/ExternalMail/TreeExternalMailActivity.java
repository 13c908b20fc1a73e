/*
 * Hosts an external-mail list fragment beside a navigation drawer whose tree lists the mail
 * folders. initData sets up the toolbar and drawer toggle, wires clicks on the tree, builds a
 * four-node folder tree and attaches the fragment. Picking a folder updates the toolbar title,
 * posts the chosen Node on EventBus with code 4, closes the drawer and hides the bottom menu. The
 * activity also forwards every touch event to registered listeners and slides a bottom action menu
 * in and out, exposing its four items through getters.
 */
package com.normelia.moa.ui.activity.ExternalMail;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.ui.activity.TreeList.Node;
import com.normelia.moa.ui.activity.TreeList.NodeResource;
import com.normelia.moa.ui.adapter.MailTreeAdapter;
import com.normelia.moa.ui.fragment.ExternalMail.ExternalMailFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

//外部邮件
public class TreeExternalMailActivity extends WEActivity {

    /**
     * Callback for raw touch events seen by this activity before normal dispatch;
     * dispatchTouchEvent ignores the returned value.
     */
    public interface MyTouchListener {
        public boolean onTouchEvent(MotionEvent event);
    }

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbarTitle)
    TextView toolbarTitle;
    @BindView(R.id.ivBack)
    TextView ivBack;
    @BindView(R.id.drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.drawer_view)
    LinearLayout drawerView;
    @BindView(R.id.ll_tree_code_list)
    ListView treelist;

    @BindView(R.id.ll_menu_bottom)
    LinearLayout llMenuBottom;
    @BindView(R.id.ll_menu_seleteall)
    LinearLayout llMenuSeleteall;                  //全选
    @BindView(R.id.ll_menu_close)
    LinearLayout llMenuClose;                      //取消
    @BindView(R.id.ll_menu_delete)
    LinearLayout llMenuDelete;                     //删除
    @BindView(R.id.ll_menu_true_delete)
    LinearLayout llMenuTrueDelete;                 //彻底删除

    /**
     * Created in initNode; null until initData has run.
     */
    MailTreeAdapter treeAdapter = null;
    private ActionBarDrawerToggle mDrawerToggle;
    ExternalMailFragment externalMailFragment = new ExternalMailFragment();
    /**
     * Current bottom-menu state, compared in setBottomMenu so repeated calls with the same value
     * do nothing.
     */
    boolean isShow = false;
    /**
     * False for 500 ms after the bottom menu is shown, true otherwise.
     */
    public boolean onClickAble = true;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_tree_external_mail, null, false);
    }

    @Override
    protected void initData() {
        toolbarTitle.setText("待收邮件");
        ivBack.setOnClickListener(v -> finish());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The toggle ties the toolbar's navigation button to the drawer. syncState sets the icon
        // to match the drawer's current state, and registering the toggle as a listener keeps the
        // icon updated as the drawer moves.
        mDrawerToggle = new ActionBarDrawerToggle(this, mDrawerLayout, toolbar,
                R.string.extmail_drawer_open, R.string.extmail_drawer_close);
        mDrawerToggle.syncState();
        mDrawerLayout.addDrawerListener(mDrawerToggle);

        setItems();
        // Passing -1 for both icons selects the defaults in initNode, and an expand level of 1 is
        // handed to the adapter.
        initNode(this, initNodRoot(initNodeTree()), -1, -1, 1);
        setDefaultFragment();
    }

    private void setDefaultFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, externalMailFragment);
        transaction.commit();
    }

    void setItems() {
        treelist.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter's item at the clicked position is a Node. The root title '邮件管理' is
                // shown as '待收邮件' instead, so picking the root restores the title set in initData.
                Node node = (Node) ((MailTreeAdapter) parent.getAdapter()).getItem(position);
                String title = node.getTitle();
                toolbarTitle.setText(title.equals("邮件管理") ? "待收邮件" : title);
                EventBus.getDefault().post(new MainEvent(4, node));
                // Closing the drawer and hiding the bottom menu reset the screen for the newly
                // chosen folder.
                mDrawerLayout.closeDrawers();
                setBottomMenu(false);
            }
        });
    }

    /**
     * Flat folder data: one root with parentId -1 and curId 0, plus three children whose parentId
     * 0 points at it. The strings '0' to '3' become each Node's value.
     */
    public List<NodeResource> initNodeTree() {
        List<NodeResource> nodes = new ArrayList<NodeResource>();
        nodes.add(new NodeResource(-1, 0, "邮件管理", "0", R.mipmap.ic_folder_close, false));
        nodes.add(new NodeResource(0, 1, "待收邮件", "1", R.mipmap.ic_inferior_true, false));
        nodes.add(new NodeResource(0, 2, "已收邮件", "2", R.mipmap.ic_inferior_true, false));
        nodes.add(new NodeResource(0, 3, "已发邮件", "3", R.mipmap.ic_inferior_true, false));
        return nodes;
    }

    /**
     * 由节点数据建树，返回根节点
     */
    public List<Node> initNodRoot(List<NodeResource> nds) {
        // Links children in O(n²): m becomes a child of n when m's parentId equals n's curId, and
        // only nodes with parentId -1 are returned as roots. The four resources above give one
        // root holding three children, returned in a list of size 1. A node whose parentId matches
        // no curId and is not -1 is neither linked nor returned.
        List<Node> nodes = new ArrayList<Node>();
        List<Node> nodesRoot = new ArrayList<Node>();
        for (NodeResource nod : nds) {
            nodes.add(new Node(nod.title, nod.value, nod.parentId, nod.curId, nod.iconId, nod.isReciverChilds));
        }
        for (Node n : nodes) {
            for (Node m : nodes) {
                if (m.getParentId() == n.getCurId()) {
                    n.addNode(m);
                    m.setParent(n);
                }
            }
            if (n.getParentId() == -1) {
                nodesRoot.add(n);
            }
        }
        return nodesRoot;
    }

    public void initNode(Context context, List<Node> nodes, int collapseIcon, int expandIcon, int expandLevel) {
        treeAdapter = new MailTreeAdapter(context, nodes);
        // -1 is the sentinel for "use the default icon"; any other value is used as given.
        collapseIcon = collapseIcon == -1 ? R.mipmap.icon_open : collapseIcon;
        expandIcon = expandIcon == -1 ? R.mipmap.icon_clole : expandIcon;
        treeAdapter.setCollapseAndExpandIcon(collapseIcon, expandIcon);
        treeAdapter.setExpandLevel(expandLevel);
        treelist.setAdapter(treeAdapter);
    }

    //进入撰写外部邮件
    public void TurnToWriteMail() {
        Intent intent = new Intent(this, WriteExternalMailActivity.class);
        startActivity(intent);
        overridePendingTransition(R.anim.mail_enter1, 0);
    }

    /**
     * Listeners are kept in registration order. A listener registered twice is called twice, and
     * unRegister removes only its first copy.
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
        // Each listener sees the event before the view hierarchy does, and its boolean result does
        // not stop normal dispatch.
        for (MyTouchListener listener : myTouchListeners) {
            listener.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    public void setBottomMenu(boolean isShow) {
        // Only a change of state is acted on, so a repeated show cannot restart the animation.
        if (isShow != this.isShow) {
            this.isShow = isShow;
            if (isShow) {
                Animation pushUpIn = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
                // Clicks are marked unavailable while the push-up animation plays. The Handler,
                // bound to the calling thread's looper, sets the flag back 500 ms later.
                onClickAble = false;
                llMenuBottom.setVisibility(View.VISIBLE);
                llMenuBottom.startAnimation(pushUpIn);
                new Handler().postDelayed(() -> onClickAble = true, 500L);
            } else {
                Animation pushDownOut = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
                // Hiding re-enables clicks at once, covering a hide that comes before the 500 ms
                // delay ends. The pending reset still fires later and writes the same value.
                onClickAble = true;
                llMenuBottom.startAnimation(pushDownOut);
                llMenuBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * These four getters hand out the bottom menu's select-all, cancel, delete and
     * permanent-delete items to callers.
     */
    public LinearLayout getLlMenuSeleteall() {
        return llMenuSeleteall;
    }

    public LinearLayout getLlMenuClose() {
        return llMenuClose;
    }

    public LinearLayout getLlMenuDelete() {
        return llMenuDelete;
    }

    public LinearLayout getLlMenuTrueDelete() {
        return llMenuTrueDelete;
    }
}
