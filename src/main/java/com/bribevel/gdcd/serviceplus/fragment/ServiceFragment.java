/*
 * Builds the service tab as three horizontal rows of icon-and-label tiles filled from DataProvide,
 * one row per group. onCreate records the screen width and onCreateView keeps the inflater;
 * onActivityCreated then calls initView, which needs both. Each tile stores its group and item
 * index as a tag. The shared click listener reads that tag back, shows a toast for the first two
 * groups and hands the third group to SelectLin3. SelectLin3 either opens a screen directly or
 * shows a dialog whose confirm button opens RingUpActivity with a type extra.
 */
package com.bribevel.gdcd.serviceplus.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bribevel.base_lib.listener.OnSureListener;
import com.bribevel.base_lib.utils.DensityUtils;
import com.bribevel.base_lib.utils.ToastTool;
import com.bribevel.base_lib.utils.ViewFindUtils;
import com.bribevel.gdcd.R;
import com.bribevel.gdcd.home.base.BaseFragment;
import com.bribevel.gdcd.home.view.CustomMadeDialog;
import com.bribevel.gdcd.mine.activity.RingUpActivity;
import com.bribevel.gdcd.mine.activity.SuggestionActivity;
import com.bribevel.gdcd.serviceplus.activity.DiscloseActivity;
import com.bribevel.gdcd.serviceplus.activity.ServiceGuideActivity;
import com.bribevel.gdcd.serviceplus.base.DataProvide;

public class ServiceFragment extends BaseFragment {
    private LinearLayout ll_container_bus,ll_container_owner,ll_container_interacive;
    private LayoutInflater mInflater;
    /**
     * Screen width in pixels, set in onCreate; each tile gets a quarter of it.
     */
    private int WindowWidth;

    @Override
    public String getFragmentName() {
        return "ServiceFragment";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getActivity() must be non-null here; reading the width this early makes it ready before
        // initView sizes the tiles.
        DisplayMetrics dm = new DisplayMetrics();
        (getActivity()).getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowWidth = dm.widthPixels;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so addView can inflate tiles after this method has returned.
        mInflater = inflater;
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        return inflater. inflate(R.layout.fragment_service, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        ll_container_bus=(LinearLayout) findView(R.id.ll_container_bus);
        ll_container_owner=(LinearLayout) findView(R.id.ll_container_owner);
        ll_container_interacive=(LinearLayout) findView(R.id.ll_container_interacive);
        // The last argument becomes the group number in each tile's tag, and positionOnClick
        // branches on it, so 0, 1 and 2 must stay tied to these rows.
        addView(ll_container_bus, DataProvide.getService_bus_string(),DataProvide.getService_bus_Image(),0);
        addView(ll_container_owner,DataProvide.getService_serice_string(),DataProvide.getService_serice_image(),1);
        addView(ll_container_interacive,DataProvide.getService_interactive_string(),DataProvide.getService_interactive_image(),2);
    }
    /**
     * Appends one tile per name to container. Each tile is WindowWidth/4 wide and as tall as the
     * container, so a four-item row fills the width and a three-item row leaves a quarter empty.
     */
    public void addView(LinearLayout container,String[] names,int[] imageIds,int position){
        int dip4= DensityUtils.dip2px(getActivity(),4);
        // Integer division drops any remainder, e.g. 1079/4 gives 269 pixels per tile; the one
        // params object is set on every tile of the row.
        LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(WindowWidth/4, ViewGroup.LayoutParams.MATCH_PARENT);
        for (int i=0;i<names.length;i++){
            // With a null root, the layout attributes on the item's root element are ignored, so
            // the params set below supply the size.
            View item=mInflater.inflate(R.layout.view_service_item,null);
            TextView tv_name=(TextView) ViewFindUtils.find(item, R.id.tv_name);
            ImageView image=(ImageView) ViewFindUtils.find(item,R.id.image_biao);
            image.setImageResource(imageIds[i]);
            tv_name.setText(names[i]);
            item.setLayoutParams(params);
            item.setPadding(dip4,dip4,dip4,dip4);
            // tag holds {group position, item index}
            item.setTag(new int[]{position, i});
            // All tiles share one listener, which tells them apart only by the tag.
            item.setOnClickListener(positionOnClick);
            container.addView(item);
        }
    }
    public View.OnClickListener positionOnClick =new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            // The cast needs the int[] tag set by addView; a view with any other tag would throw
            // ClassCastException here.
            int[] groupAndIndex=(int[])v.getTag();
            // Groups 0 and 1 only show a short toast containing both numbers, e.g. 0--1 for the
            // second tile of the first row.
            if (groupAndIndex[0]==0){
                ToastTool.showShort(getActivity(), "点击=="+groupAndIndex[0]+"--"+groupAndIndex[1]);
            }else if (groupAndIndex[0]==1){
                ToastTool.showShort(getActivity(), "点击=="+groupAndIndex[0]+"--"+groupAndIndex[1]);
            }else if (groupAndIndex[0]==2){
                SelectLin3(groupAndIndex[1]);
            }
        }
    };
    /**
     * Package-visible and false by default; nothing in this class sets it, and while it is false
     * SelectLin3 takes the dialog branch.
     */
    boolean logIn =false;
    /**
     * position is the item index within the interactive row; any value other than 0, 1 or 2
     * matches no case and does nothing.
     */
    private void SelectLin3(int position) {
        Intent intent;
        if (logIn){
            // Indexes 0, 1 and 2 open SuggestionActivity, ServiceGuideActivity and
            // DiscloseActivity respectively.
            switch (position){
                case 0:
                    intent =new Intent(getActivity(), SuggestionActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    intent =new Intent(getActivity(), ServiceGuideActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    intent =new Intent(getActivity(), DiscloseActivity.class);
                    startActivity(intent);
                    break;
            }
        }else {
           switch (position){
               case 0:
                   // Each case builds its own dialog from the same style and layout; only the type
                   // extra sent on confirm differs.
                   final CustomMadeDialog customMadeDialog =new CustomMadeDialog(getActivity(), R.style.city_dialog_style,R.layout.dialog_log_in);
                   // Back or a touch outside closes the dialog without starting anything.
                   customMadeDialog.setCancelable(true);
                   customMadeDialog.setCanceledOnTouchOutside(true);
                   customMadeDialog.show();
                   // The local is final so the anonymous listener can dismiss it after starting
                   // RingUpActivity.
                   customMadeDialog.SetOnSureListener(new OnSureListener() {
                       @Override
                       public void onSure() {
                           Intent intent =new Intent(getActivity(), RingUpActivity.class);
                           intent.putExtra("type","service_suggest");
                           startActivity(intent);
                           customMadeDialog.dismiss();
                       }
                   });
                   break;
               case 1:
                   // Same flow as case 0, with type service_guide.
                   final CustomMadeDialog guideMadeDialog =new CustomMadeDialog(getActivity(), R.style.city_dialog_style,R.layout.dialog_log_in);
                   guideMadeDialog.setCancelable(true);
                   guideMadeDialog.setCanceledOnTouchOutside(true);
                   guideMadeDialog.show();
                   guideMadeDialog.SetOnSureListener(new OnSureListener() {
                       @Override
                       public void onSure() {
                           Intent intent =new Intent(getActivity(), RingUpActivity.class);
                           intent.putExtra("type","service_guide");
                           startActivity(intent);
                           guideMadeDialog.dismiss();
                       }
                   });
                   break;
               case 2:
                   // Same flow again, with type service_disclose.
                   final CustomMadeDialog discloseMadeDialog =new CustomMadeDialog(getActivity(), R.style.city_dialog_style,R.layout.dialog_log_in);
                   discloseMadeDialog.setCancelable(true);
                   discloseMadeDialog.setCanceledOnTouchOutside(true);
                   discloseMadeDialog.show();
                   discloseMadeDialog.SetOnSureListener(new OnSureListener() {
                       @Override
                       public void onSure() {
                           Intent intent =new Intent(getActivity(), RingUpActivity.class);
                           intent.putExtra("type","service_disclose");
                           startActivity(intent);
                           discloseMadeDialog.dismiss();
                       }
                   });
                   break;

           }

        }
    }

    /**
     * Returns a fragment with an empty arguments Bundle; nothing in this class reads those
     * arguments.
     */
    public static ServiceFragment newInstance() {
        Bundle bundle = new Bundle();
        ServiceFragment fragment = new ServiceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
