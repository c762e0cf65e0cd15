/*
 * Shows a frameless full-screen dialog with three drop-down filters (status list, category grid,
 * industry grid) inside a DropDownMenu, and reports each choice to the host activity through
 * CallBack.sendMessage under the key "status", "category" or "industry". Every onStart rebuilds
 * the choice lists from string resources and then rebuilds the three popup views. A status tap
 * sends the chosen string at once. Category and industry taps only mark items until OK, which
 * sends the selected items as Gson JSON. Every path that sends a choice also closes the dialog.
 */
package com.aldavik.searchsb86.fragment;

import android.app.DialogFragment;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.aldavik.searchsb86.CallBack;
import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.adapter.CategoryDropDownAdapter;
import com.aldavik.searchsb86.adapter.IndustryDropDownAdapter;
import com.aldavik.searchsb86.adapter.ListDropDownAdapter;
import com.aldavik.searchsb86.bean.Selectedable;
import com.aldavik.searchsb86.util.ResUtils;
import com.aldavik.searchsb86.view.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FragmentFilter extends DialogFragment {

    /**
     * The headers line up by position with the three views added to popupViews: status, category,
     * industry.
     */
    private String headers[] = {"按状态", "按分类", "按行业"};
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter statusAdapter;
    private CategoryDropDownAdapter categoryAdapter;
    private IndustryDropDownAdapter industryAdapter;

    private String[] search_status;
    private List<Selectedable> categoryList;
    private List<Selectedable> industryList;

    @BindView(R.id.dropDownMenu)
    DropDownMenu mDropDownMenu;
    private CallBack callback;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement CallBack, or this cast throws ClassCastException; the
        // null checks below only matter if it is null.
        callback = (CallBack) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Holo Light theme with no frame lets the dialog's own layout draw everything.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Holo_Light);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title feature is dropped before the layout is inflated, since window features must
        // be requested before content is added.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = inflater.inflate(R.layout.fragment_filter, container);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        search_status = getResources().getStringArray(R.array.search_status);
        String[] search_class = getResources().getStringArray(R.array.search_class); // 商标分类
        categoryList = new ArrayList<>();
        // Counting starts at 1, so array index 0 is left out and each id equals its array index;
        // for example, the entry at index 3 gets id 3 and include {3}.
        for (int i = 1; i < search_class.length; i++) {
            Selectedable selectedable = new Selectedable();
            selectedable.setId(i);
            selectedable.setName(search_class[i]);
            selectedable.setSelected(false);
            selectedable.setInclude(new int[]{i});
            categoryList.add(selectedable);
        }

        String[] search_industry = getResources().getStringArray(R.array.search_industry); // 商标行业
        industryList = new ArrayList<>();
        // Industries start at index 0, and each one takes its include array from
        // ResUtils.getResIdArray for that index of industry_category_mapping.
        for (int i = 0; i < search_industry.length; i++) {
            Selectedable selectedable = new Selectedable();
            selectedable.setId(i);
            selectedable.setName(search_industry[i]);
            selectedable.setSelected(false);
            selectedable.setInclude(ResUtils.getResIdArray(getActivity(), i, R.array.industry_category_mapping));
            industryList.add(selectedable);
        }

        // initView fills popupViews anew on each onStart.
        initView();
    }

    private void initView() {
        // onStart can run more than once while the dialog lives, so old views are removed to keep
        // exactly three popups.
        popupViews.clear();
        //init status menu
        final View statusView = LayoutInflater.from(getActivity()).inflate(R.layout.menu_drop_status, null);
        ListView lvStatus = statusView.findViewById(R.id.lv_filter);
        statusAdapter = new ListDropDownAdapter(getActivity(), Arrays.asList(search_status));
        lvStatus.setAdapter(statusAdapter);

        ViewGroup.LayoutParams layoutParams = lvStatus.getLayoutParams();
        Point point = new Point();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        // getSize fills point with the display size in pixels, and point.y then becomes the status
        // list height.
        display.getSize(point);

        layoutParams.height = point.y;
        lvStatus.setLayoutParams(layoutParams);
        lvStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // After the tapped row is marked and its text sent, the drop-down menu is closed
                // and then the whole dialog.
                statusAdapter.setCheckItem(position);
                if (callback != null) {
                    callback.sendMessage("status", search_status[position]);
                }
                mDropDownMenu.closeMenu();
                getDialog().dismiss();
            }
        });

        //init category menu
        final View categoryView = LayoutInflater.from(getActivity()).inflate(R.layout.menu_drop_category, null);
        GridView gvCategory = categoryView.findViewById(R.id.gv_filter);
        categoryAdapter = new CategoryDropDownAdapter(getActivity(), categoryList);
        gvCategory.setAdapter(categoryAdapter);
        gvCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // A tap only marks the item in the adapter; nothing is sent until OK is pressed.
                categoryAdapter.setCheckItem(position);
            }
        });
        TextView ok = categoryView.findViewById(R.id.tv_filter_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If the adapter returns an empty list, Gson writes "[]" and that is still sent.
                List<Selectedable> selectedableList = categoryAdapter.getSelectedItems();
                Gson gson = new Gson();
                if (callback != null) {
                    callback.sendMessage("category", gson.toJson(selectedableList));
                }
                // The dialog closes even when there is no callback to receive the choice.
                getDialog().dismiss();
            }
        });
        TextView reset = categoryView.findViewById(R.id.tv_filter_reset);
        reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryAdapter.resetAll();
            }
        });

        //init industry menu
        final View industryView = LayoutInflater.from(getActivity()).inflate(R.layout.menu_drop_industry, null);
        GridView gvIndustry = industryView.findViewById(R.id.gv_filter);
        industryAdapter = new IndustryDropDownAdapter(getActivity(), industryList);
        gvIndustry.setAdapter(industryAdapter);
        // Industry position 0 starts checked each time the views are rebuilt.
        industryAdapter.setCheckItem(0);
        gvIndustry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                industryAdapter.setCheckItem(position);
            }
        });
        TextView okIndustry = industryView.findViewById(R.id.tv_filter_ok);
        okIndustry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<Selectedable> selectedableList = industryAdapter.getSelectedItems();
                Gson gson = new Gson();
                if (callback != null) {
                    callback.sendMessage("industry", gson.toJson(selectedableList));
                }
                getDialog().dismiss();
            }
        });
        TextView resetIndustry = industryView.findViewById(R.id.tv_filter_reset);
        resetIndustry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                industryAdapter.reset();
            }
        });


        popupViews.add(statusView);
        popupViews.add(categoryView);
        popupViews.add(industryView);

        //init content view; tapping it closes the dialog
        final TextView contentView = new TextView(getActivity());
        // The transparent content view fills the space below the menu, and tapping it closes the
        // dialog without sending anything.
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
        contentView.setBackgroundColor(Color.TRANSPARENT);
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
        //init dropdownview
        mDropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
    }

    /**
     * The binding class attaches this to the close icon with a debouncing click listener.
     */
    @OnClick(R.id.iv_filter_close)
    public void close() {
        getDialog().dismiss();
    }
}
