/*
 * Static, stateless helpers shared by the screens. They cover network state, file names, sizes,
 * icons and opening files, and user lists built from mail fields. They also set bottom-menu
 * visibility for document and internal-mail lists, build small views, pick dates, set up spinners
 * and check select-all state. getAttachmentIcon and openFile both classify files through
 * getExtensionName, getAttachView gets its icon through getAttachmentIcon, and both menu setters
 * go through setVisible.
 */
package com.normelia.moa.uitils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.webkit.MimeTypeMap;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.normelia.leelib.base.BaseApplication;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.MoreItem;
import com.normelia.moa.mvp.model.entity.ExternalMail;
import com.normelia.moa.mvp.model.entity.Mail;
import com.normelia.moa.mvp.model.entity.UserInfo;
import com.normelia.moa.mvp.model.entity.WJSB_LSTD;
import com.normelia.moa.mvp.model.entity.WebInfo_Infomation;
import com.normelia.moa.mvp.model.entity.WorkFlowItem;
import com.normelia.moa.ui.adapter.LeeArrayAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CommUtil {

    /**
     * Uses the application context, so callers need no Context. A null result means no active
     * network, and both callers treat that as offline.
     */
    private static NetworkInfo getActiveNetworkInfo() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }

    public static boolean isNetworkConnected() {
        NetworkInfo info = getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isWifi() {
        NetworkInfo info = getActiveNetworkInfo();
        // Returns true only for a connected Wi-Fi network; mobile data or no network gives false.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 扩展名（不含点），没有时返回""
     */
    public static String getExtensionName(String fileName) {
        if (fileName != null) {
            // lastIndexOf takes only the final suffix, so "a.tar.gz" gives "gz". A trailing dot,
            // as in "a.", gives "". A leading dot, as in ".cfg", gives "cfg".
            int dot = fileName.lastIndexOf('.');
            if (dot > -1 && dot < fileName.length() - 1) {
                return fileName.substring(dot + 1);
            }
        }
        return "";
    }

    public static Drawable getAttachmentIcon(Context context, String fileName) {
        int resId;
        // Lowercasing with Locale.US makes "PDF" match "pdf" whatever the device language. A name
        // with no extension falls to the default icon.
        switch (getExtensionName(fileName).toLowerCase(Locale.US)) {
            case "doc":
            case "docx":
            case "wps":
                resId = R.drawable.ic_file_word;
                break;
            case "xls":
            case "xlsx":
            case "et":
                resId = R.drawable.ic_file_excel;
                break;
            case "pdf":
                resId = R.drawable.ic_file_pdf;
                break;
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
                resId = R.drawable.ic_file_image;
                break;
            default:
                resId = R.drawable.ic_file_other;
                break;
        }
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * Each step up divides by 1024 and keeps one decimal: 1023 gives "1023B", 1536 gives "1.5KB",
     * 5242880 gives "5.0MB". A negative size stays in the first branch as plain bytes.
     */
    public static String getFormatSize(int size) {
        if (size < 1024) {
            return size + "B";
        }
        double kb = size / 1024.0;
        if (kb < 1024) {
            return String.format(Locale.US, "%.1fKB", kb);
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return String.format(Locale.US, "%.1fMB", mb);
        }
        return String.format(Locale.US, "%.1fGB", mb / 1024);
    }

    public static boolean fileIsExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * 用系统中能打开该类型的应用打开文件
     */
    public static void openFile(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows this to start from a context that is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getExtensionName(file.getName()).toLowerCase(Locale.US));
        if (type == null) {
            type = "*/*";
        }
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, type);
        context.startActivity(intent);
    }

    /**
     * 按userGuid去重，保留先出现的
     */
    public static void removeDuplicate(List<UserInfo> users) {
        Set<String> guids = new HashSet<>();
        // HashSet.add returns false for a guid already seen, and the iterator removes that entry
        // in place, so guids A, B, A leave A, B. Entries with a null guid are also reduced to the
        // first one.
        for (Iterator<UserInfo> it = users.iterator(); it.hasNext(); ) {
            if (!guids.add(it.next().getUserGuid())) {
                it.remove();
            }
        }
    }

    public static int generateViewId() {
        return View.generateViewId();
    }

    /**
     * userGuid -> displayName
     */
    public static HashMap<String, String> getUserMap(List<UserInfo> users) {
        // Unlike removeDuplicate, a repeated guid keeps the last display name, because put
        // overwrites. A null list gives an empty map.
        HashMap<String, String> map = new HashMap<>();
        if (users == null) return map;
        for (UserInfo user : users) {
            map.put(user.getUserGuid(), user.getDisplayName());
        }
        return map;
    }

    private static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 公文列表底部菜单：已删除里可还原，其它可删除
     */
    public static void setDocMenuBottomState(LinearLayout llMenuSeleteall, LinearLayout llMenuDelete, LinearLayout llMenuTrueDelete,
                                             LinearLayout llMenuSaveby, LinearLayout llMenuRecive, LinearLayout llMenuReturn,
                                             LinearLayout llMenuReturnAll, LinearLayout llMenuFinish, MoreItem moreItem) {
        // Only select-all and one action stay visible: restore in the deleted view, delete
        // everywhere else.
        boolean deleted = moreItem == MoreItem.已删除;
        setVisible(llMenuSeleteall, true);
        setVisible(llMenuDelete, !deleted);
        setVisible(llMenuTrueDelete, false);
        setVisible(llMenuSaveby, false);
        setVisible(llMenuRecive, false);
        setVisible(llMenuReturn, deleted);
        setVisible(llMenuReturnAll, false);
        setVisible(llMenuFinish, false);
    }

    /**
     * 内部邮件底部菜单：回收站里可彻底删除和还原，任务邮件(接收)可结束任务，其它可删除到回收站
     */
    public static void setInternalMenuBottomState(LinearLayout llMenuSeleteall, LinearLayout llMenuDelete, LinearLayout llMenuTrueDelete,
                                                  LinearLayout llMenuSaveby, LinearLayout llMenuRecive, LinearLayout llMenuReturn,
                                                  LinearLayout llMenuReturnAll, LinearLayout llMenuFinish, String menuState) {
        // equals on the literals sends a null or unknown state to the default case: delete is
        // shown, and the recycle actions and finish are hidden.
        boolean recycle = "回收站".equals(menuState);
        boolean task = "接收的邮件首页".equals(menuState) || "接收的邮件".equals(menuState);
        setVisible(llMenuSeleteall, true);
        setVisible(llMenuDelete, !recycle);
        setVisible(llMenuTrueDelete, recycle);
        setVisible(llMenuSaveby, false);
        setVisible(llMenuRecive, false);
        setVisible(llMenuReturn, recycle);
        setVisible(llMenuReturnAll, recycle);
        setVisible(llMenuFinish, task);
    }

    /**
     * 一直旋转的图片，用作加载框的自定义视图
     */
    public static View getRoundView(Context context, int resId) {
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(resId);
        // Pivots at half the view's own width and height, so it spins around its centre. Linear
        // interpolation gives a steady one turn per second with no easing between repeats.
        RotateAnimation rotate = new RotateAnimation(0f, 360f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setInterpolator(new LinearInterpolator());
        imageView.startAnimation(rotate);
        return imageView;
    }

    public static void setTextHtml(TextView textView, String html) {
        textView.setText(Html.fromHtml(html));
    }

    /**
     * 附件行：图标和文件名，不带删除按钮
     */
    public static View getAttachView(Context context, String fileName) {
        // Inflating with a null parent ignores the root layout parameters of the layout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_attachment, null);
        ImageView ivFile = view.findViewById(R.id.ivFile);
        TextView tvFileName = view.findViewById(R.id.tvFileName);
        ImageView ivClose = view.findViewById(R.id.ivClose);
        ivFile.setImageDrawable(getAttachmentIcon(context, fileName));
        tvFileName.setText(fileName);
        ivClose.setVisibility(View.GONE);
        return view;
    }

    /**
     * 邮件的收件人
     */
    public static List<UserInfo> getUsersFromMail(Mail mail) {
        List<UserInfo> users = new ArrayList<>();
        if (mail == null || DataUtil.isNullOrEmpty(mail.getTouserGuidList())) return users;
        // guids and names are parallel ';'-separated lists matched by index. split drops trailing
        // empty parts, so a trailing ';' adds no entry.
        String[] guids = mail.getTouserGuidList().split(";");
        String[] names = mail.getTouserDispNameList() == null ? new String[0] : mail.getTouserDispNameList().split(";");
        for (int i = 0; i < guids.length; i++) {
            // An empty guid is skipped but i still advances, which keeps names aligned. Guids
            // "a;;b" with names "x;y;z" give a→x and b→z; missing names become "".
            if (guids[i].isEmpty()) continue;
            UserInfo user = new UserInfo();
            user.setUserGuid(guids[i]);
            user.setDisplayName(i < names.length ? names[i] : "");
            users.add(user);
        }
        return users;
    }

    /**
     * 按名字取R.id中的id，没有时返回0
     */
    public static int getResourceId(String name) {
        if (name == null) return 0;
        Context context = BaseApplication.getContext();
        // getIdentifier returns 0 when this package has no id of that name.
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }

    /**
     * 点击弹出日期选择，选中后写入yyyy-MM-dd
     */
    public static void initDateView(Activity activity, TextView textView) {
        textView.setOnClickListener(v -> {
            Calendar calendar = Calendar.getInstance();
            // The picker starts on the current text only when convertDate turns it into
            // yyyy-MM-dd; otherwise it opens on today. Calendar months count from zero, so a month
            // of 03 is set as 2 and written back as 2 + 1.
            String date = DataUtil.convertDate(textView.getText().toString().trim());
            if (date.matches("\\d{4}-\\d{2}-\\d{2}")) {
                String[] ymd = date.split("-");
                calendar.set(Integer.parseInt(ymd[0]), Integer.parseInt(ymd[1]) - 1, Integer.parseInt(ymd[2]));
            }
            new DatePickerDialog(activity, (view, year, month, dayOfMonth) ->
                    textView.setText(String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, dayOfMonth)),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
        });
    }

    /**
     * 当前步骤为批办时显示批办按钮
     */
    public static boolean isPb(WorkFlowItem item) {
        // A null item or a null activity name gives false instead of throwing.
        return item != null && item.getActivityName() != null && item.getActivityName().contains("批办");
    }

    public static void initSpinner(Spinner spinner, LeeArrayAdapter adapter) {
        spinner.setAdapter(adapter);
        // Preselects the first item whose isChecked is true; if none is, the spinner keeps its
        // default position. Later choices are pushed back into the adapter through
        // select(position).
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).isChecked()) {
                spinner.setSelection(i);
                break;
            }
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.select(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    /**
     * Returns false at the first unselected item and true for an empty list. The variants below
     * apply the same rule to other item types.
     */
    public static boolean isSelectAll(List<Mail> list) {
        for (Mail item : list) {
            if (!item.isSelected()) return false;
        }
        return true;
    }

    public static boolean isSelectAllD(List<WorkFlowItem> list) {
        for (WorkFlowItem item : list) {
            if (!item.isSelected()) return false;
        }
        return true;
    }

    public static boolean isSelectAllW(List<WebInfo_Infomation> list) {
        for (WebInfo_Infomation item : list) {
            if (!item.isSelected()) return false;
        }
        return true;
    }

    public static boolean isSelectAllWOT(List<WJSB_LSTD> list) {
        for (WJSB_LSTD item : list) {
            if (!item.isSelected()) return false;
        }
        return true;
    }

    public static boolean isExternalSelectAll(List<ExternalMail> list) {
        for (ExternalMail item : list) {
            if (!item.isSelected()) return false;
        }
        return true;
    }
}
