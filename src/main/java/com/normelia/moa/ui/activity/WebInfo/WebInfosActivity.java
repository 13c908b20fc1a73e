/*
 * Shows one type of web info: a drawer on the left holds a category tree, and the main area hosts
 * a WebInfoListToReadFragment for the same type. initData reads the type from the intent, sets up
 * the toolbar and drawer, installs the fragment and asks the presenter for categories. The
 * presenter's reply, success or failure, builds the tree. Building the tree and choosing a node
 * both post MainEvent code 4 with that node on the default EventBus. The activity also shows or
 * hides an animated bottom menu when other code calls setBottomMenu.
 */
package com.normelia.moa.ui.activity.WebInfo;

import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.model.entity.WebInfo_Infomation;
import com.normelia.moa.mvp.model.entity.subCategory;
import com.normelia.moa.mvp.presenter.WebInfoPresenter;
import com.normelia.moa.mvp.view.webinfo.WebInfosView;
import com.normelia.moa.ui.activity.TreeList.ExtNode;
import com.normelia.moa.ui.adapter.CommonWebInfoAdapter;
import com.normelia.moa.ui.adapter.ExternalMailTreeAdapter;
import com.normelia.moa.ui.fragment.WebInfo.WebInfoListToReadFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 信息管理：左侧分类树，右侧未读信息列表
 */
public class WebInfosActivity extends WEActivity<WebInfoPresenter> implements WebInfosView {
    public static final String ARG_ACTION = "action";
    /**
     * Titles for the toolbar and the tree's root node, indexed by the type value; getTypeName
     * guards the index.
     */
    private static final String[] TITLES = {"公示公告", "分类信息", "外部信息"};

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.toolbarTitle)
    TextView mToolbarTitle;
    @BindView(R.id.tvCategory)
    TextView tvCategory;
    @BindView(R.id.drawer)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.ll_tree_code_list)
    ListView treelist;
    @BindView(R.id.ll_menu_bottom)
    LinearLayout llMenuBottom;
    @BindView(R.id.ll_menu_seleteall)
    LinearLayout llMenuSeleteall;                  //全选
    @BindView(R.id.ll_menu_read)
    LinearLayout llMenuRead;                       //标记已阅
    @BindView(R.id.ll_menu_close)
    LinearLayout llMenuClose;                      //取消

    /**
     * Set back to true by setBottomMenu; other code decides what this flag gates.
     */
    public boolean onClickAble = true;
    /**
     * Tracks whether the bottom menu is showing, so setBottomMenu ignores requests that match the
     * current state.
     */
    boolean isShow = false;
    private int action = Enum.WebInfoType.Public;
    /**
     * Stays null until the category reply arrives. The tree list has no adapter before then, so no
     * item click can reach it earlier.
     */
    ExternalMailTreeAdapter treeAdapter = null;

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_webinfos, null, false);
    }

    @Override
    protected void initData() {
        // This one value picks the toolbar title, the fragment's type and the categories requested
        // from the presenter, so all three stay in step.
        action = getIntent().getIntExtra(ARG_ACTION, Enum.WebInfoType.Public);
        mToolbarTitle.setText(getTypeName());
        setSupportActionBar(mToolbar);
        // The built-in title is hidden because the custom toolbarTitle view shows the title
        // instead; see setTitle.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        tvCategory.setOnClickListener(v -> mDrawerLayout.openDrawer(GravityCompat.START));

        treelist.setOnItemClickListener((parent, view, position, id) -> {
            ExtNode node = (ExtNode) treeAdapter.getItem(position);
            EventBus.getDefault().post(new MainEvent<>(4, node));
            mDrawerLayout.closeDrawers();
        });

        // The fragment is placed before the category request, so the list area exists even if that
        // request fails.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.frame_container, WebInfoListToReadFragment.newInstance(action));
        transaction.commit();

        mPresenter.getWebInfoBoxType(action);
    }

    private String getTypeName() {
        // Example: action 2 gives the third title, while -1 or 3 fall back to the first, so an
        // unknown type never indexes outside the array.
        return action >= 0 && action < TITLES.length ? TITLES[action] : TITLES[0];
    }

    /**
     * 分类树：根节点为本类型全部信息，其下为服务器返回的分类
     */
    private void initTree(List<subCategory> categories) {
        // The root has empty ids and carries the type's title.
        ExtNode root = new ExtNode(getTypeName(), "", "", "", -1, false);
        addNodes(root, categories);
        List<ExtNode> roots = new ArrayList<>();
        roots.add(root);
        treeAdapter = new ExternalMailTreeAdapter(this, roots, false);
        treeAdapter.setCollapseAndExpandIcon(R.drawable.webinfo_tree_expand, R.drawable.webinfo_tree_collapse);
        treeAdapter.setExpandLevel(1);
        treelist.setAdapter(treeAdapter);
        // Right after the tree is built, the root is posted with the same event code that a tree
        // click sends.
        EventBus.getDefault().post(new MainEvent<>(4, root));
    }

    /**
     * Walks the server categories depth first. It links each new node to its parent both ways and
     * recurses into its subcategories. A null list ends that branch, and an empty one adds
     * nothing.
     */
    private void addNodes(ExtNode parent, List<subCategory> categories) {
        if (categories == null)
            return;
        for (subCategory category : categories) {
            // The category guid is passed twice, and the parent's getCurId supplies the third
            // argument, so each child records its parent's id.
            ExtNode node = new ExtNode(category.getCategroyName(), category.getCategoryGuid(), parent.getCurId(),
                    category.getCategoryGuid(), -1, false);
            node.setParent(parent);
            parent.addNode(node);
            addNodes(node, category.getSubCategory());
        }
    }

    public int getAction() {
        return action;
    }

    @Override
    public void setTitle(CharSequence title) {
        mToolbarTitle.setText(title);
    }

    public void setBottomMenu(boolean show) {
        // Requests that match the current state are ignored, so repeated calls never restart an
        // animation.
        if (show != isShow) {
            if (show) {
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_up_in);
                isShow = show;
                llMenuBottom.setVisibility(View.VISIBLE);
                llMenuBottom.startAnimation(anim);
                // The handler runs on the thread that created it, here the UI thread, and sets
                // onClickAble back to true 500 ms after the menu starts sliding in.
                new Handler().postDelayed(() -> onClickAble = true, 500);
            } else {
                Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_down_out);
                isShow = show;
                onClickAble = true;
                llMenuBottom.startAnimation(anim);
                // The view is set GONE immediately after the slide-out animation starts.
                llMenuBottom.setVisibility(View.GONE);
            }
        }
    }

    public LinearLayout getLlMenuSeleteall() {
        return llMenuSeleteall;
    }

    public LinearLayout getLlMenuClose() {
        return llMenuClose;
    }

    public LinearLayout getLlMenuRead() {
        return llMenuRead;
    }

    @Override
    public void getWebInfoBoxType(List<subCategory> infoBoxTypes) {
        initTree(infoBoxTypes);
    }

    @Override
    public void getWebInfoBoxFailed() {
        // On failure the tree is still built with just the root, so the drawer works and the
        // initial root event is still posted.
        initTree(new ArrayList<>());
    }

    @Override
    public void getWebInfos(List<WebInfo_Infomation> webInfoInfos, boolean isFirst) {
    }

    @Override
    public CommonWebInfoAdapter getAdapter() {
        return null;
    }

    @Override
    public void getToReaded(int position) {
    }

    @Override
    public void hasLoadedAllItems() {
    }
}
