/*
 * Runs a keyword search and keeps a search history. doMainUI wires the OK button, the clear label
 * and taps on history rows, and loadHistory copies the saved history from UserPrefs into the list
 * shown. search trims the words, saves them, reloads the list and opens SearchResultAty. Clearing
 * empties the saved history and then reloads.
 */
package com.dranonex.ejl.ui.frag;

// The search fragment of SearchAty: a search box and the search history.

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;

import com.dranonex.ejl.R;
import com.dranonex.ejl.base.BaseFragment;
import com.dranonex.ejl.ui.SearchResultAty;
import com.dranonex.ejl.utils.ToastUtils;
import com.dranonex.ejl.utils.UserPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索
 */
public class GoodsSearchFrag extends BaseFragment {

    @Bind(R.id.edit_goods_search_txt)
    EditText editGoodsSearchTxt;
    @Bind(R.id.btn_goods_search_ok)
    Button btnGoodsSearchOk;
    @Bind(R.id.tv_goods_search_clear)
    TextView tvGoodsSearchClear;
    @Bind(R.id.lv_goods_search_history)
    ListView lvGoodsSearchHistory;

    List<String> historyList;
    ArrayAdapter<String> historyAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.shop_frag_goods_search_layout;
    }

    @Override
    public void doMainUI() {
        btnGoodsSearchOk.setOnClickListener(this);
        tvGoodsSearchClear.setOnClickListener(this);

        historyList = new ArrayList<>();
        // ArrayAdapter shows the very list it was given, so loadHistory clears and refills
        // historyList in place instead of replacing it.
        historyAdapter = new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, historyList);
        lvGoodsSearchHistory.setAdapter(historyAdapter);
        lvGoodsSearchHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped entry is searched again, so it is also added to the history again.
                search(historyList.get(position));
            }
        });
        loadHistory();
    }

    private void loadHistory() {
        historyList.clear();
        historyList.addAll(UserPrefs.getHistory(mContext));
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps the words in the history and opens the keyword search.
     */
    private void search(String keyWords) {
        keyWords = keyWords.trim();
        // Blank or space-only input only shows a toast; nothing is saved or opened.
        if (TextUtils.isEmpty(keyWords)) {
            ToastUtils.showShort(mContext, "请输入搜索内容");
            return;
        }
        UserPrefs.addHistory(mContext, keyWords);
        // Reloaded before leaving, so the list already shows the new entry when the user comes
        // back.
        loadHistory();
        // The same trimmed words go as both the title and the keyWords extra.
        startActivity(new Intent(mContext, SearchResultAty.class)
                .putExtra("title", keyWords)
                .putExtra("keyWords", keyWords));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_goods_search_ok:
                search(editGoodsSearchTxt.getText().toString());
                break;
            case R.id.tv_goods_search_clear:
                UserPrefs.clearHistory(mContext);
                loadHistory();
                break;
        }
    }
}
