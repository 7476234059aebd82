/*
 * Lets the user keep up to two saved highways and search for more. Saved Highway rows are read
 * from the local database into localList and shown in lvDelete, while search results fill
 * searchList, which is shown in lvSearchResult. A search term starting with a Latin letter is sent
 * as a highway code and any other term as a name. The network callback swaps the results into
 * searchList on the main thread, then sends a message to mHandler, which refreshes the result list
 * and binds its add and click listeners. Adding from the results saves to the database and to
 * localList, deleting through a confirmation dialog removes from both, and tapping a row in either
 * list opens a web page for that road's id.
 */
package com.bribevel.gdcd.home.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.bribevel.base_lib.bean.CommonHighwayTrafficBean;
import com.bribevel.base_lib.bean.Highway;
import com.bribevel.base_lib.common.Config;
import com.bribevel.base_lib.db.DatabaseManager;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.base_lib.listener.OnSearchListener;
import com.bribevel.base_lib.listener.OnSureListener;
import com.bribevel.base_lib.listener.OndeleteListener;
import com.bribevel.base_lib.utils.SpUtil;
import com.bribevel.base_lib.utils.ToastTool;
import com.bribevel.base_lib.utils.ViewUtil;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.adapter.HighwayAdapter;
import com.bribevel.gdcd.home.base.BaseTitleActivity;
import com.bribevel.gdcd.home.base.BaseWebviewActivity;
import com.bribevel.gdcd.home.view.CustomMadeDialog;
import com.bribevel.gdcd.home.view.SearchView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 高速定制
 *
 */
public class HighwayRoadActivity extends BaseTitleActivity {
    private ListView lvDelete;
    private TextView line;
    private ListView lvSearchResult;
    /**
     * Saved highways as loaded from the database, and also the data list of localAdapter, so every
     * change here must be followed by notifyDataSetChanged.
     */
    private List<Highway> localList;
    /**
     * Current search results. searchAdapter holds this same list object for its whole life, so the
     * code clears and refills it and never assigns a new list.
     */
    private List<Highway> searchList;
    private HighwayAdapter highwayAdapter;
    private Gson gson;
    private RelativeLayout rlSearch;
    private SearchView searchBar;
    private HighwayAdapter searchAdapter;
    private HighwayAdapter localAdapter;
    private final int SHOWRESULTLIST=3;
    private final int nodata=4;
    private List<Highway> highwayBeanList;
    /**
     * Created lazily by showProgress and reused for later searches.
     */
    private ProgressDialog pd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super. onCreate(savedInstanceState);
        setContentView(R.layout. activity_highway_road);
        setTitle("常用高速定制");
        gson= new Gson();
        initView();
        initdata();
    }

    private void initdata() {
        searchList=new ArrayList<>();
        searchAdapter=new HighwayAdapter(this,searchList,1);
        lvSearchResult. setAdapter(searchAdapter);
        // Recomputes the list height from its rows. This is repeated after each change to either
        // list so the view grows or shrinks with its content.
        ViewUtil.setListViewHeightBasedOnChildren(lvSearchResult);
        getdata("");
    }
    /**
     * Removes the saved highway at position from the database (matched by its road name), from
     * localList and from the view. When localList is empty, nothing is deleted and only the
     * divider line is hidden.
     */
    private void delete(Highway bean,int position) {
        if (localList.size()>0){
            try {
                DatabaseManager.getInstance(this).delete(Highway. class, WhereBuilder.b("roadame","=",localList.get(position).getRoadname()));
            } catch (DbException e) {
                e.printStackTrace();
            }
            localList.remove(position);
            localAdapter.notifyDataSetChanged();
            SpUtil.write(this,"refresh",true);
            ViewUtil.setListViewHeightBasedOnChildren(lvDelete);
        }
        if (localList.size()==0){
            line.setVisibility(View.GONE);
        }
    }


    /**
     * Reloads localList from the database, using an empty list when findAll returns null, and
     * shows lvDelete and the divider only when there is at least one entry. It then builds a fresh
     * localAdapter in mode 2 and wires its add callback to a confirm-then-delete dialog and its
     * row click to the road's web page.
     */
    private void getdata(String stationname) {
        try {
            localList= db.findAll(Highway. class);
            if (localList==null){
                localList= new ArrayList<Highway>();
            }
            if (localList.size()==0){
                lvDelete.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
            }else {
                lvDelete.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
            }
            localAdapter=new HighwayAdapter(this, localList,2);
            lvDelete.setAdapter(localAdapter);
            ViewUtil.setListViewHeightBasedOnChildren(lvDelete);
        } catch (DbException e) {
            e.printStackTrace();
        }
        localAdapter.setOnAddListener(new HighwayAdapter.OnAddListener() {
            @Override
            public void onAdd(final Highway bean, final int position) {
                // The dialog's sure callback deletes the row whose position was captured when the
                // user tapped it.
                final CustomMadeDialog customMadeDialog = new CustomMadeDialog(HighwayRoadActivity.this, R.style.city_dialog_style, R.layout.custom_made_dialog);
                customMadeDialog.setCancelable(true);
                customMadeDialog.setCanceledOnTouchOutside(true);
                customMadeDialog.show();
                customMadeDialog.SetOnSureListener(new OnSureListener() {
                    @Override
                    public void onSure() {
                        delete(bean,position);
                        customMadeDialog.dismiss();
                    }
                });
            }
        });
        lvDelete.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(HighwayRoadActivity. this, BaseWebviewActivity. class);
                intent.putExtra("title",localAdapter.getItem(position).getRoadname());
                // The page URL is Config.HIGHWAY with the road id appended.
                intent.putExtra("url",Config.HIGHWAY+localAdapter.getItem(position).getRoadId());
                startActivity(intent);
            }
        });

    }


    private void initView() {
        lvDelete = (ListView) findViewById(R.id.lv_delete);
        line=(TextView)findViewById(R.id.tv_line);
        lvSearchResult = (ListView) findViewById(R.id.lv_search_result);
        rlSearch= (RelativeLayout) findViewById(R.id.rl_search);
        searchBar=new SearchView(HighwayRoadActivity. this,null,rlSearch);
        searchBar.setHint("请输入高速公路名称/高速编号");
        searchBar.setOnSearchListener(new OnSearchListener() {
            @Override
            public void onSearchResult(String result) {
                try {
                    // Blank or whitespace-only input starts no search.
                    if (!TextUtils.isEmpty(result.trim())){
                        //是否英文
                        if (isEnglish(result.substring(0,1))){
                            httpSearch(result);
                        }else {
                            httpChineseSearch(result);
                        }
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
        searchBar.setOndeleterListener(new OndeleteListener() {
            @Override
            public void ondelete() {
                // Clearing the search box empties the result list in place, so searchAdapter keeps
                // the same list.
                if (searchList!=null&&searchList.size()!=0){
                    searchList.removeAll(searchList);
                    searchAdapter.notifyDataSetChanged();
                    SpUtil.write(HighwayRoadActivity.this,"refresh",true);
                    ViewUtil.setListViewHeightBasedOnChildren(lvSearchResult);
                }
            }
        });

    }

    private void httpChineseSearch(String name) throws IOException {
        // The name goes in the first argument and the code is left empty, the reverse of
        // httpSearch. No progress dialog is shown on this path, so the later dismissProgress finds
        // nothing showing.
        httpManager.searchHighway(name,"", new NetListener() {
            @Override
            public void onStart(String message) {

            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onResponse(Object response) {
                // The response text is parsed as JSON with Gson. A missing data array becomes an
                // empty list, so the old results are still cleared.
                CommonHighwayTrafficBean commonHighwayTrafficBean=gson.fromJson(response.toString(), CommonHighwayTrafficBean. class);
                List<Highway> found=commonHighwayTrafficBean.getData();
                if (found==null){
                    found = new ArrayList<>();
                }
                replaceResults(found);
                mHandler.sendEmptyMessage(SHOWRESULTLIST);
            }

            @Override
            public void onFailure(String message) {

            }
        });
    }

    /**
     * The list the shown adapter reads changes on the main thread only, before the view update
     * that mHandler runs there.
     */
    private void replaceResults(final List<Highway> found) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                searchList.clear();
                searchList.addAll(found);
            }
        });
    }

    /**
     * 判断是否为英文
     * @param charaString
     *          需要判断的字符串
     * @return boolean
     *          是否为英文
     */
    private boolean isEnglish(String charaString){
        // Called with a single character, so the result is true only for A–Z or a–z.
        return charaString.matches("^[a-zA-Z]*");
    }
    private void httpSearch(String code) throws IOException {
        // Shown before the request, and dismissed by refreshList on success or by the nodata
        // branch on failure.
        showProgress();
        httpManager.searchHighway("",code, new NetListener() {
            @Override
            public void onStart(String message) {

            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onResponse(Object response) {
                CommonHighwayTrafficBean commonHighwayTrafficBean=gson.fromJson(response.toString(), CommonHighwayTrafficBean. class);
                List<Highway> found=commonHighwayTrafficBean.getData();
                if (found==null){
                    found = new ArrayList<>();
                }
                replaceResults(found);
                mHandler.sendEmptyMessage(SHOWRESULTLIST);
            }

            @Override
            public void onFailure(String message) {
                // Only this path sends nodata, which closes the dialog and shows a load-failure
                // toast.
                mHandler.sendEmptyMessage(nodata);
            }
        });
    }
    /**
     * Created while the activity is constructed on the main thread, so handleMessage always runs
     * there. The codes SHOWRESULTLIST (3) and nodata (4) must stay distinct.
     */
    public Handler mHandler= new Handler(){

        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SHOWRESULTLIST:
                    refreshList();
                    break ;
                case nodata:
                    dismissProgress();
                    ToastTool.showShort(HighwayRoadActivity. this,"加载失败");
                    break;
            }
        };
    };
    /**
     * Runs on the main thread after replaceResults has refilled searchList. It redraws the results
     * and rebinds the add and click listeners, which look up searchList and searchAdapter by
     * position when tapped, so they see the current results.
     */
    private void refreshList() {
        dismissProgress();
        searchAdapter.notifyDataSetChanged();
        SpUtil.write(HighwayRoadActivity. this,"refresh",true);
        ViewUtil.setListViewHeightBasedOnChildren(lvSearchResult);
        searchAdapter.setOnAddListener(new HighwayAdapter.OnAddListener() {
            @Override
            public void onAdd(final Highway bean, final int position) {
               // Passes the row at the tapped position; add decides whether it is saved.
               add(searchList.get(position));
            }
        });
        lvSearchResult.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent=new Intent(HighwayRoadActivity. this, BaseWebviewActivity. class);
                intent.putExtra("title",searchAdapter.getItem(position).getRoadname());
                intent.putExtra("url", Config.HIGHWAY+searchAdapter.getItem(position).getRoadId());
                startActivity(intent);

            }
        });
    }

    /**
     * Duplicates are detected by road name only. A matching name shows a toast and saves nothing.
     * At two entries nothing is added, but the saved list is still shown.
     */
    private void add(Highway highwayBean) {
        // Example: with localList holding one road named A, adding A shows the already-added
        // toast, and adding B saves it. That makes two entries, after which any add shows the
        // two-road limit toast.
        if (localList.size()<2){
            for (Highway bean:localList){
                if (bean.getRoadname().equals(highwayBean.getRoadname())){
                    ToastTool.showLong(HighwayRoadActivity. this,"该高速公路已经定制");
                    return;
                }
            }
            // Added to memory before the database save, and kept in localList even if the save
            // throws.
            localList.add(highwayBean);
            try {
                DatabaseManager.getInstance(this).save(highwayBean);
            } catch (DbException e) {
                e.printStackTrace();
            }
            localAdapter.notifyDataSetChanged();
            SpUtil.write(HighwayRoadActivity. this,"refresh",true);
            ViewUtil.setListViewHeightBasedOnChildren(lvDelete);
            lvDelete.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }else {
            ToastTool.showLong(HighwayRoadActivity. this,"最多定制两条高速公路");
            lvDelete.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }
    }

    private void showProgress() {
        // The first call creates and displays the dialog through ProgressDialog.show; later
        // searches re-display the same instance.
        if (pd== null){
            pd = ProgressDialog.show(this,"","加载中...",true);
            pd.setCancelable(true);
            pd.setCanceledOnTouchOutside(true);
        }
        pd.show();
    }

    private void dismissProgress() {
        // Checks for null and isShowing, so it can be called when no dialog was ever created, as
        // on the name-search path.
        if (pd!=null&&pd.isShowing()){
            pd.dismiss();
        }
    }
}
