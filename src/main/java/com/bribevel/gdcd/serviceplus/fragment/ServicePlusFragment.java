/*
 * Builds a service screen with three grids (a public-transport grid fed by a network call, a fixed
 * four-item owner grid, and a local interactive grid) inside a pull-to-refresh layout. Loading
 * runs on a Handler: the network callback and initData post message codes, and the handler
 * rebuilds or updates the matching adapter. A shared counter stops the refresh spinner once both
 * the bus and owner sources have reported. Taps on owner and interactive items check the login
 * flag first and show a login dialog when it is not set.
 */
package com.bribevel.gdcd.serviceplus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import bingo.touch.core.refect.BTLinkActivity;

import com.bribevel.base_lib.bean.PublicTravelBean;
import com.bribevel.base_lib.common.Config;
import com.bribevel.base_lib.listener.NetListener;
import com.bribevel.base_lib.listener.OnSureListener;
import com.bribevel.base_lib.net.HttpManager;
import com.bribevel.base_lib.utils.BehaveUtil;
import com.bribevel.base_lib.utils.SpUtil;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseFragment;
import com.bribevel.gdcd.home.base.BaseWebviewActivity;
import com.bribevel.gdcd.home.view.CustomMadeDialog;
import com.bribevel.gdcd.home.view.MainGridView;
import com.bribevel.gdcd.mine.activity.RingUpActivity;
import com.bribevel.gdcd.mine.activity.SuggestionActivity;
import com.bribevel.gdcd.serviceplus.activity.DiscloseActivity;
import com.bribevel.gdcd.serviceplus.activity.ServiceGuideActivity;
import com.bribevel.gdcd.serviceplus.adapter.CommonAdapter;
import com.bribevel.gdcd.serviceplus.adapter.CommonPositionAdapter;
import com.bribevel.gdcd.serviceplus.base.DataProvide;
import com.bribevel.gdcd.serviceplus.base.DiscloseGridBase;
import com.bribevel.gdcd.serviceplus.base.ViewHolder;
import com.squareup.okhttp.Call;

import java.util.ArrayList;
import java.util.List;

/**
 * Setup runs in onActivityCreated, since initView needs the inflated layout and the base class's
 * findView before any adapters or listeners are attached.
 */
public class ServicePlusFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private MainGridView gv_container_bus;
    private MainGridView gv_container_owner;
    /**
     * These codes are the message.what values the handler dispatches on; BUS_REFRESH and
     * OWNER_REFRESH rebuild a grid, and REFRESH_OK counts one finished source.
     */
    private static final int BUS_REFRESH = 1;
    private static final int OWNER_REFRESH = 2;
    private static final int REFRESH_OK = 3;
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment, so
     * the grid updates run there whichever thread posts the messages.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BUS_REFRESH:
                    busRefresh();
                    break;
                case OWNER_REFRESH:
                    ownerRefresh();
                    break;
                case REFRESH_OK:
                    RefreshNext();
                    break;
                default:
                    break;
            }
        }
    };

    private LayoutInflater mInflater;
    private MainGridView gv_container_interacive;
    private Call busCall;
    private SwipeRefreshLayout swipe_service_plus;

    @Override
    public String getFragmentName() {
        return "ServicePlusFragment";
    }

    @Override
    public void setTargetFragment(Fragment fragment, int requestCode) {
        super.setTargetFragment(fragment, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept in a field; none of the shown code reads it again.
        mInflater = inflater;
        // Passing false for attachToRoot lets the fragment manager add the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.fragment_service_plus2, container, false);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initData and initListener both use the grid and swipe fields that
        // initView assigns.
        initView();
        initData();
        initListener();
    }

    private void initListener() {
        // The item position indexes busPublicTravelEn directly, so this list must be the same one
        // the bus adapter last received.
        gv_container_bus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Records a behaviour property for the tap before the page is opened.
                BehaveUtil.setProp(activity, Config.gonggongchuxing);
                //跳新页面
                Intent intent = new Intent(activity, BaseWebviewActivity.class);
                intent.putExtra("url", busPublicTravelEn.get(position).getFuncUrl());
                intent.putExtra("title", busPublicTravelEn.get(position).getFuncName());
                startActivity(intent);
            }
        });
        // The owner grid's item positions map to fixed targets in startJMT, in the order getOwner
        // builds them.
        gv_container_owner.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, final long id) {
                BehaveUtil.setProp(activity, Config.chezhufuwu);
                // Logged-in users go straight to the linked app; all others get a login prompt
                // instead.
                if (SpUtil.isLogin(activity)) {
                    startJMT(position);
                } else {
                    // The dialog can be dismissed by back or an outside tap; only its confirm
                    // callback leads to login.
                    final CustomMadeDialog loginDialog = new CustomMadeDialog(getActivity(), R.style.city_dialog_style, R.layout.dialog_log_in);
                    loginDialog.setCancelable(true);
                    loginDialog.setCanceledOnTouchOutside(true);
                    loginDialog.show();
                    loginDialog.SetOnSureListener(new OnSureListener() {
                        @Override
                        public void onSure() {
                            Intent intent = new Intent(getActivity(), RingUpActivity.class);
                            // Owner-grid logins pass the fixed type "mine", while interactive-grid
                            // logins pass their own type string through startLogin.
                            intent.putExtra("type", "mine");
                            startActivity(intent);
                            loginDialog.dismiss();
                        }
                    });
                }
            }
        });
    }

    /**
     * Builds a BTLinkActivity launch carrying the stored phone as userId, the configured client
     * credentials, and the tapped item's name.
     */
    private void startJMT(int position) {
        Intent intent = new Intent(activity, BTLinkActivity.class);
        intent.putExtra("userId", SpUtil.getphone(activity));
        intent.putExtra("clientId", Config.client_id);
        intent.putExtra("clientSecret", Config.client_secret);
        intent.putExtra("appName", ownerPublicTravelEn.get(position).getFuncName());
        // Positions 0 to 3 match the order of getOwner's list; for example, position 2 is the
        // third entry and gets the jiashizheng_info code and URL. Any other position launches with
        // no appCode or startUrl extras.
        if (position == 0) {
            intent.putExtra("appCode", Config.jiashiren_weifa_code);
            intent.putExtra("startUrl", Config.JIASHIREN_WEIFA);
        } else if (position == 1) {
            intent.putExtra("appCode", Config.jidongche_weifa_code);
            intent.putExtra("startUrl", Config.JIDONGCHE_WEIFA);
        } else if (position == 2) {
            intent.putExtra("appCode", Config.jiashizheng_info_code);
            intent.putExtra("startUrl", Config.JIASHIZHENG_INFO);
        } else if (position == 3) {
            intent.putExtra("appCode", Config.jidongche_info_code);
            intent.putExtra("startUrl", Config.JIDONGCHE_INFO);
        }
        startActivity(intent);
    }

    private HttpManager http = HttpManager.getInstance();
    /**
     * Set from the network response on each successful load; read by the bus click listener and
     * busRefresh.
     */
    private List<PublicTravelBean.DataEntity> busPublicTravelEn;
    /**
     * Rebuilt from getOwner on every initData call, so it always holds the same four entries.
     */
    private List<PublicTravelBean.DataEntity> ownerPublicTravelEn;

    public void ownerRefresh() {
        // The adapter is built for each new grid and bound to it. Later refreshes only swap its
        // data, so the grid keeps the same adapter instance.
        if (ownerAdapter == null || gv_container_owner.getAdapter() == null) {
            ownerAdapter = new CommonAdapter<PublicTravelBean.DataEntity>(getActivity(), ownerPublicTravelEn, R.layout.view_service_item) {
                @Override
                public void convert(ViewHolder viewholder, PublicTravelBean.DataEntity item) {
                    viewholder.setText(R.id.tv_name, item.getFuncName());
                    // The icon is picked by exact name match against the strings getOwner sets, so
                    // those strings and these checks must change together; an item whose name
                    // matches none gets no image set here.
                    if (item.getFuncName().equals("驾驶人\n违法查询")) {
                        viewholder.setImageResource(R.id.image_biao, R.drawable.jiashiren_weifa);
                    } else if (item.getFuncName().equals("机动车\n违法查询")) {
                        viewholder.setImageResource(R.id.image_biao, R.drawable.jidongche_weifa);
                    } else if (item.getFuncName().equals("驾驶证\n信息查询")) {
                        viewholder.setImageResource(R.id.image_biao, R.drawable.jiashizheng_info);
                    } else if (item.getFuncName().equals("机动车\n信息查询")) {
                        viewholder.setImageResource(R.id.image_biao, R.drawable.jidongche_info);
                    }
                }
            };
            gv_container_owner.setAdapter(ownerAdapter);
        } else {
            ownerAdapter.setData(ownerPublicTravelEn);
        }
    }

    private CommonAdapter<PublicTravelBean.DataEntity> busAdapter;
    private CommonAdapter<PublicTravelBean.DataEntity> ownerAdapter;

    /**
     * Same rebuild-or-update rule as ownerRefresh, but each icon is loaded from the item's logo
     * URL instead of a local drawable.
     */
    public void busRefresh() {
        if (busAdapter == null || gv_container_bus.getAdapter() == null) {
            busAdapter = new CommonAdapter<PublicTravelBean.DataEntity>(getActivity(), busPublicTravelEn, R.layout.view_service_item) {
                @Override
                public void convert(ViewHolder viewholder, PublicTravelBean.DataEntity item) {
                    viewholder.setImageHttpURI(R.id.image_biao, item.getFuncLogo());
                    viewholder.setText(R.id.tv_name, item.getFuncName());
                }
            };
            gv_container_bus.setAdapter(busAdapter);
        } else {
            busAdapter.setData(busPublicTravelEn);
        }
    }

    /**
     * Each call reports two completions through REFRESH_OK: one right away for the local owner
     * list, and one when the bus request succeeds or fails.
     */
    private void initData() {
        //http 获取公共出行
        busCall = http.getPublicTravelLine(new NetListener<PublicTravelBean>() {
            @Override
            public void onStart(String call) {

            }

            @Override
            public void onLoading() {

            }

            @Override
            public void onResponse(PublicTravelBean response) {
                // The handler message is posted only after the field is assigned, so busRefresh
                // reads the new list.
                busPublicTravelEn = response.getData();
                mHandler.sendEmptyMessage(BUS_REFRESH);
                mHandler.sendEmptyMessage(REFRESH_OK);
            }

            @Override
            public void onFailure(String e) {
                // A failed request still counts as finished, so the spinner stops; the bus grid
                // keeps whatever it showed before.
                mHandler.sendEmptyMessage(REFRESH_OK);
            }
        });
        //本地构造4个车主服务
        ownerPublicTravelEn = getOwner();
        mHandler.sendEmptyMessage(OWNER_REFRESH);
        mHandler.sendEmptyMessage(REFRESH_OK);
    }

    /**
     * Produces four entries that have only a name set; their order gives the positions that
     * startJMT and the icon matching depend on.
     */
    private List<PublicTravelBean.DataEntity> getOwner() {
        List<PublicTravelBean.DataEntity> list = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            if (i == 0) {
                PublicTravelBean.DataEntity dataEntity = new PublicTravelBean.DataEntity();
                dataEntity.setFuncName("驾驶人\n违法查询");
                list.add(dataEntity);
            } else if (i == 1) {
                PublicTravelBean.DataEntity dataEntity = new PublicTravelBean.DataEntity();
                dataEntity.setFuncName("机动车\n违法查询");
                list.add(dataEntity);
            } else if (i == 2) {
                PublicTravelBean.DataEntity dataEntity = new PublicTravelBean.DataEntity();
                dataEntity.setFuncName("驾驶证\n信息查询");
                list.add(dataEntity);
            } else if (i == 3) {
                PublicTravelBean.DataEntity dataEntity = new PublicTravelBean.DataEntity();
                dataEntity.setFuncName("机动车\n信息查询");
                list.add(dataEntity);
            }
        }
        return list;
    }

    /**
     * Counts finished sources within one refresh round and returns to zero once it reaches two.
     */
    private int Count = 0;

    /**
     * Example: the owner completion makes Count 1, then the bus response or failure makes it 2, so
     * the spinner stops and Count resets to 0 for the next pull.
     */
    public void RefreshNext() {
        Count++;
        if (Count >= 2) {
            swipe_service_plus.setRefreshing(false);
            Count = 0;
        }
    }

    private void initView() {
        gv_container_bus = (MainGridView) findView(R.id.gv_container_bus);
        gv_container_owner = (MainGridView) findView(R.id.gv_container_owner);
        gv_container_interacive = (MainGridView) findView(R.id.gv_container_interacive);
        swipe_service_plus = (SwipeRefreshLayout) findView(R.id.swipe_service_plus);
        swipe_service_plus.setOnRefreshListener(this);
        // The colours used by the refresh spinner's animation.
        swipe_service_plus.setColorSchemeColors(activity.getResources().getColor(R.color.holo_blue_bright),
                activity.getResources().getColor(R.color.holo_green_light),
                activity.getResources().getColor(R.color.holo_red_light),
                activity.getResources().getColor(R.color.holo_orange_light));
        List<DiscloseGridBase> list = new ArrayList<DiscloseGridBase>();
        // The image array and the string array are read in parallel by index, so the string array
        // must hold at least as many entries as there are images.
        int[] images = DataProvide.getService_interactive_image();
        for (int i = 0; i < images.length; i++) {
            DiscloseGridBase base = new DiscloseGridBase(images[i], DataProvide.getService_interactive_string()[i]);
            list.add(base);
        }
        // The interactive grid is built once here from local data and is not touched by initData
        // or onRefresh.
        CommonPositionAdapter<DiscloseGridBase> adapter = new CommonPositionAdapter<DiscloseGridBase>(getActivity(), list, R.layout.view_service_item) {
            @Override
            public void convert(ViewHolder viewholder, DiscloseGridBase item, final int position) {
                viewholder.setImageResource(R.id.image_biao, item.getImageId());
                viewholder.setText(R.id.tv_name, item.getViewName());
                // The click is set on the item view itself, with position captured as final for
                // the listener, rather than through an item listener on the grid.
                viewholder.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BehaveUtil.setProp(activity, Config.hudong);
                        SelectLin3(position);
                    }
                });
            }
        };
        gv_container_interacive.setAdapter(adapter);
    }

    /**
     * Maps the interactive grid's positions to screens: 0 opens suggestions, 1 the guide, 2
     * disclosure; any other position does nothing.
     */
    private void SelectLin3(int position) {
        switch (position) {
            case 0:
                startLogin(SuggestionActivity.class, "service_suggest");
                break;
            case 1://用户指南
                startLogin(ServiceGuideActivity.class, "service_guide");
                break;
            case 2:
                startLogin(DiscloseActivity.class, "service_disclose");
                break;
            default:
                break;
        }
    }

    /**
     * Opens the given activity when the login flag is set; otherwise the login dialog's confirm
     * opens RingUpActivity with the given type string.
     */
    private void startLogin(Class<?> clazz, String type) {
        if (SpUtil.isLogin(getActivity())) {
            startActivity(new Intent(getActivity(), clazz));
        } else {
            final CustomMadeDialog loginDialog = new CustomMadeDialog(getActivity(), R.style.city_dialog_style, R.layout.dialog_log_in);
            loginDialog.setCancelable(true);
            loginDialog.setCanceledOnTouchOutside(true);
            loginDialog.show();
            loginDialog.SetOnSureListener(new OnSureListener() {
                @Override
                public void onSure() {
                    Intent intent = new Intent(getActivity(), RingUpActivity.class);
                    intent.putExtra("type", type);
                    startActivity(intent);
                    loginDialog.dismiss();
                }
            });
        }
    }

    /**
     * A pull re-runs the whole load, so the counter again waits for both completions before it
     * stops the spinner.
     */
    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onDestroyView() {
        // Cancelling the pending bus request stops its callback from posting grid updates after
        // the fragment's views are gone.
        if (busCall != null && !busCall.isCanceled()) {
            busCall.cancel();
        }
        super.onDestroyView();
    }
}
