/*
 * Binds each server address entry into a row of the given layout, showing its line name and
 * setting the checkbox from isChecked. The checkbox only mirrors the model, so changing the
 * selection means updating the items and binding again.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;

import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.base.adapter.ViewHolder;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.OaAdress;

/**
 * 服务器线路列表，选中的线路打勾
 */
public class SettingAdapter extends CommAdapter<OaAdress> {

    public SettingAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, OaAdress item, int position) {
        holder.setText(R.id.tvLineName, item.getLineName())
                .setChecked(R.id.chkServer, item.isChecked());
    }
}
