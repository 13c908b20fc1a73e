/*
 * Shows the external department list as an expandable tree and posts the selected entries through
 * EventBus. When the presenter delivers the list to getDep, initNodeTree turns it into resources
 * with the first department as root. initNodRoot builds nodes, finds the roots and links parents
 * and children on the calling thread. initNode then shows those roots with one level expanded.
 */
package com.normelia.moa.ui.fragment.ExternalMail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.normelia.leelib.widget.LeeButton;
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

public class ExtMailDepFragment extends WEFragment<ExternalDepPresenter> implements ExternalDepView {


    @BindView(R.id.ll_tree_code_list)
    ListView treelist;
    /**
     * Set by initNode; stays null until getDep has run.
     */
    ExternalMailTreeAdapter treeAdapter = null;

    @BindView(R.id.ben_ext_select)
    LeeButton Select;
    public List<ExternalDep> tempDep = new ArrayList<>();

    @Override
    protected View initView() {
        return LayoutInflater.from(getActivity())
                .inflate(R.layout.ext_tree_view_mail, null, false);
    }

    @Override
    protected void initData() {
        // Requests the list; the answer arrives through getDep, while getDepAll does nothing here.
        mPresenter.getExternalDep();
    }

    @OnClick({R.id.ben_ext_select})
    void showUser() {
        if (treeAdapter == null) return; // the tree has not arrived yet
        EventBus.getDefault().post(new MainEvent<>(1, treeAdapter.get()));
        getActivity().finish();
    }


    @Override
    public void getDep(List<ExternalDep> depList) {
        List<ExtNodeResource> resources = initNodeTree(depList);
        List<ExtNode> roots = initNodRoot(resources);
        initNode(getActivity(),roots,false,-1,-1,1);
    }

    @Override
    public void getDepAll(List<ExternalDep> depList) {
    }

    public List<ExtNodeResource> initNodeTree(List<ExternalDep> deplist) {
      List<ExtNodeResource> resources = new ArrayList<>();
      // deplist must hold at least one element, since get(0) on an empty list throws; the first
      // department becomes the root with parent "-1" whatever its own pId, while the rest keep
      // theirs.
      resources.add(new ExtNodeResource("-1", deplist.get(0).getId(), deplist.get(0).getName(), deplist.get(0).getId(), R.mipmap.ic_folder_close, false));
      for (int i = 1; i < deplist.size(); i++) {
          resources.add(new ExtNodeResource(deplist.get(i).getpId(), deplist.get(i).getId(), deplist.get(i).getName(), deplist.get(i).getId(), R.mipmap.ic_inferior_true, false));
      }
      return resources;
    }

    public void initNode(final Context context, List<ExtNode> nodes, boolean isActive, int openDrawable, int closeDrawable, final int expandLevel) {
        // The adapter shows the nodes argument, which holds the roots from initNodRoot; -1 for
        // either drawable picks the default icon.
        treeAdapter = new ExternalMailTreeAdapter(context, nodes);
        int openIcon = openDrawable == -1 ? R.mipmap.icon_open : openDrawable;
        int closeIcon = closeDrawable == -1 ? R.mipmap.icon_clole : closeDrawable;
        treeAdapter.setCollapseAndExpandIcon(openIcon, closeIcon);
        treeAdapter.setExpandLevel(expandLevel);
        treelist.setAdapter(treeAdapter);
        treelist.setSmoothScrollbarEnabled(false);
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
            // Roots are nodes whose parent id matches no node's id, such as the first department
            // with parent "-1"; a duplicate id keeps only the last node in the map.
            if (!keys.contains(node.getParentId())) {
                root.add(node);
            }
            nodes.add(node);
        }
        // Each node meets every later one once, and map order can put a child before its parent,
        // so both directions are tested: for P (id "5") and C (pId "5"), C joins P through the
        // first branch when P comes first, otherwise through the second.
        int i = 0;
        while (i < nodes.size()) {
            ExtNode node = nodes.get(i);
            // Incrementing before the inner loop makes j start just after the current node.
            i++;
            for (int j = i; j < nodes.size(); j++) {
                ExtNode node2 = nodes.get(j);
                if (node2.getParentId().equals(node.getCurId())) {
                    node.addNode(node2);
                    node2.setParent(node);
                } else if (node2.getCurId().equals(node.getParentId())) {
                    node2.addNode(node);
                    node.setParent(node2);
                }
            }
        }
        // The roots now carry their descendants, because linking changed these same node objects.
        return root;
    }



    @Override
    public void noContent(int type) {

    }
}
