/*
 * Supplies UserInfo suggestions for a filtering text field through FilteredArrayAdapter.
 * keepObject decides which items survive the typed mask, and getView draws each remaining item.
 * The class is generic, but both methods cast items to UserInfo, so any other element type throws
 * ClassCastException.
 */
package com.normelia.moa.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normelia.leelib.custom.FilteredArrayAdapter;
import com.normelia.moa.R;
import com.normelia.moa.mvp.model.entity.UserInfo;

import java.util.List;

public class CompleMailReciverAdapter<T> extends FilteredArrayAdapter<T> {
    public CompleMailReciverAdapter(Context context, int resource, T[] objects) {
        super(context, resource, objects);
    }

    public CompleMailReciverAdapter(Context context, int resource, int textViewResourceId, T[] objects) {
        super(context, resource, textViewResourceId, objects);
    }

    public CompleMailReciverAdapter(Context context, int resource, List<T> objects) {
        super(context, resource, objects);
    }

    public CompleMailReciverAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        super(context, resource, textViewResourceId, objects);
    }

    /**
     * Case-insensitive prefix match on either the display name or the sort letters. For example,
     * the mask "Li" keeps a user named "lisa", because both sides are lower-cased first.
     */
    @Override
    protected boolean keepObject(T obj, String mask ) {
            String maskLower = mask.toLowerCase();
            UserInfo info = (UserInfo) obj;
            return(info.getDisplayName().toLowerCase().startsWith(maskLower)
                    || info.getSortLetters().toLowerCase().startsWith(maskLower));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Inflates person_layout only when there is no recycled view. attachToRoot is false
        // because the list adds the row itself.
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.person_layout, parent, false);

        }
        UserInfo item = (UserInfo) getItem(position);
        TextView nameView = convertView.findViewById(R.id.name);
        nameView.setText(item.getDisplayName());
        TextView emailView = convertView.findViewById(R.id.email);
        // The sort letters are shown in the view whose id is email.
        emailView.setText(item.getSortLetters());
        return convertView;

    }
}
