/*
 * Shows external departments as an expandable tree in a list view. initData asks the presenter for
 * departments, and getDep, the view callback that receives the list, turns it into flat node
 * resources under a synthetic root. It then links those into parent and child nodes and hands the
 * top-level nodes to a tree adapter. Nodes are linked purely by string ids: a node's parent is
 * whichever node's current id equals its parent id.
 */
package com.normelia.moa.ui.activity.ExternalMail;

import android.content.Context;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.normelia.moa.R;
import com.normelia.moa.base.WEActivity;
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

public class ExternalDepActivity extends WEActivity<ExternalDepPresenter> implements ExternalDepView {

    ExternalMailTreeAdapter treeAdapter;

    @BindView(R.id.ll_tree_code_list)
    ListView treelist;
    public List<ExternalDep> tempDep = new ArrayList<ExternalDep>();

    @Override
    public void getDep(List<ExternalDep> externalDeps) {
        // Passing -1 for both icons selects the default open and close icons in initNode, and 1 is
        // handed to the adapter as the expand level.
        initNode(this, initNodRoot(initNodeTree(externalDeps)), false,-1,-1,1);
    }

    @Override
    public void getDepAll(List<ExternalDep> externalDeps) {

    }

    @Override
    public void noContent(int status) {

    }

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.tree_view_mail,null,false);
    }

    @Override
    protected void initData() {
        mPresenter.getExternalDep();
    }



    public List<ExtNodeResource> initNodeTree(List<ExternalDep> deps) {
        List<ExtNodeResource> datas = new ArrayList<ExtNodeResource>();
        // Synthetic root with id dept_0 and parent -1; departments whose pId is dept_0 become its
        // children, and since no node has id -1 the root ends up top-level.
        ExtNodeResource root = new ExtNodeResource("-1", "dept_0", "全部", "dept_0", R.mipmap.ic_folder_close, false);
        datas.add(root);
        // Starts at index 1, so the first department in the list is not turned into a node; a list
        // with zero or one element yields only the root.
        for (int i = 1; i < deps.size(); i++) {
            ExtNodeResource dep = new ExtNodeResource(deps.get(i).getpId(), deps.get(i).getId(), deps.get(i).getName(), deps.get(i).getId(), R.mipmap.ic_inferior_true, false);
            datas.add(dep);
        }
        return datas;
    }

    public void initNode(Context context, List<ExtNode> datas, boolean canParentAdd, int collapseIcon, int expandIcon, int expandLevel) {
        treeAdapter = new ExternalMailTreeAdapter(context, datas);

        // -1 selects the default icon; any other value is passed through unchanged.
        if (collapseIcon == -1) collapseIcon = R.mipmap.icon_open;
        if (expandIcon == -1) expandIcon = R.mipmap.icon_clole;
        treeAdapter.setCollapseAndExpandIcon(collapseIcon, expandIcon);
        treeAdapter.setExpandLevel(expandLevel);
        treelist.setAdapter(treeAdapter);
        treelist.setSmoothScrollbarEnabled(false);
    }

    public List<ExtNode> initNodRoot(List<ExtNodeResource> resourses) {
        List<ExtNode> nodes = new ArrayList<ExtNode>();
        List<ExtNode> nodeTemp = new ArrayList<ExtNode>();
        Map<String, ExtNode> nodesById = new HashMap<String, ExtNode>();
        // Keyed by current id, so a later resource with a duplicate id replaces the earlier node
        // and only the last one survives.
        for (int i = 0; i < resourses.size(); i++) {
            ExtNodeResource node = resourses.get(i);
            ExtNode extNode = new ExtNode(node.title, node.value, node.parentId, node.curId, node.iconId, node.isReciverChilds);
            nodesById.put(extNode.getCurId(), extNode);
        }
        // A node whose parent id matches no node's id is top-level; normally that is dept_0, plus
        // any department whose parent is absent from the list.
        Set<String> idSet = nodesById.keySet();
        // Iterates in HashMap order, so the order of top-level nodes and of children added below
        // follows hashing, not the input list.
        for (ExtNode n : nodesById.values()) {
            if (!idSet.contains(n.getParentId())) {
                nodes.add(n);
            }
            nodeTemp.add(n);
        }
        // Compares each pair once (j greater than i) and links whichever is the other's parent;
        // with root dept_0 and a department A whose pId is dept_0, A is added under the root by
        // either branch, depending on which came first.
        for (int i = 0; i < nodeTemp.size(); i++) {
            ExtNode node1 = nodeTemp.get(i);
            for (int j = i + 1; j < nodeTemp.size(); j++) {
                ExtNode node2 = nodeTemp.get(j);
                if (node2.getParentId().equals(node1.getCurId())) {
                    node1.addNode(node2);
                    node2.setParent(node1);
                } else if (node2.getCurId().equals(node1.getParentId())) {
                    node2.addNode(node1);
                    node1.setParent(node2);
                }
            }
        }
        // Only top-level nodes are returned; every other node is reachable through its parent's
        // children.
        return nodes;
    }
}
