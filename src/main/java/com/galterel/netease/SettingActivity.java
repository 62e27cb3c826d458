/*
 * Shows three on/off settings stored as int flags (1 on, 0 off) in the private "setting_name"
 * preferences, plus back and about entries. onCreate finds the image views, and ini then loads the
 * stored values into their selected state. Clicks bound from the layout go through onButtonClick.
 * Each toggle flips the view's selected state and commits the matching flag straight away. After
 * loading, the views' selected state is the only live copy; the int fields keep just the initial
 * values.
 */
package com.galterel.netease;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class SettingActivity  extends Activity{
    private SharedPreferences sp;
    private SharedPreferences.Editor spEditor;
    private int iWifiRefresh,iSharedRefresh,iNotWifiCloseAd;
    private ImageView ivWifiRefresh,ivSharedRefresh,ivNotWifiCloseAd;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_setting);
		ivWifiRefresh     = (ImageView)findViewById(R.id.setting_wifi_refresh);
		ivSharedRefresh   = (ImageView)findViewById(R.id.setting_shared_refresh);
		ivNotWifiCloseAd = (ImageView)findViewById(R.id.setting_not_wifi_close_ad); 
		// Must run after the findViewById calls, because it sets the selected state on those
		// views.
		ini();
	}

    private  void ini(){
    	sp = getSharedPreferences("setting_name", MODE_PRIVATE);
    	spEditor = sp.edit();
    	// wifi_refresh and not_wifi_close_ad default to on and shared_refresh to off, which
    	// matches the default NewsContentActivity uses for not_wifi_close_ad.
    	iWifiRefresh = sp.getInt("wifi_refresh", 1);
    	iSharedRefresh = sp.getInt("shared_refresh", 0);
    	iNotWifiCloseAd = sp.getInt("not_wifi_close_ad", 1);
        if(iWifiRefresh==1){
        	ivWifiRefresh.setSelected(true);
        }
        if(iSharedRefresh==1){
        	ivSharedRefresh.setSelected(true);
        }
        if(iNotWifiCloseAd==1){
        	ivNotWifiCloseAd.setSelected(true);
        }
    }

    /**
     * Writes 1 or 0 under wifi_refresh; commit saves synchronously, so the value is on disk before
     * the next toggle.
     */
    private void setWifiRefresh(boolean refresh){
    	 if(refresh){
    		// 存入数据
             spEditor.putInt("wifi_refresh", 1).commit();
    	 }else{
    		 spEditor.putInt("wifi_refresh", 0).commit(); 
    	 }
    }
    
    private void setSharedRefresh(boolean refresh){
    	 if(refresh){
  	        spEditor.putInt("shared_refresh", 1).commit();
   	       }else{
   		       spEditor.putInt("shared_refresh", 0).commit(); 
   	      }
    }
    
    private void setNotWifiCloseAd(boolean refresh){
    	 if(refresh){
  	        spEditor.putInt("not_wifi_close_ad", 1).commit();
   	       }else{
   		       spEditor.putInt("not_wifi_close_ad", 0).commit(); 
   	      }
    }
    
    /**
     * Inverts the view's selected state and stores the new value, so the view and the flag stay
     * equal: a selected view becomes unselected and 0 is stored.
     */
    private void btnWifiRefresh(){
    	if(ivWifiRefresh.isSelected()){
    		ivWifiRefresh.setSelected(false);
    		setWifiRefresh(false);
    	}else {
    		ivWifiRefresh.setSelected(true);
    		setWifiRefresh(true);
		}
    }
    
    private void btnSharedRefresh(){
    	if(ivSharedRefresh.isSelected()){
    		ivSharedRefresh.setSelected(false);
    		setSharedRefresh(false);
    	}else {
    		ivSharedRefresh.setSelected(true);
    		setSharedRefresh(true);
		}
    }
    
    private void btnNotWifiCloseAd(){
    	if(ivNotWifiCloseAd.isSelected()){
    		ivNotWifiCloseAd.setSelected(false);
    		setNotWifiCloseAd(false);
    	}else {
    		ivNotWifiCloseAd.setSelected(true);
    		setNotWifiCloseAd(true);
		}
    }
    
    public void sendAboutMe(){
    	Intent intent=new Intent(SettingActivity.this,
    			AboutActivity.class);
		startActivity(intent);
    }
    
    /**
     * Public with a View argument so the layout can name it as a click handler; ids not listed are
     * ignored.
     */
    public void onButtonClick(View view) {
		switch (view.getId()) {
		case R.id.btn_back:
			finish();
			break;
		case R.id.setting_wifi_refresh:
			btnWifiRefresh();
			break;
		case R.id.setting_shared_refresh:
			btnSharedRefresh();
			break;
		case R.id.setting_not_wifi_close_ad:
			btnNotWifiCloseAd();
			break;
		case R.id.setting_aboutme:
			sendAboutMe();
			break;	
		default:
			break;
		}
	}
}
