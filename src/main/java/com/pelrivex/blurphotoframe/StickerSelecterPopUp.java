package com.pelrivex.blurphotoframe;

import android.content.Context;
import android.content.res.AssetManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.meetme.android.horizontallistview.HorizontalListView;
import com.pelrivex.extend.ImageOnlyAdapter;
import com.pelrivex.extend.Supporter;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Horizontal list of the images in an asset folder, "stickers" unless another is given. The caller
 * reads getResult from its dismiss listener.
 */
public class StickerSelecterPopUp implements AdapterView.OnItemClickListener {
    ImageOnlyAdapter adapter;
    WindowManager manager;
    PopupWindow windows;
    HorizontalListView listview;
    View triggerView;

    ArrayList<String> arr_paths;
    String folder;

    int size_layout_height = 0;
    /**
     * Stays "" until an item is clicked, so closing without a choice yields an empty result.
     */
    String selectedValue = "";

    public StickerSelecterPopUp(View v, PopupWindow.OnDismissListener onDismiss) {
        this(v, onDismiss, "stickers");
    }

    public StickerSelecterPopUp(View v, PopupWindow.OnDismissListener onDismiss, String folder) {
        this.triggerView = v;
        this.folder = folder;
        doInitial();
        // The window only exists after doInitial, so the dismiss listener can't be attached
        // earlier.
        this.windows.setOnDismissListener(onDismiss);
    }

    //do initial
    private void doInitial() {
        // arr_paths must be filled before doViewInitial builds the adapter from it.
        doDataInitial();
        doViewInitial();
    }

    //do view initial
    private void doViewInitial() {
        Context context = triggerView.getContext();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rootView = inflater.inflate(R.layout.popup_horizontal_listview, null);

        //calculate the size of the layout
        size_layout_height = Supporter.convertDpToPixels(120.0F);

        //init view
        adapter = new ImageOnlyAdapter(context, arr_paths);
        listview = (HorizontalListView) rootView.findViewById(R.id.popup_horizontal_listview_lvContent);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(this);

        // init popup window
        manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        windows = new PopupWindow(context);
        windows.setTouchable(true);
        windows.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        windows.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        windows.setFocusable(true);
        windows.setOutsideTouchable(true);
        windows.setContentView(rootView);
        windows.setAnimationStyle(R.style.Bottom_dlg_show_animation);
    }

    // load data from assets
    private void doDataInitial() {
        arr_paths = new ArrayList<String>();
        AssetManager am = triggerView.getContext().getAssets();
        try {
            // On IOException the list stays empty and the popup shows no items.
            String[] files = am.list(folder);
            for (int i = 0; i < files.length; i++) {
                arr_paths.add("assets://" + folder + "/" + files[i]);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * show the sticker list above the trigger view
     */
    public void show() {
        int[] location = new int[2];
        triggerView.getLocationInWindow(location);
        // Places the popup's top one layout height plus a 10 gap above the trigger's top, so the
        // list sits over it. Both values pass through the same convertDpToPixels. Window coordinates
        // match showAtLocation.
        int y_value = location[1] - size_layout_height - Supporter.convertDpToPixels(10.0F);
        windows.showAtLocation(triggerView, Gravity.TOP, 0, y_value);
    }

    /**
     * @return get the selected action value
     */
    public String getResult() {
        return selectedValue;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
        selectedValue = arr_paths.get(position).replace("assets://", "");
        windows.dismiss();
    }
}
