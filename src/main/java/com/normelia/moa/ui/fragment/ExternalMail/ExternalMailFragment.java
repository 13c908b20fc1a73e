/*
 * Shows external mail for one mailbox type in a pull-to-refresh RecyclerView and loads further
 * pages through the presenter. Refreshes, page loads and searches all call getExternalMailList
 * with the current ParamExternalMail, and results come back through the ExternalView callbacks.
 * The host TreeExternalMailActivity owns the bottom menu views and the onClickAble gate. Event-bus
 * events switch the mailbox type, apply search fields, trigger reloads or remove the mail last
 * opened from mailbox type 1. Item clicks either open the detail screen or, while the bottom menu
 * is shown, toggle selection for batch deletion.
 */
package com.normelia.moa.ui.fragment.ExternalMail;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.normelia.leelib.base.adapter.BaseAdapter;
import com.normelia.leelib.base.adapter.CommAdapter;
import com.normelia.leelib.base.adapter.EmptyWrapper;
import com.normelia.leelib.base.adapter.ViewHolder;
import com.normelia.leelib.utils.UiUtils;
import com.normelia.leelib.widget.AlertDialog;
import com.normelia.moa.R;
import com.normelia.moa.app.MainEvent;
import com.normelia.moa.base.CommInternalFragment;
import com.normelia.moa.mvp.model.entity.ExternalMail;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.model.entity.ParamExternalMail;
import com.normelia.moa.mvp.presenter.ExternalPresenter;
import com.normelia.moa.mvp.view.mail.ExternalView;
import com.normelia.moa.ui.activity.ExternalMail.ExternalMailDetailsActivity;
import com.normelia.moa.ui.activity.ExternalMail.ExtmailSearchActivity;
import com.normelia.moa.ui.activity.ExternalMail.TreeExternalMailActivity;
import com.normelia.moa.ui.activity.TreeList.Node;
import com.normelia.moa.ui.adapter.ExternalMailFragmentAdapter;
import com.normelia.moa.ui.custom.DividerItemDecoration;
import com.normelia.moa.uitils.CommUtil;
import com.normelia.moa.widget.FastScrollManager;
import com.normelia.moa.widget.MySwipeRefreshLayout;
import com.paginate.Paginate;

import info.wangchen.simplehud.SimpleHUD;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Must be hosted by TreeExternalMailActivity, because several methods cast getActivity() to it
 * without a check.
 */
public class ExternalMailFragment extends CommInternalFragment<ExternalPresenter> implements ExternalView ,SwipeRefreshLayout.OnRefreshListener, View.OnClickListener{
	@BindView(R.id.sw_mail)
	MySwipeRefreshLayout mSwipeRefreshLayout;

	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.mImageViewRebackTop)
	ImageView mImageViewRebackTop;

	/**
	 * Saved in onCreateOptionsMenu so event code 4 can show or hide the search item later, which
	 * means that event needs the menu to exist first.
	 */
	Menu optionsMenu;
	Unbinder unbinder;

	ExternalMailFragmentAdapter mAdapter;
	TreeExternalMailActivity.MyTouchListener myTouchListener;
	/**
	 * Mailbox type sent to the presenter: event code 4 sets it to 1, 2 or 3 from the node title,
	 * and it also decides whether long-press selection and the later removal by event code 7 are
	 * allowed.
	 */
	int mailBoxTyoe = 1;
	/**
	 * Rebuilt when the mailbox type changes, while a search only overwrites its time and title
	 * fields, so those fields stay in use until the next mailbox switch.
	 */
	ParamExternalMail paramExternalMail = new ParamExternalMail(mailBoxTyoe);
	/**
	 * Adapter position of the last mail opened from mailbox type 1; event code 7 removes the item
	 * at this position.
	 */
	int mailQsPosition;
	float x1;
	float x2;
	float y1;
	float y2;

	protected View initView() {
		return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_layout_mail, null, false);
	}

	/**
	 * Wires the list, adapter and paging, then runs the first load only if no mailbox switch or
	 * search has already started one.
	 */
	protected void initData() {
		initListener();
		mSwipeRefreshLayout.setOnRefreshListener(this);
		UiUtils.configRecycleView(mRecyclerView, new LinearLayoutManager(getActivity()));
		// This FastScrollManager replaces the LinearLayoutManager passed to configRecycleView just
		// above, and the scroll listener casts the layout manager to LinearLayoutManager.
		final FastScrollManager layoutManager = new FastScrollManager(getActivity(), LinearLayoutManager.VERTICAL, false);
		mRecyclerView.setLayoutManager(layoutManager);
		mRecyclerView.addOnScrollListener(new MyRecyclerViewScrollListener());
		mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
		mAdapter = new ExternalMailFragmentAdapter(mActivity, R.layout.item_recyleview_externalmail);

		mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {

			@Override
			public void onItemClick(View view, ViewHolder holder, int position) {

				// While the bottom menu is shown, a tap toggles the item's selection; otherwise it
				// opens the detail screen, but only when the host's onClickAble flag allows it.
				if (!mAdapter.isShowBottomMenu) {
					if (((TreeExternalMailActivity) getActivity()).onClickAble) {
						ExternalMail externalMail = mAdapter.getItem(position);
						Intent mIntent = new Intent();
						mIntent.putExtra("mailGuid", externalMail.getMailguid());

						// The position is saved only for mailbox type 1 so that event code 7 later
						// removes the right row.
						if (mailBoxTyoe == 1) {
							mailQsPosition = position;
						}
						mIntent.putExtra("stype", "" + mailBoxTyoe);
						mIntent.setClass(mActivity, ExternalMailDetailsActivity.class);
						startActivity(mIntent);
					}
				} else {
					mAdapter.getDatas().get(position).setSelected(!mAdapter.getDatas().get(position).isSelected);
					mAdapter.notifyDataSetChanged();
				}
			}

			@Override
			public boolean onItemLongClick(View view, ViewHolder holder, int position) {
				// Selection mode is never entered from mailbox type 1, and an empty list cannot
				// enter it; all flags are cleared first so no old selection survives.
				if (mailBoxTyoe != 1) {
					if (!mAdapter.isShowBottomMenu && mAdapter.getDatas().size() > 0) {
						setSelectAll(false);
						mAdapter.isShowBottomMenu = true;
						mAdapter.notifyDataSetChanged();
						((TreeExternalMailActivity) getActivity()).setBottomMenu(true);
					}
				}
				// Returning false leaves the long press unconsumed.
				return false;
			}
		});
		mAdapter.setsubClickListener(new BaseAdapter.SubClickListener() {
			@Override
			public void OntopicClickListener(View view, int position) {
				if (mAdapter.isShowBottomMenu) {
					mAdapter.getDatas().get(position).setSelected(!mAdapter.getDatas().get(position).isSelected);
					mAdapter.notifyDataSetChanged();
				}

			}

		});
		mRecyclerView.setAdapter(mAdapter);
		initPaginate();
		if (!pageChange) {
			mPresenter.getExternalMailList(mPullToRefresh, paramExternalMail);
		}

	}

	void initListener() {
		((TreeExternalMailActivity) getActivity()).getLlMenuClose().setOnClickListener(this);
		((TreeExternalMailActivity) getActivity()).getLlMenuSeleteall().setOnClickListener(this);
		((TreeExternalMailActivity) getActivity()).getLlMenuDelete().setOnClickListener(this);
	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setHasOptionsMenu(true);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.menu_internal_mail, menu);
		optionsMenu=menu;
		optionsMenu.findItem(R.id.menu_search).setVisible(false);

	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.menu_add:
				TurnToWriteMail();
				break;
			case R.id.menu_search:
				TurnToSearch();
				break;
			default:
		}
		return super.onOptionsItemSelected(item);
	}

	void TurnToSearch() {
		Intent intent = new Intent(getActivity(), ExtmailSearchActivity.class);
		intent.putExtra("paramExternalMail", paramExternalMail);
		startActivity(intent);
	}

	void TurnToWriteMail() {
		((TreeExternalMailActivity) getActivity()).TurnToWriteMail();
	}
	

	/**
	 * Builds the pager with a trigger threshold of 0 and starts it with no more data to load; it
	 * is rebuilt each time a refresh returns a non-empty list.
	 */
	private void initPaginate() {
		Paginate.Callbacks callbacks = new Paginate.Callbacks() {
			@Override
			public void onLoadMore() {

				// An empty list never asks for more, and a page load clears mPullToRefresh so the
				// presenter and getExternalMailList treat the result as an extra page.
				if (mAdapter.getItemCount() > 0) {
					mPullToRefresh = false;
					mPresenter.getExternalMailList(mPullToRefresh, paramExternalMail);
				}
			}

			@Override
			public boolean isLoading() {
				return isLoadingMore;
			}

			@Override
			public boolean hasLoadedAllItems() {
				return hasLoadedAllItems;
			}
		};
		mPaginate = Paginate.with(mRecyclerView, callbacks)
				.setLoadingTriggerThreshold(0)
				.build();
		mPaginate.setHasMoreDataToLoad(false);
	}

	/**
	 * 列表滑动监听回到顶部功能
	 * mImageViewRebackTop消失功能
	 */
	private class MyRecyclerViewScrollListener extends RecyclerView.OnScrollListener {


		@Override
		public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
			//获取第一个可见item的位置
			int firstVisibleItemPos = linearLayoutManager.findFirstVisibleItemPosition();
			// When scrolling stops on row 0 the back-to-top button hides; stopping further down
			// shows it only if there is data; any drag hides it.
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				//滑动停止时第一个是第0个item则隐藏回到顶部按钮
				if (firstVisibleItemPos == 0) {
					if (mImageViewRebackTop != null) {
						mImageViewRebackTop.setVisibility(View.INVISIBLE);

					}
				} else {
					if (mAdapter.getDatas().size() > 0 && mImageViewRebackTop != null) {
						mImageViewRebackTop.setVisibility(View.VISIBLE);
					}
				}
			} else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {

				//滑动时隐藏
				if (mImageViewRebackTop != null) {
					mImageViewRebackTop.setVisibility(View.INVISIBLE);
				}
			}
		}


	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	protected boolean useEventBus() {
		return true;
	}

	/**
	 * Set by event codes 4 and 5; while true, initData skips its own first load because a load has
	 * already been sent.
	 */
	boolean pageChange = false;
	boolean mPullToRefresh = true;

	@Override
	public void onRefresh() {
		hasLoadedAllItems = false;
		mPullToRefresh = true;
		mPresenter.getExternalMailList(mPullToRefresh,paramExternalMail);
	}

	@Override
	public void showLoading() {
		mSwipeRefreshLayout.setRefreshing(true);
	}

	@Override
	public void hideLoading() {
		mSwipeRefreshLayout.setRefreshing(false);
	}
	@Override
	public void getMailList(List<Mail> mailList) {

	}

	@Override
	public CommAdapter getAdapter() {
		return mAdapter;
	}


	@Override
	public void startLoadMore() {
		isLoadingMore = true;
	}

	@Override
	public void endLoadMore() {
		isLoadingMore = false;
	}

	@Override
	public void hasLoadedAllItems() {
		hasLoadedAllItems = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = super.onCreateView(inflater, container, savedInstanceState);
		unbinder = ButterKnife.bind(this, view);
		return view;
	}


	/**
	 * Sets every item's flag to the same value and redraws once, e.g. with three items selected,
	 * false clears all three.
	 */
	void setSelectAll(boolean selected){
		for (int i = 0; i < mAdapter.getDatas().size(); i++) {
			mAdapter.getDatas().get(i).isSelected=selected;
		}
		mAdapter.notifyDataSetChanged();
	}
	/**
	 * Collects the guids of the selected items, each followed by a comma, so selecting guids a and
	 * b gives "a,b,"; with nothing selected no dialog is shown.
	 */
	void draftMail() {
		String draftGuids = "";
		for (int i = 0; i < mAdapter.getDatas().size(); i++) {
			if (mAdapter.getDatas().get(i).isSelected) {
				draftGuids += mAdapter.getDatas().get(i).getMailguid() + ",";
			}
		}
		if (!draftGuids.equals("")) {
			final String finalDraftGuids = draftGuids;
			new AlertDialog(getActivity()).builder()
					.setTitle("提示")
					.setMsg("是否删除该邮件？")
					.setPositiveButton("确认", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The presenter deletes only after the user confirms; its result
							// arrives in noContent, which refreshes the list.
							mPresenter.draftBoxFragment(finalDraftGuids);
						}
					})
					.setNegativeButton("取消", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
						}
					}).show();
		}

	}

	private int mPosition = -1;

	@Override
	public void finishedMail(int result) {

	}

	/**
	 * Called after a delete succeeds; the success message is shown and the list reloads from the
	 * start.
	 */
	@Override
	public void noContent(int result) {
		SimpleHUD.showSuccessMessage(getActivity(), "删除成功");
		onRefresh();
	}

	@Override
	public void reStoreMail(int result) {
		SimpleHUD.showSuccessMessage(getActivity(), "还原成功");
		onRefresh();
	}

	/**
	 * The new mails are appended first; if the adapter is still empty, an EmptyWrapper showing
	 * view_empty replaces it and the method returns without a notify.
	 */
	@Override
	public void getExternalMailList(List<ExternalMail> externalMailList) {
		mAdapter.addAll(externalMailList);
		if (mAdapter.getDatas().size() == 0) {
			EmptyWrapper emptyWrapper = new EmptyWrapper(mAdapter);
			emptyWrapper.setEmptyView(LayoutInflater.from(getActivity()).inflate(R.layout.view_empty, mRecyclerView, false));
			mRecyclerView.setAdapter(emptyWrapper);
			return;
		} else if (mAdapter.getDatas().size() > 0&&mPullToRefresh) {
			mPaginate.unbind();
			mRecyclerView.setAdapter(mAdapter);
			initPaginate();
		}
		mAdapter.notifyDataSetChanged();
	}


	/**
	 * Handles the host's bottom menu: close clears selection and leaves selection mode, select-all
	 * flips the selection, delete asks for confirmation.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_menu_close:
				setSelectAll(false);
				mAdapter.isShowBottomMenu = false;
				mAdapter.notifyDataSetChanged();
				((TreeExternalMailActivity) getActivity()).setBottomMenu(false);
				break;
			case R.id.ll_menu_seleteall:
				// Selects all items unless CommUtil.isExternalSelectAll reports that all are
				// already selected, in which case it clears them.
				setSelectAll(!CommUtil.isExternalSelectAll(mAdapter.getDatas()));
				break;
			case R.id.ll_menu_delete:
				draftMail();
				break;

			default:
				break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(MainEvent<Object> event) {
		// Every event hides the back-to-top button before being handled by its code.
		mImageViewRebackTop.setVisibility(View.INVISIBLE);
		// Code 2 refreshes only when the value equals "success".
		if (event.getCode() == 2) {
			if (event.getValue().equals("success"))
				onRefresh();
		} else if (event.getCode() == 3) {
			// Code 3 reloads from the start, the same steps as onRefresh.
			hasLoadedAllItems = false;
			mPullToRefresh = true;
			mPresenter.getExternalMailList(mPullToRefresh,paramExternalMail);
		} else if (event.getCode() == 4) {
			// Code 4 carries a tree Node and switches the mailbox: the list and selection mode are
			// cleared before the new load.
			Node nodeCommon = (Node) event.getValue();
			String strTitle = nodeCommon.getTitle();
			boolean isReciverChilds = nodeCommon.isReciverChilds;
			mAdapter.isShowBottomMenu=false;
			mAdapter.clear();
			mAdapter.notifyDataSetChanged();

			// Each known title sets the type only when isReciverChilds is false; for any other
			// title the type stays as it was, but the parameters are still rebuilt and reloaded.
			if ((strTitle.equals("邮件管理") || strTitle.equals("待收邮件"))&&!isReciverChilds) {
				mailBoxTyoe = 1;
				optionsMenu.findItem(R.id.menu_search).setVisible(false);
            } else if (strTitle.equals("已收邮件")&&!isReciverChilds) {
				mailBoxTyoe = 2;
				optionsMenu.findItem(R.id.menu_search).setVisible(true);


			} else if (strTitle.equals("已发邮件")&&!isReciverChilds) {
				mailBoxTyoe = 3;
				optionsMenu.findItem(R.id.menu_search).setVisible(true);

			}
			// The new ParamExternalMail drops any earlier search fields, and setting pageChange
			// stops initData from sending a second load.
			paramExternalMail= new ParamExternalMail(mailBoxTyoe);
			pageChange = true;
			mPaginate.setHasMoreDataToLoad(false);
			onRefresh();
		} else if (event.getCode() == 5) {
			hasLoadedAllItems = false;
			pageChange = true;
			mPullToRefresh=true;
			// Code 5 applies a search, copying only start time, end time and title into the
			// current parameters so the mailbox type is kept.
			ParamExternalMail searchParam = (ParamExternalMail) event.getValue();
			paramExternalMail.setStartTime(searchParam.getStartTime());
			paramExternalMail.setEndTime(searchParam.getEndTime());
			paramExternalMail.setMailtitle(searchParam.getMailtitle());
			mPresenter.getExternalMailList(mPullToRefresh,paramExternalMail);
		} else if (event.getCode() == 7) {
			if (mailBoxTyoe == 1) {
				mAdapter.remove(mailQsPosition);
			}
		}

	}

	@OnClick(R.id.mImageViewRebackTop)
	void BackTop() {
		mRecyclerView.smoothScrollToPosition(0);
	}
}
