/*
 * Home search screen: the user picks one of three search types with tabs, types a query and
 * presses search, or taps a history entry, to open the results screen. mSearchType holds the
 * chosen type; it keys the per-type history kept by HistoryUtils and is passed as the "type"
 * extra. onResume builds the history adapter, and setHistory later reloads it after a tab change,
 * a search or a history deletion. Searching needs a stored login value, otherwise the login screen
 * opens instead, and each typed or history search is reported to UMeng as a "home_search" event.
 */
package com.aldavik.searchsb86.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.adapter.HistoryAdapter;
import com.aldavik.searchsb86.mvp.framwork.BasePresenter;
import com.aldavik.searchsb86.mvp.framwork.BaseView;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterActivity;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterImpl;
import com.aldavik.searchsb86.umeng.UMengHelper;
import com.aldavik.searchsb86.util.CommonUtil;
import com.aldavik.searchsb86.util.HistoryUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 【功能】主页
 */
public class SearchActivity extends BasePresenterActivity<BasePresenter> implements BaseView, TextView.OnEditorActionListener, TextWatcher {
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.tv_textbar_center)
    TextView mTvTitle;
    @BindView(R.id.tv_selector_brandname)
    TextView mTvSelectorBrandName;
    @BindView(R.id.v_selector_brandname)
    View mVSelectorBrandName;
    @BindView(R.id.tv_selector_brandnumber)
    TextView mTvSelectorBrandNumber;
    @BindView(R.id.v_selector_brandnumber)
    View mVSelectorBrandNumber;
    @BindView(R.id.tv_selector_proposer)
    TextView mTvSelectorProposer;
    @BindView(R.id.v_selector_proposer)
    View mVSelectorProposer;
    @BindView(R.id.lv_search_history)
    ListView mLvHistory;
    @BindView(R.id.iv_search_et_delete)
    ImageView mIvDelete;

    /**
     * One of "brand_name", "brand_number" or "proposer" as set by onSelectedClick; starts as
     * "brand_name".
     */
    private String mSearchType="brand_name";
    /**
     * Recreated on every onResume; setHistory uses it, so it must have been built by onResume
     * before any tab or search click.
     */
    private HistoryAdapter historyAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);

        mTvTitle.setText("商标查询");
        mEtSearch.setOnEditorActionListener(this);
        mEtSearch.addTextChangedListener(this);
    }

    @Override
    public BasePresenter initPresenter() {
        return new BasePresenterImpl<BaseView>(this) {
        };
    }

    /**
     * Greys all three tab labels and hides their underlines so onSelectedClick can then highlight
     * just one.
     */
    private void resetSelector(){
        mTvSelectorBrandName.setTextColor(ContextCompat.getColor(this,R.color.font_gray));
        mVSelectorBrandName.setBackgroundColor(Color.TRANSPARENT);
        mTvSelectorBrandNumber.setTextColor(ContextCompat.getColor(this,R.color.font_gray));
        mVSelectorBrandNumber.setBackgroundColor(Color.TRANSPARENT);
        mTvSelectorProposer.setTextColor(ContextCompat.getColor(this,R.color.font_gray));
        mVSelectorProposer.setBackgroundColor(Color.TRANSPARENT);
    }

    private void startActivityToSearch(String searchKey, String searchType) {

        // An empty "loginIfo" value in the "searchSB86" preferences sends the user to the login
        // screen and skips the search; search() has already saved the query to history by then.
        if (TextUtils.isEmpty(CommonUtil.getSharedPreferences(context, "searchSB86", "loginIfo"))) {
            LoginWithWelcomeActivity.actionStart(this);
            return;
        }
        Intent intent = new Intent(this, SearchResultsActivity.class);
        intent.putExtra("condition", searchKey);
        intent.putExtra("type", searchType);
        startActivity(intent);
    }

    private void setHistory() {
        // An "undefined" type shares the brand_name history list.
        if ("undefined".equals(mSearchType)) {
            String[] query = HistoryUtils.query(this,"brand_name");
            historyAdapter.setList(query);
        } else {
            String[] query = HistoryUtils.query(this, mSearchType);
            historyAdapter.setList(query);
        }
    }

    private void search() {
        // Trimmed first, so input made only of spaces counts as empty and shows the hint message
        // instead.
        String text = mEtSearch.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            showMsg(getString(R.string.search_hint));
            return;
        }
        // History is saved before the search starts, so the query is kept even if the login check
        // stops the search.
        if ("undefined".equals(mSearchType)) {
            HistoryUtils.save(text, this, "brand_name");
        } else {
            HistoryUtils.save(text, this, mSearchType);
        }
        //保存历史记录并刷新listview
        setHistory();
        //开始搜索
        startActivityToSearch(text, mSearchType);
        //添加统计 搜索
        Map<String, String> map = new HashMap<>();
        // Key combines type and query, e.g. type "brand_number" and text "12345" give
        // "brand_number_12345".
        map.put("search_kw", mSearchType + "_" + text);
        UMengHelper.onEvent(this, "home_search", map);
    }

    @Override
    protected String getUnderstandableName() {
        return "搜索首页";
    }

    @OnClick({R.id.tv_textbar_left,R.id.tv_search,R.id.iv_search_et_delete})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.iv_search_et_delete:{
                // Clearing the text triggers afterTextChanged, which hides this delete icon.
                mEtSearch.setText("");
                break;
            }
            case R.id.tv_textbar_left:{
                finish();
                break;
            }
            case R.id.tv_search:{
                search();
                break;
            }
        }
    }

    @OnClick({R.id.tv_selector_brandname, R.id.tv_selector_brandnumber, R.id.tv_selector_proposer})
    public void onSelectedClick(View v) {
        // Resetting first means exactly the clicked tab ends up red.
        resetSelector();
        switch (v.getId()) {
            case R.id.tv_selector_brandname: {
                mTvSelectorBrandName.setTextColor(ContextCompat.getColor(this,R.color.red));
                mVSelectorBrandName.setBackgroundColor(ContextCompat.getColor(this,R.color.red));
                mSearchType="brand_name";
                break;
            }
            case R.id.tv_selector_brandnumber: {
                mTvSelectorBrandNumber.setTextColor(ContextCompat.getColor(this,R.color.red));
                mVSelectorBrandNumber.setBackgroundColor(ContextCompat.getColor(this,R.color.red));
                mSearchType="brand_number";
                // Switching to the number tab with non-digit text such as "abc" shows a toast and
                // clears the field; "123" is kept.
                if (!mEtSearch.getText().toString().equals("")) {
                    if (!TextUtils.isDigitsOnly(mEtSearch.getText().toString())) {
                        Toast.makeText(this, "您输入的不是注册号，请输入正确的注册号", Toast.LENGTH_SHORT).show();
                        mEtSearch.setText("");
                    }
                }
                break;
            }
            case R.id.tv_selector_proposer: {
                mTvSelectorProposer.setTextColor(ContextCompat.getColor(this,R.color.red));
                mVSelectorProposer.setBackgroundColor(ContextCompat.getColor(this,R.color.red));
                mSearchType="proposer";
                break;
            }
            // Only reached for an id other than the three bound tabs, and falls back to the name
            // tab.
            default: {
                mTvSelectorBrandName.setTextColor(ContextCompat.getColor(this,R.color.red));
                mVSelectorBrandName.setBackgroundColor(ContextCompat.getColor(this,R.color.red));
                mSearchType="brand_name";
                break;
            }
        }
        // Shows the history list for the newly chosen type.
        setHistory();
    }


    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the keyboard's search action on the search box runs a search, yet true is returned
        // for every action, so the editor treats each one as handled.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            switch (v.getId()) {
                case R.id.et_search: {
                    search();
                    break;
                }
            }
        }
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The delete icon is visible only while the box holds text.
        if (TextUtils.isEmpty(s.toString())) {
            mIvDelete.setVisibility(View.GONE);
        } else {
            mIvDelete.setVisibility(View.VISIBLE);
        }

        // In number mode every edit is checked, so typing "12a" clears the whole field; the
        // setText call re-enters this method with the new text.
        if (mSearchType.equals("brand_number")) {
            if (!TextUtils.isDigitsOnly(mEtSearch.getText().toString())) {
                Toast.makeText(this, "您输入的不是注册号，请输入正确的注册号", Toast.LENGTH_SHORT).show();
                mEtSearch.setText("");
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String[] query;
        // Loads the history for the current type, with "undefined" mapped to brand_name as in
        // setHistory.
        if ("undefined".equals(mSearchType)) {
            query = HistoryUtils.query(this, "brand_name");
        } else {
            query = HistoryUtils.query(this, mSearchType);
        }
        // A fresh adapter is made on each resume, so entries saved while another screen was
        // showing appear on return.
        historyAdapter = new HistoryAdapter(query, this, new HistoryAdapter.CallBack() {
            @Override
            public void onClick(View view) {
                // The delete view's tag is read as the row's index, which is removed from the
                // current type's history before the list reloads.
                int pos = (int) view.getTag();
                if ("undefined".equals(mSearchType)) {
                    HistoryUtils.delete(SearchActivity.this, "brand_name", pos);
                } else {
                    HistoryUtils.delete(SearchActivity.this, mSearchType, pos);
                }
                setHistory();

            }
        });
        mLvHistory.setAdapter(historyAdapter);
        // Tapping an entry searches for it directly, without putting it in the box or saving it
        // again.
        mLvHistory.setOnItemClickListener((parent, view, position, id) -> {
            ListAdapter adapter = (ListAdapter) parent.getAdapter();
            String item = (String) adapter.getItem(position);
            startActivityToSearch(item, mSearchType);
            //添加统计 搜索
            Map<String, String> map = new HashMap<>();
            // Uses the key "search_his" under the same event name, so history searches are told
            // apart from typed ones, which use "search_kw".
            map.put("search_his", mSearchType + "_" + item);
            UMengHelper.onEvent(this, "home_search", map);
        });
    }
}
