/*
 * Shows the contacts list with a search box. initData loads the full list, and each edit of the
 * search text asks the presenter either for the full list (blank text) or for a search by the
 * trimmed key. Both paths come back through getUserList, which gives each user a section letter,
 * sorts the list and hands it to FriendsAdapter.
 */
package com.normelia.moa.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import butterknife.BindView;

import com.normelia.leelib.utils.FirstLetterUtil;
import com.normelia.moa.R;
import com.normelia.moa.base.WEFragment;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.presenter.InternalPresenter;
import com.normelia.moa.mvp.view.mail.ContactsView;
import com.normelia.moa.ui.adapter.FriendsAdapter;

import java.util.Collections;
import java.util.List;

/**
 * 通讯录
 */
public class ContactsFragment extends WEFragment<InternalPresenter> implements ContactsView {

    @BindView(R.id.et_contacts_search)
    EditText etContactsSearch;
    @BindView(R.id.lv_contacts)
    ListView lvContacts;
    FriendsAdapter mAdapter;

    public static ContactsFragment newInstance() {
        return new ContactsFragment();
    }

    @Override
    protected View initView() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_contacts, null, false);
    }

    @Override
    protected void initData() {
        // The adapter starts with no data; content arrives only through getUserList.
        mAdapter = new FriendsAdapter(mActivity, null);
        lvContacts.setAdapter(mAdapter);
        etContactsSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = s.toString().trim();
                // Because the text is trimmed, a query of only spaces reloads the full list
                // instead of searching.
                if (key.isEmpty()) {
                    mPresenter.getUserList();
                } else {
                    mPresenter.getUserSearch(key);
                }
            }
        });
        mPresenter.getUserList();
    }

    @Override
    public void getUserList(List<UserInfo> userInfos) {
        if (userInfos != null) {
            for (UserInfo userInfo : userInfos) {
                // The letter comes from the first character of displayName. Anything that is not a
                // single A to Z letter is grouped under "#".
                String letter = FirstLetterUtil.getFirstLetter(userInfo.displayName.substring(0, 1)).toString();
                userInfo.setSortLetters(letter.matches("[A-Z]") ? letter : "#");
            }
            // Orders users by section letter with "#" last; for example, letters B, #, A sort to
            // A, B, #. Collections.sort is stable, so users with the same letter keep the order
            // the presenter returned.
            Collections.sort(userInfos, (lhs, rhs) -> {
                if ("#".equals(lhs.sortLetters)) {
                    return "#".equals(rhs.sortLetters) ? 0 : 1;
                }
                if ("#".equals(rhs.sortLetters)) {
                    return -1;
                }
                return lhs.sortLetters.compareTo(rhs.sortLetters);
            });
        }
        // The list is passed on even when it is null, so the adapter handles that case.
        mAdapter.updateListView(userInfos);
    }
}
