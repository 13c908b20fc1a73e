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

    ExternalMailTreeAdapter ta;

    @BindView(R.id.ll_tree_code_list)
    ListView treelist;
    public List<ExternalDep> tempDep = new ArrayList<com.normelia.moa.mvp.model.entity.ExternalDep>();

    @Override
    public void getDep(List<ExternalDep> externalDeps) {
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



    public List<ExtNodeResource> initNodeTree(List<ExternalDep> ed) {
        List<com.normelia.moa.ui.activity.TreeList.ExtNodeResource> datas = new ArrayList<ExtNodeResource>();
        com.normelia.moa.ui.activity.TreeList.ExtNodeResource ed2 = new ExtNodeResource("-1", "dept_0", "全部", "dept_0", R.mipmap.ic_folder_close, false);
        datas.add(ed2);
        for (int i = 1; i < ed.size(); i++) {
            com.normelia.moa.ui.activity.TreeList.ExtNodeResource ed1 = new com.normelia.moa.ui.activity.TreeList.ExtNodeResource(ed.get(i).getpId(), ed.get(i).getId(), ed.get(i).getName(), ed.get(i).getId(), R.mipmap.ic_inferior_true, false);
            datas.add(ed1);
        }
        return datas;
    }

    public void initNode(Context context, List<ExtNode> datas, boolean canParentAdd, int collapseIcon, int expandIcon, int extraListMinHeight) {
        ta = new ExternalMailTreeAdapter(context, datas);

        if (collapseIcon == -1) collapseIcon = R.mipmap.icon_open;
        if (expandIcon == -1) expandIcon = R.mipmap.icon_clole;
        ta.setCollapseAndExpandIcon(collapseIcon, expandIcon);
        ta.setExpandLevel(extraListMinHeight);
        treelist.setAdapter(ta);
        treelist.setSmoothScrollbarEnabled(false);
    }

    public List<ExtNode> initNodRoot(List<com.normelia.moa.ui.activity.TreeList.ExtNodeResource> resourses) {
        List<ExtNode> nodes = new ArrayList<ExtNode>();
        List<ExtNode> nodeTemp = new ArrayList<ExtNode>();
        Map<String, ExtNode> pameterSetTemp = new HashMap<String, ExtNode>();
        for (int i = 0; i < resourses.size(); i++) {
            com.normelia.moa.ui.activity.TreeList.ExtNodeResource node = resourses.get(i);
            ExtNode extNode = new ExtNode(node.title, node.value, node.parentId, node.curId, node.iconId, node.isReciverChilds);
            pameterSetTemp.put(extNode.getCurId(), extNode);
        }
        Set<String> idSet = pameterSetTemp.keySet();
        for (ExtNode n : pameterSetTemp.values()) {
            if (!idSet.contains(n.getParentId())) {
                nodes.add(n);
            }
            nodeTemp.add(n);
        }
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
        return nodes;
    }
}
