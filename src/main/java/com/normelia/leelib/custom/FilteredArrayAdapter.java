/*
 * ArrayAdapter whose displayed items are a filtered subset of a fixed source list. The filter
 * keeps each source item for which the subclass's keepObject returns true for the typed text, then
 * replaces the adapter's contents with the result. Filtering never clears or changes the source
 * list itself.
 */
package com.normelia.leelib.custom;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 按 keepObject 过滤原始数据的 ArrayAdapter
 */
public abstract class FilteredArrayAdapter<T> extends ArrayAdapter<T> {

    private List<T> originalObjects;
    private Filter filter;

    public FilteredArrayAdapter(Context context, int resource, T[] objects) {
        this(context, resource, 0, Arrays.asList(objects));
    }

    public FilteredArrayAdapter(Context context, int resource, int textViewResourceId, T[] objects) {
        this(context, resource, textViewResourceId, Arrays.asList(objects));
    }

    public FilteredArrayAdapter(Context context, int resource, List<T> objects) {
        this(context, resource, 0, objects);
    }

    public FilteredArrayAdapter(Context context, int resource, int textViewResourceId, List<T> objects) {
        // The adapter gets its own copy to clear and refill, while originalObjects keeps the
        // caller's list as the source for filtering.
        super(context, resource, textViewResourceId, new ArrayList<>(objects));
        originalObjects = objects;
    }

    protected abstract boolean keepObject(T obj, String mask);

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new AppFilter();
        }
        return filter;
    }

    private class AppFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence chars) {
            // performFiltering runs on a worker thread, so it iterates a snapshot of the source
            // list.
            List<T> sourceObjects = new ArrayList<>(originalObjects);
            FilterResults result = new FilterResults();
            // A null or empty constraint keeps every source item, which restores the full list.
            if (chars != null && chars.length() > 0) {
                String mask = chars.toString();
                List<T> keptObjects = new ArrayList<>();
                for (T object : sourceObjects) {
                    if (keepObject(object, mask)) {
                        keptObjects.add(object);
                    }
                }
                result.count = keptObjects.size();
                result.values = keptObjects;
            } else {
                result.count = sourceObjects.size();
                result.values = sourceObjects;
            }
            return result;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Turning notification off lets clear and addAll run without refreshing twice;
            // notifyDataSetChanged then refreshes once and turns notification back on.
            setNotifyOnChange(false);
            clear();
            addAll((List<T>) results.values);
            notifyDataSetChanged();
        }
    }
}
