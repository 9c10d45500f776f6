/* Stand-in for the maker's base library com.yc.basis (not served anywhere): only the members that
 * the app calls, written from its callers. */
package com.yc.basis.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.yc.basis.R;

public abstract class BasisBaseActivity extends FragmentActivity implements BaseClickListener {

    /**
     * 加载中的布局
     */
    private View loadLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initData();
    }

    protected abstract void initView();

    protected abstract void initData();

    public void showLoadLayout() {
        if (loadLayout == null) {
            ViewGroup content = findViewById(android.R.id.content);
            loadLayout = getLayoutInflater().inflate(R.layout.basis_load, content, false);
            content.addView(loadLayout);
        }
        loadLayout.setVisibility(View.VISIBLE);
    }

    public void removeLoadLayout() {
        if (loadLayout != null) {
            loadLayout.setVisibility(View.GONE);
        }
    }
}
