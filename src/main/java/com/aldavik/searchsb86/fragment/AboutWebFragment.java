/*
 * Shows a web page chosen by an id passed through newInstance and read back in onCreate. Two fixed
 * ids load fixed URLs straight into the WebView, and any other id is handed to the presenter,
 * which returns HTML through setData. firstLoad uses both cid and the bound webView, so it needs
 * onCreate and onCreateView to have run first.
 */
package com.aldavik.searchsb86.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.aldavik.searchsb86.R;
import com.aldavik.searchsb86.mvp.AboutWebPage;
import com.aldavik.searchsb86.mvp.framwork.impl.BasePresenterFragment;
import com.aldavik.searchsb86.mvp.presenter.AboutWebPagePresenter;

public class AboutWebFragment extends BasePresenterFragment<AboutWebPage.Presenter> implements AboutWebPage.View {

    private static final String CID = "cid";

    private String cid;

    Unbinder unbinder;

    @BindView(R.id.web_view)
    WebView webView;

    public static AboutWebFragment newInstance(String id) {
        AboutWebFragment fragment = new AboutWebFragment();
        Bundle args = new Bundle();
        args.putString(CID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cid = getArguments().getString(CID);
        }
    }

    @Override
    protected void firstLoad() {
        super.firstLoad();
        // If the fragment was made without arguments, cid stays null and this call throws
        // NullPointerException.
        if (cid.equals("xieyiyonghu")) {
            webView.loadUrl("https://m.brandsearch.example/xieyi?id=2520");

        } else if (cid.equals("xieyiyinsi")) {
            webView.loadUrl("https://m.brandsearch.example/xieyi?id=2521");

        } else {
            presenter.getData(cid);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_web, container, false);
        unbinder = ButterKnife.bind(this, view);
        // JavaScript is turned on before any page is loaded, so both the fixed URLs and the
        // presenter's HTML run their scripts.
        webView.getSettings().setJavaScriptEnabled(true);
        return view;
    }

    @Override
    public void setData(String html) {
        // Relative links in the HTML resolve against this base URL; the null last argument means
        // no history URL.
        webView.loadDataWithBaseURL("http://m.brandsearch-base.example", html, "text/html", "UTF-8", null);
    }

    @Override
    public AboutWebPage.Presenter initPresenter() {
        return new AboutWebPagePresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound webView, so nothing may use it after the view is gone.
        unbinder.unbind();
    }
}
