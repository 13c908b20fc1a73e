/*
 * Routes a push-notification tap to the screen it refers to. initData copies the titleType and
 * guid extras into static fields, opens mail details at once for the mail branch, and sends
 * unknown types to MainActivity. onResume re-checks the same fields and, for the types bound for
 * document or work-order details, asks the presenter for the work item by guid. The presenter
 * answers through getWork, which opens the matching details screen, or through noContent, which
 * falls back to MainActivity. Being static, the fields are shared by every instance and keep their
 * values between launches.
 */
package com.normelia.moa.ui.activity.JPush;

import android.content.Intent;
import android.view.View;

import com.normelia.moa.R;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.mvp.presenter.InternalPresenter;
import com.normelia.moa.mvp.view.jpush.RegisterView;
import com.normelia.moa.ui.activity.Document.TitleCenterDocDetailsActivity;
import com.normelia.moa.ui.activity.InternalMail.InternalMailDetailsActivity;
import com.normelia.moa.ui.activity.MainActivity;
import com.normelia.moa.ui.activity.WO.WODetailsActivity;

public class GetReciverGuid extends WEActivity<InternalPresenter> implements RegisterView {
    /**
     * Start as empty strings, which onResume treats as having no target; they change only when
     * initData reads an intent.
     */
    static String titleType = "";
    static String guid = "";
    static Class targetClass;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            titleType = intent.getStringExtra("titleType");
            guid = intent.getStringExtra("guid");
            // The string constants are matched exactly, so any title type outside these pairs
            // falls through to MainActivity.
            if(titleType.equals("\u516c\u6587\u5f85\u529e")||titleType.equals("(\u7535\u8111\u7aef)\u516c\u6587\u5df2\u529e")){
                // documents are asked for in onResume
            }else if(titleType.equals("\u516c\u6587\u5f85\u9605")||titleType.equals("(\u7535\u8111\u7aef)\u516c\u6587\u5df2\u9605")){
                // documents are asked for in onResume
            }else if(titleType.equals("\u5185\u90e8\u90ae\u4ef6")||titleType.equals("(\u7535\u8111\u7aef)\u5185\u90e8\u90ae\u4ef6\u5df2\u8bfb")){
                // Mail needs no lookup: the guid goes straight on as mailGuid, and this screen
                // finishes so back does not return to it.
                Intent mailIntent = new Intent(this, InternalMailDetailsActivity.class);
                mailIntent.putExtra("mailGuid", guid);
                startActivity(mailIntent);
                finish();
            }else if(titleType.equals("\u5de5\u5355\u5f85\u529e")||titleType.equals("\u5de5\u5355\u5f85\u9605")){
                // work orders are handled in onResume
            }else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }


        } else {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }

    }

    @Override
    public void noContent(int requestCode) {
        // Every request code leads to the same fallback, so a missing item does not leave the user
        // on this routing screen.
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    protected View initView() {
        return getLayoutInflater().inflate(R.layout.activity_jpush_guid, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getIntent();
        // An empty type or guid leaves nothing to route to, so the user lands on MainActivity
        // instead.
        if (titleType.equals("") || guid.equals("")) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            if(titleType.equals("\u516c\u6587\u5f85\u529e")||titleType.equals("(\u7535\u8111\u7aef)\u516c\u6587\u5df2\u529e")){
                // The presenter's reply arrives later in getWork or noContent, and this screen
                // stays open until then.
                mPresenter.getWork(guid);
            }else if(titleType.equals("\u516c\u6587\u5f85\u9605")||titleType.equals("(\u7535\u8111\u7aef)\u516c\u6587\u5df2\u9605")){
                mPresenter.getWork(guid);
            }else if(titleType.equals("\u5185\u90e8\u90ae\u4ef6")||titleType.equals("(\u7535\u8111\u7aef)\u5185\u90e8\u90ae\u4ef6\u5df2\u8bfb")){
                Intent mailIntent = new Intent(this, InternalMailDetailsActivity.class);
                mailIntent.putExtra("mailGuid", guid);
                startActivity(mailIntent);
                finish();
            }else if(titleType.equals("\u5de5\u5355\u5f85\u529e")){
                mPresenter.getWork(guid);
            }else if(titleType.equals("\u5de5\u5355\u5f85\u9605")){
                // work orders to read stay on this screen
            }else {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
        }

    }

    @Override
    public void getWork(WorkFlowItem workFlowItem) {
        // Only the types that onResume sends to the presenter have a branch here; any other type
        // leaves the item unused and this screen open.
        if(titleType.equals("\u516c\u6587\u5f85\u529e")||titleType.equals("(\u7535\u8111\u7aef)\u516c\u6587\u5df2\u529e")){
            Intent intent = new Intent(this, TitleCenterDocDetailsActivity.class);
            intent.putExtra(TitleCenterDocDetailsActivity.ARG_WorkFlowItem, workFlowItem);
            // FLAG_ACTIVITY_NEW_TASK is set and this screen finished, so the details screen
            // replaces the router instead of stacking above it.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }else if(titleType.equals("\u516c\u6587\u5f85\u9605")||titleType.equals("(\u7535\u8111\u7aef)\u516c\u6587\u5df2\u9605")){
            Intent intent = new Intent(this, TitleCenterDocDetailsActivity.class);
            intent.putExtra(TitleCenterDocDetailsActivity.ARG_WorkFlowItem, workFlowItem);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }else if(titleType.equals("\u5de5\u5355\u5f85\u529e")){
            Intent intent = new Intent(this, WODetailsActivity.class);
            intent.putExtra(WODetailsActivity.ARG_WorkFlowItem, workFlowItem);
            // Only the work-order route adds ARG_Push, with value 1, alongside the item.
            intent.putExtra(WODetailsActivity.ARG_Push,1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        }

    }

    @Override
    public void sendRegister(int requestCode) {

    }
}
