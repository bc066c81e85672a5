/*
 * Stores each list as one comma-joined string of package names under its own key in the private
 * "labels" preferences file. Every change loads the whole list, edits it and writes it all back;
 * adding a package already present, or removing one that is absent, leaves the stored string as it
 * was.
 */
package com.welrovan.homescreen.androidlauncher.ads;

import android.content.Context;
import android.text.TextUtils;

import com.welrovan.homescreen.androidlauncher.models.Lable;

import java.util.ArrayList;
import java.util.List;

/**
 * Two lists of picked packages kept in preferences: the key list (the rolling apps) and the quick
 * list (the favourites). Entries match by package name.
 */
public class LabelStore {
    private static final String KEY_LIST = "key_list";
    private static final String QUICK_LIST = "quick_list";

    public List<Lable> getKeyList(Context context) {
        return load(context, KEY_LIST);
    }

    public void saveKeyList(Context context, List<Lable> labels) {
        save(context, KEY_LIST, labels);
    }

    public void addKey(Context context, Lable label) {
        add(context, KEY_LIST, label);
    }

    public void removeKey(Context context, Lable label) {
        remove(context, KEY_LIST, label);
    }

    public List<Lable> getQuickList(Context context) {
        return load(context, QUICK_LIST);
    }

    /**
     * Despite its name, this replaces the quick list, not the key list.
     */
    public void saveLabels(Context context, List<Lable> labels) {
        save(context, QUICK_LIST, labels);
    }

    public void addQuick(Context context, Lable label) {
        add(context, QUICK_LIST, label);
    }

    public void removeQuick(Context context, Lable label) {
        remove(context, QUICK_LIST, label);
    }

    private List<Lable> load(Context context, String list) {
        List<Lable> labels = new ArrayList<>();
        String saved = context.getSharedPreferences("labels", Context.MODE_PRIVATE).getString(list, "");
        // Each stored name becomes a Lable built from the package name alone.
        for (String packageName : TextUtils.split(saved, ",")) {
            labels.add(new Lable(packageName));
        }
        return labels;
    }

    private void save(Context context, String list, List<Lable> labels) {
        List<String> names = new ArrayList<>();
        // Only package names are kept; nothing else a Lable holds is stored.
        for (Lable label : labels) {
            names.add(label.getPackageName());
        }
        context.getSharedPreferences("labels", Context.MODE_PRIVATE).edit()
                .putString(list, TextUtils.join(",", names)).apply();
    }

    private void add(Context context, String list, Lable label) {
        List<Lable> labels = load(context, list);
        if (indexOf(labels, label) == -1) {
            labels.add(label);
            save(context, list, labels);
        }
    }

    private void remove(Context context, String list, Lable label) {
        List<Lable> labels = load(context, list);
        int index = indexOf(labels, label);
        if (index != -1) {
            // Removes only the first entry that matches by package name.
            labels.remove(index);
            save(context, list, labels);
        }
    }

    private int indexOf(List<Lable> labels, Lable label) {
        for (int i = 0; i < labels.size(); i++) {
            // Matches by package name, so two distinct Lable objects for one package count as the
            // same entry.
            if (labels.get(i).getPackageName().equals(label.getPackageName())) {
                return i;
            }
        }
        return -1;
    }
}
