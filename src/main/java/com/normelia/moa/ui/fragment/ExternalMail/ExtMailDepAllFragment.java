/*
 * Shows the full external department list as an expandable tree under a synthetic "全部" root and
 * posts the selection through EventBus. getDepAll converts the list into resources. initNodRoot
 * builds nodes, picks the roots and starts a thread that links parents and children. initNode then
 * shows the tree with a progress HUD sized to the node count. The thread posts DOWNLOAD after each
 * node, and the handler rebuilds the adapter under the fragment's lock and closes the HUD once the
 * count is reached; the volatile stop flag ends the thread and makes the handler ignore late
 * messages.
 */
package com.normelia.moa.ui.fragment.ExternalMail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEFragment;
import com.normelia.moa.mvp.model.entity.ExternalDep;
import com.normelia.moa.mvp.presenter.ExternalDepPresenter;
import com.normelia.moa.mvp.view.mail.ExternalDepView;
import com.normelia.moa.ui.activity.TreeList.ExtNode;
import com.normelia.moa.ui.activity.TreeList.ExtNodeResource;
import com.normelia.moa.ui.adapter.ExternalMailTreeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class ExtMailDepAllFragment extends WEFragment<ExternalDepPresenter> implements ExternalDepView {


    @BindView(R.id.ll_tree_code_list)
    ListView treelist;
    /**
     * Null until initNode runs, and replaced on every progress message.
     */
    ExternalMailTreeAdapter treeAdapter = null;
    ArrayList<ExtNode> allNodes = new ArrayList();
    List<ExtNode> rootNodes = new ArrayList();
    Thread linkThread;
    private KProgressHUD hud;
    /**
     * Nodes finished by the linking thread; the handler compares it with allNodes.size() to detect
     * completion.
     */
    volatile int currentProgress;
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    if (stop) break; // left, or already done: a message the thread sent after stopLinking
                    synchronized (ExtMailDepAllFragment.this) { // the thread links these nodes meanwhile
                        treeAdapter = new ExternalMailTreeAdapter(getActivity(), rootNodes);
                        treeAdapter.setCollapseAndExpandIcon(R.mipmap.icon_open, R.mipmap.icon_clole);
                        treeAdapter.setExpandLevel(1);
                    }
                    treelist.setAdapter(treeAdapter);
                    treelist.setSmoothScrollbarEnabled(false);
                    hud.setProgress(currentProgress);
                    // With 5 nodes the fifth message sets progress 5, equal to allNodes.size(), so
                    // linking stops and the HUD closes.
                    if (currentProgress == allNodes.size()) {
                        stopLinking();
                        hud.dismiss();
                    }
                    break;

            }
        }
    };

    public List<ExternalDep> tempDep = new ArrayList<>();
    /**
     * Checked by the thread before each node, by the handler for each message, and by onKeyDown to
     * see whether linking still runs.
     */
    private volatile boolean stop = false;

    @Override
    protected View initView() {
        return LayoutInflater.from(getActivity())
                .inflate(R.layout.ext_tree_view_mail, null, false);
    }

    @Override
    protected void initData() {
        mPresenter.getExternalDepAll();
    }

    @OnClick({R.id.ben_ext_select})
    void showUser() {
        if (treeAdapter == null) return; // the tree has not arrived yet
        EventBus.getDefault().post(new MainEvent<>(1, treeAdapter.get()));
        getActivity().finish();
    }


    @Override
    public void getDep(List<ExternalDep> depList) {

    }

    @Override
    public void getDepAll(List<ExternalDep> depList) {
        // initNodRoot must come first: it sets allNodes, whose size becomes the HUD maximum, and
        // rootNodes, which the adapter shows.
        List<ExtNodeResource> resources = initNodeTree(depList);
        List<ExtNode> roots = initNodRoot(resources);
        initNode(getActivity(),roots,false,-1,-1,1);
    }

    public List<ExtNodeResource> initNodeTree(List<ExternalDep> deplist) {
        List<ExtNodeResource> resources = new ArrayList<>();
        // Departments whose pId is "dept_0" hang under this root; the loop starts at 1, so the
        // first element of deplist gets no node.
        resources.add(new ExtNodeResource("-1", "dept_0", "全部", "dept_0", R.mipmap.ic_folder_close, false));
        for (int i = 1; i < deplist.size(); i++) {
            resources.add(new ExtNodeResource(deplist.get(i).getpId(), deplist.get(i).getId(), deplist.get(i).getName(), deplist.get(i).getId(), R.mipmap.ic_inferior_true, false));
        }
        return resources;
    }

    public void initNode(final Context context, List<ExtNode> nodes, boolean isActive, int openDrawable, int closeDrawable, final int expandLevel) {

        // Shows rootNodes rather than the nodes argument; -1 for either drawable selects the
        // default icon.
        treeAdapter = new ExternalMailTreeAdapter(context, rootNodes);
        int openIcon = openDrawable == -1 ? R.mipmap.icon_open : openDrawable;
        int closeIcon = closeDrawable == -1 ? R.mipmap.icon_clole : closeDrawable;
        treeAdapter.setCollapseAndExpandIcon(openIcon, closeIcon);
        treeAdapter.setExpandLevel(expandLevel);
        treelist.setAdapter(treeAdapter);
        treelist.setSmoothScrollbarEnabled(false);

        hud = KProgressHUD.create(getActivity())
                .setStyle(KProgressHUD.Style.BAR_DETERMINATE)
                .setLabel("Please wait");
        hud.setMaxProgress(allNodes.size());
        hud.show();

    }


    public List<ExtNode> initNodRoot(List<ExtNodeResource> data) {
        ArrayList<ExtNode> nodes = new ArrayList<ExtNode>();
        List<ExtNode> root = new ArrayList<ExtNode>();
        Map<String, ExtNode> nodesmap = new HashMap();
        for (int i = 0; i < data.size(); i++) {
            ExtNodeResource res = data.get(i);
            ExtNode node = new ExtNode(res.title, res.value, res.parentId, res.curId, res.iconId, res.isReciverChilds);
            nodesmap.put(node.getCurId(), node);
        }

        Set<String> keys = nodesmap.keySet();
        for (ExtNode node : nodesmap.values()) {
            // A node is a root when its parent id is no node's id, such as "dept_0" with parent
            // "-1"; a duplicate id keeps only the last node put in the map.
            if (!keys.contains(node.getParentId())) {
                root.add(node);
            }
            nodes.add(node);
        }
        allNodes = nodes;
        rootNodes = root;

        // Links parents and children in the background, posting progress after each node, until stopped
        linkThread = new Thread(new Runnable() {

            public void run() {
                if (!stop) {
                    // Each node meets every later one once; HashMap order may put a child before
                    // its parent, so both directions are tested below.
                    for (int i = 0; i < allNodes.size() && !stop; i++) {
                        ExtNode node = allNodes.get(i);
                        if (!stop)
                            synchronized (ExtMailDepAllFragment.this) {
                                for (int j = i + 1; j < allNodes.size(); j++) {
                                    ExtNode node2 = allNodes.get(j);
                                    // With A (id "dept_0") and B (pId "dept_0"), B joins A here if
                                    // A comes first, or through the next branch if B comes first.
                                    if (node2.getParentId().equals(node.getCurId())) {
                                        node.addNode(node2);
                                        node2.setParent(node);
                                    } else if (node2.getCurId().equals(node.getParentId())) {
                                        node2.addNode(node);
                                        node.setParent(node2);
                                    }
                                }
                            }
                        // One count and one message per node, sent after the lock is released so
                        // the handler can take it between nodes.
                        currentProgress++;
                        allNodes = nodes;
                        rootNodes = root;
                        mHandler.sendEmptyMessage(DOWNLOAD);
                    }
                }
            }

            public void terminate() {
                stop = true;
            }
        });
        linkThread.start();
        return root;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        stopLinking();
    }

    /**
     * True means a running link pass was just stopped and the key is consumed; false once linking
     * has already ended.
     */
    public boolean onKeyDown(KeyEvent event) {
        if (!stop) {
            stopLinking();
            return true;
        }
        return false;
    }


    @Override
    public void noContent(int type) {

    }

    /**
     * Sets the flag, interrupts the thread and drops queued DOWNLOAD messages; any exception is
     * rethrown unchecked as "Interrupted".
     */
    void stopLinking() {
        try {
            stop = true;
            if (linkThread != null) {
                linkThread.interrupt();
            }
            mHandler.removeCallbacksAndMessages(null);
        } catch (Exception e) {
            throw new RuntimeException("Interrupted", e);
        }

    }
}
