/*
 * Callbacks a presenter can call on its screen for messages, loading and load-more indicators,
 * navigation and closing itself.
 */
package com.normelia.leelib.mvp;

import android.content.Intent;

public interface BaseView {

    void showMessage(String message);

    void startLoadMore();

    void endLoadMore();

    void launchActivity(Intent intent);

    void killMyself();

    void showLoading();

    void hideLoading();

    void errorMessage(String message);
}
