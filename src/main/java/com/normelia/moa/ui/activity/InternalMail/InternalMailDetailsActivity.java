/*
 * Shows one internal mail and the actions a user can take on it. On resume the presenter is asked
 * for the mail only while none is held. Its getMail callback stores the mail and builds a WebView
 * on a bundled HTML page. The first time that page finishes loading, loadData fills the header,
 * feedback table and attachments, sends the body into the page through JavaScript, and wires the
 * toolbar icons for the mail's box. The bottom action sheets all share the bottomDialog field.
 * Recipients picked in OUTreeActivity come back as an EventBus event that is accepted only while
 * isAddUsers is set.
 */
package com.normelia.moa.ui.activity.InternalMail;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.normelia.leelib.utils.DataHelper;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.leelib.widget.AlertDialog;
import com.normelia.leelib.widget.LeeButton;
import com.normelia.moa.R;
import com.normelia.moa.app.DataHolder;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.WEActivity;
import com.normelia.moa.base.WEApplication;
import com.normelia.moa.mvp.model.Param.BaseParamMail;
import com.normelia.moa.mvp.model.Param.ParamMailAddUsers;
import com.normelia.moa.mvp.model.Param.ParamTask;
import com.normelia.moa.mvp.model.entity.AttachInfo;
import com.normelia.moa.mvp.model.entity.Enum;
import com.normelia.moa.mvp.model.entity.FeeBack;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.presenter.InternalPresenter;
import com.normelia.moa.mvp.view.comm.DownloadView;
import com.normelia.moa.mvp.view.mail.InternalDetailsView;
import com.normelia.moa.ui.activity.AttachmentActivity;
import com.normelia.moa.ui.activity.OUTreeActivity;
import com.normelia.moa.ui.fragment.MailReadUsersDialog;
import com.normelia.moa.uitils.CacheUtils;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.uitils.DataUtil;
import com.normelia.moa.uitils.WebUtil;
import com.normelia.moa.widget.FilterThinImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Presenter results arrive through the InternalDetailsView callbacks (getMail, toRead, noContent).
 * Downloads finish in process, and recipients chosen for withdrawal return through
 * getCheckedUsers.
 */
public class InternalMailDetailsActivity extends
		WEActivity<InternalPresenter> implements
		InternalDetailsView,
        DownloadView,
        MailReadUsersDialog.OnCheckedUsers {
	@BindView(R.id.ivMore)
	FilterThinImageView ivMore;
	@BindView(R.id.ivReply)
	FilterThinImageView ivReply;
	@BindView(R.id.ivDelete)
	FilterThinImageView ivDelete;
	@BindView(R.id.ivOpinion)
	FilterThinImageView ivOpinion;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.tvToolTitle)
	TextView tvToolTitle;
	@BindView(R.id.rlLong)
	RelativeLayout rlLong;
	@BindView(R.id.tlTable)
	TableLayout tlTable;
	@BindView(R.id.llAttachmentArea)
	LinearLayout llAttachmentArea;
	@BindView(R.id.tvMailTitle)
	TextView tvMailTitle;
	@BindView(R.id.tvAddresser)
	TextView tvAddresser;
	@BindView(R.id.lbAddresser)
	TextView lbAddresser;
	@BindView(R.id.tvReceiver)
	TextView tvReceiver;
	@BindView(R.id.lbReceiver)
	TextView lbReceiver;
	@BindView(R.id.tvCS)
	TextView tvCS;
	@BindView(R.id.llChaosong)
	LinearLayout llChaosong;
	@BindView(R.id.tvTime)
	TextView tvTime;
	@BindView(R.id.lbTime)
	TextView lbTime;
	@BindView(R.id.frWebView)
	FrameLayout frWebView;

	/**
	 * Each action sheet replaces this dialog in initDialog, so dismiss only closes the sheet
	 * opened most recently.
	 */
	private Dialog bottomDialog;
	/**
	 * Kept so that getMail can add the resend menu if the menu was created before the mail
	 * arrived; onCreateOptionsMenu covers the opposite order.
	 */
	private Menu mMenu;

	private WebView mWebView;
	/**
	 * Set on the first onPageFinished and never cleared, so loadData runs at most once for this
	 * activity.
	 */
	private boolean isLoading;
	private String mailGuid;
	private Mail mMail;
	/**
	 * Becomes 1 when the mail is moved by toDraftBox and 2 when deleteMail is called; -1 means
	 * neither was chosen.
	 */
	private int action = -1;
	/**
	 * Only while this is true does onEventMainThread accept a user-picker result; onResume clears
	 * it, so the event must arrive before this activity resumes.
	 */
	private boolean isAddUsers;
	/**
	 * Any non-null value skips marking the mail read and skips the posts made in toRead.
	 */
	private String isNotifiIn;

	@Override
	protected View initView() {
		return getLayoutInflater().inflate(R.layout.activity_internal_mail_details, null, false);
	}

	@Override
	protected void initData() {
		/*启动该页面时传递进来的邮件ID和通知标记*/
		Intent intent = getIntent();
		if (intent != null){
			// If the extras are absent, mailGuid stays null and is still passed to the presenter
			// in onResume.
			mailGuid = intent.getStringExtra("mailGuid");
			isNotifiIn = intent.getStringExtra("isNotifiIn");
		}
		tvToolTitle.setText("邮件详情");
		toolbar.setNavigationIcon(R.mipmap.ic_back_white);
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		setSupportActionBar(toolbar);
		// The table stays hidden until feedback exists; loadData also treats GONE as the sign that
		// rows have not been added yet.
		tlTable.setVisibility(View.GONE);
	}

	@Override
	protected void onResume() {
		super.onResume();
		isAddUsers = false;
		// Each getMail callback creates and adds a new WebView, so fetching only when no mail is
		// held avoids a duplicate after returning from reply or attachment screens.
		if (mMail==null)
		mPresenter.getMail(mailGuid);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Before destroy, the WebView's clients are detached, JavaScript is turned off and the
		// view is removed from its parent.
		if (mWebView == null)return;
		mWebView.setWebChromeClient(null);
		mWebView.setWebViewClient(null);
		mWebView.getSettings().setJavaScriptEnabled(false);
		mWebView.clearCache(true);
		((ViewGroup) mWebView.getParent()).removeView(mWebView);
		mWebView.destroy();
		mWebView = null;
	}

	/**获取邮件内容*/
	@Override
	public void getMail(Mail mMail) {
		this.mMail = mMail;
		// mMenu is null until onCreateOptionsMenu has run; in that case the menu is inflated there
		// instead.
		if (this.mMail.getBoxTypeGuid().equals(Enum.BoxTypes.OutBox) && mMenu != null)
			getMenuInflater().inflate(R.menu.menu_again, mMenu);
        initWebView();
        if (isNotifiIn == null){
            // The read request is sent only when the mail is not already marked read (haveRead !=
            // 1) and was not opened from a notification.
            if (this.mMail.haveRead != 1)
            {
                mPresenter.mailToReadInDetail(new BaseParamMail(this
                                .mMail.getOutMailGuid(),
                        localUser.getUserInfo()));
            }
        }
        // Runs whether or not a read request was sent.
        toRead();
	}

	@Override
	public void toRead() {
        if (isNotifiIn == null) {
            // Posts event code 9 carrying the mail GUID, together with the cache update, unless
            // the screen was opened from a notification.
            CacheUtils.setBundleNun(this);
            EventBus.getDefault().post(new MainEvent<>(
                    9, mMail.getMailGuid()));
        }
	}

	@Override
	public void noContent(int flag) {
		// Closes any open sheet, then posts event code 3 before showing the result.
		dismiss();
		EventBus.getDefault().post(new MainEvent<>(3));
		showResult(true, true);
	}



	/*选择新增收件人的结果*/
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MainEvent<List<UserInfo>> event) {
		// Code 1 carries the picked users. existUsers splits the semicolon-separated GUID list, so
		// with "a;b" and a pick of a and c, only c is sent.
		if (event.getCode() == 1 && isAddUsers) {
			dismiss();
			List<UserInfo> newOrgUsers = new ArrayList<>();
			/*本地判断是否存在当前收件人列表中*/
			List<String> existUsers = Arrays.asList(mMail.getTouserGuidList().split(";"));
			for (UserInfo userInfo : event.getValue()) {
				if (existUsers.contains(userInfo.getUserGuid())) {
					continue;
				}
				newOrgUsers.add(userInfo.getUserInfo());
			}
			// When every picked user is already a recipient, a message is shown and no request is
			// made.
			if (newOrgUsers.size() == 0) {
				showMessage("您选择的用户都已在收件人列表中");
				return;
			}
			ParamMailAddUsers mailAddUsers = new ParamMailAddUsers();
			mailAddUsers.setMailGUID(mailGuid);
			mailAddUsers.setLogined(localUser.getUserInfo());
			mailAddUsers.setAddressee(newOrgUsers);
			mPresenter.addMailUsers(mailAddUsers);
		}
	}

	private void loadData() {
		tvMailTitle.setText(mMail.getSubject());
		tvAddresser.setText(mMail.getFromDispName());
		// Importance 0 shows the mail's recipient names. Any other value shows only the signed-in
		// user's display name.
		if (mMail.getImportance() == 0) {
			String receivers = mMail.getTouserDispNameList();
			/*收件人处理*/
            receiverToggle(receivers);
		} else {
			tvReceiver.setText(WEApplication.getUserInfo().getDisplayName());
		}
		// The CC row is hidden when the name list is null or empty.
		if (mMail.getChaoSongUserDispNameList() == null ||
				mMail.getChaoSongUserDispNameList().isEmpty()) {
			llChaosong.setVisibility(View.GONE);
		}else {
			llChaosong.setVisibility(View.VISIBLE);
			tvCS.setText(mMail.getChaoSongUserDispNameList());
		}

		tvTime.setText(mMail.getSendTime());
		// The body can only be injected once content.html has loaded, which is why loadData is
		// triggered from onPageFinished.
		loadHtml(mMail.getMailContent());
		/*反馈意见，体现在表格里面*/
		List<FeeBack> feeBacks = mMail.getFeeBacks();
		if (feeBacks != null && feeBacks.size() > 0) {
			// Rows are numbered from 1 (i = 0 shows "1"), and HTML tags are removed from each
			// feedback text.
			if (tlTable.getVisibility() == View.GONE){
				tlTable.setVisibility(View.VISIBLE);
				for (int i = 0; i < feeBacks.size(); i++) {
					FeeBack feeBack = feeBacks.get(i);
					View viewTr = getLayoutInflater().inflate(R.layout.view_mail_table_row, null);
					TextView tvNum = viewTr.findViewById(R.id.tvNum);
					tvNum.setText(String.valueOf(i+1));
					TextView tvUserName = viewTr.findViewById(R.id.tvUserName);
					tvUserName.setText(feeBack.getPostUserName());
					TextView tvTime = viewTr.findViewById(R.id.tvTime);
					tvTime.setText(feeBack.getPostDate());
					TextView tvContent = viewTr.findViewById(R.id.tvContent);
					tvContent.setText(WebUtil.delHTMLTag(feeBack.getPostContent()));
					tlTable.addView(viewTr);
				}
			}

		}

		String boxTypeGuid = mMail.boxTypeGuid;
		initOpinionView();
		initDeleteView();
		initMoreView();

		// Attachments are handled the same way for every box; only the ivReply icon changes
		// meaning below.
		initAttachment();
		/**
		 * 收件箱
		 */
		if (boxTypeGuid.equals(Enum.BoxTypes.InBox)) {
			// In the inbox, ivReply opens the reply sheet. In sent mail it opens the
			// forward/withdraw sheet, and in the recycle bin it becomes restore. Drafts and any
			// other box leave ivReply without a listener.
			initReplyView();
		} else if (boxTypeGuid.equals(Enum.BoxTypes.OutBox)) {
			/**
			 * 已发送邮箱
			 */
			initRecycle();
		} else if (boxTypeGuid.equals(Enum.BoxTypes.DraftBox)) {
			/**
			 * 草稿箱
			 */
		} else if (boxTypeGuid.equals(Enum.BoxTypes.RecycleBin)) {
			initRestore();
		}
	}

    /**
     * Becomes true while the full recipient list is shown and false while the shortened form is
     * shown.
     */
    private boolean isExpand = true;
    private String receiverShort;
    private void receiverToggle(final String receivers) {
        tvReceiver.setText(receivers);
        // The line count is only known after layout, so the check runs in a global layout callback
        // that removes itself after the first call.
        tvReceiver.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        String[] names = receivers.split(";");
                        int lineCount = tvReceiver.getLineCount();
                        // Collapses only if the text wraps and there are more than two names. For
                        // "A;B;C;D" this shows "A;B 等4人", where the count is all names, including
                        // the two shown.
                        if (lineCount > 1 && names.length > 2){
                            isExpand = false;
                            receiverShort = String.format(
                                    "%s;%s <font color='#30AAE9'>等%d人</font>",
                                    names[0],
                                    names[1],
                                    names.length);
                            CommUtil.setTextHtml(tvReceiver, receiverShort);
                            // The first click after collapsing shows the full list and sets
                            // isExpand true; the next click restores the short form.
                            tvReceiver.setOnClickListener(view -> {
                                if (isExpand){
                                    CommUtil.setTextHtml(tvReceiver, receiverShort);
                                }else {
                                    tvReceiver.setText(receivers);
                                }
                                isExpand = !isExpand;
                            });
                        }
                        tvReceiver.getViewTreeObserver()
                                .removeOnGlobalLayoutListener(this);
                    }
                });
    }

	private void initMoreView() {
		// The "more" sheet offers task conversion and adding recipients, and the layout is
		// inflated fresh on every click.
		ivMore.setOnClickListener(view -> {
			final View moreView = LayoutInflater.from(InternalMailDetailsActivity.this)
					.inflate(R.layout.view_mail_bottom_more, null);
			initDialog(moreView);

			bottomDialog.show();
			TextView tvToTask = moreView.findViewById(R.id.tvToTask); //邮件转任务
			// needTaskMonitor 2 hides the task entry. A value of 0 offers conversion and sends
			// state 1; any other value offers ending the task and sends state 2.
			if (mMail.getNeedTaskMonitor() == 2) {
				tvToTask.setVisibility(View.GONE);
			}else {
				tvToTask.setText(mMail.getNeedTaskMonitor() == 0 ? "转任务邮件" : "结束任务邮件");
				tvToTask.setOnClickListener(view1 -> {
					new AlertDialog(InternalMailDetailsActivity.this)
						.builder()
						.setTitle(mMail.getNeedTaskMonitor() == 0 ? "您确定要转为任务邮件吗？" : "您确定要结束任务吗？")
						.setPositiveButton("确认", view2 -> {
							ParamTask paramTask = new ParamTask();
							paramTask.setMailGUID(mMail.getMailGuid());
							paramTask.setState(mMail.getNeedTaskMonitor() == 0 ? 1 : 2);
							paramTask.setLogined(localUser);

							mPresenter.mailTask(paramTask);
							// The bottom sheet stays open behind the confirmation dialog until the
							// user confirms or cancels.
							dismiss();
						})
						.setNegativeButton("取消", view2 -> dismiss())
						.show();
				});
			}

			moreView.findViewById(R.id.tvAddUsers).setOnClickListener
					(view1 -> {
							// The flag is set before the picker starts so that the picker's result
							// event is accepted.
							isAddUsers = true;
							startActivity(new Intent(this, OUTreeActivity.class));
					});
		});
	}

	private void initReplyView() {
		ivReply.setOnClickListener(view -> {
			final View replyView = LayoutInflater.from
					(InternalMailDetailsActivity.this).inflate(R.layout
					.view_mail_bottom_reply, null);
			initDialog(replyView);

			bottomDialog.show();
			// A single Intent serves all three entries; each click overwrites the same "mailGuid"
			// and "action" extras before starting ReplyMailActivity.
			final Intent intent = new Intent(this, ReplyMailActivity
					.class);
			replyView.findViewById(R.id.tvReply).setOnClickListener
					(view1 -> {
						intent.putExtra("mailGuid", mailGuid);
						intent.putExtra("action", "reply");
						UiUtils.startActivity(intent);
						dismiss();
					});
			replyView.findViewById(R.id.tvReplyAll).setOnClickListener
					(view1 -> {
						intent.putExtra("mailGuid", mailGuid);
						intent.putExtra("action", "replyAll");
						startActivity(intent);
						dismiss();
					});
			replyView.findViewById(R.id.tvTranspond).setOnClickListener
					(view1 -> {
						intent.putExtra("mailGuid", mailGuid);
						intent.putExtra("action", "transpond");
						startActivity(intent);
						dismiss();
					});
		});
	}

	private void initRecycle() {
		ivReply.setOnClickListener(view -> {
			final View recycleView = LayoutInflater.from
					(InternalMailDetailsActivity.this).inflate(R.layout
					.view_mail_bottom_recycle, null);
			initDialog(recycleView);

			bottomDialog.show();
			recycleView.findViewById(R.id.tvTranspond2).setOnClickListener
					(view1 -> {
						Intent intent = new Intent(this, ReplyMailActivity
								.class);
						intent.putExtra("mailGuid", mailGuid);
						intent.putExtra("action", "transpond");
						startActivity(intent);
						dismiss();
					});

			recycleView.findViewById(R.id.tvSign).setOnClickListener
					(view1 -> {
					});
			recycleView.findViewById(R.id.tvRecycle).setOnClickListener
					(view1 -> {
                        // The dialog lets the user pick read recipients. The picked names come
                        // back through getCheckedUsers, which asks the presenter to withdraw the
                        // mail from them.
                        MailReadUsersDialog dialog =
                                MailReadUsersDialog.newInstance(mMail.getMailGuid());
                        dialog.setOnCheckedUsers(this);
                        dialog.show(getSupportFragmentManager(), "readUsers");
						dismiss();
					});
		});
	}

	private void initRestore() {
		ivReply.setImageResource(R.mipmap.ic_restore);
		// Restore uses a confirmation dialog instead of a bottom sheet; cancelling does nothing.
		ivReply.setOnClickListener(view -> new AlertDialog
				(InternalMailDetailsActivity.this)
				.builder()
				.setTitle("您确定要还原邮件吗？")
				.setPositiveButton("确认", view1 -> {
					mPresenter.restoreMail(mailGuid);
				}).setNegativeButton("取消", view1 -> {
				}).show());
	}

	private void initDeleteView() {
		ivDelete.setOnClickListener(view -> {
			final View deleteView = LayoutInflater.from
					(InternalMailDetailsActivity.this).inflate(R.layout
					.view_mail_bottom_delete, null);
			initDialog(deleteView);
			bottomDialog.show();
			deleteView.findViewById(R.id.tvDelete).setOnClickListener
					(view1 -> {
						// Records which delete option was chosen before the presenter call starts.
						action = 1;
						mPresenter.toDraftBox(mailGuid);
						dismiss();
					});
			deleteView.findViewById(R.id.tvDeleteReal).setOnClickListener
					(view1 -> {
						action = 2;
						mPresenter.deleteMail(mailGuid);
						dismiss();
					});
		});
	}

	private void initOpinionView() {
		ivOpinion.setOnClickListener(view -> {
			final View opinionView = LayoutInflater.from
					(InternalMailDetailsActivity.this).inflate(R.layout
					.view_mail_bottom_opinion, null);
			initDialog(opinionView);
			// Asks for the keyboard to be visible when the opinion sheet opens.
			bottomDialog.getWindow().setSoftInputMode(WindowManager
					.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
			bottomDialog.show();

			EditText etReplyContent = opinionView.findViewById(R.id.etReplyContent);
			LeeButton btnSend = opinionView.findViewById(R.id.btnSend);
			// Send is enabled only while the input is non-empty; its state before any typing comes
			// from the layout.
			etReplyContent.addTextChangedListener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable editable) {
					String toString = etReplyContent.getText().toString();
					if (toString.isEmpty()) {
						btnSend.setEnabled(false);
					} else {
						btnSend.setEnabled(true);
					}
				}
			});

			btnSend.setOnClickListener(view1 -> {
				String replyContent = etReplyContent.getText().toString();
				// The sender GUID comes from device-stored user data, not from localUser.
				UserInfo userInfo = (UserInfo) DataHelper.getDeviceData(this, "userInfo");
				FeeBack feeBack = new FeeBack();
				// An outMailGuid of "0" means the feedback is attached to the mail's own GUID; any
				// other value is used as-is.
				feeBack.setOutMailGuid(mMail.getOutMailGuid().equals("0") ? mMail.getMailGuid() : mMail.getOutMailGuid());
				feeBack.setPostContent(replyContent);
				feeBack.setPostUserGuid(userInfo.getUserGuid());
				mPresenter.addFeedBack(feeBack);
				dismiss();
			});
		});
	}

	private void initAttachment() {
		final List<AttachInfo> attachInfos = mMail.getAttachInfos();
		// With no attachments the method returns early, so the title also gets no attachment icon.
		if (attachInfos == null || attachInfos.size() < 1) return;
		llAttachmentArea.removeAllViews();
		for (final AttachInfo item : attachInfos) {
			View attachmentView = CommUtil.getAttachView(InternalMailDetailsActivity.this, item.getAttachFileName());
			attachmentView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(InternalMailDetailsActivity.this, AttachmentActivity.class);
					// The whole AttachInfo is passed as an extra, so it must be a type an Intent
					// can carry.
					intent.putExtra(AttachmentActivity.ARG_GUID, item);
					UiUtils.startActivity(intent);
				}
			});
			llAttachmentArea.addView(attachmentView);
		}

		//设置附件提示
		Drawable nav_up = ContextCompat.getDrawable(this, R.mipmap.ic_attachment);
		nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
		tvMailTitle.setCompoundDrawables(null, null, nav_up, null);
	}

	/**
	 * Builds a sheet pinned to the bottom, spanning the screen width with no decor padding. It
	 * must be called before show, and it replaces any earlier sheet.
	 */
	private void initDialog(View view) {
		bottomDialog = new Dialog(InternalMailDetailsActivity.this,
				R.style.BottomDialog);
		bottomDialog.setCanceledOnTouchOutside(true);
		bottomDialog.setContentView(view);
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		layoutParams.width = getResources().getDisplayMetrics().widthPixels;
		view.setLayoutParams(layoutParams);

		Window window = bottomDialog.getWindow();
		window.setGravity(Gravity.BOTTOM);

		window.getDecorView().setPadding(0, 0, 0, 0);
		window.setWindowAnimations(R.style.BottomDialog_Animation);
	}

	/*初始化显示邮件正文的WebView*/
	private void initWebView() {
		// The page's script reaches the JSInterface object below under the name "Android".
		// onPageFinished starts loadData only on the first finished load.
		mWebView = new WebView(this);
		DataUtil.initWebView(mWebView);
		JSInterface jsInterface = new JSInterface(this);
		mWebView.addJavascriptInterface(jsInterface, "Android");
		mWebView.loadUrl("file:///android_asset/html/content.html");
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageFinished(WebView webView, String url) {
				super.onPageFinished(webView, url);
				if (!isLoading) {
					isLoading = true;
					loadData();
				}
			}


		});
		mWebView.setWebChromeClient(new WebChromeClient());
		frWebView.addView(mWebView);
	}

	/*          JS需要调用的接口            */
	private class JSInterface {
		private Activity activity;

		public JSInterface(Activity activity) {
			this.activity = activity;
		}

		@JavascriptInterface
		public void showImages(int index, String url) {
		}

		@JavascriptInterface
		public void closeActivity() {
			activity.finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Connects the @BindView fields to this activity's views.
		ButterKnife.bind(this);
	}

	private void loadHtml(String content){
		if (content == null) return;
		// Wrapping the body in a JSON object escapes quotes and newlines, so the body is passed to
		// setContentInfo as an object literal such as {"content":"..."}.
		JSONObject json = new JSONObject();
		try {
			json.put("content", content);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		mWebView.loadUrl(String.format("javascript:setContentInfo(%s);", json));
	}

	@Override
	public void process(int lastPos, String path) {
		// The downloaded file is opened only if it exists at the application's file path for the
		// given path.
		String filePath = WEApplication.getFilePath(path);
		if (CommUtil.fileIsExists(filePath)) {
			CommUtil.openFile(this, new File(filePath));
		}
	}

	private void dismiss() {
		// Safe to call when no sheet was ever created or when the sheet is already closed.
		if (bottomDialog != null && bottomDialog.isShowing())
			bottomDialog.dismiss();
	}

	private List<UserInfo> getReceiver() {
		List<UserInfo> list = new ArrayList<>();

		if (mMail == null || DataUtil.isNullOrEmpty(mMail.getFromUserGuid()))
			return list;
		return list;
	}

	/**撤回*/
	@Override
	public void getCheckedUsers(List<String> names) {
        // Sends the names picked in MailReadUsersDialog together with this mail's GUID.
        mPresenter.withdrawMail(mailGuid,names);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		this.mMenu = menu;
		// Calling equals on the constant avoids a null box type; when the mail is not loaded yet,
		// getMail adds the menu later.
		if (mMail != null && Enum.BoxTypes.OutBox.equals(mMail.getBoxTypeGuid()))
			getMenuInflater().inflate(R.menu.menu_again, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:
			finish();
			break;
		case R.id.menu_again:
			Intent intent = new Intent(this, WriteMailActivity.class);
			intent.putExtra("again", "again");
			// The recipients are handed to WriteMailActivity through the DataHolder singleton, and
			// the "again" extra marks the resend. This menu only exists once mMail is set.
			DataHolder.getInstance().setValue(CommUtil.getUsersFromMail(mMail));
			startActivity(intent);
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected boolean useEventBus() {
		// Answers true to the base activity's useEventBus query; onEventMainThread depends on this
		// activity receiving events.
		return true;
	}
}
